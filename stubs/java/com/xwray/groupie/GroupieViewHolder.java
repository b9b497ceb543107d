// Stand-in for Groupie's GroupieViewHolder (library not served): holds one row view.
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GroupieViewHolder extends RecyclerView.ViewHolder {

    public GroupieViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
