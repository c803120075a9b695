/*
 * Builds one Gson instance for the network layer. It has type adapters for Date, java.sql.Date,
 * OffsetDateTime and ZonedDateTime, plus gson-fire's iterable and wrap factories. The adapters are
 * created in an instance initializer, which runs before the constructor body registers them.
 * ApiClient passes the resulting gson field to StringFallbackConverterFactory, which uses it for
 * request and response bodies.
 */
package app.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import com.google.gson.JsonParseException;

import java.util.concurrent.ConcurrentHashMap;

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

import io.gsonfire.gson.SimpleIterableTypeAdapterFactory;
import io.gsonfire.gson.WrapTypeAdapterFactory;

import java.time.ZonedDateTime;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import com.google.gson.internal.bind.util.ISO8601Utils;

public class GsonFactory {

    public DateAdapter dateAdapter;
    public SqlDateAdapter sqlDateAdapter;
    /**
     * These adapter fields are the same objects Gson holds. Replacing a public formatter inside
     * one after construction changes how gson reads and writes that type.
     */
    public OffsetDateTimeAdapter offsetDateTimeAdapter;
    public ZonedDateTimeAdapter zonedDateTimeAdapter;
    public Gson gson;

    {
        // Runs before the constructor body, so all four adapters exist when registerTypeAdapter is
        // called below.
        this.dateAdapter = new DateAdapter();
        this.sqlDateAdapter = new SqlDateAdapter();
        this.offsetDateTimeAdapter = new OffsetDateTimeAdapter();
        this.zonedDateTimeAdapter = new ZonedDateTimeAdapter();
    }

    public GsonFactory() {
        Map<Class<?>, io.gsonfire.ClassConfig> jsonAdapters = new HashMap<>();
        Map typeNameMap = new HashMap<>();

        List<Class<?>> adaptedClasses = new ArrayList<>();
        List<Class<?>> orderedClasses = new ArrayList<>();
        ConcurrentHashMap<Object, Object> annotationByClass = new ConcurrentHashMap<>();

        io.gsonfire.util.reflection.FieldInspector annotationsByClass = new io.gsonfire.util.reflection.FieldInspector();


        Map<Class<?>, Enum<?>> mapOfEnumToNull = new HashMap<>();
        TimeZone localTZ = TimeZone.getDefault();

        final Set<Object> pollableTypes = Collections.newSetFromMap(new ConcurrentHashMap<>());

        GsonBuilder builder = new GsonBuilder();
        for (Class<?> hasAdapterClass : adaptedClasses) {
            io.gsonfire.ClassConfig adapterConfig = jsonAdapters.get(hasAdapterClass);
            Objects.requireNonNull(adapterConfig);
            io.gsonfire.gson.FireTypeAdapterFactory adapterFactory = new io.gsonfire.gson.FireTypeAdapterFactory<>(adapterConfig);
            builder.registerTypeAdapterFactory(adapterFactory);
        }
        for (Map.Entry<Class<?>, Enum<?>> entry : mapOfEnumToNull.entrySet()) {
            Class c = entry.getKey();
            Enum e = entry.getValue();
            io.gsonfire.gson.EnumDefaultValueTypeAdapterFactory enumTypeAdapterFactory = new io.gsonfire.gson.EnumDefaultValueTypeAdapterFactory<>(c, e);
            builder.registerTypeAdapterFactory(enumTypeAdapterFactory);
        }
        SimpleIterableTypeAdapterFactory mobileEnumTypeAdapter = new SimpleIterableTypeAdapterFactory();
        builder.registerTypeAdapterFactory(mobileEnumTypeAdapter);
        WrapTypeAdapterFactory reverseEnumTypeAdapter = new WrapTypeAdapterFactory<>(typeNameMap);
        builder.registerTypeAdapterFactory(reverseEnumTypeAdapter);
        // registerTypeAdapter binds each adapter to exactly that class. java.sql.Date, a subclass
        // of Date, therefore needs its own registration.
        builder.registerTypeAdapter(Date.class, this.dateAdapter);
        builder.registerTypeAdapter(java.sql.Date.class, this.sqlDateAdapter);
        builder.registerTypeAdapter(OffsetDateTime.class, this.offsetDateTimeAdapter);
        builder.registerTypeAdapter(ZonedDateTime.class, this.zonedDateTimeAdapter);
        // gson is built once here. An adapter registered after this point would need a new Gson.
        this.gson = builder.create();
    }

