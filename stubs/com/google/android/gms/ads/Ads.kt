// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no registry here serves
// whole: only the members this app calls. There is no ad network behind it, so no ad is ever filled.
package com.google.android.gms.ads

import android.content.Context
import android.widget.FrameLayout

object MobileAds {
    /** Nothing to set up without an ad network; calling it again changes nothing. */
    @JvmStatic
    fun initialize(context: Context) {}
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdSize private constructor() {
    companion object {
        /**
         * Unlike the SDK's BANNER, which is 320x50 dp, this size carries no width or height.
         */
        @JvmField val BANNER = AdSize()
    }
}

class LoadAdError(val message: String)

/** A banner that stays empty: loadAd never gets an ad. */
class AdView(context: Context) : FrameLayout(context) {
    var adUnitId: String = ""

    fun setAdSize(size: AdSize) {}

    fun loadAd(request: AdRequest) {}
}

abstract class AdLoadCallback<T> {
    open fun onAdLoaded(ad: T) {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
}

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(reward: RewardItem)
}

class RewardItem

internal fun noFill() = LoadAdError("No fill.")
