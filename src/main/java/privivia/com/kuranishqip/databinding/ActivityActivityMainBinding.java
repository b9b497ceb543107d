/*
 * Turns the main activity layout into typed view references. inflate loads
 * R.layout.activity_activity_main, may add it to a parent, and passes the root to bind. bind finds
 * fourteen child views by id and passes them, with the RelativeLayout root, to the private
 * constructor. bind never returns a partial result: the first id it cannot find ends the lookups
 * and raises an exception naming that id, so every field of a built instance is non-null.
 */
package privivia.com.kuranishqip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import privivia.com.kuranishqip.R;

public final class ActivityActivityMainBinding implements ViewBinding {
  /**
   * Top view of the layout, exposed through getRoot; bind casts it to RelativeLayout, so a root of
   * another type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView currentDurationLabel;

  @NonNull
  public final ImageView fastForward;

  @NonNull
  public final ImageView fastPrevious;

  @NonNull
  public final ListView lvList;

  @NonNull
  public final LinearLayout mediaPlayer;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ImageView previous;

  @NonNull
  public final ProgressBar progressBuffering;

  @NonNull
  public final LinearLayout rlRecituesi;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView totalDurationLabel;

  @NonNull
  public final TextView tvRecituesi;

  /**
   * Private, so bind, once every lookup has succeeded, is the only way to build an instance.
   */
  private ActivityActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView currentDurationLabel, @NonNull ImageView fastForward,
      @NonNull ImageView fastPrevious, @NonNull ListView lvList,
      @NonNull LinearLayout mediaPlayer, @NonNull TextView name, @NonNull ImageView next,
      @NonNull ImageView play, @NonNull ImageView previous, @NonNull ProgressBar progressBuffering,
      @NonNull LinearLayout rlRecituesi, @NonNull AppCompatSeekBar seekBar,
      @NonNull TextView totalDurationLabel, @NonNull TextView tvRecituesi) {
    this.rootView = rootView;
    this.currentDurationLabel = currentDurationLabel;
    this.fastForward = fastForward;
    this.fastPrevious = fastPrevious;
    this.lvList = lvList;
    this.mediaPlayer = mediaPlayer;
    this.name = name;
    this.next = next;
    this.play = play;
    this.previous = previous;
    this.progressBuffering = progressBuffering;
    this.rlRecituesi = rlRecituesi;
    this.seekBar = seekBar;
    this.totalDurationLabel = totalDurationLabel;
    this.tvRecituesi = tvRecituesi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and does not attach; the caller must place getRoot() itself, for example with
   * setContentView.
   */
  @NonNull
  public static ActivityActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view afterwards; passing parent still lets the
    // inflater build layout params for the root. With attachToParent true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivityMainBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the missing view.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return. Lookup order decides
    // which id is reported: with both name and seekBar absent, name is reported because it is
    // checked first.
    missingId: {
      id = R.id.currentDurationLabel;
      TextView currentDurationLabel = rootView.findViewById(id);
      if (currentDurationLabel == null) {
        break missingId;
      }

      id = R.id.fast_forward;
      ImageView fastForward = rootView.findViewById(id);
      if (fastForward == null) {
        break missingId;
      }

      id = R.id.fast_previous;
      ImageView fastPrevious = rootView.findViewById(id);
      if (fastPrevious == null) {
        break missingId;
      }

      id = R.id.lvList;
      ListView lvList = rootView.findViewById(id);
      if (lvList == null) {
        break missingId;
      }

      id = R.id.mediaPlayer;
      LinearLayout mediaPlayer = rootView.findViewById(id);
      if (mediaPlayer == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.previous;
      ImageView previous = rootView.findViewById(id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.progressBuffering;
      ProgressBar progressBuffering = rootView.findViewById(id);
      if (progressBuffering == null) {
        break missingId;
      }

      id = R.id.rlRecituesi;
      LinearLayout rlRecituesi = rootView.findViewById(id);
      if (rlRecituesi == null) {
        break missingId;
      }

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.totalDurationLabel;
      TextView totalDurationLabel = rootView.findViewById(id);
      if (totalDurationLabel == null) {
        break missingId;
      }

      id = R.id.tvRecituesi;
      TextView tvRecituesi = rootView.findViewById(id);
      if (tvRecituesi == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view.
      return new ActivityActivityMainBinding((RelativeLayout) rootView, currentDurationLabel,
          fastForward, fastPrevious, lvList, mediaPlayer, name, next, play, previous,
          progressBuffering, rlRecituesi, seekBar, totalDurationLabel, tvRecituesi);
    }
    // getResourceName turns the numeric id into a "package:id/entry" string, so the message ends
    // in id/seekBar when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull promise of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
