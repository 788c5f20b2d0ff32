/*
 * Room entity logging one sent request and its result; defaults give an empty JSON object for
 * headers, no body, and zeroed status, timing and size.
 */
package com.miverel.app.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "request_history")
data class RequestHistory(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val method: String,
    val url: String,
    val headers: String = "{}",  // JSON string
    val body: String = "",
    val bodyType: String = "none",
    val statusCode: Int = 0,
    val responseTimeMs: Long = 0,
    val responseSize: Long = 0,
    val timestamp: Long = System.currentTimeMillis()
)
