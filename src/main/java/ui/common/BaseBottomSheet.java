/*
 * Empty shared base for bottom-sheet dialog fragments, adding no behaviour.
 */
package ui.common;

public abstract class BaseBottomSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
}
