/*
 * Room DAO for the request log: it inserts entries, streams them newest first as a Flow that
 * re-emits on table changes, and wipes the whole table.
 */
package com.miverel.app.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.miverel.app.data.model.RequestHistory

import kotlinx.coroutines.flow.Flow

@Dao
interface RequestHistoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(history: RequestHistory): Long

    @Query("SELECT * FROM request_history ORDER BY timestamp DESC")
    fun getAll(): Flow<List<RequestHistory>>

    @Query("DELETE FROM request_history")
    suspend fun clearAll()
}
