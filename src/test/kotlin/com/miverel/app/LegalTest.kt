/*
 * For each legal page, opens it from the main toolbar's menu, starts the captured LegalActivity
 * intent, and checks the page's title, the asset URL it loaded and the page's h1. Then the up
 * button has to finish the page while the main toolbar is still showing.
 */
package com.miverel.app

import android.webkit.WebView
import android.widget.ImageButton
import androidx.core.view.children
import com.google.android.material.appbar.MaterialToolbar
import com.miverel.app.ui.LegalActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class LegalTest : AppTest() {

    @Test
    fun theToolbarOpensEachLegalPageUnderItsTitle() {
        val main = startApp()
        val pages = listOf(
            R.string.privacy_policy to "privacy_policy.html",
            R.string.terms_of_service to "terms_of_service.html"
        )
        for ((title, page) in pages) {
            val toolbar = main.findViewById<MaterialToolbar>(R.id.toolbar)
            // The string resource id is passed as the menu item id, so each title resource also
            // names its menu item.
            assertTrue(toolbar.menu.performIdentifierAction(title, 0))
            val opened = shadowOf(main).nextStartedActivity
            assertEquals(LegalActivity::class.java.name, opened.component!!.className)

            // Robolectric only records the started intent, so the test builds the activity itself
            // from that intent.
            val legal = Robolectric.buildActivity(LegalActivity::class.java, opened).setup().get()
            val legalToolbar = legal.findViewById<MaterialToolbar>(R.id.toolbar)
            assertEquals(main.getString(title), legalToolbar.title)
            val url = shadowOf(legal.findViewById<WebView>(R.id.webview)).lastLoadedUrl
            assertEquals("file:///android_asset/legal/$page", url)
            // The asset path is the loaded URL minus the android_asset prefix.
            val html = legal.assets.open(url.removePrefix("file:///android_asset/")).reader().readText()
            assertTrue(html.contains("<h1>${main.getString(title)}</h1>"))

            // The toolbar's navigation button is its ImageButton child.
            legalToolbar.children.first { it is ImageButton }.performClick()
            assertTrue(legal.isFinishing)
            assertTrue(toolbar.isShown)
        }
    }
}
