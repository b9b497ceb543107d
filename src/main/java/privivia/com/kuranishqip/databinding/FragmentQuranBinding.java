/*
 * Holds seven views of the fragment_quran layout, among them a RecyclerView, a progress indicator
 * and four TextViews, and builds them through static inflate and bind methods. Every factory
 * passes R.layout.fragment_quran to ViewDataBinding, which creates the concrete binding and maps
 * the views into these fields. The overloads without a component take
 * DataBindingUtil.getDefaultComponent(). No bindable variable is declared, so callers set text and
 * adapters on the fields directly.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import privivia.com.kuranishqip.R;

public abstract class FragmentQuranBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout last;

  @NonNull
  public final LinearProgressIndicator loading;

  @NonNull
  public final RecyclerView rvSurahs;

  @NonNull
  public final TextView txtLast;

  @NonNull
  public final TextView txtLastReciter;

  @NonNull
  public final TextView txtReciter;

  @NonNull
  public final TextView txtTimestamp;

  /**
   * The view arguments are stored as given; _localFieldCount passes straight to ViewDataBinding.
   */
  protected FragmentQuranBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout last, LinearProgressIndicator loading, RecyclerView rvSurahs, TextView txtLast,
      TextView txtLastReciter, TextView txtReciter, TextView txtTimestamp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.last = last;
    this.loading = loading;
    this.rvSurahs = rvSurahs;
    this.txtLast = txtLast;
    this.txtLastReciter = txtLastReciter;
    this.txtReciter = txtReciter;
    this.txtTimestamp = txtTimestamp;
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the caller must add the
   * returned view.
   */
  @NonNull
  public static FragmentQuranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the component explicitly instead of the default one; the non-deprecated overload with a
   * root delegates here.
   */
  @NonNull
  @Deprecated
  public static FragmentQuranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQuranBinding>inflateInternal(inflater, R.layout.fragment_quran, root, attachToRoot, component);
  }

  /**
   * Parentless inflation: nothing is attached and no parent layout parameters apply.
   */
  @NonNull
  public static FragmentQuranBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQuranBinding>inflateInternal(inflater, R.layout.fragment_quran, null, false, component);
  }

  /**
   * Wraps an already inflated fragment_quran view instead of inflating a new one.
   */
  public static FragmentQuranBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuranBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentQuranBinding)bind(component, view, R.layout.fragment_quran);
  }
}
