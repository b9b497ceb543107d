/*
 * Typed holder for R.layout.activity_settings on the data-binding runtime, exposing the
 * privacyPolicy LinearLayout and the txtVersion TextView. A subclass constructor assigns both
 * fields. The static factories give the layout id to ViewDataBinding, which inflates or binds and
 * returns the binding registered for it. Each overload without a component reads
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin that takes the
 * component explicitly.
 */
package privivia.com.kuranishqip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import privivia.com.kuranishqip.R;

public abstract class ActivitySettingsBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout privacyPolicy;

    @NonNull
    public final TextView txtVersion;

    /**
     * localFieldCount is forwarded to ViewDataBinding, which uses it to track observable fields.
     */
    protected ActivitySettingsBinding(final Object bindingComponent, final View root, final int localFieldCount, final LinearLayout privacyPolicy, final TextView txtVersion) {
        super(bindingComponent, root, localFieldCount);
        this.privacyPolicy = privacyPolicy;
        this.txtVersion = txtVersion;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(final LayoutInflater inflater, final ViewGroup root,
            final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySettingsBinding inflate(final LayoutInflater inflater, final ViewGroup root,
            final boolean attachToRoot, @Nullable final Object bindingComponent) {
        // Parent and attachToRoot pass to the runtime unchanged.
        return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySettingsBinding inflate(final LayoutInflater inflater,
            @Nullable final Object bindingComponent) {
        // Detached: no parent and attachToRoot false, so the caller places the root.
        return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, bindingComponent);
    }

    public static ActivitySettingsBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingsBinding bind(@NonNull final View view,
            @Nullable final Object bindingComponent) {
        // The runtime returns a ViewDataBinding, which is cast here to this type.
        return (ActivitySettingsBinding)bind(bindingComponent, view, R.layout.activity_settings);
    }
}
