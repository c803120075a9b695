/*
 * Static helpers that build strings, write and read Parcel values, wrap Kotlin null checks,
 * register Bouncy Castle algorithm names, compare elliptic-curve parameters and do small UI,
 * preference and JSON chores. None of the methods calls another except the short inflateBinding
 * overload, and the class keeps no state, so calls can come in any order. Several methods change a
 * StringBuilder, map, list, set, parcel or provider that the caller passes in. Most of them return
 * the builder's whole contents or a fresh builder, so callers can go on building the next string
 * or key in the same expression.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.regions.Region;
import com.amplifyframework.core.Consumer;
import com.amplifyframework.storage.StorageException;
import com.google.android.gms.dynamic.IObjectWrapper;

import com.google.gson.Gson;

import field.service.schedule.management.software.base.MyBaseApp;
import field.service.schedule.management.software.customer.ui.PaymentTypeSelectionActivity;
import field.service.schedule.management.software.job.models.JobWithCustomerModel;
import field.service.schedule.management.software.jobForms.ui.JobFormActivity;
import field.service.schedule.management.software.staff.ui.StaffDetailsActivity;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.collection.LongSparseArray;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelStore;

import app.settings.viewmodel.AddPropertyViewModel;
import app.util2.PreferenceUtils;
import app.util2.BindingViewHolder;
import app.ui2.ProgressDialog;
import app.job.callbacks.JobListFragment;
import app.job.list.bean.JobListBean;
import app.job.form.model.JobFormOptionModel;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.security.spec.ECParameterSpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import okhttp3.Request;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import kotlin.ranges.IntRange;
import kotlin.reflect.KProperty1;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import retrofit2.Call;
import retrofit2.Response;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import kotlin.text.StringsKt;
import kotlin.math.MathKt;
import androidx.room.util.StringUtil;
import androidx.room.util.TableInfo;
import androidx.core.content.ContextCompat;
import com.google.gson.reflect.TypeToken;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Holds no fields and every method is static, so nothing carries over between calls; all state
 * lives in the arguments.
 */
public class CommonUtils {
    /**
     * Wraps the type, name, signature and flags in a PropertyReference1Impl and hands it to
     * Reflection.property1, which returns it as a KProperty1; each call builds a new reference
     * object.
     */
    public static KProperty1 reflectProperty(Class type, String name, String signature, int flags) {
        return Reflection.property1(new PropertyReference1Impl(type, name, signature, flags));
    }

    /**
     * Serializes value with Gson, URL-decodes that JSON text with the given charset and stores it
     * under key, replacing any earlier value, then returns the HTTP status code. Decoding turns
     * %XX sequences and '+' into characters, so "a%20b+c" becomes "a b c". An unknown charset
     * throws before json is changed.
     */
    public static int putDecodedJsonField(Gson gson, Object value, String charset, JSONObject json, String key, Response response) throws UnsupportedEncodingException, JSONException {
        json.put(key, URLDecoder.decode(gson.toJson(value), charset));
        return response.code();
    }

    /**
     * Plain concatenation, so a null value shows up as the text "null".
     */
    public static String concatStringObject(String text, Object value) {
        return text + value;
    }

    /**
     * intern() returns the canonical instance from Bouncy Castle's pool, so equal dotted strings
     * share one identifier object.
     */
    public static ASN1ObjectIdentifier createFromString(String value) {
        return new ASN1ObjectIdentifier(value).intern();
    }

    public static String concatTwoStrings(String first, String second) {
        return first + second;
    }

