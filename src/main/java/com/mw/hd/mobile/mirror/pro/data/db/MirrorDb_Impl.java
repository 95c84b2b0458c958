/*
 * Implements the frame database on top of Room's open helper. createOpenHelper builds the tables
 * on first open, checks that existing tables match the expected columns, and fires registered
 * callbacks on create, open and destructive rebuild. Two tables, Frame and purchased_frame, are
 * kept, and the other members list them consistently: clearAllTables empties both and the
 * invalidation tracker watches both. getFrameDao lazily creates a single DAO bound to this
 * database, so its queries go through the same open helper and tracker.
 */
package com.mw.hd.mobile.mirror.pro.data.db;

import android.content.Context;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.FrameDao;
import dao.FrameDao_Impl;

public final class MirrorDb_Impl extends MirrorDb {
    /**
     * Cached DAO, volatile so that a thread which sees it non-null in getFrameDao also sees a
     * fully built object.
     */
    public volatile FrameDao_Impl _frameDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 3 is the schema version Room compares with the version stored in the file to decide
        // whether to create, migrate or keep the tables.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Column types and NOT NULL flags here must match the TableInfo built in
                // onValidateSchema, or a freshly created file would fail validation.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Frame` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `frameName` TEXT NOT NULL, `framePath` TEXT NOT NULL, `status` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `purchased_frame` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `frameId` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash written here is the same one passed as the first hash to RoomOpenHelper
                // below; Room compares the stored value on open to detect a schema that changed
                // without a version bump.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '938ef59c59ef85f93f4370fb402681cd')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the two entity tables are dropped and room_master_table stays; registered
                // callbacks are then told that the rebuild discarded data.
                _db.execSQL("DROP TABLE IF EXISTS `Frame`");
                _db.execSQL("DROP TABLE IF EXISTS `purchased_frame`");
                List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The raw database is stored first, so the invalidation tracker and the callbacks
                // that follow already have this open connection.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes Room's FTS sync triggers before any migration step runs.
                androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each Column gives the name, type, not-null flag, position in the primary key (0
                // for none, 1 for id), default value and origin; the map capacities match the
                // column counts, 4 here and 2 below.
                final HashMap<String, TableInfo.Column> _columnsFrame = new HashMap<String, TableInfo.Column>(4);
                _columnsFrame.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFrame.put("frameName", new TableInfo.Column("frameName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFrame.put("framePath", new TableInfo.Column("framePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFrame.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFrame = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFrame = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFrame = new TableInfo("Frame", _columnsFrame, _foreignKeysFrame, _indicesFrame);
                // TableInfo.read inspects the live table, and equality covers columns, foreign
                // keys and indices, so an added or retyped column fails the check and the message
                // lists both the expected and the found layout.
                final TableInfo _existingFrame = TableInfo.read(_db, "Frame");
                if (!_infoFrame.equals(_existingFrame)) {
                    return new RoomOpenHelper.ValidationResult(false, "Frame(com.mw.hd.mobile.mirror.pro.models.Frame).\n"
                            + " Expected:\n" + _infoFrame + "\n"
                            + " Found:\n" + _existingFrame);
                }
                final HashMap<String, TableInfo.Column> _columnsPurchasedFrame = new HashMap<String, TableInfo.Column>(2);
                _columnsPurchasedFrame.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPurchasedFrame.put("frameId", new TableInfo.Column("frameId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPurchasedFrame = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPurchasedFrame = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPurchasedFrame = new TableInfo("purchased_frame", _columnsPurchasedFrame, _foreignKeysPurchasedFrame, _indicesPurchasedFrame);
                final TableInfo _existingPurchasedFrame = TableInfo.read(_db, "purchased_frame");
                if (!_infoPurchasedFrame.equals(_existingPurchasedFrame)) {
                    return new RoomOpenHelper.ValidationResult(false, "purchased_frame(com.mw.hd.mobile.mirror.pro.models.AvailableFrame).\n"
                            + " Expected:\n" + _infoPurchasedFrame + "\n"
                            + " Found:\n" + _existingPurchasedFrame);
                }
                // Reached only when both tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "938ef59c59ef85f93f4370fb402681cd", "d5530943a8786480f789b252a90075b0");
        final Context _context = config.context;
        final String _name = config.name;
        // Wraps Room's callback in the configured helper factory, so the callbacks above run when
        // that helper first opens the file.
        final SupportSQLiteOpenHelper.Configuration _helperConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
        return config.sqliteOpenHelperFactory.create(_helperConfig);
    }

    @Override
    public void clearAllTables() {
        // Fails fast on the main thread, since the deletes, checkpoint and VACUUM below block
        // while they run.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so a failure in the second rolls back the first.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Frame`");
            _db.execSQL("DELETE FROM `purchased_frame`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint moves the deletions into the main
            // file, and VACUUM then shrinks it. SQLite refuses VACUUM inside a transaction, so it
            // is skipped when this call was nested in an outer transaction that is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // No FTS shadow tables or views exist, so both maps are empty and only the two named
        // tables are observed for changes.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Frame","purchased_frame");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // FrameDao needs no type converters.
        _typeConvertersMap.put(FrameDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Empty list: no automatic migrations are declared for any version step.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public FrameDao getFrameDao() {
        // Double-checked creation: the unlocked read serves the common case, and the locked
        // re-check stops two threads from each building a DAO.
        if (_frameDao != null) {
            return _frameDao;
        } else {
            synchronized(this) {
                if(_frameDao == null) {
                    _frameDao = new FrameDao_Impl(this);
                }
                return _frameDao;
            }
        }
    }
}
