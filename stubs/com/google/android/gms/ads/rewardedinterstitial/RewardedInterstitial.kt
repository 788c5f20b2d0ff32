// Stand-in for the Google Mobile Ads SDK's rewarded interstitial ads (see ../Ads.kt): a load never fills.
package com.google.android.gms.ads.rewardedinterstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.noFill

abstract class RewardedInterstitialAd {
    abstract fun show(activity: Activity, listener: OnUserEarnedRewardListener)

    companion object {
        // Reports failure at once, inside load, whereas the SDK calls back later, asynchronously.
        @JvmStatic
        fun load(
            context: Context, adUnitId: String, request: AdRequest,
            callback: RewardedInterstitialAdLoadCallback
        ) = callback.onAdFailedToLoad(noFill())
    }
}

abstract class RewardedInterstitialAdLoadCallback : AdLoadCallback<RewardedInterstitialAd>()
