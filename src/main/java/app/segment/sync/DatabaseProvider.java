/*
 * Builds the Room database behind the offline queue on the first call and returns its ApiDao, or
 * null when no database could be built. Creation uses a check, lock on the companion, check-again
 * sequence on the static SegmentDatabase.instance, so threads racing on the first call build one
 * database and later calls skip the lock.
 */
package app.segment.sync;

import android.content.Context;

import androidx.room.RoomDatabase;

import analytics.core.Analytics;
import analytics.store.ApiDao;

import com.obrolio.segment.database.SegmentDatabase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.room.Room;

/**
 * Creates the {@link SegmentDatabase} on first use and provides its {@link ApiDao}
 * to {@link EventDispatcher}.
 */
public final class DatabaseProvider extends Lambda<ApiDao> implements Function0<ApiDao> {

    /**
     * Shared instance that EventDispatcher hands to LazyKt.lazy.
     */
    public static final DatabaseProvider INSTANCE = new DatabaseProvider();

    public DatabaseProvider() {
        super(0);
    }

    @Override
    public ApiDao invoke() {
        SegmentDatabase.Companion localRef = SegmentDatabase.companion;
        Context context = Analytics.instance.getContext();
        try {
            if (SegmentDatabase.instance == null) {
                synchronized (localRef) {
                    if (SegmentDatabase.instance == null) {
                        RoomDatabase.Builder db = Room.databaseBuilder(
                                context, SegmentDatabase.class,
                                "SegmentBase.sqlite"
                        );
                        // EventDispatcher calls the DAO synchronously on whatever thread it runs
                        // on, and Room rejects main-thread queries unless this is set.
                        db.allowMainThreadQueries();
                        // A schema version with no migration drops and recreates the tables, which
                        // discards any queued requests.
                        db.fallbackToDestructiveMigration();
                        RoomDatabase builtDb = db.build();
                        SegmentDatabase.instance = (SegmentDatabase) builtDb;
                    }
                }
            }
        } catch (Exception e) {
            // A build error ends up here and leaves instance null, so the method returns null
            // below.
            e.getStackTrace();
        }
        SegmentDatabase segmentDatabase = SegmentDatabase.instance;
        return segmentDatabase != null ? segmentDatabase.getApiDao() : null;
    }
}
