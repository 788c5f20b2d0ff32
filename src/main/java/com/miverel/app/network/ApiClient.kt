/*
 * Sends one HTTP request through OkHttp and returns an ApiResponse, off the main thread. execute
 * builds the request from the caller's method, URL, headers and body text, and asks requestBody to
 * turn the body into JSON, multipart form or urlencoded content. It then reads the whole response
 * into memory before returning. Network and argument errors come back as a failed ApiResponse
 * instead of being thrown. The companion offers isJson and formatJson so callers can check for and
 * pretty-print a JSON body.
 */
package com.miverel.app.network

import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

/**
 * The OkHttpClient can be injected. The default is a plain client with OkHttp's own defaults.
 */
class ApiClient(private val client: OkHttpClient = OkHttpClient()) {

    /**
     * Sends one request on the IO dispatcher. body holds the JSON text, or for form and urlencoded
     * the key=value lines that BuilderFragment writes. The time covers the call and reading the body.
     */
    suspend fun execute(
        method: String,
        url: String,
        headers: Map<String, String>,
        body: String,
        bodyType: String
    ): ApiResponse = withContext(Dispatchers.IO) {
        // Taken before the request is built, so building and header setup count toward
        // responseTimeMs as well.
        val start = System.nanoTime()
        try {
            val builder = Request.Builder().url(url)
            // header replaces any earlier value under the same name, so each map entry yields
            // exactly one header.
            for ((key, value) in headers) builder.header(key, value)
            // OkHttp rejects a null body for methods that require one and a body for GET or HEAD
            // with IllegalArgumentException. requestBody returns values that match those rules.
            builder.method(method, requestBody(method, body, bodyType))
            // use closes the response, and with it the connection, once the ApiResponse is built.
            client.newCall(builder.build()).execute().use { response ->
                val bytes = response.body?.bytes() ?: ByteArray(0)
                // The charset comes from the response Content-Type, falling back to UTF-8. Headers
                // become ordered pairs, so repeated names are kept. For example, 250,000,000 ns
                // elapsed gives 250 ms. sizeBytes is the decoded body length only.
                ApiResponse(
                    statusCode = response.code,
                    body = String(bytes, response.body?.contentType()?.charset() ?: Charsets.UTF_8),
                    headers = response.headers.toList(),
                    responseTimeMs = (System.nanoTime() - start) / 1_000_000,
                    sizeBytes = bytes.size.toLong()
                )
            }
        } catch (e: IOException) {
            // Covers connection, DNS, timeout and read failures. No status code exists, so
            // statusCode stays 0.
            failure(e)
        } catch (e: IllegalArgumentException) {
            // A URL or header that OkHttp cannot accept.
            failure(e)
        }
    }

    /**
     * When the exception has no message, its class name is shown instead, for example
     * UnknownHostException.
     */
    private fun failure(e: Exception) =
        ApiResponse(isSuccess = false, errorMessage = e.message ?: e.javaClass.simpleName)

    /**
     * Turns the editor's body text into an OkHttp body according to bodyType. Form fields are
     * parsed from the lines of the same text.
     */
    private fun requestBody(method: String, body: String, bodyType: String): RequestBody? {
        // GET and HEAD never carry a body, whatever bodyType and body say.
        if (method == "GET" || method == "HEAD") return null
        // Each line is split at its first = only, so "a=b=c" gives key a and value b=c, and "k="
        // gives k with an empty value. Lines without = are dropped.
        val fields = body.lines().map { it.split("=", limit = 2) }.filter { it.size == 2 }
        return when {
            // The text is sent as-is, even when empty or not valid JSON.
            bodyType == "json" -> body.toRequestBody(JSON)
            // A multipart body needs at least one part, which is why a form with no fields falls
            // through to the empty-body case below.
            bodyType == "form" && fields.isNotEmpty() -> MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .apply { fields.forEach { addFormDataPart(it[0], it[1]) } }
                .build()
            // Unlike multipart, a FormBody with no fields is valid and gives an empty urlencoded
            // body. FormBody percent-encodes the keys and values.
            bodyType == "urlencoded" -> FormBody.Builder()
                .apply { fields.forEach { add(it[0], it[1]) } }
                .build()
            // POST, PUT and PATCH must carry a body, even an empty one.
            method == "POST" || method == "PUT" || method == "PATCH" -> ByteArray(0).toRequestBody()
            else -> null
        }
    }

    companion object {
        /**
         * UTF-8 matches the charset toRequestBody uses to encode the JSON text.
         */
        private val JSON = "application/json; charset=utf-8".toMediaType()
        private val prettyGson = GsonBuilder().setPrettyPrinting().serializeNulls().disableHtmlEscaping().create()

        /** True for a JSON object or array; a bare word or number is shown as text. */
        fun isJson(text: String): Boolean = try {
            // Malformed text throws JsonSyntaxException, a JsonParseException, which is caught
            // below. "42" parses to a primitive and so returns false.
            JsonParser.parseString(text).let { it.isJsonObject || it.isJsonArray }
        } catch (e: JsonParseException) {
            false
        }

        /**
         * Throws on text that is not JSON, so check with isJson first.
         */
        fun formatJson(text: String): String = prettyGson.toJson(JsonParser.parseString(text))
    }
}
