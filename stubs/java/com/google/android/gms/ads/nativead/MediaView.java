/*
 * Stand-in for Google Mobile Ads' native MediaView: the AdMob API the app calls is newer than the
 * AdMob version served here; a plain frame that shows its layout background and no media.
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
