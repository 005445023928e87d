package app.cache.store

import android.app.Application
import androidx.room.Room
import com.zalneren.database.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The key-value cache's table (the app's AppDatabase): a write over a stored key keeps the row's creation time. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KvDaoTest {

    @Test
    fun upsertKeepsTheStoredCreationTime() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        val dao = db.kvDao()
        dao.upsert(KvEntity(key = "city", text = "Hangzhou", createdAt = 100L, updatedAt = 100L))
        dao.upsert(KvEntity(key = "city", text = "Suzhou", createdAt = 200L, updatedAt = 200L))

        val row = dao.findByKey("city")!!
        assertEquals("Suzhou", row.text)
        assertEquals(100L, row.createdAt)
        assertEquals(200L, row.updatedAt)
        assertEquals(1, dao.count())
        db.close()
    }
}
