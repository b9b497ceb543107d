/*
 * Concrete binding for the audio player layout, with no variables and no expressions. The
 * constructor has mapBindings collect the root and the five views listed in sViewsWithIds into a
 * six-slot array, casts each slot into the inherited fields, tags the root with this binding and
 * marks itself dirty. A rebind only clears that dirty flag, because executeBindings writes nothing
 * to the views.
 */
package privivia.com.kuranishqip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import privivia.com.kuranishqip.R;

public class ActivityAudioPlayerBindingImpl extends ActivityAudioPlayerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so views start
        // at 1 and the array needs 5 + 1 = 6 slots, the count given to mapBindings.
        sViewsWithIds.put(R.id.btnCancel, 1);
        sViewsWithIds.put(R.id.txtSurahName, 2);
        sViewsWithIds.put(R.id.imgPhoto, 3);
        sViewsWithIds.put(R.id.startAppMrec, 4);
        sViewsWithIds.put(R.id.exoPlayerView, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ActivityAudioPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAudioPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers here must match the map above: 1 is btnCancel, 5 exoPlayerView, 3 imgPhoto,
        // 4 startAppMrec and 2 txtSurahName. A mismatch would throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.startapp.sdk.ads.banner.Mrec) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts with all bits set, becomes 1 here and drops to 0 once executeBindings
        // runs; after that hasPendingBindings returns false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded by this object's lock, the same one hasPendingBindings and executeBindings use
        // when reading or clearing the flag.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
