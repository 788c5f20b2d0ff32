/*
 * Room entity for a request kept inside a collection; each row must reference an existing
 * collection id.
 */
package com.miverel.app.data.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * CASCADE deletes a collection's requests along with it, and the collectionId index serves both
 * that cascade and the by-collection lookups.
 */
@Entity(
    tableName = "saved_requests",
    foreignKeys = [ForeignKey(
        entity = Collection::class,
        parentColumns = ["id"],
        childColumns = ["collectionId"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("collectionId")]
)
data class SavedRequest(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val collectionId: Long,
    val name: String,
    val method: String,
    val url: String,
    val headers: String = "{}",  // JSON string
    val body: String = "",
    val bodyType: String = "none",
    val createdAt: Long = System.currentTimeMillis()
)
