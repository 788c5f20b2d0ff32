/*
 * Tests for saving requests into collections and for the Collections tab, checked through both the
 * screens and the Room DAOs. nextDialog waits for a new dialog that is showing, because a dialog
 * can appear only after background work has finished. Several checks poll the database or the
 * list, since saves and deletes finish on other threads.
 */
package com.miverel.app

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.chip.ChipGroup
import com.miverel.app.data.model.Collection
import com.miverel.app.data.model.SavedRequest
import com.miverel.app.ui.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class CollectionsTest : AppTest() {

    private fun MainActivity.open(item: Int) {
        findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = item
    }

    /**
     * getLatestDialog still returns the previous dialog until the next one opens, so the caller
     * passes that one in to wait for a different dialog.
     */
    private fun nextDialog(after: AlertDialog?): AlertDialog {
        waitFor { ShadowDialog.getLatestDialog().let { it != after && it?.isShowing == true } }
        return dialog()
    }

    /**
     * This reads the text of the given view from every child the RecyclerView currently has, in
     * screen order.
     */
    private fun RecyclerView.column(id: Int) = (0 until childCount).map { getChildAt(it).text(id) }

    @Test
    fun savingAsksForACollectionThenANameThenSays_Saved() {
        val b = startApp().tab("builder")
        b.click(R.id.btn_save)
        // With no URL, save shows only a toast and opens no dialog.
        assertEquals("Enter a URL first", ShadowToast.getTextOfLatestToast())

        b.type(R.id.et_url, "https://api.example.org/v1/orders/recent")
        b.click(R.id.btn_save)
        // With no collections yet, save first asks for a new collection's name.
        val create = nextDialog(null)
        assertEquals("New Collection", create.title())
        create.answer("Shop")
        val name = nextDialog(create)
        assertEquals("Request Name", name.title())
        // The proposed name is the method, a space and the first 30 characters of the URL, 34
        // characters in all here.
        assertEquals("GET https://api.example.org/v1/ord", name.input().text.toString())
        // No text is typed, so the proposed name is saved as it is.
        name.answer()
        waitFor { ShadowToast.getTextOfLatestToast() == "Saved" }

        b.click(R.id.chip_delete)
        b.click(R.id.btn_save)
        // Now that a collection exists, save offers a list to pick from. Item 0 is Shop, and
        // choosing it leads to the name dialog.
        val pick = nextDialog(name)
        pick.listView.performItemClick(null, 0, 0)
        nextDialog(pick).answer("Remove one")
        // single() also proves that the second save created no new collection.
        val shop = runBlocking { db().collectionDao().getAll().first() }.single()
        waitFor { runBlocking { db().savedRequestDao().getByCollection(shop.id).first() }.size == 2 }
        val saved = runBlocking { db().savedRequestDao().getByCollection(shop.id).first() }
        assertEquals(setOf("GET", "DELETE"), saved.map { it.method }.toSet())
        assertEquals("Remove one", saved.single { it.method == "DELETE" }.name)
    }

    @Test
    fun collectionsAreListedNewestFirstAndDeletedWithTheirRequests() {
        val main = startApp()
        main.open(R.id.nav_collections)
        val c = main.tab("collections")
        val list = c.findViewById<RecyclerView>(R.id.rv_collections)
        waitFor { c.findViewById<View>(R.id.tv_empty).visibility == View.VISIBLE }

        c.click(R.id.fab_add)
        assertEquals("New Collection", dialog().title())
        // A name of only blanks creates nothing, as the count of 1 after "First" shows.
        dialog().answer("   ")
        c.click(R.id.fab_add)
        dialog().answer("First")
        waitFor { list.childCount == 1 }
        c.click(R.id.fab_add)
        dialog().answer("Second")
        waitFor { list.childCount == 2 }
        // The newest collection comes first.
        assertEquals(listOf("Second", "First"), list.column(R.id.tv_name))
        assertEquals(View.GONE, c.findViewById<View>(R.id.tv_empty).visibility)

        val first = runBlocking { db().collectionDao().getAll().first() }.single { it.name == "First" }
        runBlocking { db().savedRequestDao().insert(SavedRequest(collectionId = first.id, name = "r", method = "GET", url = "u")) }
        // The count label uses the singular for exactly one request.
        waitFor { list.column(R.id.tv_count) == listOf("0 requests", "1 request") }

        // Row 1 is "First", the older collection, which holds the saved request.
        list.getChildAt(1).click(R.id.btn_delete)
        assertEquals("Delete collection", dialog().title())
        dialog().answer()
        waitFor { list.column(R.id.tv_name) == listOf("Second") }
        // The only saved request, id 1 in this test's fresh database, is deleted along with its
        // collection.
        assertTrue(runBlocking { db().savedRequestDao().getById(1) } == null)
    }

    @Test
    fun aCollectionOpensInItsTabRenamesDeletesAndLoadsARequest() {
        val id = runBlocking {
            val id = db().collectionDao().insert(Collection(name = "Shop"))
            db().savedRequestDao().insert(SavedRequest(collectionId = id, name = "List", method = "GET", url = "https://shop.test/items"))
            // The second request stores its headers as a JSON object and has a JSON body, so
            // loading it tests both the header rows and the body field.
            db().savedRequestDao().insert(
                SavedRequest(
                    collectionId = id, name = "Add", method = "POST", url = "https://shop.test/items",
                    headers = """{"X-Key":"k"}""", body = """{"sku":7}""", bodyType = "json"
                )
            )
            id
        }
        val main = startApp()
        main.open(R.id.nav_collections)
        val c = main.tab("collections")
        val list = c.findViewById<RecyclerView>(R.id.rv_collections)
        waitFor { list.childCount == 1 }
        list.getChildAt(0).performClick()
        // The detail view may not exist yet, hence the null-safe check.
        waitFor { c.findViewById<View>(R.id.tv_collection_name)?.let { it.isShown && c.text(R.id.tv_collection_name) == "Shop" } == true }
        val requests = c.findViewById<RecyclerView>(R.id.rv_requests)
        waitFor { requests.childCount == 2 }

        c.click(R.id.btn_rename)
        assertEquals("Rename collection", dialog().title())
        dialog().answer("Store")
        // A rename shows in both the detail header and the list row behind it.
        waitFor { c.text(R.id.tv_collection_name) == "Store" && list.getChildAt(0).text(R.id.tv_name) == "Store" }
        assertEquals("Store", runBlocking { db().collectionDao().getById(id) }!!.name)

        // The row is found by name because the list's order is not part of this test.
        requests.getChildAt(requests.column(R.id.tv_name).indexOf("List")).click(R.id.btn_delete)
        waitFor { requests.column(R.id.tv_name) == listOf("Add") }
        assertEquals("POST", requests.getChildAt(0).text(R.id.tv_method))

        // Clicking a saved request loads it into the builder and switches to that tab.
        requests.getChildAt(0).performClick()
        val b = main.tab("builder")
        waitFor { b.isShown }
        assertFalse(requests.isShown)
        assertEquals(R.id.chip_post, b.findViewById<ChipGroup>(R.id.chip_group_method).checkedChipId)
        assertEquals("https://shop.test/items", b.text(R.id.et_url))
        // The stored headers object becomes header rows, and "X-Key" lands in the first one.
        assertEquals("k", b.findViewById<LinearLayout>(R.id.headers_container).getChildAt(0).text(R.id.et_value))
        assertEquals("""{"sku":7}""", b.text(R.id.et_body))

        // Leaving the tab and coming back keeps the open collection's detail view. Back returns to
        // the list.
        main.open(R.id.nav_history)
        waitFor { main.tab("history").isShown && !b.isShown }
        main.open(R.id.nav_collections)
        waitFor { requests.isShown }
        c.click(R.id.btn_back)
        waitFor { !requests.isShown && list.isShown }
    }
}
