/*
 * Declares the Room database that holds frame data and hands out one shared instance. Callers get
 * it through Companion.getInstance, which builds it lazily, and then reach the tables through
 * getFrameDao.
 */
package com.mw.hd.mobile.mirror.pro.data.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import dao.FrameDao;

public abstract class MirrorDb extends RoomDatabase {
    public static volatile MirrorDb instance;
    public static final MirrorDb.Companion Companion = new MirrorDb.Companion();

    public abstract FrameDao getFrameDao();

    public static final class Companion {
        /** The one database of the app, built on first use. */
        public final MirrorDb getInstance(Context context) {
            MirrorDb db = instance;
            if (db == null) {
                synchronized (this) {
                    // Re-read inside the lock so that a thread which waited here reuses the
                    // database another thread just built instead of building a second one.
                    db = instance;
                    if (db == null) {
                        db = Room.databaseBuilder(context.getApplicationContext(), MirrorDb.class, "mirror.db").build();
                        instance = db;
                    }
                }
            }
            return db;
        }
    }
}
