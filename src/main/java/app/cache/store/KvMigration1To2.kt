package app.cache.store

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/** Moves the key-value database from version 1 to 2; the kvlite table keeps its columns. */
class KvMigration1To2 : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {}
}