    /**
     * Reads ISO 8601 strings into java.util.Date and writes dates in UTC with millisecond
     * precision.
     */
    public static class DateAdapter extends TypeAdapter {

        @Override
        public Object read(JsonReader in) throws IOException {
            // Parse failures, and malformed input that ISO8601Utils reports as
            // IllegalArgumentException, both surface to Gson as JsonParseException.
            try {
                switch (in.peek()) {
                    case NULL:
                        in.nextNull();
                        return null;
                    default:
                        String timezoneString = in.nextString();
                        // Parsing starts at the first character of the string.
                        ParsePosition pos = new ParsePosition(0);
                        try {
                            return ISO8601Utils.parse(timezoneString, pos);
                        } catch (ParseException e) {
                            throw new JsonParseException(e);
                        }
                }
            } catch (IllegalArgumentException e) {
                throw new JsonParseException(e);
            }
        }

        @Override
        public void write(JsonWriter out, Object value) throws IOException {
            Date date = (Date) value;
            if (date == null) {
                out.nullValue();
            } else {
                // The zone is fixed to UTC, so the written text does not depend on the device time
                // zone, and the offset is 0 with a Z suffix.
                TimeZone timeZone = TimeZone.getTimeZone("UTC");
                Calendar calendar = new GregorianCalendar(timeZone, Locale.US);
                calendar.setTime(date);
                // Room for "yyyy-MM-ddTHH:mm:ss.SSS" plus "Z" or "+hh:mm"
                int capacity = 23 + (timeZone.getRawOffset() == 0 ? 1 : 6);
                StringBuilder builder = new StringBuilder(capacity);
                padInt(builder, calendar.get(Calendar.YEAR), 4);
                builder.append('-');
                // Calendar.MONTH counts from 0, hence the +1.
                padInt(builder, calendar.get(Calendar.MONTH) + 1, 2);
                builder.append('-');
                padInt(builder, calendar.get(Calendar.DAY_OF_MONTH), 2);
                builder.append('T');
                padInt(builder, calendar.get(Calendar.HOUR_OF_DAY), 2);
                builder.append(':');
                padInt(builder, calendar.get(Calendar.MINUTE), 2);
                builder.append(':');
                padInt(builder, calendar.get(Calendar.SECOND), 2);
                builder.append('.');
                // For example, a time of 12:05:09 plus 7 ms is written as 12:05:09.007.
                padInt(builder, calendar.get(Calendar.MILLISECOND), 3);
                // offset is in milliseconds. For example, -19800000 gives -330 minutes, so hours 5
                // and minutes 30, written as -05:30. The sign comes from offset, and Math.abs
                // makes the digits positive.
                int offset = timeZone.getOffset(calendar.getTimeInMillis());
                if (offset != 0) {
                    int offsetMinutes = offset / 60000;
                    int hours = Math.abs(offsetMinutes / 60);
                    int minutes = Math.abs(offsetMinutes % 60);
                    builder.append(offset >= 0 ? '+' : '-');
                    padInt(builder, hours, 2);
                    builder.append(':');
                    padInt(builder, minutes, 2);
                } else {
                    builder.append('Z');
                }
                out.value(builder.toString());
            }
        }
    }

    /**
     * Reads an ISO 8601 date-time into a java.sql.Date at the same instant. It writes
     * java.sql.Date.toString, the yyyy-mm-dd form without a time.
     */
    public static class SqlDateAdapter extends TypeAdapter {

