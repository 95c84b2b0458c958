package com.mw.hd.mobile.mirror.pro.data.db;

import androidx.room.RoomDatabase;

import dao.FrameDao;

public abstract class MirrorDb extends RoomDatabase {
    /**
     * Volatile so a value assigned on one thread becomes visible to all other threads.
     */
    public static volatile MirrorDb instance;
    public static final MirrorDb.Companion Companion = new MirrorDb.Companion();

    public abstract FrameDao getFrameDao();

    public static final class Companion {}
}
