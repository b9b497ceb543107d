/*
 * Holds the app_bar_privivia root as a CoordinatorLayout together with its Toolbar. inflate
 * creates the view and hands it to bind, which looks up the Toolbar by id and fails at once when
 * it is absent.
 */
package privivia.com.kuranishqip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import privivia.com.kuranishqip.R;

/**
 * View binding for app_bar_privivia. The root must be a CoordinatorLayout that holds a Toolbar with
 * id toolbar.
 */
public final class AppBarPriviviaBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  private AppBarPriviviaBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarPriviviaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarPriviviaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here and the parent only lends layout parameters; attaching goes
    // through addView, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.app_bar_privivia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarPriviviaBinding bind(@NonNull View rootView) {
    Toolbar toolbar = rootView.findViewById(R.id.toolbar);
    // A missing Toolbar is reported with its resource name instead of producing a binding with a
    // null field.
    if (toolbar == null) {
      String missingId = rootView.getResources().getResourceName(R.id.toolbar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if rootView is not a CoordinatorLayout.
    return new AppBarPriviviaBinding((CoordinatorLayout) rootView, toolbar);
  }
}
