/*
 * Room database over the same DailyItem entity and WorkLogDao as AdRecordDatabase. It publishes
 * its file name as a constant.
 */
package com.zalneren.database

import androidx.room.Database
import androidx.room.RoomDatabase
import app.db.worklog.DailyItem
import app.db.worklog.WorkLogDao
import app.strings.codec.base64.Base64Decryptor

@Database(
    entities = [DailyItem::class],
    version = 1,
    exportSchema = false
)
abstract class WorkDatabase : RoomDatabase() {

    //数据库记录DAO
    abstract fun workDao(): WorkLogDao

    companion object {
        // 数据库名称常量
        @JvmField
        val databaseName = Base64Decryptor.decodeString(byteArrayOf(),0x91);
    }
}
