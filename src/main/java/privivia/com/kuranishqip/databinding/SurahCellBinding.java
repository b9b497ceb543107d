/*
 * Exposes the name text and download icon of surah_cell and creates bindings for that layout.
 * Forms without a component use DataBindingUtil.getDefaultComponent() and forward to deprecated
 * forms that inflate or bind R.layout.surah_cell. The mapper builds the concrete subclass, which
 * passes both views in icon-then-name order.
 */
package privivia.com.kuranishqip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import privivia.com.kuranishqip.R;

/**
 * Abstract base for surah_cell that exposes the surah name and its download icon.
 */
public abstract class SurahCellBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivDownload;

    @NonNull
    public final TextView txtName;

    /**
     * The icon precedes the name in the parameter list, so the subclass must cast and pass its
     * slots in that order.
     */
    protected SurahCellBinding(final Object bindingComponent, final View root, final int localFieldCount, final ImageView ivDownload, final TextView txtName) {
        super(bindingComponent, root, localFieldCount);
        this.ivDownload = ivDownload;
        this.txtName = txtName;
    }

    @NonNull
    public static SurahCellBinding inflate(final LayoutInflater inflater, final ViewGroup root,
            final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SurahCellBinding inflate(final LayoutInflater inflater, final ViewGroup root,
            final boolean attachToRoot, @Nullable final Object bindingComponent) {
        // With a parent and attachToRoot false, the parent only supplies layout params; the view
        // is returned unattached.
        return ViewDataBinding.<SurahCellBinding>inflateInternal(inflater, R.layout.surah_cell, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SurahCellBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SurahCellBinding inflate(final LayoutInflater inflater,
            @Nullable final Object bindingComponent) {
        // No parent is given, so the cell root gets no container layout params.
        return ViewDataBinding.<SurahCellBinding>inflateInternal(inflater, R.layout.surah_cell, null, false, bindingComponent);
    }

    public static SurahCellBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SurahCellBinding bind(@NonNull final View view,
            @Nullable final Object bindingComponent) {
        // Casts the mapper's result; the cast is valid only for a view inflated from surah_cell.
        return (SurahCellBinding)bind(bindingComponent, view, R.layout.surah_cell);
    }
}
