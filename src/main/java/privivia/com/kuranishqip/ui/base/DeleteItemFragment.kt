/*
 * Declares a bottom-sheet fragment that inherits everything from SuperBottomSheetFragment
 * unchanged.
 */
package privivia.com.kuranishqip.ui.base

import com.andrefrsousa.superbottomsheet.SuperBottomSheetFragment

class DeleteItemFragment() : SuperBottomSheetFragment(){
}
