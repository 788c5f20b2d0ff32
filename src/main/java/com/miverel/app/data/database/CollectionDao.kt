package com.miverel.app.data.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.miverel.app.data.model.Collection
import com.miverel.app.data.model.CollectionWithCount

import kotlinx.coroutines.flow.Flow

@Dao
interface CollectionDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(collection: Collection): Long

    @Update
    suspend fun update(collection: Collection)

    @Delete
    suspend fun delete(collection: Collection)

    /**
     * Newest first; the Flow re-emits on every table change.
     */
    @Query("SELECT * FROM collections ORDER BY createdAt DESC")
    fun getAll(): Flow<List<Collection>>

    /**
     * LEFT JOIN keeps collections with no requests; COUNT(sr.id) skips the null match, so they
     * report 0, not 1. Result column names must match CollectionWithCount fields for Room to map
     * them.
     */
    @Query("""
        SELECT c.*, COUNT(sr.id) AS requestCount
        FROM collections c
        LEFT JOIN saved_requests sr ON sr.collectionId = c.id
        GROUP BY c.id
        ORDER BY c.createdAt DESC
    """)
    fun getAllWithCounts(): Flow<List<CollectionWithCount>>

    @Query("SELECT * FROM collections WHERE id = :id")
    suspend fun getById(id: Long): Collection?

    @Query("DELETE FROM collections WHERE id = :id")
    suspend fun deleteById(id: Long)
}
