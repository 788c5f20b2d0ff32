/*
 * Checks the History tab. Requests sent from the builder appear newest first with method, status
 * and URL, a row loads its request back into the builder, and clearing removes only history. A
 * send that gets no response is not listed. The local send helper waits for the send button to be
 * enabled again, which marks the end of each request.
 */
package com.miverel.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.chip.ChipGroup
import com.miverel.app.data.model.Collection
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.net.ServerSocket

class HistoryTest : AppTest() {

    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    @Test
    fun answeredRequestsAreListedNewestFirstLoadBackAndClear() {
        server.enqueue(MockResponse().setBody("[]"))
        server.enqueue(MockResponse().setResponseCode(201))
        val main = startApp()
        val b = main.tab("builder")
        fun send(url: String) {
            b.type(R.id.et_url, url)
            b.click(R.id.btn_send)
            waitFor { b.findViewById<View>(R.id.btn_send).isEnabled }
        }
        send(server.url("/list").toString())
        b.click(R.id.chip_post)
        b.click(R.id.btn_add_header)
        // Only a key is typed, so this header is stored with an empty value.
        b.findViewById<LinearLayout>(R.id.headers_container).getChildAt(0).type(R.id.et_key, "X-Id")
        b.click(R.id.rb_form)
        b.findViewById<LinearLayout>(R.id.form_fields_container).getChildAt(0).apply {
            type(R.id.et_key, "a"); type(R.id.et_value, "1")
        }
        send(server.url("/add").toString())
        // Nothing listens on this port, so the third send gets no response, and the list below
        // expects two rows from three sends.
        send("http://localhost:${ServerSocket(0).use { it.localPort }}/")

        main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.nav_history
        val h = main.tab("history")
        val list = h.findViewById<RecyclerView>(R.id.rv_history)
        waitFor { list.childCount == 2 }
        fun column(id: Int) = (0..1).map { list.getChildAt(it).text(id) }
        // Newest first: the POST to /add comes before the GET to /list.
        assertEquals(listOf("POST", "GET"), column(R.id.tv_method))
        assertEquals(listOf("201", "200"), column(R.id.tv_status))
        assertEquals(listOf(server.url("/add").toString(), server.url("/list").toString()), column(R.id.tv_url))
        val status = list.getChildAt(0).findViewById<TextView>(R.id.tv_status)
        // A 201 status is drawn in the 2xx colour.
        assertEquals(main.getColor(R.color.status_2xx), status.currentTextColor)

        list.getChildAt(0).performClick()
        waitFor { b.isShown }
        assertEquals(R.id.chip_post, b.findViewById<ChipGroup>(R.id.chip_group_method).checkedChipId)
        assertEquals(server.url("/add").toString(), b.text(R.id.et_url))
        assertEquals("X-Id", b.findViewById<LinearLayout>(R.id.headers_container).getChildAt(0).text(R.id.et_key))
        val fields = b.findViewById<LinearLayout>(R.id.form_fields_container)
        // The form body comes back as its single field, with value "1".
        assertEquals(1, fields.childCount)
        assertEquals("1", fields.getChildAt(0).text(R.id.et_value))

        // A collection is added first to show that clearing history leaves collections alone.
        runBlocking { db().collectionDao().insert(Collection(name = "Kept")) }
        h.click(R.id.btn_clear_history)
        dialog().answer()
        waitFor { h.findViewById<View>(R.id.tv_empty).visibility == View.VISIBLE }
        assertEquals(0, runBlocking { db().requestHistoryDao().getAll().first() }.size)
        assertEquals(1, runBlocking { db().collectionDao().getAll().first() }.size)
    }
}
