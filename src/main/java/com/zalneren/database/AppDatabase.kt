package com.zalneren.database

import androidx.room.Database
import androidx.room.RoomDatabase
import app.cache.store.KvDao
import app.cache.store.KvEntity

@Database(
    entities = [KvEntity::class],
    version = 2,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {

    // 键值记录DAO
    abstract fun kvDao(): KvDao
}
