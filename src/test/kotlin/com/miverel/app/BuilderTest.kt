/*
 * Drives the request builder tab against a MockWebServer: sending, headers, the three body types,
 * the response display and its error states. The send helper clicks and then waits for the
 * progress bar to disappear, so every assertion after it sees a finished request. The response
 * panel's tabs show the formatted body, the headers and the raw body, and the tests read them
 * through the same text view.
 */
package com.miverel.app

import android.content.res.ColorStateList
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.chip.Chip
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.ServerSocket
import java.util.concurrent.CompletableFuture

class BuilderTest : AppTest() {

    /**
     * JUnit makes a new instance for each test, so each test gets its own server, and stop shuts
     * it down afterwards.
     */
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    /**
     * This waits for the progress bar to reach GONE, not for a response, so it also covers sends
     * that fail before they reach the network.
     */
    private fun View.send() {
        click(R.id.btn_send)
        waitFor { findViewById<View>(R.id.progress_bar).visibility == View.GONE }
        assertTrue(findViewById<View>(R.id.btn_send).isEnabled)
    }

    /**
     * The new header row is the last child, which is why the key and value go into the row at
     * childCount - 1.
     */
    private fun View.addHeader(key: String, value: String) {
        click(R.id.btn_add_header)
        val rows = findViewById<LinearLayout>(R.id.headers_container)
        rows.getChildAt(rows.childCount - 1).apply { type(R.id.et_key, key); type(R.id.et_value, value) }
    }

    private fun View.color(id: Int) = resources.getColor(id, null)

    private fun View.chip(): Chip = findViewById(R.id.chip_status)

    @Test
    fun sendsAGetAndShowsStatusTimeSizeAndTheThreeViews() {
        server.enqueue(MockResponse().setBody("""{"name":"mug","n":2}""").addHeader("X-Shop", "open"))
        val b = startApp().tab("builder")
        b.type(R.id.et_url, server.url("/items").toString())
        b.addHeader("X-Token", "t1")
        b.send()

        val sent = server.takeRequest()
        assertEquals("GET", sent.method)
        assertEquals("t1", sent.getHeader("X-Token"))
        assertEquals("200", b.chip().text.toString())
        // A 200 status turns the chip green.
        assertEquals(ColorStateList.valueOf(b.color(R.color.green)), b.chip().chipBackgroundColor)
        assertTrue(b.text(R.id.tv_response_time).matches(Regex("\\d+ms")))
        // The response body {"name":"mug","n":2} has 20 characters and is plain ASCII, so it is
        // shown as "20 B".
        assertEquals("20 B", b.text(R.id.tv_response_size))
        val body = b.findViewById<TextView>(R.id.tv_response_body)
        // The JSON body is shown pretty-printed with a two-space indent.
        assertEquals("{\n  \"name\": \"mug\",\n  \"n\": 2\n}", body.text.toString())
        // The formatted body carries colour spans, so it is highlighted and not just plain text.
        assertTrue((body.text as Spanned).getSpans(0, body.text.length, ForegroundColorSpan::class.java).isNotEmpty())

        val tabs = b.findViewById<TabLayout>(R.id.response_tabs)
        // Tab 1 shows the response headers and tab 2 the raw body, exactly as the server sent it.
        tabs.getTabAt(1)!!.select()
        assertTrue(body.text.contains("X-Shop: open"))
        tabs.getTabAt(2)!!.select()
        assertEquals("""{"name":"mug","n":2}""", body.text.toString())
    }

    @Test
    fun bodyTypesReachTheServerAsSent() {
        // One empty response is queued for each of the three sends below.
        repeat(3) { server.enqueue(MockResponse()) }
        val b = startApp().tab("builder")
        b.type(R.id.et_url, server.url("/echo").toString())
        b.click(R.id.chip_post)
        b.addHeader("X-Kind", "body")

        b.click(R.id.rb_json)
        // Choosing JSON makes the body field visible.
        assertEquals(View.VISIBLE, b.findViewById<View>(R.id.til_body).visibility)
        b.type(R.id.et_body, """{"a":1}""")
        b.send()
        val json = server.takeRequest()
        assertEquals("POST", json.method)
        assertEquals("""{"a":1}""", json.body.readUtf8())
        assertTrue(json.getHeader("Content-Type")!!.startsWith("application/json"))
        assertEquals("body", json.getHeader("X-Kind"))

        b.click(R.id.rb_form)
        val fields = b.findViewById<LinearLayout>(R.id.form_fields_container)
        // Form mode starts with one empty field row.
        assertEquals(1, fields.childCount)
        fields.getChildAt(0).apply { type(R.id.et_key, "city"); type(R.id.et_value, "Oslo") }
        b.send()
        val form = server.takeRequest()
        assertTrue(form.getHeader("Content-Type")!!.startsWith("multipart/form-data"))
        // The multipart part for "city" declares Content-Length 4, the byte length of "Oslo".
        assertTrue(form.body.readUtf8().contains("name=\"city\"\r\nContent-Length: 4\r\n\r\nOslo"))

        b.click(R.id.rb_urlencoded)
        // Switching to urlencoded keeps the same single row, so the body below is built from the
        // city field.
        assertEquals(1, fields.childCount)
        b.send()
        val encoded = server.takeRequest()
        assertEquals("application/x-www-form-urlencoded", encoded.getHeader("Content-Type"))
        assertEquals("city=Oslo", encoded.body.readUtf8())
    }

    @Test
    fun errorsShowOnTheFieldOrInRedUntilTheNextResponse() {
        val b = startApp().tab("builder")
        b.send()
        // With an empty URL the error is set on the URL field.
        assertEquals("URL is required", b.findViewById<TextInputLayout>(R.id.til_url).error)

        // The socket is opened only to get a free port and is closed at once, so the request has
        // nothing to connect to and fails with no response.
        val port = ServerSocket(0).use { it.localPort }
        b.type(R.id.et_url, "http://localhost:$port/")
        b.send()
        assertEquals("ERR", b.chip().text.toString())
        assertTrue(b.text(R.id.tv_response_body).contains("Failed to connect"))
        assertEquals(b.color(R.color.red), b.findViewById<TextView>(R.id.tv_response_body).currentTextColor)

        // Without a scheme the request goes out as https://: its first byte opens a TLS handshake.
        val plain = ServerSocket(0)
        // On another thread this accepts one connection and returns the first byte the app writes
        // to it.
        val firstByte = CompletableFuture.supplyAsync { plain.accept().use { it.getInputStream().read() } }
        b.type(R.id.et_url, "localhost:${plain.localPort}/plain")
        b.send()
        // Closing the socket after the send returns ends the accepted connection's side of the
        // test.
        plain.close()
        assertEquals(0x16, firstByte.get())
        assertEquals("ERR", b.chip().text.toString())

        // A 404 is still an answer, so the chip turns red while the body goes back to the normal
        // text colour. Red body text is used only when no response arrives.
        server.enqueue(MockResponse().setResponseCode(404).setBody("missing"))
        b.type(R.id.et_url, server.url("/gone").toString())
        b.send()
        assertEquals("404", b.chip().text.toString())
        assertEquals(ColorStateList.valueOf(b.color(R.color.red)), b.chip().chipBackgroundColor)
        assertEquals("missing", b.text(R.id.tv_response_body))
        assertEquals(b.color(R.color.text), b.findViewById<TextView>(R.id.tv_response_body).currentTextColor)
    }
}
