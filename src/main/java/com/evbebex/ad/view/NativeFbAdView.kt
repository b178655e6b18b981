/*
 * Binds a com.facebook.ads NativeAd to views inflated from the slot's layout and keeps that
 * binding in step with window attachment. fillAd stores the ad, replaces the AdChoicesView when
 * the ad changes, fills the text views, builds the clickable view list from slotModel.clickViews
 * and registers the ad for interaction. onAttachedToWindow re-runs fillAd with the stored ad and
 * onDetachedFromWindow unregisters it, so the ad is bound only while the view is attached. initUI
 * sizes the media view once it has been laid out.
 */
package com.evbebex.ad.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import com.facebook.ads.AdChoicesView
import com.facebook.ads.AdIconView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdBase
import com.evbebex.ad.R
import com.evbebex.ad.model.AdSlotInfo

class NativeFbAdView(context: Context, layoutID: Int, slotModel: AdSlotInfo) :
    MyNativeBaseView(context, layoutID, slotModel) {
    /**
     * The ad from the latest fillAd call, reused by the attach and detach callbacks.
     */
    private var nativeAd: NativeAd? = null
    private var adChoicesView: AdChoicesView? = null
    /**
     * Each lookup runs on first access and is null when the layout lacks that id, so these must
     * not be read before inflate in init runs.
     */
    private val iconView: AdIconView? by lazy { findViewById<AdIconView>(R.id.native_ad_icon) }
    private val mediaView: MediaView? by lazy { findViewById<MediaView>(R.id.native_ad_media) }
    private val titleView: TextView? by lazy { findViewById<TextView>(R.id.native_ad_title) }
    private val bodyView: TextView? by lazy { findViewById<TextView>(R.id.native_ad_body) }
    private val sponsoredView: TextView? by lazy { findViewById<TextView>(R.id.native_ad_sponsored_label) }
    private val socialContextView: TextView? by lazy { findViewById<TextView>(R.id.native_ad_social_context) }
    private val callActionView: TextView? by lazy { findViewById<TextView>(R.id.native_ad_call_to_action) }
    private val choicesContainer: ViewGroup? by lazy { findViewById<ViewGroup>(R.id.native_ad_choices_container) }

    init {
        init(context)
    }

    private fun init(context: Context) {
        inflate(context, layoutID, this)
        initUI()
    }

    fun fillAd(nativeAd: NativeAd) {
        try {
            // Both the old and the new ad are unregistered first, so neither stays bound to
            // earlier views when the new ad is registered below.
            val previousAd = this@NativeFbAdView.nativeAd
            previousAd?.unregisterView()
            nativeAd.unregisterView()
            this@NativeFbAdView.nativeAd = nativeAd
            // A refill with the same instance (as from onAttachedToWindow) keeps the existing
            // choices view.
            if (previousAd !== nativeAd && adChoicesView != null) {
                choicesContainer?.removeView(adChoicesView)
                adChoicesView = null
            }
            // The choices view is put first in its container; later fills reuse it for the same
            // ad and recreate it when a different ad is passed.
            if (adChoicesView == null && choicesContainer != null) {
                adChoicesView = AdChoicesView(context, nativeAd, true)
                choicesContainer!!.addView(adChoicesView, 0)
            }
            val clickViews = ArrayList<View?>()
            // Social context is only set as text, and its visibility is left unchanged, unlike the
            // fields below.
            socialContextView?.text = nativeAd.adSocialContext
            callActionView?.run {
                text = nativeAd.adCallToAction
                visibility = if(nativeAd.hasCallToAction()) View.VISIBLE else View.GONE
            }
            // Null or empty text hides the view; for example, a null advertiserName gives length
            // 0, so the title becomes GONE.
            titleView?.run {
                text = nativeAd.advertiserName
                visibility = if((nativeAd.advertiserName?.length ?: 0) > 0) View.VISIBLE else View.GONE
            }
            bodyView?.run {
                text = nativeAd.adBodyText
                visibility = if((nativeAd.adBodyText?.length ?: 0) > 0) View.VISIBLE else View.GONE
            }
            sponsoredView?.run {
                text = nativeAd.sponsoredTranslation
                visibility = if((nativeAd.sponsoredTranslation?.length ?: 0) > 0) View.VISIBLE else View.GONE
            }

            // With no clickViews config, every present view among icon, media, CTA, title and body
            // is clickable. With a config, only the views whose flag is true are clickable; for
            // example, cta=true alone leaves just the CTA in the list.
            iconView?.let {
                if(slotModel.clickViews != null) {
                    if(slotModel.clickViews?.icon == true) {
                        clickViews.add(iconView)
                    }
                } else {
                    clickViews.add(iconView)
                }
            }
            mediaView?.let {
                if(slotModel.clickViews != null) {
                    if(slotModel.clickViews?.media == true) {
                        clickViews.add(mediaView)
                    }
                } else {
                    clickViews.add(mediaView)
                }
            }
            callActionView?.let {
                if(slotModel.clickViews != null) {
                    if(slotModel.clickViews?.cta == true) {
                        clickViews.add(callActionView)
                    }
                } else {
                    clickViews.add(callActionView)
                }
            }
            titleView?.let {
                if(slotModel.clickViews != null) {
                    if(slotModel.clickViews?.title == true) {
                        clickViews.add(titleView)
                    }
                } else {
                    clickViews.add(titleView)
                }
            }
            bodyView?.let {
                if(slotModel.clickViews != null) {
                    if(slotModel.clickViews?.desc == true) {
                        clickViews.add(bodyView)
                    }
                } else {
                    clickViews.add(bodyView)
                }
            }
            // The whole ad view is the container, so the ad is bound to this view and not to a
            // child.
            nativeAd.registerViewForInteraction(
                this,
                mediaView,
                iconView,
                clickViews
            )
            // Component tags are applied after registration to each present view; the sponsored
            // label gets none.
            iconView?.let { NativeAdBase.NativeComponentTag.tagView(it, NativeAdBase.NativeComponentTag.AD_ICON) }
            titleView?.let { NativeAdBase.NativeComponentTag.tagView(it, NativeAdBase.NativeComponentTag.AD_TITLE) }
            bodyView?.let { NativeAdBase.NativeComponentTag.tagView(it, NativeAdBase.NativeComponentTag.AD_BODY) }
            socialContextView?.let { NativeAdBase.NativeComponentTag.tagView(it, NativeAdBase.NativeComponentTag.AD_SOCIAL_CONTEXT) }
            callActionView?.let { NativeAdBase.NativeComponentTag.tagView(it, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION) }
        } catch (e: Exception) {
        } catch (e: OutOfMemoryError) {
            System.gc()
        }
    }

    /**
     * Runs from init right after inflation, so the lazy lookup of mediaView finds the inflated
     * view.
     */
    protected fun initUI() {
        mediaView?.let {
            it.viewTreeObserver?.run {
                addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
                    override fun onGlobalLayout() {
                        try {
                            // Zero width means it is not laid out yet, so the listener stays
                            // registered until a later layout pass.
                            if(mediaView!!.width > 0) {
                                // Keep the media view at a 1.91:1 aspect ratio
                                mediaView!!.layoutParams = mediaView!!.layoutParams.apply {
                                    // For example, a width of 382 gives a height of 382 / 1.91 =
                                    // 200.
                                    height = (mediaView!!.width / 1.91F).toInt()
                                }
                                // Removing the listener inside the branch makes the resize happen
                                // once, on the first pass with a positive width.
                                mediaView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                            }
                        } catch (e: Exception) {
                        }

                    }
                })
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        try {
            // A view attached before any fillAd call has no ad, so nothing is bound.
            if(nativeAd != null) {
                fillAd(nativeAd!!)
            }
        } catch (e: Exception) {

        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        try {
            if(nativeAd != null) {
                // Only the binding is dropped here; the ad stays stored so that reattaching can
                // register it again.
                nativeAd!!.unregisterView()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
