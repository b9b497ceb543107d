/*
 * Exposes the bottom navigation view of the main layout and creates bindings for it. Each inflate
 * or bind form without a component argument forwards DataBindingUtil.getDefaultComponent() to the
 * matching deprecated form, which inflates or binds R.layout.main. The mapper chooses the concrete
 * subclass, and that subclass finds navView and passes it to the constructor.
 */
package privivia.com.kuranishqip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import privivia.com.kuranishqip.R;

/**
 * Abstract base for main that exposes the bottom navigation bar.
 */
public abstract class MainBinding extends ViewDataBinding {

    @NonNull
    public final BottomNavigationView navView;

    /**
     * navView is final and set only here, so it always refers to the view found at construction.
     */
    protected MainBinding(final Object bindingComponent, final View root, final int localFieldCount, final BottomNavigationView navView) {
        super(bindingComponent, root, localFieldCount);
        this.navView = navView;
    }

    @NonNull
    public static MainBinding inflate(final LayoutInflater inflater, final ViewGroup root,
            final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainBinding inflate(final LayoutInflater inflater, final ViewGroup root,
            final boolean attachToRoot, @Nullable final Object bindingComponent) {
        // With attachToRoot true the view is added to root; in both cases a non-null root supplies
        // the layout params.
        return ViewDataBinding.<MainBinding>inflateInternal(inflater, R.layout.main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MainBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainBinding inflate(final LayoutInflater inflater,
            @Nullable final Object bindingComponent) {
        // No parent is given, so the returned root carries no container layout params.
        return ViewDataBinding.<MainBinding>inflateInternal(inflater, R.layout.main, null, false, bindingComponent);
    }

    public static MainBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainBinding bind(@NonNull final View view,
            @Nullable final Object bindingComponent) {
        // The cast relies on the mapper returning a MainBinding subclass for R.layout.main.
        return (MainBinding)bind(bindingComponent, view, R.layout.main);
    }
}
