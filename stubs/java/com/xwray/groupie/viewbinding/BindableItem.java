// Stand-in for Groupie's viewbinding.BindableItem (library not served): an item whose row
// binding is made once per row view and handed to bind().
package com.xwray.groupie.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.Item;

public abstract class BindableItem<T extends ViewBinding> extends Item<GroupieViewHolder> {

    public abstract void bind(@NonNull T viewBinding, int position);

    @NonNull
    protected abstract T initializeViewBinding(@NonNull View view);

    @NonNull
    @Override
    public GroupieViewHolder createViewHolder(@NonNull View itemView) {
        return new Holder(itemView, initializeViewBinding(itemView));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void bind(@NonNull GroupieViewHolder viewHolder, int position) {
        bind((T) ((Holder) viewHolder).binding, position);
    }

    private static class Holder extends GroupieViewHolder {
        final ViewBinding binding;

        Holder(View itemView, ViewBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }
}
