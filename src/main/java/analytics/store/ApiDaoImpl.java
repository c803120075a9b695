/*
 * Room data access for the ApiData table, which works as an id-ordered queue of API records.
 * Writes run in explicit transactions and assert they are off the main thread. Reads go through
 * DBUtil.query and map each cursor row into a new ApiRecord. Every read query acquired from the
 * RoomSQLiteQuery pool and every shared delete statement is released in a finally block, so a
 * failure mid-read or mid-delete does not leak it.
 */
package analytics.store;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;

public final class ApiDaoImpl implements ApiDao {
    public final RoomDatabase database;
    /**
     * Prepared once per DAO and reused for every insert. Room binds the fields of each ApiRecord
     * into it.
     */
    public final EntityInsertionAdapter<ApiRecord> insertionAdapter;
    /**
     * Single-id delete statement that Room shares across calls. Each acquire must be paired with a
     * release.
     */
    public final SharedSQLiteStatement deleteByIdImpl;


    public ApiDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = (EntityInsertionAdapter<ApiRecord>)(new EntityInsertionAdapter<ApiRecord>(database) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so records built with id 0 are inserted
                // without an explicit id. OR REPLACE makes a row that clashes on a unique key
                // overwrite the existing one instead of failing.
                return "INSERT OR REPLACE INTO `ApiData` (`id`,`jsonData`,`apiName`,`time`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ApiRecord entity) {
                // Placeholder indexes start at 1 and follow the column order in the query: id,
                // jsonData, apiName, time.
                statement.bindLong(1, entity.id);
                if (entity.jsonData == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.jsonData);
                }

                if (entity.apiName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.apiName);
                }

                 statement.bindLong(4, entity.time);

            }
        });
        new AtomicBoolean(false);
        this.deleteByIdImpl = (SharedSQLiteStatement)(new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM ApiData WHERE id =?";
            }
        });
        new AtomicBoolean(false);
    }

    @Override
    public void insert(ApiRecord apiData) {
        database.assertNotSuspendingTransaction();
        database.assertNotMainThread();
        // Transaction order is begin, insert, mark successful, end. If insert throws,
        // endTransaction runs without the success mark and the insert is rolled back.
        database.beginTransaction();
        try {
            insertionAdapter.insert(apiData);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

    }

    @Override
    public ApiRecord getFirst() {
        // Picks the lowest id, which is the head of the queue.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from ApiData ORDER BY id ASC LIMIT 1", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);

        ApiRecord result;
        try {
            int idColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int jsonDataColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "jsonData");
            int apiNameColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "apiName");
            int timeColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            ApiRecord record;
            // An empty table gives null, not an exception, so callers must handle null.
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(idColumnIndex);
                String jsonData = cursor.getString(jsonDataColumnIndex);
                String apiName = cursor.getString(apiNameColumnIndex);
                long time =  cursor.getLong(timeColumnIndex);
                record = new ApiRecord(id, jsonData, apiName, time);
            } else {
                record = null;
            }

            result = record;
        } finally {
            cursor.close();
            query.release();
        }

        return result;
    }

    @Override
    public List<ApiRecord> getBatch(int limit) {
        // Returns up to limit rows in ascending id order, and an empty list when the table is
        // empty. In SQLite a negative LIMIT means no limit.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from ApiData ORDER BY id LIMIT ?", 1);
        query.bindLong(1, limit);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);

        List<ApiRecord> result;
        try {
            int idColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int jsonDataColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "jsonData");
            int apiNameColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "apiName");
            int timeColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");

            // Presized to the cursor's row count, which is at most limit.
            ArrayList<ApiRecord> dataList = new ArrayList<>(cursor.getCount());
            List<ApiRecord> records = dataList;

            while (cursor.moveToNext()) {
                int id = cursor.getInt(idColumnIndex);
                String jsonData = cursor.getString(jsonDataColumnIndex);
                String apiName = cursor.getString(apiNameColumnIndex);
                long time =  cursor.getLong(timeColumnIndex);

                ApiRecord apiData = new ApiRecord(id, jsonData, apiName, time);
                records.add(apiData);
            }

            result = records;
        } finally {
            cursor.close();
            query.release();
        }

        return result;
    }

    @Override
    public void deleteById(Integer id) {
        this.database.assertNotSuspendingTransaction();
        // Acquiring and releasing the shared statement in finally lets later calls reuse it, even
        // if the delete throws.
        SupportSQLiteStatement statement = this.deleteByIdImpl.acquire();
        // Binding NULL makes id = NULL match no row, so a null id deletes nothing.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, id);
        }

        this.database.assertNotMainThread();
        this.database.beginTransaction();

        try  {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByIdImpl.release(statement);
        }
    }

    @Override
    public void deleteByIds(List<Integer> ids) {
        database.assertNotSuspendingTransaction();
        StringBuilder builder = new StringBuilder();
        builder.append("DELETE FROM ApiData WHERE id in (");
        // One placeholder per id
        StringUtil.appendPlaceholders(builder, ids.size());
        builder.append(")");
        String sql = builder.toString();
        // Compiled fresh on each call, because the number of placeholders changes with the list
        // size.
        SupportSQLiteStatement statement = database.compileStatement(sql);
        Iterator<Integer> iterator = ids.iterator();
        // Binds the ids in list order. For example, ids [4, 7] produce "id in (?,?)" with 4 bound
        // at index 1 and 7 at index 2. A null entry binds NULL and matches nothing.
        for(int index=1; iterator.hasNext(); ++index) {
            Integer value = iterator.next();
            if (value == null) {
                statement.bindNull(index);
            } else {
                statement.bindLong(index, value);
            }
        }

        database.assertNotMainThread();
        database.beginTransaction();

        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }


    @Override
    public int count2() {
        // count(*) always yields one row, so the 0 fallback below only covers a cursor that
        // unexpectedly has no rows.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select count(*) from ApiData", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);

        int result;
        try {
            if (cursor.moveToFirst()) {
                result = cursor.getInt(0);
            } else {
                result = 0;
            }
        } finally {
            cursor.close();
            query.release();
        }

        return result;
    }

}
