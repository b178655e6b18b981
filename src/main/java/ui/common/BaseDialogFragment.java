/*
 * Base dialog fragment that removes the title and makes the dialog window background transparent
 * once the view exists, so the layout's own background shows through.
 */
package ui.common;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.manager.b_2;

import errors.ErrorLogger;

public abstract class BaseDialogFragment extends DialogFragment {

    public BaseDialogFragment(int contentLayout) {
        super(contentLayout);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        b_2.n(view, "view");
        // This pass ignores ordinary exceptions and only requests garbage collection on
        // OutOfMemoryError. getDialog() is null when the fragment is not shown as a dialog, and
        // then nothing is changed.
        try {
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
            }
        } catch (Exception ignore) {
        } catch (OutOfMemoryError e) {
            System.gc();
        }
        // This pass runs the same setup again, but any Throwable is reported to ErrorLogger.
        try {
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
            }
        } catch (Throwable e) {
            ErrorLogger.handle(e);
        }
    }
}
