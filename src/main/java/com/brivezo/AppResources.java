/*
 * Gathers the rate dialog's layout, drawable, view and string ids into one class per resource
 * kind. Dialog code can then reach them here instead of through the app's R. Each constant holds
 * the value of the R field of the same name, so renaming a resource means changing the R reference
 * here as well.
 */
package com.brivezo;

import com.channel.weather.forecast.R;

/*
 * The app's resource ids the rate dialogs of this package use, each the value of the app's R.
 */
public final class AppResources {
    /**
     * Holds only constants and is never instantiated.
     */
    private AppResources() {
    }

    /**
     * Layout ids of the two rate dialogs.
     */
    public static final class LayoutRes {
        public static final int dialog_rate_ime = R.layout.dialog_rate_ime;
        public static final int dialog_rate_ime_feedback = R.layout.dialog_rate_ime_feedback;
    }

    /**
     * Drawable ids: the rated background and the two star images.
     */
    public static final class DrawableRes {
        public static final int rated_background = R.drawable.rated_background;
        public static final int star_filled = R.drawable.star_filled;
        public static final int star_empty = R.drawable.star_empty;
    }

    /**
     * View ids inside those layouts. The stars are five separate ids, star_1 to star_5, so code
     * that addresses a star by its rank has to map the rank to one of these.
     */
    public static final class IdRes {
        public static final int star_container = R.id.star_container;
        public static final int rating_area = R.id.rating_area;
        public static final int title_text = R.id.title_text;
        public static final int message_text = R.id.message_text;
        public static final int star_1 = R.id.star_1;
        public static final int star_2 = R.id.star_2;
        public static final int star_3 = R.id.star_3;
        public static final int star_4 = R.id.star_4;
        public static final int star_5 = R.id.star_5;
        public static final int close_button = R.id.close_button;
        public static final int rate_button = R.id.rate_button;
        public static final int reason_box_1 = R.id.reason_box_1;
        public static final int reason_box_2 = R.id.reason_box_2;
        public static final int reason_box_3 = R.id.reason_box_3;
        public static final int comment_input = R.id.comment_input;
        public static final int cancel_button = R.id.cancel_button;
        public static final int submit_button = R.id.submit_button;
    }

    /**
     * String ids of the title and of one message each for ratings one to four; there is no entry
     * for five stars.
     */
    public static final class StringRes {
        public static final int rate_title = R.string.rate_title;
        public static final int one_star_message = R.string.one_star_message;
        public static final int two_star_message = R.string.two_star_message;
        public static final int three_star_message = R.string.three_star_message;
        public static final int four_star_message = R.string.four_star_message;
    }
}
