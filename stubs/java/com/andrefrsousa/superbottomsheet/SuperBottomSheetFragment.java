// Stand-in for SuperBottomSheet's SuperBottomSheetFragment (library not served): a Material
// bottom-sheet dialog fragment that opens with the peek height getPeekHeight() gives.
package com.andrefrsousa.superbottomsheet;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class SuperBottomSheetFragment extends BottomSheetDialogFragment {

    public int getPeekHeight() {
        return getResources().getDisplayMetrics().heightPixels / 2;
    }

    @Override
    public void onStart() {
        super.onStart();
        ((BottomSheetDialog) requireDialog()).getBehavior().setPeekHeight(getPeekHeight());
    }
}
