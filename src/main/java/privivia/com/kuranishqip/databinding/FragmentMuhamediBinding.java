/*
 * Holds the five views of the fragment_muhamedi layout that callers use, and builds them through
 * static inflate and bind methods. Both families pass R.layout.fragment_muhamedi to
 * ViewDataBinding, which creates the concrete binding and maps the views into these fields.
 * Overloads without a component use DataBindingUtil.getDefaultComponent(). No bindable variable is
 * declared here, so callers work with the views directly.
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

public abstract class FragmentMuhamediBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout last;

  @NonNull
  public final LinearProgressIndicator loading;

  @NonNull
  public final RecyclerView rvHistoriaMuhameditAS;

  @NonNull
  public final TextView txtLast;

  @NonNull
  public final TextView txtTimestamp;

  /**
   * _localFieldCount is handed on unchanged; the view arguments fill the final fields one to one.
   */
  protected FragmentMuhamediBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout last, LinearProgressIndicator loading, RecyclerView rvHistoriaMuhameditAS,
      TextView txtLast, TextView txtTimestamp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.last = last;
    this.loading = loading;
    this.rvHistoriaMuhameditAS = rvHistoriaMuhameditAS;
    this.txtLast = txtLast;
    this.txtTimestamp = txtTimestamp;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the caller adds the
   * returned root view.
   */
  @NonNull
  public static FragmentMuhamediBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMuhamediBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMuhamediBinding>inflateInternal(inflater, R.layout.fragment_muhamedi, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no parent layout parameters are applied.
   */
  @NonNull
  public static FragmentMuhamediBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMuhamediBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMuhamediBinding>inflateInternal(inflater, R.layout.fragment_muhamedi, null, false, component);
  }

  /**
   * Binds a view that was already inflated from fragment_muhamedi rather than inflating a new one.
   */
  public static FragmentMuhamediBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMuhamediBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMuhamediBinding)bind(component, view, R.layout.fragment_muhamedi);
  }
}
