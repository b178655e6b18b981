/*
 * Collects a free-text comment in a dialog and hands it to a FeedbackListener. create binds the
 * views first and stores the listener afterwards; the click handlers read the listener field only
 * when tapped, so this order loses no calls. Neither button dismisses the dialog, so the listener
 * decides when it closes.
 */
package com.brivezo;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class RateImeFeedbackDialog extends Dialog {

    private CheckBox reasonBox1;
    private CheckBox reasonBox2;
    private CheckBox reasonBox3;
    private EditText commentInput;
    private TextView cancelButton;
    private TextView submitButton;

    private FeedbackListener listener = null;

    public RateImeFeedbackDialog(@NonNull Context context) {
        super(context);
    }

    public static RateImeFeedbackDialog create(Context context, FeedbackListener listener){

        RateImeFeedbackDialog dialog = new RateImeFeedbackDialog(context);
        dialog.bindViews();
        dialog.listener = listener;

        return dialog;
    }

    /**
     * Binds the views with the controllers.
     * */
    public void bindViews() {
        // The content view is set here, so this call must come before any view lookup in this
        // dialog.
        this.setContentView(AppResources.LayoutRes.dialog_rate_ime_feedback);
        reasonBox1 = (CheckBox) this.findViewById(AppResources.IdRes.reason_box_1);
        reasonBox2 = (CheckBox) this.findViewById(AppResources.IdRes.reason_box_2);
        reasonBox3 = (CheckBox) this.findViewById(AppResources.IdRes.reason_box_3);
        commentInput = (EditText) this.findViewById(AppResources.IdRes.comment_input);
        cancelButton = (TextView) this.findViewById(AppResources.IdRes.cancel_button);
        submitButton = (TextView) this.findViewById(AppResources.IdRes.submit_button);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only notifies; the dialog stays open unless the listener closes it.
                if (listener != null){
                    listener.onFeedbackCancelled();
                }
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    // The typed text is sent as a String, empty when nothing was entered.
                    listener.onFeedbackSubmitted(commentInput.getText().toString());
                }
            }
        });
    }

    public interface FeedbackListener {
        public void onFeedbackSubmitted(String comment);
        public void onFeedbackCancelled();
    }
}
