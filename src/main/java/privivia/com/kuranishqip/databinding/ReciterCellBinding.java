/*
 * Declares the reciter variable of reciter_cell and creates bindings for that layout. setReciter
 * is left to the subclass, which records the value in mReciter and refreshes the cell, while
 * getReciter reads mReciter back. The inflate and bind forms without a component use
 * DataBindingUtil.getDefaultComponent(). They forward to deprecated forms that pass
 * R.layout.reciter_cell.
 */
package privivia.com.kuranishqip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import privivia.com.kuranishqip.R;
import privivia.com.kuranishqip.data.db.entity.Reciter;

/**
 * Abstract base for reciter_cell; the reciter variable fills the cell.
 */
public abstract class ReciterCellBinding extends ViewDataBinding {

    @Bindable
    protected Reciter mReciter;

    /**
     * No views are passed in, because the layout exposes none by id; the text view the variable
     * fills is kept by the subclass.
     */
    protected ReciterCellBinding(final Object bindingComponent, final View root, final int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setReciter(@Nullable Reciter reciter);

    @Nullable
    public Reciter getReciter() {
        // Returns the last value given to setReciter, or null if none was given.
        return mReciter;
    }

    @NonNull
    public static ReciterCellBinding inflate(final LayoutInflater inflater, final ViewGroup root,
            final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ReciterCellBinding inflate(final LayoutInflater inflater, final ViewGroup root,
            final boolean attachToRoot, @Nullable final Object bindingComponent) {
        // A non-null root supplies layout params, and attachToRoot decides whether the cell is
        // also added to it.
        return ViewDataBinding.<ReciterCellBinding>inflateInternal(inflater, R.layout.reciter_cell, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ReciterCellBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ReciterCellBinding inflate(final LayoutInflater inflater,
            @Nullable final Object bindingComponent) {
        // Without a parent the cell gets no layout params from its container.
        return ViewDataBinding.<ReciterCellBinding>inflateInternal(inflater, R.layout.reciter_cell, null, false, bindingComponent);
    }

    public static ReciterCellBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReciterCellBinding bind(@NonNull final View view,
            @Nullable final Object bindingComponent) {
        // The cast holds only if the mapper returns a ReciterCellBinding subclass for
        // R.layout.reciter_cell.
        return (ReciterCellBinding)bind(bindingComponent, view, R.layout.reciter_cell);
    }
}
