/*
 * Wraps the root of content_privivia as a RelativeLayout; inflate creates the view, optionally
 * adds it to parent, and passes it to bind.
 */
package privivia.com.kuranishqip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import privivia.com.kuranishqip.R;

/**
 * Exposes only the root, since no child view of content_privivia is held.
 */
public final class ContentPriviviaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ContentPriviviaBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPriviviaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPriviviaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation; attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.content_privivia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPriviviaBinding bind(@NonNull View rootView) {
    // A null view is rejected with a NullPointerException naming rootView, and a root that is not
    // a RelativeLayout fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentPriviviaBinding((RelativeLayout) rootView);
  }
}
