/*
 * Application subclass that starts the Mobile Ads SDK at process start.
 */
package com.miverel.app

import android.app.Application

import com.google.android.gms.ads.MobileAds

class MiveRelApp : Application() {
    override fun onCreate() {
        super.onCreate()
        MobileAds.initialize(this)
    }
}
