package app.db.worklog

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

/** The daily work log's records (WorkDatabase), newest first. */
@Dao
interface WorkLogDao {
    @Query("SELECT * FROM DailyItem ORDER BY wid DESC LIMIT :limit")
    fun getRecent(limit: Int): MutableList<DailyItem>

    @Query("SELECT * FROM DailyItem ORDER BY wid DESC LIMIT 1")
    fun getLatest(): DailyItem?

    @Insert
    fun insert(item: DailyItem)
}
