/*
 * Loads Google Mobile Ads full-screen ads into two shared slots and builds banner views on
 * request. The load functions return at once, and the SDK callbacks fill or clear a slot later.
 * maybeShowOnOpen takes an ad out of its slot before showing it, so another load has to finish
 * before the next show can happen. Every banner is a new view that starts its own ad request.
 */
package com.miverel.app.util

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.miverel.app.BuildConfig

/**
 * Holds at most one loaded ad of each full-screen kind; a shown ad is dropped, since an ad shows
 * only once.
 */
object AdManager {

    private const val TAG = "AdManager"

    /**
     * Null means no ad of this kind is ready. The load callbacks write these slots and
     * maybeShowOnOpen clears them, which is the only state the object's functions share.
     */
    private var rewardedAd: RewardedAd? = null
    private var rewardedInterstitialAd: RewardedInterstitialAd? = null

    fun init(context: Context) {
        // The SDK ignores repeated calls, so each new activity may call this.
        MobileAds.initialize(context.applicationContext)
    }

    /**
     * Each call starts a separate load. A later success replaces whatever ad the slot holds. A
     * failure sets the slot to null, so a failed reload also throws away an ad that an earlier
     * load left ready.
     */
    fun loadRewardedInterstitial(context: Context) {
        RewardedInterstitialAd.load(
            context, BuildConfig.ADMOB_REWARDED_INTERSTITIAL_ID, AdRequest.Builder().build(),
            object : RewardedInterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedInterstitialAd) {
                    rewardedInterstitialAd = ad
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    rewardedInterstitialAd = null
                    Log.d(TAG, "Rewarded interstitial not loaded: ${error.message}")
                }
            })
    }

    fun loadRewarded(context: Context) {
        RewardedAd.load(
            context, BuildConfig.ADMOB_REWARDED_ID, AdRequest.Builder().build(),
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    rewardedAd = ad
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    rewardedAd = null
                    Log.d(TAG, "Rewarded ad not loaded: ${error.message}")
                }
            })
    }

    /**
     * Shows the rewarded interstitial if one is loaded, else the rewarded ad if one is; with
     * neither loaded, nothing shows.
     */
    fun maybeShowOnOpen(activity: Activity) {
        // The return stops the rewarded ad from showing as well, so one call shows at most one ad.
        // The slot is emptied before show, so a second call cannot show the same ad again.
        rewardedInterstitialAd?.let {
            rewardedInterstitialAd = null
            // The reward listener is empty, so earning the reward changes nothing in the app.
            it.show(activity) {}
            return
        }
        rewardedAd?.let {
            rewardedAd = null
            it.show(activity) {}
        }
    }

    /**
     * The banner has the fixed BANNER size and asks for its ad as soon as it is built. The caller
     * still has to add the returned view to a layout.
     */
    fun createBanner(context: Context): AdView = AdView(context).apply {
        setAdSize(AdSize.BANNER)
        adUnitId = BuildConfig.ADMOB_BANNER_ID
        loadAd(AdRequest.Builder().build())
    }
}
