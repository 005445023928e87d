/*
 * Room row of the kvlite table: a string key plus a text value, an int, a long, and creation and
 * update times, each with a column default. int1 also serves as a boolean through int1Flag and
 * setInt1Flag.
 */
package app.cache.store

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "kvlite")
data class KvEntity(
    @PrimaryKey
    @ColumnInfo(name = "keys")
    val key: String,

    @ColumnInfo(defaultValue = "''", name = "text1")
    var text: String? = null,

    @ColumnInfo(defaultValue = "0", name = "int1")
    var int1: Int = 0,

    @ColumnInfo(defaultValue = "0", name = "int2")
    var int2: Long = 0,

    @ColumnInfo(defaultValue = "0", name = "created_at")
    var createdAt: Long = 0,

    @ColumnInfo(defaultValue = "0", name = "update_at")
    var updatedAt: Long = 0,
) {
    /**
     * Any nonzero int1 counts as true; setInt1Flag writes only 1 or 0.
     */
    val int1Flag: Boolean
        get() = int1 != 0

    fun setInt1Flag(flag: Boolean) {
        int1 = if (flag) 1 else 0
    }

    /** The getter names RecordDaoImpl reads (Room's own getters keep the properties' names). */
    fun getKeyValue(): String = key
    fun getTextValue(): String? = text
    fun getInt1Value(): Int = int1
}
