/*
 * Unit tests of ApiClient against a MockWebServer, without Robolectric: how the method and body
 * type shape the request body, which results count as success, and the isJson and formatJson
 * helpers. The send helper queues one "ok" reply, runs execute and returns the request the server
 * recorded.
 */
package com.miverel.app.network

import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.ServerSocket

class ApiClientTest {

    private val server = MockWebServer()
    private val client = ApiClient()

    @After
    fun stop() = server.shutdown()

    private fun send(method: String, body: String, bodyType: String) = runBlocking {
        server.enqueue(MockResponse().setBody("ok"))
        client.execute(method, server.url("/").toString(), emptyMap(), body, bodyType)
        server.takeRequest()
    }

    @Test
    fun bodiesFollowTheMethodAndTheBodyType() {
        // GET and HEAD are sent without a body, even when a JSON body is given.
        for (method in listOf("GET", "HEAD")) assertEquals(0L, send(method, "{}", "json").bodySize)
        val empty = send("PUT", "", "none")
        assertEquals("PUT", empty.method)
        // A PUT with body type none still carries an empty body, which is why it has
        // Content-Length 0.
        assertEquals("0", empty.getHeader("Content-Length"))
        assertEquals("", send("DELETE", "", "form").body.readUtf8())
        // Each line is split at its first "=": "q=a=b" becomes q with value "a=b", encoded as
        // a%3Db. "no pair" has no "=" and is dropped, and "x=" keeps an empty value.
        assertEquals("q=a%3Db&x=", send("PATCH", "q=a=b\nno pair\nx=", "urlencoded").body.readUtf8())
        assertEquals("OPTIONS", send("OPTIONS", "", "none").method)
    }

    @Test
    fun anHttpErrorIsAResponseButNoAnswerIsAFailure() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(500).setBody("boom"))
        val error = client.execute("GET", server.url("/").toString(), emptyMap(), "", "none")
        // Any HTTP response counts as success, even a 500. sizeBytes is 4, the length of "boom".
        assertTrue(error.isSuccess)
        assertEquals(500, error.statusCode)
        assertEquals(4L, error.sizeBytes)

        val port = ServerSocket(0).use { it.localPort }
        val refused = client.execute("GET", "http://localhost:$port/", emptyMap(), "", "none")
        assertFalse(refused.isSuccess)
        assertNotNull(refused.errorMessage)
        // A URL with no host is reported as a failed result with a message, not as a thrown
        // exception.
        val badUrl = client.execute("GET", "https://", emptyMap(), "", "none")
        assertFalse(badUrl.isSuccess)
        assertNotNull(badUrl.errorMessage)
    }

    @Test
    fun onlyObjectsAndArraysCountAsJson() {
        // Only text that parses as a JSON object or array counts. A bare number and cut-off JSON
        // do not.
        assertTrue(ApiClient.isJson("""[1, {"a": null}]"""))
        assertFalse(ApiClient.isJson("plain text"))
        assertFalse(ApiClient.isJson("42"))
        assertFalse(ApiClient.isJson("{\"a\": "))
        // formatJson indents by two spaces, keeps null members and leaves =, < and > as they are.
        assertEquals("{\n  \"url\": \"a=b<c>\",\n  \"n\": null\n}", ApiClient.formatJson("""{"url":"a=b<c>","n":null}"""))
    }
}
