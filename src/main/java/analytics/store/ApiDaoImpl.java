package analytics.store;

import android.database.Cursor;

import h.a0.i_2;
import h.a0.o_2;
import h.a0.q_2;
import h.a0.t_2;
import h.c0.a.f_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ApiDaoImpl implements ApiDao {
    public final o_2 database;
    public final i_2<ApiRecord> insertionAdapter;
    public final t_2 deleteByIdImpl;


    public ApiDaoImpl(o_2 database) {
        this.database = database;
        this.insertionAdapter = (i_2<ApiRecord>)(new i_2<ApiRecord>(database) {
            @Override
            public String b() {
                // nullif turns an id of 0 into NULL so the database assigns a new id; a nonzero id
                // replaces the existing row with that id.
                return "INSERT OR REPLACE INTO `ApiData` (`id`,`jsonData`,`apiName`,`time`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void d(f_2 statement, ApiRecord entity) {
                statement.S(1, entity.id);
                if (entity.jsonData == null) {
                    // Null text fields are bound as SQL NULL.
                    statement.A0(2);
                } else {
                    statement.n(2, entity.jsonData);
                }

                if (entity.apiName == null) {
                    statement.A0(3);
                } else {
                    statement.n(3, entity.apiName);
                }

                 statement.S(4, entity.time);

            }
        });
        new AtomicBoolean(false);
        this.deleteByIdImpl = (t_2)(new t_2(database) {
            @Override
            public String b() {
                return "DELETE FROM ApiData WHERE id =?";
            }
        });
        new AtomicBoolean(false);
    }

    @Override
    public void insert(ApiRecord apiData) {
        // Each write runs inside its own transaction; q marks it successful before m ends it, so
        // an exception in between rolls the write back.
        database.b();
        database.a();
        database.l();
        try {
            insertionAdapter.f(apiData);
            database.q();
        } finally {
            database.m();
        }

    }

    @Override
    public ApiRecord getFirst() {
        // Lowest id is the oldest inserted row, since new rows get increasing ids.
        q_2 query = q_2.g("select * from ApiData ORDER BY id ASC LIMIT 1", 0);
        this.database.b();
        Cursor cursor = h.a0.x.b.b(this.database, query, false, null);

        ApiRecord result;
        try {
            int idColumnIndex = h.r.a.k(cursor, "id");
            int jsonDataColumnIndex = h.r.a.k(cursor, "jsonData");
            int apiNameColumnIndex = h.r.a.k(cursor, "apiName");
            int timeColumnIndex = h.r.a.k(cursor, "time");
            ApiRecord record;
            // An empty table gives null.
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
        // Without ORDER BY the LIMIT could return arbitrary rows; a negative limit in SQLite means
        // no limit.
        q_2 query = q_2.g("select * from ApiData ORDER BY id LIMIT ?", 1);
        query.S(1, limit);
        this.database.b();
        Cursor cursor = h.a0.x.b.b(this.database, query, false, null);

        List<ApiRecord> result;
        try {
            int idColumnIndex = h.r.a.k(cursor, "id");
            int jsonDataColumnIndex = h.r.a.k(cursor, "jsonData");
            int apiNameColumnIndex = h.r.a.k(cursor, "apiName");
            int timeColumnIndex = h.r.a.k(cursor, "time");

            // Sized from the result count to avoid regrowth.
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
            // Cursor and query are released even if reading a column fails.
            cursor.close();
            query.release();
        }

        return result;
    }

    @Override
    public void deleteById(Integer id) {
        this.database.b();
        // The shared prepared statement is handed back with c in the finally block so it can be
        // reused.
        f_2 statement = this.deleteByIdImpl.a();
        if (id == null) {
            // A null id binds NULL, which matches no row since "id = NULL" is never true.
            statement.A0(1);
        } else {
            statement.S(1, id);
        }

        this.database.a();
        this.database.l();

        try  {
            statement.t();
            database.q();
        } finally {
            this.database.m();
            this.deleteByIdImpl.c(statement);
        }
    }

    @Override
    public void deleteByIds(List<Integer> ids) {
        database.b();
        StringBuilder builder = new StringBuilder();
        // The statement is built per call because the number of placeholders depends on the list
        // size; an empty list gives "in ()".
        builder.append("DELETE FROM ApiData WHERE id in (");
        // One placeholder per id
        h.a0.x.c.a(builder, ids.size());
        builder.append(")");
        String sql = builder.toString();
        f_2 statement = database.d(sql);
        Iterator<Integer> iterator = ids.iterator();
        // Bind indexes start at 1, following the placeholder order.
        for(int index=1; iterator.hasNext(); ++index) {
            Integer value = iterator.next();
            if (value == null) {
                statement.A0(index);
            } else {
                statement.S(index, value);
            }
        }

        database.a();
        database.l();

        try {
            statement.t();
            database.q();
        } finally {
            this.database.m();
        }

    }


    @Override
    public int count2() {
        q_2 query = q_2.g("select count(*) from ApiData", 0);
        this.database.b();
        Cursor cursor = h.a0.x.b.b(this.database, query, false, null);

        int result;
        try {
            // count(*) always returns one row, so the 0 fallback only covers an unexpected empty
            // cursor.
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
