package com.obrolio.segment.database;

import androidx.room.RoomDatabase;

import analytics.store.ApiDao;

/**
 * The analytics queue's Room database (table ApiData, see SegmentDatabase_Impl). DatabaseProvider
 * builds the one instance and keeps it in {@link #instance}, locking on {@link #companion}.
 */
public abstract class SegmentDatabase extends RoomDatabase {

    public static final Companion companion = new Companion();

    public static volatile SegmentDatabase instance;

    public abstract ApiDao getApiDao();

    /** The lock DatabaseProvider builds the instance under. */
    public static final class Companion {
    }
}
