/*
 * Holds the views of the activity_surah_list layout and the suraData variable bound into it, and
 * offers static factories that inflate or bind that layout. Each inflate and bind call passes
 * R.layout.activity_surah_list to ViewDataBinding, which builds the concrete binding for that
 * layout and maps its views into these fields. The overloads without a component fill it in from
 * DataBindingUtil.getDefaultComponent(). The subclass supplies setSuraData, so callers set the
 * variable through setSuraData and read it back through getSuraData.
 */
package privivia.com.kuranishqip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import privivia.com.kuranishqip.R;
import privivia.com.kuranishqip.ui.suret.SurahListActivity;

public abstract class ActivitySurahListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgPara10;

  @NonNull
  public final ImageView imgPas10;

  @NonNull
  public final ImageView imgPlayPause;

  @NonNull
  public final ImageView imgPrevious;

  @NonNull
  public final ImageView imgReplay;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final RecyclerView rvSurahs;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView txtAudioSize;

  @NonNull
  public final TextView txtCurrent;

  /**
   * Current SuraData for the layout; it stays null until setSuraData stores an object, and
   * getSuraData returns it unchanged.
   */
  @Bindable
  protected SurahListActivity.SuraData mSuraData;

  /**
   * _localFieldCount is the number of observable slots the subclass can watch; each view argument
   * is stored unchanged in the matching final field.
   */
  protected ActivitySurahListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLayout, RelativeLayout container, DrawerLayout drawerLayout,
      ImageView imgNext, ImageView imgPara10, ImageView imgPas10, ImageView imgPlayPause,
      ImageView imgPrevious, ImageView imgReplay, ProgressBar loading, NavigationView navigation,
      RecyclerView rvSurahs, SeekBar seekBar, TextView txtAudioSize, TextView txtCurrent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.container = container;
    this.drawerLayout = drawerLayout;
    this.imgNext = imgNext;
    this.imgPara10 = imgPara10;
    this.imgPas10 = imgPas10;
    this.imgPlayPause = imgPlayPause;
    this.imgPrevious = imgPrevious;
    this.imgReplay = imgReplay;
    this.loading = loading;
    this.navigation = navigation;
    this.rvSurahs = rvSurahs;
    this.seekBar = seekBar;
    this.txtAudioSize = txtAudioSize;
    this.txtCurrent = txtCurrent;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind, so the views change on
   * the next binding pass rather than at once.
   */
  public abstract void setSuraData(@Nullable SurahListActivity.SuraData suraData);

  @Nullable
  public SurahListActivity.SuraData getSuraData() {
    return mSuraData;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static ActivitySurahListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySurahListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySurahListBinding>inflateInternal(inflater, R.layout.activity_surah_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attaches nothing, so no parent layout parameters are applied to
   * the root.
   */
  @NonNull
  public static ActivitySurahListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySurahListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySurahListBinding>inflateInternal(inflater, R.layout.activity_surah_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_surah_list instead of inflating a new one.
   */
  public static ActivitySurahListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySurahListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySurahListBinding)bind(component, view, R.layout.activity_surah_list);
  }
}
