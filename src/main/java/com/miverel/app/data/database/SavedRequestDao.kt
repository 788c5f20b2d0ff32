/*
 * Room DAO for saved requests: suspend calls write or fetch single rows, and getByCollection
 * streams one collection's requests newest first, re-emitting on table changes.
 */
package com.miverel.app.data.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.miverel.app.data.model.SavedRequest

import kotlinx.coroutines.flow.Flow

@Dao
interface SavedRequestDao {

    /**
     * A clashing id replaces the existing row; the returned Long is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(request: SavedRequest): Long

    @Update
    suspend fun update(request: SavedRequest)

    @Delete
    suspend fun delete(request: SavedRequest)

    @Query("SELECT * FROM saved_requests WHERE collectionId = :collectionId ORDER BY createdAt DESC")
    fun getByCollection(collectionId: Long): Flow<List<SavedRequest>>

    @Query("SELECT * FROM saved_requests WHERE id = :id")
    suspend fun getById(id: Long): SavedRequest?

    @Query("DELETE FROM saved_requests WHERE id = :id")
    suspend fun deleteById(id: Long)
}
