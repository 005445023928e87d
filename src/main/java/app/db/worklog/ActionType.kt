/*
 * Lazily builds one Room database of DailyItem rows and shares it across every call. Its suspend
 * functions switch to Dispatchers.IO to page recent rows, read the latest one and insert new ones.
 */
package app.db.worklog

import androidx.room.Room
import app.ui.base2.AppProvider
import com.zalneren.database.WorkDatabase
import com.qds.h.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ActionType {
    /**
     * Built on first access and then reused. Destructive migration wipes stored rows instead of
     * failing when the schema changes.
     */
    private val keyAutoPlay by lazy {
        Room.databaseBuilder(
            AppProvider.application,
            WorkDatabase::class.java, StringDecoder.decodeString(byteArrayOf(),211)
        )
            .enableMultiInstanceInvalidation()
            .fallbackToDestructiveMigration()
            .build()
    }

    suspend fun loadRecent(pageNum: Int, pageSize: Int): MutableList<DailyItem> =
        withContext(Dispatchers.IO) {
            // Only the product is passed, e.g. page 3 of size 20 gives 60.
            keyAutoPlay.workDao().getRecent(pageNum *pageSize)
        }

    suspend fun loadLatest() =
        withContext(Dispatchers.IO) {
            keyAutoPlay.workDao().getLatest()
        }

    suspend fun save(action: DailyItem) {
        withContext(Dispatchers.IO) {
            keyAutoPlay.workDao().insert(action)
        }
    }
}
