/*
 * Binds the fragment_quran layout. mapBindings walks the inflated tree once and builds an array:
 * the RelativeLayout root goes in slot 0, and each id listed in sViewsWithIds goes in its slot.
 * The constructor passes the seven id'd views to FragmentQuranBinding. No variables or observables
 * are bound, so the flag cycle is only invalidateAll, then requestRebind, then executeBindings,
 * which clears the flag without writing to any view.
 */
package privivia.com.kuranishqip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import privivia.com.kuranishqip.R;

/**
 * Concrete binding for fragment_quran, with a RelativeLayout root and no variables.
 */
public class FragmentQuranBindingImpl extends FragmentQuranBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; the casts in the private
        // constructor must read these same slots, or they will cast the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtReciter, 1);
        sViewsWithIds.put(R.id.loading, 2);
        sViewsWithIds.put(R.id.last, 3);
        sViewsWithIds.put(R.id.txtLastReciter, 4);
        sViewsWithIds.put(R.id.txtLast, 5);
        sViewsWithIds.put(R.id.txtTimestamp, 6);
        sViewsWithIds.put(R.id.rvSurahs, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentQuranBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 passed to mapBindings is the array length: slot 0 for the root plus the seven ids
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentQuranBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in FragmentQuranBinding's parameter order, not in slot order: slots 3,
        // 2, 7, 5, 4, 1, 6.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag once mapBindings has matched it; setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
    /**
     * Starts with every bit set, but this initializer runs after super returns, so the
     * constructor's invalidateAll replaces it with 0x1L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
