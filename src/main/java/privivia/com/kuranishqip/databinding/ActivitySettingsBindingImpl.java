/*
 * Concrete settings binding with a ScrollView root, two mapped views and no variables. mapBindings
 * fills a three-slot array guided by sViewsWithIds. The constructor casts slot 2 to privacyPolicy
 * and slot 1 to txtVersion, tags the root and marks itself dirty. executeBindings only clears that
 * mark, because nothing is bound to the views.
 */
package privivia.com.kuranishqip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import privivia.com.kuranishqip.R;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // View slots start after the root's slot 0, so two views need 2 + 1 = 3 slots, the count
        // given to mapBindings.
        sViewsWithIds.put(R.id.txtVersion, 1);
        sViewsWithIds.put(R.id.privacyPolicy, 2);
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootScrollView;

    public ActivitySettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The cast expects the layout's root to be a ScrollView; any other root type throws
        // ClassCastException here.
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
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
            // Nonzero means pending: the flag is all ones before construction finishes, 1 after
            // invalidateAll and 0 after executeBindings.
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
