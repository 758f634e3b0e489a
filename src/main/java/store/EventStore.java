/*
 * Hands a store function one cursor and returns its result; any exception still reaches the caller
 * after the cursor is closed.
 */
package store;

import android.database.Cursor;

public final class EventStore {
    // The cursor is closed whether or not the function succeeds.
    public static Object withCursor(Cursor cursor, StoreFunction function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
