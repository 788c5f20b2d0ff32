/*
 * Shows the launcher screen and switches to MainActivity after a fixed delay. onCreate fills in
 * the version label and posts openMain to a main-thread Handler. openMain starts MainActivity with
 * a fade and finishes the splash. onDestroy removes the pending callback, so the switch happens
 * only while the splash is still alive.
 */
package com.miverel.app.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.miverel.app.BuildConfig
import com.miverel.app.R
import com.miverel.app.databinding.ActivitySplashBinding

/**
 * The launcher: shows the logo, name and tagline, then fades into MainActivity and leaves the back
 * stack.
 */
class SplashActivity : AppCompatActivity() {

    /**
     * Bound to the main looper, so openMain runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * finish follows startActivity, so Back from MainActivity does not return here. The fade
     * override must come right after startActivity to take effect.
     */
    private val openMain = Runnable {
        startActivity(Intent(this, MainActivity::class.java))
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Shows the build's version name with a v prefix, for example v1.2.
        binding.splashBranding.text = "v${BuildConfig.VERSION_NAME}"
        // After SPLASH_MS, 1200 ms, openMain runs unless onDestroy has removed it first.
        handler.postDelayed(openMain, SPLASH_MS)
    }

    override fun onDestroy() {
        // Leaving the splash early must not open MainActivity afterwards.
        handler.removeCallbacks(openMain)
        super.onDestroy()
    }

    companion object {
        /**
         * Delay in milliseconds before the switch to MainActivity.
         */
        const val SPLASH_MS = 1200L
    }
}
