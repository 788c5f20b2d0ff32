/*
 * Robolectric tests of the main screen after a launcher-style start: the toolbar title, a banner
 * in the ad container and the three bottom-navigation tabs. The first test types into the builder,
 * then switches tabs and checks that the builder keeps its text, so a tab is hidden rather than
 * rebuilt when you leave it. The second test seeds one history row, recreates the activity while
 * History is shown, and checks what comes back: the fragments, the selected tab, and a click that
 * loads the stored request.
 */
package com.miverel.app

import android.widget.FrameLayout
import com.google.android.gms.ads.AdView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.ChipGroup
import com.miverel.app.data.model.RequestHistory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AppStartTest : AppTest() {

    @Test
    fun startsOnTheBuilderAndEachTabKeepsItsState() {
        val main = startApp()
        assertEquals("MiveRel", main.findViewById<MaterialToolbar>(R.id.toolbar).title)
        // The ad container's first child must be an AdView banner.
        assertTrue(main.findViewById<FrameLayout>(R.id.ad_container).getChildAt(0) is AdView)
        val nav = main.findViewById<BottomNavigationView>(R.id.bottom_nav)
        assertEquals(listOf("Builder", "Collections", "History"), (0..2).map { nav.menu.getItem(it).title.toString() })

        val builder = main.tab("builder")
        builder.type(R.id.et_url, "example.com/kept")
        assertTrue(builder.isShown)
        // Each other tab must become visible in turn while the builder view stays hidden.
        for ((item, tag) in listOf(R.id.nav_collections to "collections", R.id.nav_history to "history")) {
            nav.selectedItemId = item
            waitFor { main.tab(tag).isShown }
            assertFalse(builder.isShown)
        }
        // History is already selected here, so this selects the current tab again. It must still
        // leave History shown before the switch back.
        nav.selectedItemId = R.id.nav_history
        waitFor { main.tab("history").isShown }
        nav.selectedItemId = R.id.nav_builder
        waitFor { builder.isShown }
        assertFalse(main.tab("history").isShown)
        // The typed text is still there, which shows the builder's view was kept rather than
        // created again.
        assertEquals("example.com/kept", builder.text(R.id.et_url))
    }

    @Test
    fun aRecreatedScreenKeepsOneOfEachTabAndLoadsRequestsIntoTheShownBuilder() {
        runBlocking { db().requestHistoryDao().insert(RequestHistory(method = "PUT", url = "https://example.com/back")) }
        val controller = launchApp()
        controller.get().findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.nav_history
        waitFor { controller.get().tab("history").isShown }

        val main = controller.recreate().get()
        // After recreation the fragment manager holds exactly one fragment per tag, in this order,
        // so the restore added no duplicates.
        assertEquals(listOf("history", "collections", "builder"), main.supportFragmentManager.fragments.map { it.tag })
        assertEquals(listOf("history"), main.supportFragmentManager.fragments.filter { it.isVisible }.map { it.tag })
        assertEquals(R.id.nav_history, main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId)
        val list = main.tab("history").findViewById<RecyclerView>(R.id.rv_history)
        waitFor { list.childCount == 1 }
        // Clicking the seeded PUT row has to switch to the builder and fill in its URL and method.
        list.getChildAt(0).performClick()
        val builder = main.tab("builder")
        waitFor { builder.isShown }
        assertFalse(main.tab("history").isShown)
        assertEquals("https://example.com/back", builder.text(R.id.et_url))
        assertEquals(R.id.chip_put, builder.findViewById<ChipGroup>(R.id.chip_group_method).checkedChipId)
    }
}
