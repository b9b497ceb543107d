/*
 * Gives the data-binding runtime a typed holder for R.layout.activity_muhamedi_a_s, whose only
 * referenced view is the RecyclerView rvHistoriaMuhameditAS. A subclass constructor supplies that
 * view. The static inflate and bind methods pass the layout id to ViewDataBinding, which builds
 * the matching binding. Overloads lacking a component use DataBindingUtil.getDefaultComponent()
 * and delegate to the deprecated overloads that accept one.
 */
package privivia.com.kuranishqip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import privivia.com.kuranishqip.R;

public abstract class ActivityMuhamediASBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvHistoriaMuhameditAS;

    /**
     * Called only from a subclass; localFieldCount goes straight to ViewDataBinding, which sizes
     * its observed-field tracking from it.
     */
    protected ActivityMuhamediASBinding(final Object bindingComponent, final View root, final int localFieldCount, final RecyclerView rvHistoriaMuhameditAS) {
        super(bindingComponent, root, localFieldCount);
        this.rvHistoriaMuhameditAS = rvHistoriaMuhameditAS;
    }

    @NonNull
    public static ActivityMuhamediASBinding inflate(final LayoutInflater inflater, final ViewGroup root,
            final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMuhamediASBinding inflate(final LayoutInflater inflater, final ViewGroup root,
            final boolean attachToRoot, @Nullable final Object bindingComponent) {
        // Parent and attach flag reach the runtime unchanged, so any attaching happens during
        // inflation itself.
        return ViewDataBinding.<ActivityMuhamediASBinding>inflateInternal(inflater, R.layout.activity_muhamedi_a_s, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMuhamediASBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMuhamediASBinding inflate(final LayoutInflater inflater,
            @Nullable final Object bindingComponent) {
        // Detached inflation, with a null parent and attachToRoot false.
        return ViewDataBinding.<ActivityMuhamediASBinding>inflateInternal(inflater, R.layout.activity_muhamedi_a_s, null, false, bindingComponent);
    }

    public static ActivityMuhamediASBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMuhamediASBinding bind(@NonNull final View view,
            @Nullable final Object bindingComponent) {
        // The result comes back as ViewDataBinding and is cast to this type.
        return (ActivityMuhamediASBinding)bind(bindingComponent, view, R.layout.activity_muhamedi_a_s);
    }
}
