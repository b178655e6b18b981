/*
 * Inflates a layout into a NativeAdView, binds a Google Mobile Ads NativeAd to its child views,
 * and sizes the media area. Construction inflates the layout given by layoutID, adds it to this
 * view, and registers a layout listener that sets the media view's height. fillAd then registers
 * each child with the NativeAdView, copies the ad's text and pictures into them, and hands the ad
 * to the SDK. If a different ad was shown before, fillAd passes the old one to adManager. Child
 * lookups are cached, so the lazy ones must not be read before init has set nativeAdView.
 */
package com.evbebex.ad.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.b_2
import com.bumptech.glide.s.i_2
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.evbebex.ad.R
import com.evbebex.ad.model.AdSlotInfo

class NativeAdmobView(context: Context,
                      layoutID: Int,
                      slotModel: AdSlotInfo)  : MyNativeBaseView(context,layoutID,slotModel) {

    /**
     * Assigned in init, which runs from the init block; every lazy lookup below reads it.
     */
    private lateinit var nativeAdView: NativeAdView
    private var _mediaView: MediaView? = null
    /**
     * The ad bound last, kept so that a later, different ad can pass it to adManager.
     */
    private var lastAd: com.google.android.gms.ads.nativead.NativeAd? = null
    private var hasMediaView = true
    /**
     * Caches the found view; a null lookup sets hasMediaView to false so later reads return null
     * without searching again.
     */
    private val mediaView: MediaView?
        get() {
            var v = _mediaView
            if (v != null) {
                return v
            }
            if (hasMediaView) {
                // Searches this view, not nativeAdView.
                v = findViewById<MediaView?>(R.id.ad_media)
                _mediaView = v
                if (v == null) {
                    hasMediaView = false
                }
                return v
            }
            return null
        }
    /**
     * lazy also caches a null result, so a view missing from the layout is searched for only once.
     */
    private val headlineView: TextView? by lazy {
        nativeAdView.findViewById<TextView>(R.id.ad_headline)
    }
    private val bodyView: TextView? by lazy {
        nativeAdView.findViewById<TextView>(R.id.ad_body)
    }
    private var hasIcon = true
    private val imageIcon: ImageView? by lazy {
        nativeAdView.findViewById<ImageView>(R.id.ad_app_icon)
    }
    private val priceView: TextView? by lazy {
        nativeAdView.findViewById<TextView>(R.id.ad_price)
    }
    private val storeView: TextView? by lazy {
        nativeAdView.findViewById<TextView>(R.id.ad_store)
    }
    private val advertiserView: TextView? by lazy {
        nativeAdView.findViewById<TextView>(R.id.ad_advertiser)
    }

    private val callActionView: TextView? by lazy {
        nativeAdView.findViewById<TextView>(R.id.ad_call_to_action)
    }


    init {
        init(context)
    }


    private fun init(context: Context) {
        nativeAdView =
            LayoutInflater.from(context).inflate(layoutID, this, false) as NativeAdView
        addView(nativeAdView)
        initUI()
    }

    /**
     * Any exception from NativeAdView.destroy is swallowed.
     */
    fun destory() {
        try {
            nativeAdView.destroy()
        } catch (e: Exception) {
        }
    }

    /**
     * fill ad
     */
    fun fillAd(nativeAd: com.google.android.gms.ads.nativead.NativeAd?, isCircleIcon: Boolean) {
        // A null ad leaves the views and lastAd unchanged.
        if (nativeAd == null) return
        try {
            val mediaView = this.mediaView
            if (mediaView != null) {
                nativeAdView.mediaView = mediaView
            }
            // Views missing from the layout are registered as null, and the safe casts below then
            // skip them.
            nativeAdView.headlineView = headlineView
            nativeAdView.bodyView = bodyView
            nativeAdView.callToActionView = callActionView
            nativeAdView.iconView = imageIcon
            nativeAdView.priceView = priceView
            nativeAdView.storeView = storeView
            nativeAdView.advertiserView = advertiserView

            (nativeAdView.headlineView as TextView?)?.text = nativeAd.headline
            (nativeAdView.bodyView as TextView?)?.text = nativeAd.body
            (nativeAdView.callToActionView as TextView?)?.text = nativeAd.callToAction
            // Prefers the ad's own icon, then its first image; if it has neither, the icon view's
            // visibility is left as it is.
            if (nativeAdView.iconView != null) {
                if (nativeAd.icon != null) {
                    // use the ad's own icon
                    nativeAdView.iconView?.visibility = View.VISIBLE
                    var requestBuilder = b_2.F(nativeAdView.iconView!!).i(nativeAd.icon?.drawable)
                    // When isCircleIcon is true, one extra call is chained onto the request before
                    // it is run on the icon view.
                    if (isCircleIcon) {
                        requestBuilder = requestBuilder.b(i_2.W0().H0(true))
                    }
                    requestBuilder.l1(nativeAdView.iconView as ImageView)
                } else if (nativeAd?.getImages()?.firstOrNull() != null) {
                    // no icon, fall back to the first image
                    val img = nativeAd?.getImages()?.firstOrNull()

                    nativeAdView.iconView?.visibility = View.VISIBLE
                    var requestBuilder = b_2.F(this).i(img!!.drawable)
                    if (isCircleIcon) {
                        requestBuilder = requestBuilder.b(i_2.W0().H0(true))
                    }
                    requestBuilder.l1(nativeAdView.iconView as ImageView)
                }
            }

            // Falls back to the headline, so an ad with a null advertiser and headline "Sale"
            // shows "Sale" here too.
            if (nativeAdView.advertiserView != null) {
                if (nativeAd.advertiser != null) {
                    (nativeAdView.advertiserView as TextView).text = nativeAd.advertiser
                }else{
                    (nativeAdView.advertiserView as TextView).text = nativeAd.headline
                }
                nativeAdView.advertiserView?.visibility = View.VISIBLE
            }

            // This method tells the Google Mobile Ads SDK that you have finished populating your
            // native ad view with this native ad.
            nativeAdView.setNativeAd(nativeAd)

            // Only a different ad is handed on; binding the same ad again keeps it.
            lastAd?.let {
                if (nativeAd != it) {
                    adManager?.destoryAdmobAd(it)
                }
            }

            lastAd = nativeAd
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (e: OutOfMemoryError) {
            // OutOfMemoryError is caught, a collection is requested, and the error goes no
            // further.
            System.gc()
        }
    }

    /**
     * Runs once from init, after the layout has been inflated.
     */
    protected fun initUI() {
        val mediaView = this.mediaView
        if (mediaView != null) {
            val vto = mediaView.viewTreeObserver
            // once the MediaView has a width, set its height for a 1.91:1 aspect ratio
            if (vto != null) {
                // Fires on each layout pass until the media view has a positive width.
                vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        try {
                            val mediaView = this@NativeAdmobView.mediaView
                            // A width of 0 means no layout has happened yet, so the listener stays
                            // registered.
                            if (mediaView != null && mediaView.getWidth() > 0) {
                                viewTreeObserver.removeOnGlobalLayoutListener(this)
                                val layoutParams = mediaView.getLayoutParams()
                                    ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                                // For example, a width of 382 px gives 382 / 1.91 = 200 px; toInt
                                // drops any fraction.
                                layoutParams.height =
                                    (mediaView.getWidth() / 1.91f).toInt()
                                mediaView.setLayoutParams(layoutParams)
                            }
                        } catch (e: Exception) {
                        }
                    }
                })
            }
        }
    }
}
