/*
 * Shows a five-star rating prompt as an untitled dialog that cannot be cancelled, and reports the
 * user's choice through a RatingListener. create sets the layout and then calls bindViews, which
 * looks up every child view and attaches the handlers. A touch on the rating area maps its
 * x-coordinate to a star count, which updateStars draws and selectedStars keeps; the rate button
 * then sends that count. Five stars bypass the button: lifting the finger in that band reports 5
 * directly. None of the handlers dismisses the dialog, so closing it is left to the listener.
 */
package com.brivezo;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

public class RateImeDialog extends Dialog{

    private TextView rateButton;
    private ImageView closeButton;
    private TextView titleText;
    private TextView messageText;
    private LinearLayout starContainer;
    private LinearLayout ratingArea;
    private TextView star1;
    private TextView star2;
    private TextView star3;
    private TextView star4;
    private TextView star5;

    /**
     * The x-coord of the touch event.
     * */
    private float touchX;

    /**
     * This is the number of stars selected for the rating.
     * */
    private int selectedStars = 0;

    /**
     * Listens to the events of the view.
     * User interactions on the view are notified to this object,
     * which is set when the dialog is created.
     * */
    RatingListener listener = null;

    public RateImeDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public RateImeDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Both back-press and outside touches are blocked from cancelling the dialog. The layout must
     * be set before bindViews, whose lookups would otherwise return null and fail on the first
     * setText. The listener field is read only when an event fires, so assigning it before or
     * after bindViews works the same.
     */
    public static RateImeDialog create(Context context, RatingListener listener){

        LayoutInflater layoutInflater = LayoutInflater.from(context);

        RateImeDialog dialog = new RateImeDialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflating with a null parent drops the root's own layout params, so wrap-content params
        // are passed explicitly here.
        dialog.setContentView(layoutInflater.inflate(AppResources.LayoutRes.dialog_rate_ime, null),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.listener = listener;

        dialog.bindViews();
        return dialog;
    }

    /**
     * Updates the stars and the message for the given rating.
     * A rating of 5 is passed straight to the listener instead.
     * */
    private void updateStars(int starNum) {
        // Five stars redraw nothing: the choice goes straight to the listener, and the touch
        // handler also sets selectedStars to 5 so it does not reveal the rate button for it.
        if (starNum == 5){
            if (listener != null){
                listener.onRatingSelected(starNum);
            }
            return;
        }

        // The first rating of 1 to 4 swaps the header: the container gets the rated background and
        // the message line replaces the title, and these stay for later ratings.
        starContainer.setBackgroundResource(AppResources.DrawableRes.rated_background);
        titleText.setVisibility(View.GONE);
        messageText.setVisibility(View.VISIBLE);

        // Fills the first starNum stars and empties the rest; for example, 3 fills stars 1 to 3,
        // empties 4 and 5 and shows the three-star message.
        switch (starNum){
            case 1:
                star1.setBackgroundResource(AppResources.DrawableRes.star_filled);
                star2.setBackgroundResource(AppResources.DrawableRes.star_empty);
                star3.setBackgroundResource(AppResources.DrawableRes.star_empty);
                star4.setBackgroundResource(AppResources.DrawableRes.star_empty);
                star5.setBackgroundResource(AppResources.DrawableRes.star_empty);
                messageText.setText(getContext().getResources().getText(AppResources.StringRes.one_star_message));
                break;
            case 2:
                star1.setBackgroundResource(AppResources.DrawableRes.star_filled);
                star2.setBackgroundResource(AppResources.DrawableRes.star_filled);
                star3.setBackgroundResource(AppResources.DrawableRes.star_empty);
                star4.setBackgroundResource(AppResources.DrawableRes.star_empty);
                star5.setBackgroundResource(AppResources.DrawableRes.star_empty);
                messageText.setText(getContext().getResources().getText(AppResources.StringRes.two_star_message));
                break;
            case 3:
                star1.setBackgroundResource(AppResources.DrawableRes.star_filled);
                star2.setBackgroundResource(AppResources.DrawableRes.star_filled);
                star3.setBackgroundResource(AppResources.DrawableRes.star_filled);
                star4.setBackgroundResource(AppResources.DrawableRes.star_empty);
                star5.setBackgroundResource(AppResources.DrawableRes.star_empty);
                messageText.setText(getContext().getResources().getText(AppResources.StringRes.three_star_message));
                break;
            case 4:
                star1.setBackgroundResource(AppResources.DrawableRes.star_filled);
                star2.setBackgroundResource(AppResources.DrawableRes.star_filled);
                star3.setBackgroundResource(AppResources.DrawableRes.star_filled);
                star4.setBackgroundResource(AppResources.DrawableRes.star_filled);
                star5.setBackgroundResource(AppResources.DrawableRes.star_empty);
                messageText.setText(getContext().getResources().getText(AppResources.StringRes.four_star_message));
                break;
        }

    }

    /**
     * Binds the views from the main layout with the dialog.
     * */
    public void bindViews() {

        starContainer = (LinearLayout) findViewById(AppResources.IdRes.star_container);

        ratingArea = (LinearLayout) findViewById(AppResources.IdRes.rating_area);

        titleText = (TextView) findViewById(AppResources.IdRes.title_text);
        messageText = (TextView) findViewById(AppResources.IdRes.message_text);
        star1 = (TextView) findViewById(AppResources.IdRes.star_1);
        star2 = (TextView) findViewById(AppResources.IdRes.star_2);
        star3 = (TextView) findViewById(AppResources.IdRes.star_3);
        star4 = (TextView) findViewById(AppResources.IdRes.star_4);
        star5 = (TextView) findViewById(AppResources.IdRes.star_5);
        closeButton = (ImageView) findViewById (AppResources.IdRes.close_button);
        rateButton = (TextView) findViewById(AppResources.IdRes.rate_button);

        // The title string resource is parsed as HTML, so any markup in it is rendered rather than
        // shown as text.
        titleText.setText(Html.fromHtml(getContext().getResources().getString(AppResources.StringRes.rate_title)));

        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (v.getVisibility() != View.VISIBLE){
                    return;
                }

                // After a real rating the button disables itself so the count is reported once; if
                // selectedStars is still 0, 0 is reported and the button stays usable.
                if (selectedStars > 0){
                    v.setEnabled(false);
                }

                if (listener != null){
                    listener.onRatingSelected(selectedStars);
                }
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled at once so repeated taps send onNotNow only once.
                v.setEnabled(false);

                if (listener != null){
                    listener.onNotNow();
                }
            }
        });

        ratingArea.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch action, moves included, lands here, so dragging across the stars
                // updates the rating as the finger moves.
                touchX = event.getX();

                // The stars' left edges, as getX gives them, bound the bands: with edges at 0, 60,
                // 120, 180 and 240, a touch at 130 fails the first two tests and passes touchX <
                // 180, giving 3.
                float star1X = star1.getX();
                float star2X = star2.getX();
                float star3X = star3.getX();
                float star4X = star4.getX();
                float star5X = star5.getX();

                if (touchX > star1X && touchX < star2X){
                    updateStars(1);
                    selectedStars = 1;
                }else if (touchX < star3X){
                    updateStars(2);
                    selectedStars = 2;
                }else if (touchX  < star4X){
                    updateStars(3);
                    selectedStars = 3;
                }else if (touchX  < star5X){
                    updateStars(4);
                    selectedStars = 4;
                }else {
                    // Anything at or past star 5's left edge counts as 5, but it is reported only
                    // when the finger lifts, so passing through this band during a drag sends
                    // nothing.
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        updateStars(5);
                    }
                    selectedStars = 5;
                }

                // This handler shows the rate button for ratings 1 to 4 and never hides it again.
                if (selectedStars != 5) {
                    rateButton.setVisibility(View.VISIBLE);
                }

                // Returning true consumes the gesture so the move and up events keep arriving
                // here.
                return true;
            }
        });

    }

    /**
     * Other objects can implement this interface to listen to events from
     * this view.
     * */
    public interface RatingListener {
        /**
         * Receives 5 from a lift in the fifth band; otherwise receives whatever selectedStars
         * holds when the rate button is tapped.
         */
        public void onRatingSelected(int selectedStarNum);
        public void onNotNow();
        public void onClosed();
    }
}
