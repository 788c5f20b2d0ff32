/*
 * Room database over the saved request, collection and history tables, handed out as one lazily
 * built process-wide instance; the DAO accessors are how other code reaches the tables.
 */
package com.miverel.app.data.database

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.miverel.app.data.model.Collection
import com.miverel.app.data.model.RequestHistory
import com.miverel.app.data.model.SavedRequest

@Database(
    entities = [SavedRequest::class, Collection::class, RequestHistory::class],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun savedRequestDao(): SavedRequestDao
    abstract fun collectionDao(): CollectionDao
    abstract fun requestHistoryDao(): RequestHistoryDao

    companion object {
        @Volatile private var instance: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase {
            // The second null check inside synchronized stops two threads that both missed the
            // fast path from building two databases.
            return instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "miverel.db"
                )
                .fallbackToDestructiveMigration()
                .build().also { instance = it }
            }
        }
    }
}
