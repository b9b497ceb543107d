/*
 * Shows a Reciter's name in the reciter_cell text view through a dirty-flag cycle. setReciter, or
 * setVariable with BR.reciter, stores the value, sets bit 0x1 and requests a rebind; invalidateAll
 * sets bit 0x2. executeBindings takes and clears the flags under the lock. It reads the name when
 * either bit is set and writes it to mboundView1 through TextViewBindingAdapter.
 */
package privivia.com.kuranishqip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import privivia.com.kuranishqip.BR;
import privivia.com.kuranishqip.R;
import privivia.com.kuranishqip.data.db.entity.Reciter;

/**
 * Concrete binding for reciter_cell: the binding_1 text shows the reciter's name.
 */
public class ReciterCellBindingImpl extends ReciterCellBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id; the text view in slot 1 is located by its tag instead.
        sViewsWithIds = new SparseIntArray();
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ReciterCellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ReciterCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the invalidate-all bit, separate from the reciter bit 0x1L;
                // executeBindings acts on either.
                mDirtyFlags = 0x2L;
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
        if (BR.reciter == variableId) {
            setReciter((Reciter) variable);
        }
        else {
            // Any id other than BR.reciter is left unset and reported as false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setReciter(@Nullable Reciter Reciter) {
        this.mReciter = Reciter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property callbacks registered on this binding that the reciter changed.
        notifyPropertyChanged(BR.reciter);
        // Even the same or a null Reciter sets the flag and schedules a rebind.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing together under the lock means a setReciter during the view
            // update leaves a fresh flag and triggers another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Reciter reciter = mReciter;
        String reciterName = null;

        // Example: flags are 0x2 after construction and become 0x3 after setReciter(r); 0x2 & 0x3
        // and 0x3 & 0x3 are both nonzero, so the name is read.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null reciter leaves reciterName null, so the text is set to null and the cell
                // shows no name.
                if (reciter != null) {
                    // read reciter.name
                    reciterName = reciter.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView1, reciterName);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reciter
        flag 1 (0x2L): null
    flag mapping end*/
}
