package app.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import e.i.e.t_2;

import j$.util.concurrent.ConcurrentHashMap;

import java.io.IOException;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;

import n.d.d.g_2;
import n.d.d.h_2;

import u.b.e.b.b0.c.h3;
import u.f.a.e_2;

/**
 * Builds one Gson with adapters for Date, java.sql.Date and the two date-time types; the adapter
 * fields are created before the constructor body runs.
 */
public class GsonFactory {

    public DateAdapter dateAdapter;
    public SqlDateAdapter sqlDateAdapter;
    public OffsetDateTimeAdapter offsetDateTimeAdapter;
    public ZonedDateTimeAdapter zonedDateTimeAdapter;
    public Gson gson;

    {
        this.dateAdapter = new DateAdapter();
        this.sqlDateAdapter = new SqlDateAdapter();
        this.offsetDateTimeAdapter = new OffsetDateTimeAdapter();
        this.zonedDateTimeAdapter = new ZonedDateTimeAdapter();
    }

    public GsonFactory() {
        Map<Class<?>, n.d.a> jsonAdapters = new HashMap<>();
        Map typeNameMap = new HashMap<>();

        List<Class<?>> adaptedClasses = new ArrayList<>();
        List<Class<?>> orderedClasses = new ArrayList<>();
        ConcurrentHashMap<Object, Object> annotationByClass = new ConcurrentHashMap<>();

        n.d.e.c.c annotationsByClass = new n.d.e.c.c();


        Map<Class<?>, Enum<?>> mapOfEnumToNull = new HashMap<>();
        TimeZone localTZ = TimeZone.getDefault();

        final Set<Object> pollableTypes = Collections.newSetFromMap(new ConcurrentHashMap<>());

        GsonBuilder builder = new GsonBuilder();
        // Both lists and maps are empty here, so these loops add no factories; they keep the
        // registration order if entries are added later.
        for (Class<?> hasAdapterClass : adaptedClasses) {
            n.d.a adapterConfig = jsonAdapters.get(hasAdapterClass);
            Objects.requireNonNull(adapterConfig);
            n.d.d.d adapterFactory = new n.d.d.d<>(adapterConfig);
            builder.e_4.add(adapterFactory);
        }
        for (Map.Entry<Class<?>, Enum<?>> entry : mapOfEnumToNull.entrySet()) {
            Class c = entry.getKey();
            Enum e = entry.getValue();
            n.d.d.a enumTypeAdapterFactory = new n.d.d.a<>(c, e);
            builder.e_4.add(enumTypeAdapterFactory);
        }
        // Registered after any per-class enum factories so those are consulted first.
        g_2 mobileEnumTypeAdapter = new g_2();
        builder.e_4.add(mobileEnumTypeAdapter);
        h_2 reverseEnumTypeAdapter = new h_2<>(typeNameMap);
        builder.e_4.add(reverseEnumTypeAdapter);
        // Type adapters registered here apply to these exact classes only.
        builder.b(Date.class, this.dateAdapter);
        builder.b(java.sql.Date.class, this.sqlDateAdapter);
        builder.b(u.f.a.j_2.class, this.offsetDateTimeAdapter);
        builder.b(e_2.class, this.zonedDateTimeAdapter);
        this.gson = builder.create();
    }

    /**
     * Reads and writes java.util.Date as an ISO-style timestamp; JSON null maps to null both ways.
     */
    public static class DateAdapter extends TypeAdapter {

        @Override
        public Object read(JsonReader in) throws IOException {
            try {
                switch (in.n0()) {
                    case NULL:
                        in.a0();
                        return null;
                    default:
                        String timezoneString = in.e0();
                        ParsePosition pos = new ParsePosition(0);
                        try {
                            return e.i.e.e0.z.w.a.c(timezoneString, pos);
                        } catch (ParseException e) {
                            throw new t_2(e);
                        }
                }
            } catch (IllegalArgumentException e) {
                throw new t_2(e);
            }
        }

