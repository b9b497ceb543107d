/*
 * Exposes the close icon and the reciter list of reciters_layout and creates bindings for that
 * layout. Inflate and bind forms without a component forward DataBindingUtil.getDefaultComponent()
 * to the deprecated forms, which pass R.layout.reciters_layout to the base library. The mapper
 * builds the concrete subclass, which finds imgCancel and rvReciters and hands them to the
 * constructor.
 */
package privivia.com.kuranishqip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import privivia.com.kuranishqip.R;

/**
 * Abstract base for reciters_layout that exposes the close icon and the reciter list.
 */
public abstract class RecitersLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgCancel;

    @NonNull
    public final RecyclerView rvReciters;

    /**
     * Both views are fixed at construction; the subclass passes 0 for localFieldCount because
     * nothing is observed.
     */
    protected RecitersLayoutBinding(final Object bindingComponent, final View root, final int localFieldCount, final ImageView imgCancel, final RecyclerView rvReciters) {
        super(bindingComponent, root, localFieldCount);
        this.imgCancel = imgCancel;
        this.rvReciters = rvReciters;
    }

    @NonNull
    public static RecitersLayoutBinding inflate(final LayoutInflater inflater, final ViewGroup root,
            final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecitersLayoutBinding inflate(final LayoutInflater inflater, final ViewGroup root,
            final boolean attachToRoot, @Nullable final Object bindingComponent) {
        // When root is given it supplies the layout params, and attachToRoot decides whether the
        // view is also added to it.
        return ViewDataBinding.<RecitersLayoutBinding>inflateInternal(inflater, R.layout.reciters_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RecitersLayoutBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecitersLayoutBinding inflate(final LayoutInflater inflater,
            @Nullable final Object bindingComponent) {
        // Inflates with no parent, so the root view carries no container layout params.
        return ViewDataBinding.<RecitersLayoutBinding>inflateInternal(inflater, R.layout.reciters_layout, null, false, bindingComponent);
    }

    public static RecitersLayoutBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecitersLayoutBinding bind(@NonNull final View view,
            @Nullable final Object bindingComponent) {
        // The cast holds only if the mapper returns a RecitersLayoutBinding subclass for this
        // layout id.
        return (RecitersLayoutBinding)bind(bindingComponent, view, R.layout.reciters_layout);
    }
}
