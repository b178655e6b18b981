package app.ads

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.channel.weather.forecast.R
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

import ads.AdSlotInfo

import g3.l_2

class NativeAdSlotView(context: Context, layoutID: Int, slotModel: AdSlotInfo) : AdSlotView(context, layoutID, slotModel) {

    private var mediaView: MediaView? = null

    private var nativeAd: NativeAd? = null

    // Cleared once the layout turns out to have no media view, so the lookup is not repeated.
    private var mediaLookupPending = true

    private lateinit var nativeAdView: NativeAdView

    private val headlineView: TextView
        get() = headlineText.value as TextView

    private val bodyView: TextView
        get() = bodyText.value as TextView

    private val priceView: TextView
        get() = priceText.value as TextView

    private val storeView: TextView
        get() = storeText.value as TextView

    private val advertiserView: TextView
        get() = advertiserText.value as TextView

    private val callActionView: TextView
        get() = callToActionText.value as TextView

    private val imageIcon: ImageView
        get() = iconView.value as ImageView

    private val headlineText = lazy { nativeAdView.findViewById<TextView>(R.id.ad_headline) }
    private val bodyText = lazy { nativeAdView.findViewById<TextView>(R.id.ad_body) }
    private val priceText = lazy { nativeAdView.findViewById<TextView>(R.id.ad_price) }
    private val storeText = lazy { nativeAdView.findViewById<TextView>(R.id.ad_store) }
    private val advertiserText = lazy { nativeAdView.findViewById<TextView>(R.id.ad_advertiser) }
    private val callToActionText = lazy { nativeAdView.findViewById<TextView>(R.id.ad_call_to_action) }

    private val iconView = lazy { nativeAdView.findViewById<ImageView>(R.id.ad_app_icon) }


    init {
        nativeAdView = LayoutInflater.from(context).inflate(this.layoutID, this, false) as NativeAdView
        addView(nativeAdView)
        getMediaView()?.viewTreeObserver?.addOnGlobalLayoutListener(MediaViewLayoutListener(this))
    }

    /**
     * Returns the ad's media view. It is looked up once and cached; if the layout has none,
     * later calls return null without searching again.
     */
    private fun getMediaView(): MediaView? {
        mediaView?.let { return it }
        if (mediaLookupPending) {
            val view: MediaView? = findViewById(R.id.ad_media)
            mediaView = view
            if (view == null) {
                mediaLookupPending = false
            }
            return view
        }
        return null
    }

    /**
     * Binds the assets of [ad] to the ad view and destroys the previously bound ad if the
     * ad manager still holds it. Errors are logged and ignored.
     */
    fun bindNativeAd(ad: NativeAd, forJson: Boolean) {
        try {
            getMediaView()?.also { mediaView -> nativeAdView.setMediaView(mediaView) }

            nativeAdView.headlineView = headlineView
            nativeAdView.bodyView = bodyView
            nativeAdView.callToActionView = callActionView
            nativeAdView.iconView = imageIcon
            nativeAdView.priceView = priceView
            nativeAdView.storeView = storeView
            nativeAdView.advertiserView = advertiserView

            (nativeAdView.headlineView as TextView?)?.text = ad.getHeadline()
            (nativeAdView.bodyView as TextView?)?.text = ad.getBody()

            // These assets aren't guaranteed to be in every NativeAd, so make sure views exists
            // before using them.
            (nativeAdView.callToActionView as TextView?)?.text = ad.getCallToAction()

            nativeAdView.iconView?.let { icon ->
                if (ad.getIcon() != null) {
                    nativeAdView.iconView?.visibility = View.VISIBLE
                    var glide = com.bumptech.glide.b_2.j(icon).k().B(ad.getIcon()?.drawable).a(v3.h_2.w(l_2.b))

                    if (forJson) {
                        glide = glide.a(v3.h_2.v().p(true))
                    }
                    glide.A(nativeAdView.iconView as ImageView)
                } else {
                    gd.g_2.C(ad.getImages())?.let { image ->
                        nativeAdView.iconView?.setVisibility(View.VISIBLE)
                        var glide = com.bumptech.glide.b_2.j(this).k().B(image.drawable).a(v3.h_2.w(l_2.b))

                        if (forJson) {
                            glide = glide.a(v3.h_2.v().p(true))
                        }
                        glide.A(nativeAdView.iconView as ImageView)
                    }
                }
            }
            nativeAdView.advertiserView?.let {
                if (ad.getAdvertiser() != null) {
                    (nativeAdView.advertiserView as TextView).text = ad.getAdvertiser()
                } else {
                    (nativeAdView.advertiserView as TextView).text = ad.getHeadline()
                }
                nativeAdView.advertiserView?.visibility = View.VISIBLE
            }
            /**
             * This method tells the Google Mobile Ads SDK that you have finished populating your
             * native ad view with this native ad. The SDK will populate the ad view with the native
             * ad assets.
             *
             * Note: Make sure to call this method on the [NativeAdView] after all child views
             * have been populated with ad assets.
             */
            nativeAdView.setNativeAd(ad)

            val currentNativeAd = this.nativeAd
            if (currentNativeAd != null && ad != currentNativeAd) {
                // Destroy the previous ad if the ad manager still holds it.
                getAdManager()?.let { manager ->
                    if (this.nativeAd == manager.nativeAd) {
                        this.nativeAd?.destroy()
                        manager.nativeAd = null // Forget about this freed ad so we don't reuse it.
                    }
                }
            }
            this.nativeAd = ad
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (e: OutOfMemoryError) {
            System.gc()
        }
    }

    companion object {
        /** Gives [MediaViewLayoutListener] access to the private media view lookup. */
        @JvmStatic
        fun mediaViewOf(view: NativeAdSlotView): MediaView? = view.getMediaView()
    }
}
