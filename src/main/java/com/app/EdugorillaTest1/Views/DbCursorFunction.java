/*
 * Serves both as a datatransport SQLiteEventStore function and as a Play services failure
 * listener. As a function, kind 1 rethrows its input as a SynchronizationException, and every
 * other kind reads a single long from a cursor. As a failure listener, any kind prints the
 * exception's stack trace.
 */
package com.app.EdugorillaTest1.Views;

import android.database.Cursor;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

public final class DbCursorFunction implements com.google.android.gms.tasks.OnFailureListener, SQLiteEventStore.Function {
    /**
     * Shared instances for the cursor-reading role; kinds 0 and 2 behave the same in apply.
     */
    public static final DbCursorFunction cursorIdReader = new DbCursorFunction(0);
    public static final DbCursorFunction cursorIdReaderAlt = new DbCursorFunction(2);

    public final int kind;

    public DbCursorFunction(int i) {
        this.kind = i;
    }

    // Kind 1 turns a failure into a db-open timeout; every other kind reads the first column of the next row as a long.
    @Override
    public Object apply(Object obj) {
        switch (kind) {
            case 1:
                {
                    Throwable error = (Throwable) obj;
                    Encoding ignored = SQLiteEventStore.PROTOBUF_ENCODING;
                    // Throwing from inside apply means kind 1 never returns a value, and the
                    // incoming Throwable is kept as the cause.
                    throw new SynchronizationException("Timed out while trying to open db.", error);
                }
            default:
                {
                    Cursor cursor = (Cursor) obj;
                    Encoding ignored = SQLiteEventStore.PROTOBUF_ENCODING;
                    // Advances the cursor once. An empty result gives null; otherwise it returns
                    // column 0 of the first unread row boxed as a Long, and later rows are
                    // ignored.
                    return !cursor.moveToNext() ? null : Long.valueOf(cursor.getLong(0));
                }
        }
    }

    @Override
    public void onFailure(Exception exc) {
        // Only logs the exception; it is not rethrown or reported further.
        exc.printStackTrace();
    }
}
