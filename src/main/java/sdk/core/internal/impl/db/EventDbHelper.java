/*
 * Opens the SQLite database named se_track_event at schema version 3 and sets up its tables. On
 * first creation it builds two tables with identical columns, se_track_event and se_record_log,
 * and then asks the shared SDK context's eventTable to create its own table. On upgrade it repeats
 * only that last step, and only when the target version is 3.
 */
package sdk.core.internal.impl.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import sdk.core.internal.impl.SdkContext;
import sdk.core.internal.impl.log.DebugLogger;
import sdk.core.internal.impl.util.NullCheck;
import sdk.logging.core.impl.output.console.ConsoleLog;

public final class EventDbHelper extends SQLiteOpenHelper {

    public EventDbHelper(Context context) {
        // The helper calls onUpgrade with newVersion 3 when the database on disk has a lower
        // stored version.
        super(context, "se_track_event", null, 3);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        if (!NullCheck.isNull(sqLiteDatabase)) {
            // IF NOT EXISTS lets this statement run again without error when the table is already
            // present.
            sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS se_track_event(eventId test primary key , eventData test ," +
                    "ts integer ," +
                    "state integer ," +
                    "tms integer," +
                    "importanceLevel integer," +
                    "trackEventName test )");
            sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS se_record_log(eventId test primary key , eventData test ," +
                    "ts integer ," +
                    "state integer ," +
                    "tms integer," +
                    "importanceLevel integer," +
                    "trackEventName test )");
            // The schema of this third table is defined by the shared context's eventTable, not in
            // this class.
            SdkContext.Holder.instance.eventTable.createTable();
        }else if (((DebugLogger) SdkContext.Holder.instance.getLogger()).debugEnabled) {
            ConsoleLog.error("SolarEngineSDK.SeDbHelper", "event table create failed");
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        if (!NullCheck.isNull(sqLiteDatabase)) {
            // Only the move to version 3 does any work here, and the two tables from onCreate are
            // not touched on upgrade.
            if (newVersion == 3) {
                SdkContext.Holder.instance.eventTable.createTable();
            }
        }

    }
}
