// Stand-in for Groupie's OnItemLongClickListener (library not served).
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.NonNull;

public interface OnItemLongClickListener {
    boolean onItemLongClick(@NonNull Item<?> item, @NonNull View view);
}
