/*
 * Room migration from schema version 1 to 2 that runs one SQL statement returned by StringDecoder.
 */
package app.cache.store

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.qds.h.StringDecoder

class Log2 : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(StringDecoder.decode(byteArrayOf(), 38))
    }
}
