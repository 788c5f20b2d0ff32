// Stand-in for the Google Mobile Ads SDK's rewarded ads (see ../Ads.kt): a load never fills.
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.noFill

abstract class RewardedAd {
    abstract fun show(activity: Activity, listener: OnUserEarnedRewardListener)

    companion object {
        // Fails at once, within load; the SDK calls back later, asynchronously.
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: RewardedAdLoadCallback) =
            callback.onAdFailedToLoad(noFill())
    }
}

abstract class RewardedAdLoadCallback : AdLoadCallback<RewardedAd>()
