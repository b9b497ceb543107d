/*
 * Declares the typed holder for the audio player layout on the data-binding runtime. Five public
 * fields refer to btnCancel, the ExoPlayer PlayerView, imgPhoto, the StartApp Mrec banner and
 * txtSurahName, and a subclass constructor fills them from the inflated views. The static inflate
 * and bind methods hand R.layout.activity_audio_player to ViewDataBinding, which returns the
 * binding registered for that layout. Each overload without a component fetches
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload that takes one.
 */
package privivia.com.kuranishqip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.startapp.sdk.ads.banner.Mrec;

import privivia.com.kuranishqip.R;

public abstract class ActivityAudioPlayerBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton btnCancel;

    @NonNull
    public final PlayerView exoPlayerView;

    @NonNull
    public final ImageView imgPhoto;

    @NonNull
    public final Mrec startAppMrec;

    @NonNull
    public final TextView txtSurahName;

    /**
     * Called only by a subclass; localFieldCount tells ViewDataBinding how many observable fields
     * to track, and the concrete class passes 0.
     */
    protected ActivityAudioPlayerBinding(final Object bindingComponent, final View root, final int localFieldCount, final ImageButton btnCancel, final PlayerView exoPlayerView, final ImageView imgPhoto, final Mrec startAppMrec, final TextView txtSurahName) {
        super(bindingComponent, root, localFieldCount);
        this.btnCancel = btnCancel;
        this.exoPlayerView = exoPlayerView;
        this.imgPhoto = imgPhoto;
        this.startAppMrec = startAppMrec;
        this.txtSurahName = txtSurahName;
    }

    @NonNull
    public static ActivityAudioPlayerBinding inflate(final LayoutInflater inflater, final ViewGroup root,
            final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAudioPlayerBinding inflate(final LayoutInflater inflater, final ViewGroup root,
            final boolean attachToRoot, @Nullable final Object bindingComponent) {
        // Unlike a plain view binding, attaching is left to the runtime, which receives root and
        // attachToRoot as given.
        return ViewDataBinding.<ActivityAudioPlayerBinding>inflateInternal(inflater, R.layout.activity_audio_player, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAudioPlayerBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAudioPlayerBinding inflate(final LayoutInflater inflater,
            @Nullable final Object bindingComponent) {
        // Inflates detached: no parent is passed and attachToRoot is false, so the caller decides
        // where the root goes.
        return ViewDataBinding.<ActivityAudioPlayerBinding>inflateInternal(inflater, R.layout.activity_audio_player, null, false, bindingComponent);
    }

    public static ActivityAudioPlayerBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAudioPlayerBinding bind(@NonNull final View view,
            @Nullable final Object bindingComponent) {
        // The runtime's bind returns the general ViewDataBinding type, so the result is cast to
        // this class.
        return (ActivityAudioPlayerBinding)bind(bindingComponent, view, R.layout.activity_audio_player);
    }
}
