/*
 * Gives typed access to the fragment_settings views and builds bindings for that layout. The
 * inflate and bind forms without a component argument pass DataBindingUtil.getDefaultComponent()
 * to their deprecated twins. Those twins inflate or bind R.layout.fragment_settings through the
 * base library. The concrete object is the subclass the mapper creates for that layout id, and it
 * feeds the two views to the constructor here.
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

/**
 * Abstract base for fragment_settings that exposes the privacy policy row and the version text.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout privacyPolicy;

    @NonNull
    public final TextView txtVersion;

    /**
     * localFieldCount is the number of observable slots the base class tracks; the views arrive
     * already found and cast by the subclass.
     */
    protected FragmentSettingsBinding(final Object bindingComponent, final View root, final int localFieldCount, final LinearLayout privacyPolicy, final TextView txtVersion) {
        super(bindingComponent, root, localFieldCount);
        this.privacyPolicy = privacyPolicy;
        this.txtVersion = txtVersion;
    }

    @NonNull
    public static FragmentSettingsBinding inflate(final LayoutInflater inflater, final ViewGroup root,
            final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSettingsBinding inflate(final LayoutInflater inflater, final ViewGroup root,
            final boolean attachToRoot, @Nullable final Object bindingComponent) {
        // When root is given it supplies the layout params, and attachToRoot decides whether the
        // view is also added to it.
        return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSettingsBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSettingsBinding inflate(final LayoutInflater inflater,
            @Nullable final Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the returned root is unattached and
        // gets no layout params from a container.
        return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, bindingComponent);
    }

    public static FragmentSettingsBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSettingsBinding bind(@NonNull final View view,
            @Nullable final Object bindingComponent) {
        // The cast holds only when the mapper answers this layout id with a
        // FragmentSettingsBinding subclass.
        return (FragmentSettingsBinding)bind(bindingComponent, view, R.layout.fragment_settings);
    }
}
