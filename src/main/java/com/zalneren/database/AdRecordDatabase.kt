/*
 * Room database with one entity, DailyItem, imported under the name AdRecord. It exposes
 * WorkLogDao through adRecorderDao, and Room generates the implementation.
 */
package com.zalneren.database

import androidx.room.Database
import androidx.room.RoomDatabase
import app.db.worklog.DailyItem as AdRecord
import app.db.worklog.WorkLogDao as AdRecordDao
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder

/**
 * Version 1 with exportSchema false, so Room writes no schema file. Changing the entity needs a
 * higher version and a migration.
 */
@Database(
    entities = [AdRecord::class],
    version = 1,
    exportSchema = false
)
abstract class AdRecordDatabase : RoomDatabase() {

    //信息记录DAO
    abstract fun adRecorderDao(): AdRecordDao

    companion object {
        // 单例实例
        private var instance: AdRecordDatabase? = null

        // 数据库名称常量
        private val DB_NAME = StringDecoder.decodeString(byteArrayOf(),0xd2);
        // 日志标签常量
        private val TAG = Base64Decryptor.decodeString(byteArrayOf(),0xc2);
    }
}
