/*
 * Room data access object for the kvlite table, keyed by the keys column. Single and batch inserts
 * replace any row with the same key. upsert and upsertAll add timestamp handling: they read the
 * stored row first, then update or insert, inside a transaction.
 */
package app.cache.store

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
abstract class KvDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(entity: KvEntity)

    @Update
    abstract fun update(entity: KvEntity)

    @Update
    abstract fun updateAll(list: List<KvEntity>): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(list: List<KvEntity>)

    @Query("SELECT * FROM kvlite WHERE keys = :key LIMIT 1")
    abstract fun findByKey(key: String): KvEntity?


    @Delete
    abstract fun delete(entity: KvEntity): Int

    // Fills missing timestamps, keeps the stored creation time of an existing row
    @Transaction
    open fun upsert(entity: KvEntity): KvEntity {
        // Example: a new entity with both times at 0, against a stored row created at 100, leaves
        // with createdAt 100 and updatedAt set to now. A nonzero updatedAt passed in is kept, not
        // refreshed.
        val now = System.currentTimeMillis()
        if (entity.createdAt == 0L) {
            entity.createdAt = now
        }
        if (entity.updatedAt == 0L) {
            entity.updatedAt = now
        }
        val existing = findByKey(entity.key)
        if (existing != null) {
            entity.createdAt = existing.createdAt
            update(entity)
        } else {
            insert(entity)
        }
        return entity
    }

    @Transaction
    open fun upsertAll(list: List<KvEntity>): List<KvEntity> {
        // The passed entities are changed in place and returned in the same list.
        list.forEach { entity ->
            upsert(entity)
        }
        return list
    }

    @Query("SELECT COUNT(*) FROM kvlite")
    abstract fun count(): Int
}
