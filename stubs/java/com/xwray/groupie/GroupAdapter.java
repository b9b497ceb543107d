// Stand-in for Groupie's GroupAdapter (library not served): a RecyclerView adapter over a flat
// list of items, each row inflated from its item's layout, with item click and long-click
// listeners.
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class GroupAdapter<VH extends GroupieViewHolder> extends RecyclerView.Adapter<VH> {

    private final List<Item> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    /**
     * Each element added here counts as one row, whereas Groupie's GroupAdapter takes groups whose
     * nested items each become a row.
     */
    public void addAll(@NonNull Collection<? extends Item> groups) {
        int start = items.size();
        items.addAll(groups);
        notifyItemRangeInserted(start, groups.size());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getLayout();
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        for (Item item : items) {
            if (item.getLayout() == viewType) return (VH) item.createViewHolder(itemView);
        }
        throw new IllegalStateException("No item for layout " + viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        Item item = items.get(position);
        item.bind(holder, position);
        // Here the listeners go on every row, whereas Groupie sets them only for items that report
        // themselves clickable or long-clickable.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(item, v);
        });
        holder.itemView.setOnLongClickListener(v ->
                onItemLongClickListener != null && onItemLongClickListener.onItemLongClick(item, v));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