        @Override
        public void write(JsonWriter out, Object value) throws IOException {
            Date date = (Date) value;
            if (date == null) {
                out.z();
            } else {
                // Output uses this fixed zone, not the device zone, so identical instants
                // serialize identically on every device.
                TimeZone timeZone = e.i.e.e0.z.w.a.a_4;
                Calendar calendar = new GregorianCalendar(timeZone, Locale.US);
                calendar.setTime(date);
                // Room for "yyyy-MM-ddTHH:mm:ss.SSS" plus "Z" or "+hh:mm"
                int capacity = 23 + (timeZone.getRawOffset() == 0 ? 1 : 6);
                StringBuilder builder = new StringBuilder(capacity);
                e.i.e.e0.z.w.a.b(builder, calendar.get(Calendar.YEAR), 4);
                builder.append('-');
                // Calendar months are zero-based, so one is added; January writes "01".
                e.i.e.e0.z.w.a.b(builder, calendar.get(Calendar.MONTH) + 1, 2);
                builder.append('-');
                e.i.e.e0.z.w.a.b(builder, calendar.get(Calendar.DAY_OF_MONTH), 2);
                builder.append('T');
                e.i.e.e0.z.w.a.b(builder, calendar.get(Calendar.HOUR_OF_DAY), 2);
                builder.append(':');
                e.i.e.e0.z.w.a.b(builder, calendar.get(Calendar.MINUTE), 2);
                builder.append(':');
                e.i.e.e0.z.w.a.b(builder, calendar.get(Calendar.SECOND), 2);
                builder.append('.');
                e.i.e.e0.z.w.a.b(builder, calendar.get(Calendar.MILLISECOND), 3);
                // Uses the offset at this instant, which includes daylight saving, not just the
                // raw offset.
                int offset = timeZone.getOffset(calendar.getTimeInMillis());
                if (offset != 0) {
                    int offsetMinutes = offset / 60000;
                    // Example: offset -330 minutes gives hours 5 and minutes 30 after abs, with
                    // the sign written separately as "-05:30".
                    int hours = Math.abs(offsetMinutes / 60);
                    int minutes = Math.abs(offsetMinutes % 60);
                    builder.append(offset >= 0 ? '+' : '-');
                    e.i.e.e0.z.w.a.b(builder, hours, 2);
                    builder.append(':');
                    e.i.e.e0.z.w.a.b(builder, minutes, 2);
                } else {
                    builder.append('Z');
                }
                out.a0(builder.toString());
            }
        }
    }

    /**
     * Parses with the same timestamp parser as Date but writes only the date part, so a round trip
     * drops the time of day.
     */
    public static class SqlDateAdapter extends TypeAdapter {

        @Override
        public java.sql.Date read(JsonReader in) throws IOException {
            switch (in.n0()) {
                case NULL:
                    in.a0();
                    return null;
                default:
                    String s = in.e0();
                    try {
                        Date date = e.i.e.e0.z.w.a.c(s, new ParsePosition(0));

                        return new java.sql.Date(date.getTime());
                    } catch (ParseException e) {
                        throw new t_2(e);
                    }
            }
        }

        @Override
        public void write(JsonWriter out, Object value) throws IOException {
            java.sql.Date utilDate = (java.sql.Date) value;
            if (utilDate == null) {
                out.z();
            } else {
                out.a0(utilDate.toString());
            }
        }

    }

    /**
     * Non-static, so it can only be created through an enclosing GsonFactory.
     */
    public class ZonedDateTimeAdapter extends TypeAdapter {
        public u.f.a.u.b formatter;

        {
            this.formatter = u.f.a.u.b.h;
        }

        @Override
        public e_2 read(JsonReader in) throws IOException {
            switch (in.n0()) {
                case NULL:
                    in.a0();
                    return null;
                default:
                    String value = in.e0();
                    h3.T2(formatter, "formatter");
                    return formatter.b(value, e_2.i);
            }
        }

        @Override
        public void write(JsonWriter out, Object value) throws IOException {
            e_2 zonedDateTime = (e_2) value;
            if (zonedDateTime == null) {
                out.z();
            } else {
                out.a0(formatter.a(zonedDateTime));
            }
        }
    }

    /**
     * Same null handling as the other adapters, with one formatter for reading and writing.
     */
    public static class OffsetDateTimeAdapter extends TypeAdapter {

        public u.f.a.u.b formatter;

        {
            this.formatter = u.f.a.u.b.k;
        }

        @Override
        public u.f.a.j_2 read(JsonReader in) throws IOException {
            switch (in.n0()) {
                case NULL:
                    in.a0();
                    return null;
                default:
                    String value = in.e0();

                    // Write a "+0000" offset as "Z" before parsing
                    if (value.endsWith("+0000")) {
                        value = value.substring(0, value.length() - 5) + "Z";
                    }
                    h3.T2(formatter, "formatter");
                    return formatter.b(value, u.f.a.j_2.f);
            }
        }

        @Override
        public void write(JsonWriter out, Object value) throws IOException {
            u.f.a.j_2 offsetDateTime = (u.f.a.j_2) value;
            if (offsetDateTime == null) {
                out.z();
            } else {
                out.a0(formatter.a(offsetDateTime));
            }
        }
    }

}
