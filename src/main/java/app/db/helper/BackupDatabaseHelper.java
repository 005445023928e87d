package app.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

// A table of the stats queue, laid out as SecondaryDatabaseHelper's.
public class BackupDatabaseHelper extends SecondaryDatabaseHelper {
    public BackupDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }
}
