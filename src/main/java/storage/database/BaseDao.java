/*
 * Pairs a SQLiteOpenHelper with the fixed tag "Core_BaseDao", which the delete, insert, query and
 * update failure messages put before their text.
 */
package storage.database;

import android.database.sqlite.SQLiteOpenHelper;

public final class BaseDao {
    public final SQLiteOpenHelper openHelper;
    public final String tag;

    public BaseDao(SQLiteOpenHelper openHelper) {
        this.openHelper = openHelper;
        this.tag = "Core_BaseDao";
    }
}
