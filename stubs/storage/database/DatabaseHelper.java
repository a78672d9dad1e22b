// Stand-in for the analytics SDK's database open helper (MoEngage MoEDatabaseHelper, named by storage/database/*):
// opens the interactions database and creates the tables that app/storage/SqlEntityMapper maps.
package storage.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import model.SdkInstance;

public final class DatabaseHelper extends SQLiteOpenHelper {

    public static final int DATABASE_VERSION = 18;

    public final SdkInstance sdkInstance;

    public DatabaseHelper(Context context, String databaseName, SdkInstance sdkInstance) {
        super(context, databaseName, null, DATABASE_VERSION);
        this.sdkInstance = sdkInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS KEY_VALUE_STORE (_id INTEGER PRIMARY KEY AUTOINCREMENT, key TEXT, value TEXT, timestamp INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS BATCH_DATA (_id INTEGER PRIMARY KEY AUTOINCREMENT, batch_data TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS DATAPOINTS (_id INTEGER PRIMARY KEY AUTOINCREMENT, gtime INTEGER, details TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS ATTRIBUTE_CACHE (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, value TEXT, last_tracked_time INTEGER, datatype TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade here only reruns the IF NOT EXISTS creates, so existing tables keep their old
        // columns, while the SDK's helper migrates each version.
        onCreate(db);
    }
}
