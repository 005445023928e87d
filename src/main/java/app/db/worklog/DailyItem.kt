package app.db.worklog

import android.annotation.SuppressLint
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.strings.codec.base64.Base64Decryptor
import com.google.gson.annotations.SerializedName as oo0oooO
import java.text.SimpleDateFormat
import java.util.Date

@Entity
@SuppressLint("SimpleDateFormat")
class DailyItem {

    /**
     * Left at 0 so Room assigns the next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @oo0oooO("wid")
    var wid: Int = 0

    @ColumnInfo(name = "name")
    @oo0oooO("name")
    var name: String = ""

    @ColumnInfo(name ="time")
    @oo0oooO("time")
    var time: String = SimpleDateFormat(Base64Decryptor.decodeString(byteArrayOf(),61)).format(
        Date()
    )
   }
