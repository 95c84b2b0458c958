/*
 * Implements FrameDao on a RoomDatabase. insertAll binds each Frame's id, name, path and status
 * into one prepared INSERT inside a transaction. getFrames runs SELECT * and maps each cursor row
 * back to a Frame. status is stored as 1 or 0 and read back as true for any nonzero value.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mw.hd.mobile.mirror.pro.models.Frame;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FrameDao_Impl implements FrameDao {
    private final RoomDatabase __db;

    /**
     * Holds the prepared insert, reused for every Frame of a batch.
     */
    private final EntityInsertionAdapter<Frame> __insertionAdapterOfFrame;

    public FrameDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFrame = new EntityInsertionAdapter<Frame>(__db) {
            @Override
            public String createQuery() {
                // An id of 0 becomes NULL, so SQLite assigns the next id.
                return "INSERT OR ABORT INTO `Frame` (`id`,`frameName`,`framePath`,`status`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Frame entity) {
                statement.bindLong(1, entity.id);
                statement.bindString(2, entity.frameName);
                statement.bindString(3, entity.framePath);
                // SQLite has no boolean type, so true is stored as 1 and false as 0.
                final int _tmp = entity.status ? 1 : 0;
                statement.bindLong(4, _tmp);
            }
        };
    }

    @Override
    public void insertAll(final List<Frame> frames) {
        __db.assertNotSuspendingTransaction();
        // All rows go in one transaction. If any insert throws, such as an OR ABORT conflict on an
        // existing id, endTransaction runs without the success mark and the whole batch is rolled
        // back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfFrame.insert(frames);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Frame> getFrames() {
        final String _sql = "SELECT * FROM Frame";
        // acquire takes a pooled query with 0 bind arguments; the finally block below releases it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up by name once, not per row, and a missing column throws.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFrameName = CursorUtil.getColumnIndexOrThrow(_cursor, "frameName");
            final int _cursorIndexOfFramePath = CursorUtil.getColumnIndexOrThrow(_cursor, "framePath");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final List<Frame> _result = new ArrayList<Frame>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final int _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpFrameName = _cursor.getString(_cursorIndexOfFrameName);
                final String _tmpFramePath = _cursor.getString(_cursorIndexOfFramePath);
                final boolean _tmpStatus = _cursor.getInt(_cursorIndexOfStatus) != 0;
                // The Frame constructor takes the name before the id.
                _result.add(new Frame(_tmpFrameName, _tmpId, _tmpFramePath, _tmpStatus));
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the statement run even when the mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * No type converters are needed, because every column maps to an int, a string or a boolean.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