        @Override
        public java.sql.Date read(JsonReader in) throws IOException {
            switch (in.peek()) {
                case NULL:
                    in.nextNull();
                    return null;
                default:
                    String s = in.nextString();
                    try {
                        Date date = ISO8601Utils.parse(s, new ParsePosition(0));

                        // The millisecond value keeps the full instant, even though write outputs
                        // only the date part.
                        return new java.sql.Date(date.getTime());
                    } catch (ParseException e) {
                        throw new JsonParseException(e);
                    }
            }
        }

        @Override
        public void write(JsonWriter out, Object value) throws IOException {
            java.sql.Date utilDate = (java.sql.Date) value;
            if (utilDate == null) {
                out.nullValue();
            } else {
                out.value(utilDate.toString());
            }
        }

    }

    /**
     * A non-static inner class, so each instance belongs to a GsonFactory. Its formatter is
     * ISO_ZONED_DATE_TIME unless it is replaced.
     */
    public class ZonedDateTimeAdapter extends TypeAdapter {
        public DateTimeFormatter formatter;

        {
            this.formatter = DateTimeFormatter.ISO_ZONED_DATE_TIME;
        }

        @Override
        public ZonedDateTime read(JsonReader in) throws IOException {
            switch (in.peek()) {
                case NULL:
                    in.nextNull();
                    return null;
                default:
                    String value = in.nextString();
                    // formatter is public and could be set to null. requireNonNull then fails with
                    // the message "formatter".
                    Objects.requireNonNull(formatter, "formatter");
                    // ZonedDateTime::from builds the result from the parsed fields, and the text
                    // must carry an offset.
                    return formatter.parse(value, ZonedDateTime::from);
            }
        }

        @Override
        public void write(JsonWriter out, Object value) throws IOException {
            ZonedDateTime zonedDateTime = (ZonedDateTime) value;
            if (zonedDateTime == null) {
                out.nullValue();
            } else {
                // Written with the same formatter that read uses, so a written value parses back.
                out.value(formatter.format(zonedDateTime));
            }
        }
    }

    /**
     * Reads and writes OffsetDateTime as ISO 8601 text with an offset.
     */
    public static class OffsetDateTimeAdapter extends TypeAdapter {

        public DateTimeFormatter formatter;

        {
            this.formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME;
        }

        @Override
        public OffsetDateTime read(JsonReader in) throws IOException {
            switch (in.peek()) {
                case NULL:
                    in.nextNull();
                    return null;
                default:
                    String value = in.nextString();

                    // Write a "+0000" offset as "Z" before parsing
                    if (value.endsWith("+0000")) {
                        // ISO_OFFSET_DATE_TIME expects a colon in the offset, so a value ending
                        // ...T10:00:00+0000 becomes ...T10:00:00Z. Other offsets without a colon,
                        // such as +0530, are left as they are.
                        value = value.substring(0, value.length() - 5) + "Z";
                    }
                    Objects.requireNonNull(formatter, "formatter");
                    return formatter.parse(value, OffsetDateTime::from);
            }
        }

        @Override
        public void write(JsonWriter out, Object value) throws IOException {
            OffsetDateTime offsetDateTime = (OffsetDateTime) value;
            if (offsetDateTime == null) {
                out.nullValue();
            } else {
                out.value(formatter.format(offsetDateTime));
            }
        }
    }


    /** Appends value zero-padded to length digits ("7", 2 gives "07"). */
    static void padInt(StringBuilder buffer, int value, int length) {
        String strValue = Integer.toString(value);
        // Adds no padding when the number already has length digits or more, and nothing is cut
        // off: 12345 with length 4 stays 12345.
        for (int i = length - strValue.length(); i > 0; i--) {
            buffer.append('0');
        }
        buffer.append(strValue);
    }
}
