/*
 * Opens a separate interactions SQLite database for each SDK instance, naming the file after the
 * instance, and runs delete, insert and query against it through one BaseDao. Each operation
 * catches any exception, logs it at level 1 with a message lambda, and returns a sentinel instead
 * of throwing: -1 from delete and insert, null from query.
 */
package storage.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import criteria.WhereClause;
import kotlin.jvm.internal.Intrinsics;
import logger.Logger;
import model.SdkInstance;
import query.QueryParams;

/**
 * Separate database for interactions.
 */
public final class InteractionDao {

    /**
     * Each call asks this helper for the database again; no SQLiteDatabase is kept in a field.
     */
    public final BaseDao dao;

    public InteractionDao(Context context, SdkInstance sdkInstance) {
        String databaseName;
        if (sdkInstance.instanceMeta.isDefaultInstance) {
            // the default instance uses the plain database name.
            databaseName = "MOEInteractions";
        } else {
            // any other instance gets its instance id appended to the database name.
            databaseName = Intrinsics.stringPlus("MOEInteractions_", sdkInstance.instanceMeta.instanceId);
        }
        // For a non-default instance whose id is "abc", the helper opens "MOEInteractions_abc".
        DatabaseHelper helper = new DatabaseHelper(context, databaseName, sdkInstance);
        this.dao = new BaseDao(helper);
    }

    /**
     * Returns the number of deleted rows, or -1 when opening the database or the delete throws.
     */
    public final int delete(String tableName, WhereClause criteria) {
        BaseDao baseDao = dao;
        int delete;
        try {
            // a null criteria removes every row of the table
            delete = baseDao.openHelper.getWritableDatabase().delete(tableName,
                    criteria == null ? null : criteria.selection,
                    criteria == null ? null : criteria.selectionArgs);
        } catch (Exception e) {
            Logger.Companion.print(1, e, new DeleteFailureMessage(baseDao));
            delete = -1;
        }
        return delete;
    }

    public final long insert(String tableName, ContentValues contentValues) {
        BaseDao baseDao = dao;
        long insert;
        try {
            // SQLiteDatabase.insert returns -1 on its own failures without throwing, so -1 can
            // come from either path. Otherwise the result is the new row id.
            insert = baseDao.openHelper.getWritableDatabase().insert(tableName, null, contentValues);
        } catch (Exception e) {
            Logger.Companion.print(1, e, new InsertFailureMessage(baseDao));
            insert = -1L;
        }
        return insert;
    }

    /**
     * Returns null when the read fails, so callers must check the cursor for null. Callers also
     * own closing it.
     */
    public final Cursor query(String tableName, QueryParams queryParams) {
        BaseDao baseDao = dao;
        Cursor cursor = null;
        try {
            SQLiteDatabase readableDatabase = baseDao.openHelper.getReadableDatabase();
            String[] projection = queryParams.projection;
            WhereClause whereClause = queryParams.whereClause;
            String selection = whereClause == null ? null : (String) whereClause.selection;
            String[] selectionArgs = whereClause == null ? null : (String[]) whereClause.selectionArgs;
            String groupBy = queryParams.groupBy;
            String having = queryParams.having;
            String orderBy = queryParams.orderBy;
            int limit = queryParams.limit;
            // A limit of -1 leaves out the LIMIT clause; a limit of 10 is passed as "10".
            cursor = readableDatabase.query(tableName, projection, selection, selectionArgs, groupBy, having, orderBy,
                    limit != -1 ? String.valueOf(limit) : null);
        } catch (Exception e) {
            Logger.Companion.print(1, e, new QueryFailureMessage(baseDao));
        }
        return cursor;
    }
}