    /**
     * Plain int arithmetic that wraps on overflow: Integer.MAX_VALUE + 1 + 0 + 0 gives
     * Integer.MIN_VALUE.
     */
    public static int sumFourInts(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    /**
     * The default locale is read on each call, and localeName and resultName serve only as
     * messages for the Kotlin null checks. Lowering depends on that locale: under Turkish rules
     * "I" becomes a dotless "ı", not "i".
     */
    public static String toLowerLocale(String localeName, String text, String resultName) {
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, localeName);
        String lower = text.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lower, resultName);
        return lower;
    }

    /**
     * The class loader of type lets the parcel load the stored Parcelable class. Returning base +
     * step lets a loop advance its counter in the same expression; for example base 2 and step 1
     * give 3.
     */
    public static int readParcelableInto(Class type, Parcel parcel, ArrayList list, int base, int step) {
        list.add(parcel.readParcelable(type.getClassLoader()));
        return base + step;
    }

    public static String concatThreeStrings(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * IntRange includes both ends, so from 3 to 5 adds 3, 4 and 5 as boxed Integers, and from
     * greater than to adds nothing.
     */
    public static void addRangeToList(int from, int to, ArrayList list) {
        CollectionsKt.addAll(list, new IntRange(from, to));
    }

    /**
     * String.valueOf turns a null text into "null", so lengthPlus(null, 1) returns 5 rather than
     * throwing.
     */
    public static int lengthPlus(String text, int offset) {
        return String.valueOf(text).length() + offset;
    }

    public static String concatFiveStrings(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    /**
     * For example "a".hashCode() is 97, so seed 3 and factor 31 give (97 + 3) * 31 = 3100; large
     * values wrap, and a null text throws.
     */
    public static int hashCombine(String text, int seed, int factor) {
        return (text.hashCode() + seed) * factor;
    }

    /**
     * The color is a full ARGB int, so its alpha byte decides how much of the content behind the
     * window shows through.
     */
    public static void setWindowBackgroundColor(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }

    /**
     * The key is the builder's whole contents after prefix and suffix are appended. An empty
     * builder with 2 and "_count" reads "2_count", but a reused builder keeps growing and yields a
     * different key. getInt returns defaultValue when the key is missing.
     */
    public static int readPrefIntWithKey(StringBuilder builder, int prefix, String suffix, SharedPreferences preferences, int defaultValue) {
        builder.append(prefix);
        builder.append(suffix);
        return preferences.getInt(builder.toString(), defaultValue);
    }

    /**
     * Calling text.toString() makes a null text throw instead of appending "null".
     */
    public static String appendAndBuild(String text, StringBuilder builder, String suffix) {
        builder.append(text.toString());
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Returns the bit size of the curve's field; for a prime field that is the bit length of the
     * prime, for example 256 on P-256.
     */
    public static int getCurveFieldSize(ECParameterSpec spec) {
        return spec.getCurve().getField().getFieldSize();
    }

    public static String concatWithObject(String a, ASN1ObjectIdentifier identifier, String b) {
        return a + identifier + b;
    }

    /**
     * Each int is boxed before it is stored, and later puts win, so if k1 equals k3 the map keeps
     * v3 under that key.
     */
    public static void putFourEntries(int v1, HashMap map, String k1, int v2, String k2, int v3, String k3, int v4, String k4) {
        map.put(k1, v1);
        map.put(k2, v2);
        map.put(k3, v3);
        map.put(k4, v4);
    }

    /**
     * A Date built now gives the same epoch milliseconds as System.currentTimeMillis.
     */
    public static long currentTimeMillis() {
        return new Date().getTime();
    }

    /**
     * Reads the next int from the parcel's current position and boxes it. The return value follows
     * the same base + step pattern as readParcelableInto.
     */
    public static int readIntIntoList(Parcel parcel, ArrayList list, int base, int step) {
        list.add(Integer.valueOf(parcel.readInt()));
        return base + step;
    }

    /**
     * Long arithmetic that wraps on overflow; for example 2 * 3 + 4 + 5 = 15.
     */
    public static long linearLong(long a, long b, long c, long d) {
        return a * b + c + d;
    }

    /**
     * The builder is changed and its full text is returned: "x" with 7 and ',' gives "x7,".
     */
    public static String appendIntAndChar(StringBuilder builder, int value, char c) {
        builder.append(value);
        builder.append(c);
        return builder.toString();
    }

    /**
     * Passes the current wall-clock time as a long, so the long form of PreferenceUtils.save
     * stores it under key.
     */
    public static void saveTimestampPref(SharedPreferences preferences, String key) {
        PreferenceUtils.save(preferences, key, System.currentTimeMillis());
    }

    /**
     * parent only supplies the context for the LayoutInflater, so the theme matches that view;
     * root and attach go straight to DataBindingUtil.inflate. tag is the message for the Kotlin
     * null check on the result.
     */
    public static <T extends ViewDataBinding> T inflateBinding(ViewGroup parent, int layoutRes, ViewGroup root, boolean attach, String tag) {
        T viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutRes, root, attach);
        Intrinsics.checkNotNullExpressionValue(viewDataBinding, tag);
        return viewDataBinding;
    }

    /**
     * Uses "inflate(...)" as the null-check message.
     */
    public static <T extends ViewDataBinding> T inflateBinding(ViewGroup parent, int layoutRes, ViewGroup root, boolean attach) {
        return inflateBinding(parent, layoutRes, root, attach, "inflate(...)");
    }

    public static String appendIntAndString(StringBuilder builder, int value, String text) {
        builder.append(value);
        builder.append(text);
        return builder.toString();
    }

    /**
     * Writes flags first and then the boolean as 1 or 0, so a reader must read two ints in that
     * order. A null value fails on unboxing after flags has already been written.
     */
    public static void writeBooleanValue(Parcel parcel, int flags, Boolean value) {
        parcel.writeInt(flags);
        parcel.writeInt(value.booleanValue() ? 1 : 0);
    }

    /**
     * Throws when a is null, using b as the parameter name in the message; the returned LiveData
     * starts with no value, so getValue() is null.
     */
    public static MutableLiveData createEmptyLiveData(String a, String b) {
        Intrinsics.checkNotNullParameter(a, b);
        return new MutableLiveData<>();
    }

    public static String appendLongAndString(StringBuilder builder, long value, String text) {
        builder.append(value);
        builder.append(text);
        return builder.toString();
    }

    /**
     * Writes flags and then the double; the reader must read an int and then a double.
     */
    public static void writeDoubleValue(Parcel parcel, int flags, Double value) {
        parcel.writeInt(flags);
        parcel.writeDouble(value.doubleValue());
    }

    /**
     * requireActivity throws when the fragment is not attached. The store belongs to the activity,
     * so ViewModels taken from it are shared with the activity's other fragments and outlive this
     * fragment.
     */
    public static ViewModelStore getActivityViewModelStore(Fragment fragment, String a, String b) {
        ComponentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, a);
        ViewModelStore viewModelStore = activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, b);
        return viewModelStore;
    }

    /**
     * An Integer is appended as its decimal text, and a null one as "null".
     */
    public static String appendIntegerAndChar(StringBuilder builder, Integer value, char c) {
        builder.append(value);
        builder.append(c);
        return builder.toString();
    }

    /**
     * Writes flags and then the int value; a null Integer fails on unboxing after flags is
     * written.
     */
    public static void writeIntegerValue(Parcel parcel, int flags, Integer value) {
        parcel.writeInt(flags);
        parcel.writeInt(value.intValue());
    }

    /**
     * For example (2 + 3) * 4 = 20, and the minimum with 15 is 15; the product can wrap before the
     * comparison.
     */
    public static int minOfScaledSum(int a, int b, int c, int d) {
        return Math.min((a + b) * c, d);
    }

    /**
     * The cast picks the append(Object) overload, which appends the same text as append(String),
     * "null" included.
     */
    public static String appendStringAndChar(StringBuilder builder, String text, char c) {
        builder.append((Object) text);
        builder.append(c);
        return builder.toString();
    }

    /**
     * Writes flags and then the long; readers must take an int and then a long.
     */
    public static void writeLongValue(Parcel parcel, int flags, Long value) {
        parcel.writeInt(flags);
        parcel.writeLong(value.longValue());
    }

    public static String appendStringThenChar(StringBuilder builder, String text, char c) {
        builder.append(text);
        builder.append(c);
        return builder.toString();
    }

    /**
     * Resolves the color through the view's context, so theme-dependent colors follow that
     * context.
     */
    public static void setTextColorFromRes(View view, int colorRes, AppCompatTextView textView) {
        textView.setTextColor(ContextCompat.getColor(view.getContext(), colorRes));
    }

    /**
     * The only setting on the new options is Glide's timeout, which Glide reads in milliseconds.
     */
    public static RequestOptions createSizedRequestOptions(int size) {
        return new RequestOptions().timeout(size);
    }

    public static String appendTwoStrings(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /**
     * The layout's tag becomes the third argument, so a layout without a tag throws on toString().
     */
    public static void callActivityWithTag(LinearLayout layout, JobFormActivity activity, String a, String b) {
        activity.updateFieldValue(a, b, layout.getTag().toString());
    }

    /**
     * The binder is read from the parcel's current position, and the parcel is recycled
     * afterwards, so the caller must not touch it again once this returns.
     */
    public static IObjectWrapper readObjectWrapper(Parcel parcel) {
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return asInterface;
    }

    public static String appendThreeStrings(StringBuilder builder, String a, String b, String c) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        return builder.toString();
    }

    /**
     * Runs the four statements in order, one execSQL each. If one throws, the rest do not run, and
     * earlier ones stay applied unless the caller's transaction rolls them back.
     */
    public static void execFourStatements(SupportSQLiteDatabase database, String a, String b, String c, String d) {
        database.execSQL(a);
        database.execSQL(b);
        database.execSQL(c);
        database.execSQL(d);
    }

    /**
     * requireNonNull throws with message a when the call has no request. substringBefore returns
     * the part of the path before the first c, or d when c is absent; "/api/jobs/list" with c
     * "/list" gives "/api/jobs". A new Gson is returned for the caller's next step.
     */
    public static Gson putRequestPath(Call call, String a, String b, String c, String d, int e, JSONObject json, String key) throws JSONException {
        Request request = call.request();
        Objects.requireNonNull(request, a);
        String path = request.url().url().getPath();
        Intrinsics.checkNotNullExpressionValue(path, b);
        json.put(key, StringsKt.substringBefore(path, c, d));
        return new Gson();
    }

    /**
     * Appends four strings in order and returns the builder's complete text.
     */
    public static String appendFourStrings(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        return builder.toString();
    }

    /**
     * Copies one string extra from the intent that started the activity. A missing extra is stored
     * as null under key.
     */
    public static void copyExtraString(PaymentTypeSelectionActivity activity, String name, Intent intent, String key) {
        intent.putExtra(key, activity.getIntent().getStringExtra(name));
    }

    /**
     * The list is appended through its toString, for example "[1, 2]".
     */
    public static String appendListAndChar(StringBuilder builder, List list, char c) {
        builder.append(list);
        builder.append(c);
        return builder.toString();
    }

    /**
     * The creator reads from the parcel's current position, and the step is added to base as in
     * the other readers.
     */
    public static int readCreatedIntoList(Parcelable.Creator creator, Parcel parcel, ArrayList list, int base, int step) {
        list.add(creator.createFromParcel(parcel));
        return base + step;
    }

    public static String appendBooleanAndChar(StringBuilder builder, boolean value, char c) {
        builder.append(value);
        builder.append(c);
        return builder.toString();
    }

    /**
     * Wraps both models and the text in one JobListBean and appends it at the end of the list.
     */
    public static void addJobPairToList(JobWithCustomerModel first, JobWithCustomerModel second, String text, ArrayList list) {
        list.add(new JobListBean(first, second, text));
    }

    /**
     * A null message is replaced with an empty string before the dialog is built.
     */
    public static ProgressDialog createCancelableDialog(Context context, String message, int theme, boolean cancelable) {
        ProgressDialog progressDialog = new ProgressDialog(context, message != null ? message : "");
        progressDialog.setCancelable(cancelable);
        return progressDialog;
    }

    public static String appendBooleanAndString(StringBuilder builder, boolean value, String text) {
        builder.append(value);
        builder.append(text);
        return builder.toString();
    }

    /**
     * The adapter position is boxed to an Integer because Function1 takes an object argument.
     */
    public static void invokeWithPosition(BindingViewHolder holder, Function1 callback) {
        callback.invoke(holder.getAdapterPosition());
    }

    /**
     * Reads the current value once without observing, so it is null until the LiveData has been
     * set.
     */
    public static Object getBaseAppValue() {
        return MyBaseApp.getInstance().getConnectionLiveData().getValue();
    }

    public static String appendErrorMessage(Throwable error, StringBuilder builder) {
        builder.append(error.getMessage());
        return builder.toString();
    }

    /**
     * Builds the option from name, a and b and appends it to the list.
     */
    public static void addItemToList(String name, int a, int b, int c, ArrayList list) {
        list.add(new JobFormOptionModel(name, a, b));
    }

    /**
     * Room's appendPlaceholders adds one "?" per list element, separated by commas. A builder
     * holding "IN (" with a three-item list and ")" gives "IN (?,?,?)", and an empty list gives
     * "IN ()".
     */
    public static String appendSizeAndString(List list, StringBuilder builder, String s) {
        StringUtil.appendPlaceholders(builder, list.size());
        builder.append(s);
        return builder.toString();
    }

    /**
     * The code is joined straight onto the text, so "failed: " and 404 log "failed: 404".
     */
    public static void logWarningWithCode(String text, int code, String tag) {
        Log.w(tag, text + code);
    }

    public static int multiplyAndAdd(int a, int b, int c, int d) {
        return a * b + c + d;
    }

    /**
     * locale is only null-checked; the lowering uses targetLocale, and c is the null-check message
     * for the result.
     */
    public static String toLowerWithLocale(Locale locale, String a, String b, Locale targetLocale, String c) {
        Intrinsics.checkNotNullExpressionValue(locale, a);
        String lower = b.toLowerCase(targetLocale);
        Intrinsics.checkNotNullExpressionValue(lower, c);
        return lower;
    }

    /**
     * Reports the error by passing a new StorageException to consumer instead of throwing it.
     */
    public static void notifyStorageError(String message, Exception cause, String path, Consumer consumer) {
        consumer.accept(new StorageException(message, cause, path));
    }

    /**
     * The TypeToken carries the full generic type, so Gson can build, for example, a List of a
     * model class rather than raw maps. Gson returns null for empty input, and the check then
     * throws with message.
     */
    public static Object fromJsonTypeChecked(TypeToken typeToken, Gson gson, String json, String message) {
        Object result = gson.fromJson(json, typeToken.getType());
        Intrinsics.checkNotNullExpressionValue(result, message);
        return result;
    }

    /**
     * The explicit locale sets separators, so "%.1f" with 1.5 gives "1,5" under German rules.
     */
    public static String appendFormattedString(Locale locale, String format, Object[] args, StringBuilder builder) {
        builder.append(String.format(locale, format, args));
        return builder.toString();
    }

    /**
     * For example (5 - 3) * 2 + 1 = 5.0.
     */
    public static float scaleAndOffsetDiff(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }

    /**
     * Logs the two strings joined with no separator.
     */
    public static void logWarning(String a, String b, String tag) {
        Log.w(tag, a + b);
    }

    /**
     * Returns the current customer value, which is null until the LiveData has been set.
     */
    public static field.service.schedule.management.software.database.entities.CustomerEntity getSelectedPaymentValue(PaymentTypeSelectionActivity activity) {
        return activity.getViewModel().getCustomerLiveData().getValue();
    }

    /**
     * For example (5 - 3) / 2 + 1 = 2.0; with c equal to 0, float division gives infinity or NaN
     * instead of throwing.
     */
    public static float divideAndOffsetDiff(float a, float b, float c, float d) {
        return (a - b) / c + d;
    }

    /**
     * stringPlus joins a and b, treating a null a as "null"; then c is checked with d as its
     * parameter name.
     */
    public static void validateConcatenatedStrings(String a, String b, String c, String d, String e) {
        String joined = Intrinsics.stringPlus(a, b);
        Intrinsics.checkNotNullParameter(c, d);
        Intrinsics.checkNotNullParameter(joined, e);
    }

    /**
     * Returns the current priority filter value without observing it; it may be null.
     */
    public static Object getFragmentValue(JobListFragment fragment) {
        return fragment.getViewModel().getPriorityFilterLiveData().getValue();
    }

    /**
     * Maps type c and the object identifier to the class name a + b in the provider.
     */
    public static void registerAlgorithm(String a, String b, ConfigurableProvider provider, String c, ASN1ObjectIdentifier identifier) {
        provider.addAlgorithm(c, identifier, a + b);
    }

    /**
     * Throws NullPointerException when the business profile has not been set yet.
     */
    public static Object getNonNullValue(AddPropertyViewModel viewModel) {
        Object value = viewModel.getBusinessProfile().getValue();
        Intrinsics.checkNotNull(value);
        return value;
    }

    public static StringBuilder concatToBuilder(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    /**
     * Kotlin's trim removes every character that Char.isWhitespace accepts at either end, so "  a
     * b \n" becomes "a b".
     */
    public static void addJsonStringToList(String text, ArrayList list) {
        list.add(StringsKt.trim(text).toString());
    }

    public static Object getStaffSelectedValue(StaffDetailsActivity activity) {
        return activity.getViewModel().getStaffLiveData().getValue();
    }

    /**
     * Registers a as the key with b as its value; the returned c + d does not depend on the
     * registration.
     */
    public static String registerAndConcat(ConfigurableProvider provider, String a, String b, String c, String d) {
        provider.addAlgorithm(a, b);
        return c + d;
    }

    public static StringBuilder newBuilderWithThree(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    /**
     * Appends a, c and b with nothing returned; the caller keeps using its own builder.
     */
    public static void appendStringCharString(StringBuilder builder, String a, char c, String b) {
        builder.append(a);
        builder.append(c);
        builder.append(b);
    }

    /**
     * The leading "" makes everything string concatenation, so 1, ':' and 2 give "1:2" instead of
     * the int sum 1 + 58 + 2.
     */
    public static String concatIntCharInt(int a, char c, int b) {
        return "" + a + c + b;
    }

    /**
     * Adds the parser's position text, such as its line and column, before s, which helps in parse
     * error messages.
     */
    public static String appendParserPosition(XmlPullParser parser, StringBuilder builder, String s) {
        builder.append(parser.getPositionDescription());
        builder.append(s);
        return builder.toString();
    }

    public static StringBuilder newBuilderWithFive(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    /**
     * capacity only sizes the buffer ahead of time; the text is a followed by the decimal b.
     */
    public static String buildWithCapacity(int capacity, String a, int b) {
        return new StringBuilder(capacity).append(a).append(b).toString();
    }

    /**
     * Arrays.copyOf keeps the first count arguments and pads with nulls if count is larger. Format
     * placeholders with no argument left throw MissingFormatArgumentException. The default locale
     * applies.
     */
    public static String formatWithArgs(Object[] args, int count, String format, String message) {
        String format2 = String.format(format, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(format2, message);
        return format2;
    }

    /**
     * The class name a + b is registered under c, and a new builder holding d is returned for the
     * next key.
     */
    public static StringBuilder registerAndBuilder(String a, String b, ConfigurableProvider provider, String c, String d) {
        provider.addAlgorithm(c, a + b);
        return new StringBuilder().append(d);
    }

    /**
     * The builder, with text appended, is logged as one warning message.
     */
    public static void logBuilderWarning(StringBuilder builder, String text, String tag) {
        builder.append(text);
        Log.w(tag, builder.toString());
    }

    public static String buildNumbersString(int capacity, String a, int b, String c, int d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d).toString();
    }

    /**
     * append(char) adds the character itself, not its numeric code.
     */
    public static StringBuilder newBuilderWithChar(char c) {
        return new StringBuilder().append(c);
    }

    public static void appendThreeToBuilder(StringBuilder builder, String a, String b, String c) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
    }

    /**
     * The string is resolved through the view's context, so it follows that context's
     * configuration.
     */
    public static String getViewString(View view, int resId, String message) {
        String string = view.getContext().getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, message);
        return string;
    }

    public static StringBuilder newBuilderWithCapacity(int capacity, String a, String b, String c, String d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d);
    }

    /**
     * The builder's whole contents, including anything already in it, become the class name for c;
     * a fresh empty builder is returned.
     */
    public static StringBuilder appendAndRegister(StringBuilder builder, String a, String b, ConfigurableProvider provider, String c) {
        builder.append(a);
        builder.append(b);
        provider.addAlgorithm(c, builder.toString());
        return new StringBuilder();
    }

    public static void appendFourToBuilder(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }

    public static StringBuilder newBuilderWithString(String s) {
        return new StringBuilder().append(s);
    }

    /**
     * Here the built text is the key and b the value, the opposite of appendAndRegister; a new
     * builder holding c is returned.
     */
    public static StringBuilder registerWithBuilder(StringBuilder builder, String a, ConfigurableProvider provider, String b, String c) {
        builder.append(a);
        provider.addAlgorithm(builder.toString(), b);
        return new StringBuilder().append(c);
    }

    public static void appendAndRegisterBuilder(StringBuilder builder, String a, String b, ConfigurableProvider provider, String c) {
        builder.append(a);
        builder.append(b);
        provider.addAlgorithm(c, builder.toString());
    }

    /**
     * Integer division truncates toward zero: 7 * 3 / 4 + 1 = 21 / 4 + 1 = 6. A c of 0 throws
     * ArithmeticException.
     */
    public static int multiplyDivideAdd(int a, int b, int c, int d) {
        return a * b / c + d;
    }

    public static StringBuilder newBuilderWithMiddleInt(String a, int b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    /**
     * The built text is the value registered under key b; a new builder holding c is returned.
     */
    public static StringBuilder registerThenBuilder(StringBuilder builder, String a, ConfigurableProvider provider, String b, String c) {
        builder.append(a);
        provider.addAlgorithm(b, builder.toString());
        return new StringBuilder().append(c);
    }

    public static void appendAndRegisterSimple(StringBuilder builder, String a, ConfigurableProvider provider, String b) {
        builder.append(a);
        provider.addAlgorithm(b, builder.toString());
    }

    public static StringBuilder newBuilderWithMixed(String a, int b, String c, int d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    /**
     * Registers type b for the identifier, with the builder's contents as the class name.
     */
    public static StringBuilder appendAndRegisterWithParams(StringBuilder builder, String a, ConfigurableProvider provider, String b, ASN1ObjectIdentifier identifier) {
        builder.append(a);
        provider.addAlgorithm(b, identifier, builder.toString());
        return new StringBuilder();
    }

    /**
     * The identifier is appended in its dotted text form, and that whole text becomes the key for
     * s.
     */
    public static void registerBuilderObject(StringBuilder builder, ASN1ObjectIdentifier identifier, ConfigurableProvider provider, String s) {
        builder.append(identifier);
        provider.addAlgorithm(builder.toString(), s);
    }

    /**
     * A null exception message is appended as "null".
     */
    public static String appendIOErrorMessage(IOException io, StringBuilder builder) {
        builder.append(io.getMessage());
        return builder.toString();
    }

    public static StringBuilder newBuilderWithLong(String a, long l, String b) {
        return new StringBuilder().append(a).append(l).append(b);
    }

    /**
     * The builder's text with the identifier added is the key for a; a new builder holding b is
     * returned.
     */
    public static StringBuilder registerAndAppendNew(StringBuilder builder, ASN1ObjectIdentifier identifier, ConfigurableProvider provider, String a, String b) {
        builder.append(identifier);
        provider.addAlgorithm(builder.toString(), a);
        return new StringBuilder().append(b);
    }

    /**
     * Sets one field and then marks two others unset. When the time is recomputed, cleared time
     * fields such as MINUTE and SECOND count as 0.
     */
    public static void setCalendarDate(Calendar calendar, int field, int value, int firstCleared, int secondCleared) {
        calendar.set(field, value);
        calendar.clear(firstCleared);
        calendar.clear(secondCleared);
    }

    public static String appendExceptionMessage(Exception e, StringBuilder builder) {
        builder.append(e.getMessage());
        return builder.toString();
    }

    /**
     * A HashSet keeps one copy of duplicates, so equal strings add a single entry.
     */
    public static void addFourToSet(HashSet set, String a, String b, String c, String d) {
        set.add(a);
        set.add(b);
        set.add(c);
        set.add(d);
    }

    /**
     * toString includes the exception's class name along with its message, unlike getMessage.
     */
    public static String appendExceptionString(Exception e, StringBuilder builder) {
        builder.append(e.toString());
        return builder.toString();
    }

    public static StringBuilder registerNewBuilder(ConfigurableProvider provider, String a, String b, String c) {
        provider.addAlgorithm(a, b);
        return new StringBuilder().append(c);
    }

    /**
     * Works like putRequestPath, then stores value under key2; if key2 equals key, value replaces
     * the path prefix.
     */
    public static void putRequestPathWithValue(Call call, String a, String b, String c, String d, int e, JSONObject json, String key, String key2, String value) throws JSONException {
        Request request = call.request();
        Objects.requireNonNull(request, a);
        String path = request.url().url().getPath();
        Intrinsics.checkNotNullExpressionValue(path, b);
        json.put(key, StringsKt.substringBefore(path, c, d));
        json.put(key2, value);
    }

    /**
     * getName gives the binary name, so nested classes show with a '$' separator.
     */
    public static String appendObjectClassName(Object o, StringBuilder builder) {
        builder.append(o.getClass().getName());
        return builder.toString();
    }

    /**
     * Registers a with b and then c with d, and returns an empty builder.
     */
    public static StringBuilder registerTwoAlgorithms(ConfigurableProvider provider, String a, String b, String c, String d) {
        provider.addAlgorithm(a, b);
        provider.addAlgorithm(c, d);
        return new StringBuilder();
    }

    /**
     * Formats as in formatWithArgs and shows the result in the text view.
     */
    public static void formatIntoTextView(Object[] args, int count, String format, String message, AppCompatTextView textView) {
        String format2 = String.format(format, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(format2, message);
        textView.setText(format2);
    }

    public static String concatStringCharString(String a, char c, String b) {
        return a + c + b;
    }

    public static StringBuilder registerAndBuilderWithParams(ConfigurableProvider provider, String a, ASN1ObjectIdentifier identifier, String b, String c) {
        provider.addAlgorithm(a, identifier, b);
        return new StringBuilder().append(c);
    }

    public static String concatStringInt(String s, int i) {
        return s + i;
    }

    /**
     * Stores list under the boxed key and starts the next list, sized for capacity, with s as its
     * first element.
     */
    public static ArrayList putListInMapAndNew(int key, HashMap map, ArrayList list, int capacity, String s) {
        map.put(Integer.valueOf(key), list);
        ArrayList arrayList = new ArrayList(capacity);
        arrayList.add(s);
        return arrayList;
    }

    /**
     * LiveData.setValue must run on the main thread, so this call must come from there.
     */
    public static void formatIntoLiveData(Object[] args, int count, String format, String message, MutableLiveData liveData) {
        String format2 = String.format(format, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(format2, message);
        liveData.setValue(format2);
    }

    /**
     * indexOf returns -1 when ch is missing, so with offset 1 "key=val" and '=' give "val", while
     * "abc" comes back whole. With offset 0 and ch missing, substring(-1) throws.
     */
    public static String substringAfterIndex(String s, int ch, int offset) {
        return s.substring(s.indexOf(ch) + offset);
    }

    /**
     * Adds s to list, stores list2 under the boxed key and returns an empty list for the next
     * group.
     */
    public static ArrayList addAndPutList(ArrayList list, String s, int key, HashMap map, ArrayList list2, int capacity) {
        list.add(s);
        map.put(Integer.valueOf(key), list2);
        return new ArrayList(capacity);
    }

    public static String concatStringIntString(String a, int b, String c) {
        return a + b + c;
    }

    /**
     * A repeated key swaps in a new empty list, but LinkedHashMap keeps the key in its original
     * position.
     */
    public static ArrayList putNewListInMap(LinkedHashMap map, String key) {
        ArrayList arrayList = new ArrayList();
        map.put(key, arrayList);
        return arrayList;
    }

    /**
     * BigInteger equality compares numeric value, so equal coefficients match whatever object
     * holds them.
     */
    public static boolean isCurveA(ECParameterSpec spec, BigInteger value) {
        return value.equals(spec.getCurve().getA());
    }

    public static String concatMixedInts(String a, int b, String c, int d) {
        return a + b + c + d;
    }

    /**
     * Only list is null-checked; the result is a new empty list, not a copy.
     */
    public static ArrayList newArrayListChecked(List list, String message) {
        Intrinsics.checkNotNullExpressionValue(list, message);
        return new ArrayList();
    }

    public static boolean isCurveB(ECParameterSpec spec, BigInteger value) {
        return value.equals(spec.getCurve().getB());
    }

    /**
     * Records the column under key and returns a fresh set sized for capacity.
     */
    public static HashSet putAndNewHashSet(HashMap map, String key, TableInfo.Column column, int capacity) {
        map.put(key, column);
        return new HashSet(capacity);
    }

    public static boolean isGeneratorX(ECParameterSpec spec, BigInteger value) {
        return value.equals(spec.getGenerator().getAffineX());
    }

    public static String concatStringLong(String s, long l) {
        return s + l;
    }

    /**
     * Writes flags and then the element count; the caller must write exactly that many elements
     * through the iterator for a reader to stay aligned.
     */
    public static Iterator writeListSize(Parcel parcel, int flags, List list) {
        parcel.writeInt(flags);
        parcel.writeInt(list.size());
        return list.iterator();
    }

    public static boolean isGeneratorY(ECParameterSpec spec, BigInteger value) {
        return value.equals(spec.getGenerator().getAffineY());
    }

    public static String concatStringLongString(String s, long l, String s1) {
        return s + l + s1;
    }

    /**
     * Adds the job pair, then returns an iterator over the second list.
     */
    public static Iterator addJobPairAndIterate(JobWithCustomerModel first, JobWithCustomerModel second, String text, ArrayList list, List list2) {
        list.add(new JobListBean(first, second, text));
        return list2.iterator();
    }

    public static String concatStringUri(String s, Uri uri) {
        return s + uri;
    }

    /**
     * BigInteger.mod never gives a negative result, unlike %: -7 with modulus 3 gives 2. A modulus
     * of zero or less throws ArithmeticException.
     */
    public static int modToInt(long l, BigInteger value) {
        return value.mod(BigInteger.valueOf(l)).intValue();
    }

    /**
     * Both arguments are null-checked with a and b as their names; isSuccessful is true for codes
     * 200 through 299.
     */
    public static boolean isResponseSuccessful(Call call, String a, Response response, String b) {
        Intrinsics.checkNotNullParameter(call, a);
        Intrinsics.checkNotNullParameter(response, b);
        return response.isSuccessful();
    }

    public static String concatStringFragmentString(String s, Fragment fragment, String s1) {
        return s + fragment + s1;
    }

    /**
     * Copies first, so later changes to map do not show; any write to the result throws
     * UnsupportedOperationException.
     */
    public static Map copyToUnmodifiableMap(HashMap map) {
        return Collections.unmodifiableMap(new HashMap(map));
    }

    public static String concatWithTwoTables(String a, TableInfo first, String b, TableInfo second) {
        return a + first + b + second;
    }

    /** Moves the cursor of a refilled field to the end of its text. */
    public static void resetField(android.widget.EditText field) {
        // A null text is treated as length 0, and the single-argument setSelection places a
        // collapsed cursor rather than a selection.
        android.text.Editable text = field.getText();
        field.setSelection(text == null ? 0 : text.length());
    }
}
