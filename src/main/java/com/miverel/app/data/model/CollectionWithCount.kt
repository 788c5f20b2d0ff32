/*
 * Non-entity row pairing collection columns with its saved request count.
 */
package com.miverel.app.data.model

data class CollectionWithCount(
    val id: Long,
    val name: String,
    val createdAt: Long,
    val requestCount: Int
)
