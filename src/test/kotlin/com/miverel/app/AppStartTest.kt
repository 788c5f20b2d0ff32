package com.miverel.app

import android.widget.FrameLayout
import com.google.android.gms.ads.AdView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AppStartTest : AppTest() {

    @Test
    fun startsOnTheBuilderAndEachTabKeepsItsState() {
        val main = startApp()
        assertEquals("MiveRel", main.findViewById<MaterialToolbar>(R.id.toolbar).title)
        assertTrue(main.findViewById<FrameLayout>(R.id.ad_container).getChildAt(0) is AdView)
        val nav = main.findViewById<BottomNavigationView>(R.id.bottom_nav)
        assertEquals(listOf("Builder", "Collections", "History"), (0..2).map { nav.menu.getItem(it).title.toString() })

        val builder = main.tab("builder")
        builder.type(R.id.et_url, "example.com/kept")
        assertTrue(builder.isShown)
        for ((item, tag) in listOf(R.id.nav_collections to "collections", R.id.nav_history to "history")) {
            nav.selectedItemId = item
            waitFor { main.tab(tag).isShown }
            assertFalse(builder.isShown)
        }
        nav.selectedItemId = R.id.nav_history
        waitFor { main.tab("history").isShown }
        nav.selectedItemId = R.id.nav_builder
        waitFor { builder.isShown }
        assertFalse(main.tab("history").isShown)
        assertEquals("example.com/kept", builder.text(R.id.et_url))
    }
}
