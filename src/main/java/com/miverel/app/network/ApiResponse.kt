package com.miverel.app.network

/**
 * Any HTTP status counts as a response (isSuccess true); isSuccess is false only when no response
 * came back, and errorMessage then says why.
 */
data class ApiResponse(
    val statusCode: Int = 0,
    val body: String = "",
    val headers: List<Pair<String, String>> = emptyList(),
    val responseTimeMs: Long = 0,
    val sizeBytes: Long = 0,
    val isSuccess: Boolean = true,
    val errorMessage: String? = null
)
