/*
 * Opens a screen that shows a single legal page bundled in the app's assets, with its title in the
 * toolbar. The companion's intent builder puts a resolved title string and a page file name into
 * the extras. onCreate reads both back, sets the toolbar title and loads the page into a WebView.
 * The navigation button closes the screen.
 */
package com.miverel.app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.miverel.app.databinding.ActivityLegalBinding

/** Shows one bundled page from assets/legal under its title. */
class LegalActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityLegalBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Without the extra the title is null, and the toolbar shows no title.
        binding.toolbar.title = intent.getStringExtra(EXTRA_TITLE)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.webview.loadUrl("file:///android_asset/legal/${intent.getStringExtra(EXTRA_PAGE)}")
    }

    companion object {
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_PAGE = "page"

        /**
         * The title resource is resolved here, so the activity receives plain text instead of a
         * resource id.
         */
        fun intent(context: Context, @StringRes title: Int, page: String): Intent =
            Intent(context, LegalActivity::class.java)
                .putExtra(EXTRA_TITLE, context.getString(title))
                .putExtra(EXTRA_PAGE, page)
    }
}
