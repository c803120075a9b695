package app.job.dao

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import app.contract.bean.ContractBean
import app.contract.bean.ContractCategoryBean
import app.contract.bean.ContractDetailBean
import app.contract.bean.ContractDetailCustomer
import app.contract.bean.ContractJobsBean
import app.data.customer.model.JobHistoryTeamEntity
import app.data.customer.model.JobTeamEntity
import app.data.customer.model.NotificationEntity
import app.data.customer.model.StaffCategory
import app.data.customer.model.SubsPlans
import app.data.customer.result.ContractCategoryWithService
import app.data.customer.result.ContractWithContractCategories
import app.data.customer.result.CustomerWithProperties
import app.data.customer.result.JobAndContractTransaction
import app.invoice.model.JobAndContractInvoices
import app.job.model.CustomerSignature
import app.job.model.JobDatesBean
import app.job.model.JobDetailForStaff
import app.job.model.JobHistoryWithStaff
import app.job.model.JobInvoiceDetails
import app.model.CompanyRatingBean
import app.model.CustomerBean
import app.model.RatingBean
import app.model2.AppUserCounts
import app.model2.FieldStaffStatusModel
import app.model2.JobCountByDayModel
import app.model2.JobStatusCountsModel
import app.model2.PaymentStatusModel
import app.model2.SetupModel
import app.staff.model.StaffHeaderBean
import com.google.gson.Gson
import earnings.bean.EarningPaymentBean
import earnings.bean.JobAndContractEarningBean
import field.service.schedule.management.software.customer.models.ContactBean
import field.service.schedule.management.software.database.entities.AdminStaffBean
import field.service.schedule.management.software.database.entities.CategoryBean
import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import field.service.schedule.management.software.database.entities.CompanyRating
import field.service.schedule.management.software.database.entities.ContractCategoryEntity
import field.service.schedule.management.software.database.entities.ContractEntity
import field.service.schedule.management.software.database.entities.CurrencyEntity
import field.service.schedule.management.software.database.entities.CustomerEntity
import field.service.schedule.management.software.database.entities.CustomerPropertyEntity
import field.service.schedule.management.software.database.entities.InvoiceDueDaysEntity
import field.service.schedule.management.software.database.entities.InvoiceFileEntity
import field.service.schedule.management.software.database.entities.JobEntity
import field.service.schedule.management.software.database.entities.JobHistoryEntity
import field.service.schedule.management.software.database.entities.ProductEntity
import field.service.schedule.management.software.database.entities.ServiceBean
import field.service.schedule.management.software.database.entities.StaffBean
import field.service.schedule.management.software.database.entities.TaxBean
import field.service.schedule.management.software.database.entities.UserEntity
import field.service.schedule.management.software.database.entities.UtilityEntity
import field.service.schedule.management.software.database.models.PropertyWithTaxBean
import field.service.schedule.management.software.job.models.JobWithCustomerModel
import field.service.schedule.management.software.job.models.StaffBeanByCategoryFilter
import field.service.schedule.management.software.models.GuestUserBean
import field.service.schedule.management.software.request.models.JobHistoryIds
import field.service.schedule.management.software.request.models.RequestDetailModel
import field.service.schedule.management.software.services.models.CategoryWithServiceCount
import field.service.schedule.management.software.services.models.SubServiceWithCurrency
import field.service.schedule.management.software.staff.models.FieldStaffWithCategories
import field.service.schedule.management.software.staff.models.UserEntityWithStaff
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.lang.reflect.Type
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap

/**
 * The ScheduleDao of AppDatabase, written by hand in the manner of Room's generated DAOs. The
 * tables and columns are those AppDatabase_Impl creates; an entity or flat result row is read and
 * written through its fields of the same names as the columns (or the aliases the query selects).
 * Writes run in a Room transaction, so the InvalidationTracker refreshes the LiveData queries that
 * read the changed tables. Suspend methods run on Room's query/transaction executors. A single-row
 * load that finds no row returns null, as Room's generated Java did.
 */
@Suppress("UNCHECKED_CAST")
class JobDaoImpl(private val __db: RoomDatabase) : ScheduleDao {

    // ---------------------------------------------------------------- tables

    private companion object {
        /**
         * Table names used in every SQL string below; columns() reads the schema of the named
         * table, so an unknown name yields an empty column list rather than an error at lookup
         * time.
         */
        const val JOB = "JobEntity"
        const val CUSTOMER = "CustomerEntity"
        const val PROPERTY = "CustomerPropertyEntity"
        const val STAFF = "StaffBean"
        const val ADMIN = "AdminStaffBean"
        const val USER = "UserEntity"
        const val BRANCH = "CompanyBranchesBean"
        const val CATEGORY = "CategoryBean"
        const val SERVICE = "ServiceBean"
        const val TAX = "TaxBean"
        const val CONTRACT = "ContractEntity"
        const val CONTRACT_CAT = "ContractCategoryEntity"
        const val STAFF_CAT = "StaffCategory"
        const val CURRENCY = "CurrencyEntity"
        const val UTILITY = "UtilityEntity"
        const val NOTIFICATION = "NotificationEntity"
        const val HISTORY = "JobHistoryEntity"
        const val INVOICE_FILE = "InvoiceFileEntity"
        const val PRODUCT = "ProductEntity"
        const val CONTACT = "ContactBean"
        const val RATING = "CompanyRating"
        const val JOB_TEAM = "JobTeamEntity"
        const val PLANS = "SubsPlans"
        const val HISTORY_TEAM = "JobHistoryTeamEntity"
        const val DUE_DAYS = "InvoiceDueDaysEntity"
        /**
         * LanguageBean and CountryEntity are only read, by loadValueByKey and loadIdByName;
         * nothing here writes to them.
         */
        const val LANGUAGE = "LanguageBean"
        const val COUNTRY = "CountryEntity"

        /** Jobs proper: rows that are not requests or quotes. */
        const val IS_JOB = "IFNULL(j.reqType, 'job') NOT IN ('request', 'quote')"
        /**
         * Unlike IS_JOB this has no IFNULL, so a row with a null reqType is never a request; a row
         * with reqType 'quote' matches neither IS_JOB nor IS_REQUEST.
         */
        const val IS_REQUEST = "j.reqType = 'request'"
        /**
         * Status codes the queries single out by name; the aggregates further down also treat
         * status 0 or 1 as pending, 2 to 5 as active and 8 as declined.
         */
        const val STATUS_CANCELLED = 7
        const val STATUS_COMPLETED = 6

        /**
         * Shared for any column whose field type is not a primitive, wrapper, String or ByteArray:
         * readValue parses such a column from JSON text using the field's generic type, and toDb
         * writes such an object back as JSON.
         */
        val gson = Gson()
    }

    // ---------------------------------------------------------------- row mapping

    private class Col(val name: String, val pk: Int)

    /**
     * Filled lazily, once per table name for the life of this DAO; ConcurrentHashMap because
     * suspend reads, writes and LiveData refreshes can run on different executor threads at once.
     */
    private val tableColumns = ConcurrentHashMap<String, List<Col>>()
    /**
     * Keyed by the runtime class, so two subclasses of one entity get separate maps; filled once
     * per class and reused by every row read and insert.
     */
    private val classFields = ConcurrentHashMap<Class<*>, Map<String, Field>>()

    /** The table's columns as the open database has them (PRAGMA table_info). */
    private fun columns(table: String): List<Col> = tableColumns.getOrPut(table) {
        __db.query("PRAGMA table_info(`$table`)", null).use { c ->
            val n = c.getColumnIndexOrThrow("name")
            val p = c.getColumnIndexOrThrow("pk")
            val list = ArrayList<Col>()
            // The list keeps table order, which insert and update use for both the column names in
            // the SQL and the bind positions, so the two always line up.
            while (c.moveToNext()) list.add(Col(c.getString(n), c.getInt(p)))
            list
        }
    }

    /**
     * Walks from the class up through its superclasses, so inherited fields are mapped too; a
     * field declared lower down wins over a same-named one higher up, because the containsKey
     * check skips the later one.
     */
    private fun fields(cls: Class<*>): Map<String, Field> = classFields.getOrPut(cls) {
        val map = LinkedHashMap<String, Field>()
        var k: Class<*>? = cls
        while (k != null && k != Any::class.java) {
            for (f in k.declaredFields) {
                // Static and synthetic fields are skipped so that only instance state is read and
                // written.
                if (Modifier.isStatic(f.modifiers) || f.isSynthetic || map.containsKey(f.name)) continue
                // Needed so private backing fields can be read for binding and set when a row is
                // mapped.
                f.isAccessible = true
                map[f.name] = f
            }
            // The walk ends at Object, whose fields are never mapped.
            k = k.superclass
        }
        map
    }

    /**
     * Values for constructor parameters when a class has no no-argument constructor: primitives
     * and their wrappers get zero or false, String an empty string, ByteArray an empty array, a
     * List an empty ArrayList, and any other type null.
     */
    private fun placeholder(t: Class<*>): Any? = when (t) {
        Int::class.javaPrimitiveType, java.lang.Integer::class.java -> 0
        Long::class.javaPrimitiveType, java.lang.Long::class.java -> 0L
        Double::class.javaPrimitiveType, java.lang.Double::class.java -> 0.0
        Float::class.javaPrimitiveType, java.lang.Float::class.java -> 0f
        Boolean::class.javaPrimitiveType, java.lang.Boolean::class.java -> false
        Short::class.javaPrimitiveType -> 0.toShort()
        Byte::class.javaPrimitiveType -> 0.toByte()
        Char::class.javaPrimitiveType -> ' '
        String::class.java -> ""
        ByteArray::class.java -> ByteArray(0)
        else -> if (List::class.java.isAssignableFrom(t)) ArrayList<Any?>() else null
    }

    /** A fresh instance: the no-argument constructor, else the widest one with placeholder values. */
    private fun <T> create(cls: Class<T>): T {
        // declaredConstructors includes private ones; each chosen constructor is made accessible
        // before it is invoked.
        val ctors = cls.declaredConstructors
        // A no-argument constructor is preferred: the object starts with its own defaults and only
        // the matched columns overwrite them.
        ctors.firstOrNull { it.parameterTypes.isEmpty() }?.let {
            it.isAccessible = true
            return it.newInstance() as T
        }
        // Synthetic constructors and those taking a DefaultConstructorMarker or a Parcel are left
        // out, and the one with the most parameters among the rest is called; a class with none
        // left throws IllegalStateException.
        val ctor = ctors.filter { c ->
            !c.isSynthetic && c.parameterTypes.none {
                it.name == "kotlin.jvm.internal.DefaultConstructorMarker" || it.name == "android.os.Parcel"
            }
        }.maxByOrNull { it.parameterTypes.size } ?: throw IllegalStateException("No constructor for $cls")
        ctor.isAccessible = true
        // Every parameter receives placeholder(type), so a constructor (Int, String) is called as
        // (0, ""); row() then overwrites each field whose column the cursor has.
        return ctor.newInstance(*ctor.parameterTypes.map { placeholder(it) }.toTypedArray()) as T
    }

    /**
     * A SQL NULL returns null before any typed getter runs, so wrapper fields become null and
     * primitive fields are left for row() to skip.
     */
    private fun readValue(c: Cursor, i: Int, t: Class<*>, g: Type): Any? {
        if (c.isNull(i)) return null
        return when (t) {
            Int::class.javaPrimitiveType, java.lang.Integer::class.java -> c.getInt(i)
            Long::class.javaPrimitiveType, java.lang.Long::class.java -> c.getLong(i)
            Double::class.javaPrimitiveType, java.lang.Double::class.java -> c.getDouble(i)
            Float::class.javaPrimitiveType, java.lang.Float::class.java -> c.getFloat(i)
            Short::class.javaPrimitiveType, java.lang.Short::class.java -> c.getShort(i)
            // Booleans may be stored as text or as integers: the text "1" or "true" in any case
            // reads as true, any other text ("yes", "0") as false, and any nonzero integer (1, 2,
            // -1) as true.
            Boolean::class.javaPrimitiveType, java.lang.Boolean::class.java ->
                if (c.getType(i) == Cursor.FIELD_TYPE_STRING) c.getString(i).let { it == "1" || it.equals("true", true) }
                else c.getLong(i) != 0L
            // Strings and blobs are read as stored; every other type falls through to Gson, so a
            // List<Int> field holding "[1,2]" becomes a two-element list.
            String::class.java -> c.getString(i)
            ByteArray::class.java -> c.getBlob(i)
            else -> gson.fromJson<Any?>(c.getString(i), g)
        }
    }

    /** One row of [c] as a [cls], each field taken from the column of its name. */
    private fun <T> row(c: Cursor, cls: Class<T>): T {
        // The object is created first and then filled field by field, so fields with no matching
        // column keep their constructor or placeholder values.
        val o = create(cls)
        for ((name, f) in fields(cls)) {
            // getColumnIndex returns -1 for a column the query did not select, so a narrow SELECT
            // or an alias list fills only the fields it names.
            val i = c.getColumnIndex(name)
            if (i < 0) continue
            val v = readValue(c, i, f.type, f.genericType)
            // A NULL column is not set on a primitive field, because Field.set with null on a
            // primitive throws IllegalArgumentException; the field keeps its earlier value.
            if (v == null && f.type.isPrimitive) continue
            f.set(o, v)
        }
        return o
    }

    /**
     * Reduces any value to what SQLite stores: null, a Long for whole numbers and booleans (true
     * is 1), a Double for fractions, a String or ByteArray as is, and JSON text for anything else,
     * so 3.5f becomes 3.5 and listOf(1, 2) becomes "[1,2]".
     */
    private fun toDb(v: Any?): Any? = when (v) {
        null -> null
        is Boolean -> if (v) 1 else 0
        is Int, is Long, is Short, is Byte -> (v as Number).toLong()
        is Double, is Float -> (v as Number).toDouble()
        is String, is ByteArray -> v
        is Number -> v.toDouble()
        else -> gson.toJson(v)
    }

    /**
     * Statement indexes start at 1; the else branch takes Strings, including the JSON text toDb
     * produced, so every value goes through one of the four SQLite bind calls.
     */
    private fun bind(st: SupportSQLiteStatement, index: Int, v: Any?) {
        when (val d = toDb(v)) {
            null -> st.bindNull(index)
            is Long -> st.bindLong(index, d)
            is Double -> st.bindDouble(index, d)
            is ByteArray -> st.bindBlob(index, d)
            else -> st.bindString(index, d.toString())
        }
    }

    /** Flattens the arguments (a Collection stands for its items, as in an IN list). */
    private fun args(a: Array<out Any?>): Array<Any?> =
        a.flatMap { if (it is Collection<*>) it.toList() else listOf(it) }.map { toDb(it) }.toTypedArray()

    /** "?,?,?" for an IN list of [items]. */
    private fun marks(items: Collection<*>): String = items.joinToString(",") { "?" }

    /**
     * The arguments are flattened here, so a list passed for IN (${marks(list)}) must sit at the
     * same position as its marks: args(5, listOf(1, 2)) binds 5, 1, 2. An empty list gives IN (),
     * which SQLite evaluates as false, so no row matches. Callers close the cursor through use.
     */
    private fun cursor(sql: String, a: Array<out Any?>): Cursor = __db.query(SimpleSQLiteQuery(sql, args(a)))

    /**
     * The list is sized from the cursor's row count before the rows are mapped.
     */
    private fun <T> list(cls: Class<T>, sql: String, vararg a: Any?): List<T> = cursor(sql, a).use { c ->
        val out = ArrayList<T>(c.count)
        // Each row is mapped independently through row(), so a list query costs one reflection
        // pass per row.
        while (c.moveToNext()) out.add(row(c, cls))
        out
    }

    /** The first row, or null. */
    private fun <T> one(cls: Class<T>, sql: String, vararg a: Any?): T? =
        cursor(sql, a).use { c -> if (c.moveToFirst()) row(c, cls) else null }

    /** A single-row result handed on as is where the declared type is not null (null when no row). */
    private fun <T> nn(v: Any?): T = v as T

    /**
     * Returns null both when there is no row and when the first column is NULL, leaving the
     * default to the caller; for example int() turns both into 0.
     */
    private fun <T> scalar(sql: String, a: Array<out Any?>, get: (Cursor) -> T): T? =
        cursor(sql, a).use { c -> if (c.moveToFirst() && !c.isNull(0)) get(c) else null }

    /**
     * COUNT(*) and EXISTS always yield a row, so here 0 means none found; for a plain lookup such
     * as loadIdByName, 0 also stands for no matching row.
     */
    private fun int(sql: String, vararg a: Any?): Int = scalar(sql, a) { it.getInt(0) } ?: 0
    /**
     * The first column as text, handed on through an unchecked cast as nn does, so no row or a
     * NULL value comes back as null.
     */
    private fun <T> str(sql: String, vararg a: Any?): T = scalar(sql, a) { it.getString(0) } as T
    /**
     * NULL values are skipped, so the list can be shorter than the number of rows the query
     * returned.
     */
    private fun ints(sql: String, vararg a: Any?): List<Int> = cursor(sql, a).use { c ->
        val out = ArrayList<Int>()
        while (c.moveToNext()) if (!c.isNull(0)) out.add(c.getInt(0))
        out
    }

    /**
     * Compiles, binds and runs one UPDATE, DELETE or INSERT; values are flattened by args first,
     * so a list argument fills as many positions as it has items.
     */
    private fun exec(sql: String, vararg a: Any?) {
        __db.compileStatement(sql).use { st ->
            args(a).forEachIndexed { i, v -> bind(st, i + 1, v) }
            st.executeUpdateDelete()
        }
    }

    /** INSERT OR [conflict] of each item's fields into the columns of [table]. */
    private fun insert(table: String, items: Collection<Any?>, conflict: String = "REPLACE") {
        // The table's schema, not the item's class, decides which columns are written; an entity
        // field with no column is ignored.
        val cols = columns(table)
        // One statement is compiled and reused for every item; each pass rebinds every position,
        // so no value carries over from the previous item.
        __db.compileStatement(
            "INSERT OR $conflict INTO `$table` (${cols.joinToString(",") { "`${it.name}`" }}) VALUES (${cols.joinToString(",") { "?" }})"
        ).use { st ->
            for (item in items) {
                // Null items in the collection are skipped rather than written as an all-NULL row.
                if (item == null) continue
                val fs = fields(item.javaClass)
                // A column with no same-named field on the item is bound NULL, and because INSERT
                // OR REPLACE swaps in a whole new row, that column ends up NULL even if the stored
                // row had a value.
                cols.forEachIndexed { i, col -> bind(st, i + 1, fs[col.name]?.get(item)) }
                // Each item is inserted separately inside the caller's transaction, so a failure
                // part way through rolls back every item of the batch.
                st.executeInsert()
            }
        }
    }

    /** UPDATE of an entity's row, matched on its primary key. */
    private fun update(table: String, item: Any) {
        // The SET list covers every column of the table, key columns included.
        val cols = columns(table)
        // Key columns come in their primary-key order, so a composite key is matched column by
        // column in the order it was declared.
        val keys = cols.filter { it.pk > 0 }.sortedBy { it.pk }
        val fs = fields(item.javaClass)
        __db.compileStatement(
            "UPDATE OR ABORT `$table` SET ${cols.joinToString(",") { "`${it.name}` = ?" }} WHERE ${keys.joinToString(" AND ") { "`${it.name}` = ?" }}"
        ).use { st ->
            cols.forEachIndexed { i, col -> bind(st, i + 1, fs[col.name]?.get(item)) }
            // Key values are bound after all SET values: for columns (id, name) with key id, SET
            // `id` = ?, `name` = ? takes positions 1 and 2 and WHERE `id` = ? takes position 3.
            keys.forEachIndexed { i, col -> bind(st, cols.size + i + 1, fs[col.name]?.get(item)) }
            st.executeUpdateDelete()
        }
    }

    /**
     * Runs on Room's query executor; the inner runInTransaction lets a block that issues many
     * queries, such as withCustomer's lookups, read one consistent state of the database.
     */
    private suspend fun <T> read(block: () -> T): T =
        CoroutinesRoom.execute(__db, false, Callable { __db.runInTransaction(Callable { block() }) })

    /**
     * Runs on Room's transaction executor and commits every statement of the block together: the
     * six deletes of deleteJobs either all apply or none does, and observers are notified after
     * the commit.
     */
    private suspend fun write(block: () -> Unit) {
        CoroutinesRoom.execute(__db, true, Callable { __db.runInTransaction(Callable { block() }) })
    }

    /**
     * The block reruns whenever any listed table changes and only then: observeJob lists JOB
     * alone, so a customer edit does not refresh it. A block that returns null posts null to the
     * observers.
     */
    private fun <T> live(vararg tables: String, block: () -> T?): LiveData<T> =
        __db.invalidationTracker.createLiveData(arrayOf(*tables), true, Callable<T?> { __db.runInTransaction(Callable { block() }) })

    /** A WHERE clause built from the filters that apply, with its bound values. */
    private class Where(first: String, vararg firstArgs: Any?) {
        // The SQL text and the bound values grow together; each condition must bring exactly as
        // many values as it has question marks, a Collection counting as its items once args
        // flattens it.
        val sql = StringBuilder(first)
        val args = ArrayList<Any?>(firstArgs.asList())
        // Every condition is joined with AND, so the starting text must end where a condition may
        // follow, as jobFrom's WHERE 1 does.
        fun and(cond: String, vararg a: Any?): Where {
            sql.append(" AND ").append(cond)
            args.addAll(a)
            return this
        }
        // The values are always evaluated but are only appended with the condition when ok is
        // true, so a skipped filter adds neither text nor values.
        fun andIf(ok: Boolean, cond: String, vararg a: Any?): Where = if (ok) and(cond, *a) else this
    }

    /**
     * Trims and wraps the keyword for a contains match; SQLite's LIKE ignores case for ASCII
     * letters, and a % or _ typed in the keyword acts as a wildcard.
     */
    private fun like(keyword: String) = "%${keyword.trim()}%"

    /**
     * A blank keyword adds no filter. The condition names the alias c, so it only works on queries
     * that join CustomerEntity as c, as jobFrom, countByStatus and earningsWhere do.
     */
    private fun Where.jobKeyword(keyword: String): Where = if (keyword.isBlank()) this else {
        val k = like(keyword)
        // Seven partial matches on customer and job text, plus an exact match on the trimmed
        // keyword against the branch code; the eight values follow the marks in order.
        and(
            "(c.name LIKE ? OR c.firstName LIKE ? OR c.lastName LIKE ? OR c.companyName LIKE ? OR j.jobId LIKE ? OR j.categoryName LIKE ? OR j.requestName LIKE ? OR j.branchCode = ?)",
            k, k, k, k, k, k, k, keyword.trim()
        )
    }

    /** Jobs on [from, to] by their preferred date. */
    private fun Where.range(from: Long, to: Long, column: String = "j.prefferedDate"): Where =
        and("$column BETWEEN ? AND ?", from, to)

    /**
     * A branchId of 0 or below leaves every branch in.
     */
    private fun Where.branch(branchId: Int): Where = andIf(branchId > 0, "j.branchId = ?", branchId)

    /** A job's staff: its own staffId or a team member through JobTeamEntity. */
    private fun Where.staff(staffId: Int): Where = andIf(
        staffId > 0,
        "(j.staffId = ? OR j.teamMemberId = ? OR j.id IN (SELECT jobId FROM $JOB_TEAM WHERE userId = ?) OR j.id IN (SELECT jobId FROM $JOB_TEAM WHERE userId = (SELECT userId FROM $STAFF WHERE id = ?)))",
        staffId, staffId, staffId, staffId
    )

    /**
     * A string filter list with its count: staff ids where the items are numbers, else the jobs'
     * priorities (Low, Medium, High), which the job lists pass in the same place.
     */
    private fun Where.staffIds(staffIds: List<String>, staffCount: Int): Where {
        // A count of 0 or an empty list applies no filter, whatever the list holds.
        if (staffCount <= 0 || staffIds.isEmpty()) return this
        // Items are trimmed before parsing, so " 12" counts as the number 12.
        val ids = staffIds.mapNotNull { it.trim().toIntOrNull() }
        // One non-numeric item switches the whole list to priorities: ["3", "High"] parses to one
        // id, fewer than two items, so the filter becomes priority IN ('3', 'High').
        if (ids.size < staffIds.size) return priorities(staffIds)
        // The id list appears three times and args flattens each copy, so ids [4, 9] bind six
        // values for the six marks.
        return and(
            "(j.staffId IN (${marks(ids)}) OR j.teamMemberId IN (${marks(ids)}) OR j.id IN (SELECT jobId FROM $JOB_TEAM WHERE userId IN (${marks(ids)})))",
            ids, ids, ids
        )
    }

    /**
     * COLLATE NOCASE makes "high" match a stored "High"; the values are trimmed first.
     */
    private fun Where.priorities(values: List<String>): Where =
        and("j.priority COLLATE NOCASE IN (${marks(values)})", values.map { it.trim() })

    /**
     * A negative status means any status; 0 is a real filter that keeps only status 0.
     */
    private fun Where.status(status: Int): Where = andIf(status >= 0, "j.status = ?", status)

    /**
     * Applies only when the count is positive and the list non-empty; either one being empty turns
     * the filter off.
     */
    private fun Where.statusIds(statusIds: List<Int>, statusCount: Int): Where =
        andIf(statusCount > 0 && statusIds.isNotEmpty(), "j.status IN (${marks(statusIds)})", statusIds)

    /**
     * A blank code keeps jobs proper; any other code keeps rows of exactly that reqType, with a
     * null reqType read as 'job', so "job" matches both null and 'job' rows.
     */
    private fun Where.code(code: String): Where =
        if (code.isBlank()) and(IS_JOB) else and("IFNULL(j.reqType, 'job') = ?", code)

    /**
     * WHERE 1 lets every filter be appended with AND. The LEFT JOIN keeps jobs with no customer
     * row while giving the keyword filter the c alias; only j.* is selected, so only job columns
     * are mapped.
     */
    private val jobFrom = "SELECT j.* FROM $JOB j LEFT JOIN $CUSTOMER c ON c.id = j.customerId WHERE 1"
    /**
     * The tables a job-list LiveData listens to: JobEntity plus every table withCustomer reads for
     * its relations, so a change to any of them reruns the list.
     */
    private val jobTables = arrayOf(JOB, CUSTOMER, STAFF, USER, PRODUCT, BRANCH, PROPERTY, TAX, HISTORY, CURRENCY, JOB_TEAM)

    /**
     * Jobs come in schedule order unless the caller gives another ORDER BY.
     */
    private fun jobRows(w: Where, order: String = "j.prefferedDate ASC, j.prefferedTime ASC"): List<JobEntity> =
        list(JobEntity::class.java, "${w.sql} ORDER BY $order", *w.args.toTypedArray())

    // ---------------------------------------------------------------- relations

    private fun customer(id: Int?): CustomerEntity? =
        if (id == null) null else one(CustomerEntity::class.java, "SELECT * FROM $CUSTOMER WHERE id = ?", id)

    /**
     * Each relation lookup returns null without querying when the id is null, and null again when
     * no row has that id.
     */
    private fun staffBean(id: Int?): StaffBean? =
        if (id == null) null else one(StaffBean::class.java, "SELECT * FROM $STAFF WHERE id = ?", id)

    private fun adminStaff(id: Int?): AdminStaffBean? =
        if (id == null) null else one(AdminStaffBean::class.java, "SELECT * FROM $ADMIN WHERE id = ?", id)

    private fun user(userId: Int?): UserEntity? =
        if (userId == null) null else one(UserEntity::class.java, "SELECT * FROM $USER WHERE userId = ?", userId)

    private fun branch(id: Int?): CompanyBranchesBean? =
        if (id == null) null else one(CompanyBranchesBean::class.java, "SELECT * FROM $BRANCH WHERE id = ?", id)

    /**
     * The code is matched against either the currency column or the code column, and the first row
     * found wins.
     */
    private fun currency(code: String?): CurrencyEntity? =
        if (code == null) null else one(CurrencyEntity::class.java, "SELECT * FROM $CURRENCY WHERE currency = ? OR code = ? LIMIT 1", code, code)

    /**
     * Null when the id is null or the property row is missing; otherwise the property with its
     * tax.
     */
    private fun propertyWithTax(id: Int?): PropertyWithTaxBean? {
        val property = (if (id == null) null else one(CustomerPropertyEntity::class.java, "SELECT * FROM $PROPERTY WHERE id = ?", id))
            ?: return null
        return withTax(property)
    }

    /**
     * The tax is null when the property has no taxId or no TaxBean row matches it.
     */
    private fun withTax(property: CustomerPropertyEntity): PropertyWithTaxBean {
        val taxId = property.taxId
        val tax = if (taxId == null) null else one(TaxBean::class.java, "SELECT * FROM $TAX WHERE id = ?", taxId)
        return PropertyWithTaxBean(property, tax)
    }

    /**
     * JobTeamEntity rows hold user ids, not staff ids, which is why users() looks them up in
     * UserEntity.
     */
    private fun teamIds(jobId: Int?): List<Int> = ints("SELECT userId FROM $JOB_TEAM WHERE jobId = ?", jobId)

    /**
     * Team ids without a user row drop out, and rows come in the database's order, not the order
     * of ids; an empty team gives IN () and an empty list.
     */
    private fun users(ids: List<Int>): List<UserEntity> =
        list(UserEntity::class.java, "SELECT * FROM $USER WHERE userId IN (${marks(ids)})", ids)

    /**
     * How many jobs name this one as their convertedFromId.
     */
    private fun convertedCount(job: JobEntity): Int =
        int("SELECT COUNT(*) FROM $JOB WHERE convertedFromId = ?", job.id)

    /**
     * Oldest entry first; withCustomer passes both this list and the list of its types.
     */
    private fun histories(jobId: Int?): List<JobHistoryEntity> =
        list(JobHistoryEntity::class.java, "SELECT * FROM $HISTORY WHERE jobId = ? ORDER BY timeStamp ASC", jobId)

    /** The job's user: its team member, else the user of its staff. */
    private fun jobUser(job: JobEntity): UserEntity? =
        user(job.teamMemberId) ?: one(UserEntity::class.java, "SELECT u.* FROM $USER u JOIN $STAFF s ON s.userId = u.userId WHERE s.id = ?", job.staffId)

    /**
     * Each job row costs up to fourteen further queries, all inside the caller's transaction. The
     * history list is read once and used for two arguments, and the arguments follow
     * JobWithCustomerModel's constructor order.
     */
    private fun withCustomer(job: JobEntity): JobWithCustomerModel {
        val history = histories(job.id)
        val team = teamIds(job.id)
        return JobWithCustomerModel(
            job,
            customer(job.customerId),
            staffBean(job.staffId),
            jobUser(job),
            list(ProductEntity::class.java, "SELECT * FROM $PRODUCT WHERE jobId = ?", job.id),
            branch(job.branchId),
            propertyWithTax(job.propertyId),
            history.map { it.type },
            history,
            currency(job.currencyCode),
            convertedCount(job),
            team,
            users(team)
        )
    }

    /**
     * A lighter expansion than withCustomer: customer, property with tax, conversion count and
     * team only.
     */
    private fun requestDetail(job: JobEntity): RequestDetailModel {
        val team = teamIds(job.id)
        return RequestDetailModel(job, customer(job.customerId), propertyWithTax(job.propertyId), convertedCount(job), team, users(team))
    }

    /**
     * Null when no job has that id; the observe methods post that null and the load methods pass
     * it through nn.
     */
    private fun job(id: Int): JobEntity? = one(JobEntity::class.java, "SELECT * FROM $JOB WHERE id = ?", id)

    /**
     * The customer's properties each come with their tax.
     */
    private fun customerWithProperties(customer: CustomerEntity): CustomerWithProperties {
        val properties = list(CustomerPropertyEntity::class.java, "SELECT * FROM $PROPERTY WHERE customerId = ?", customer.id)
        // The branch id is found by matching the customer's branchCode; it stays null when no
        // branch carries that code.
        val branchId = scalar("SELECT id FROM $BRANCH WHERE branchCode = ? LIMIT 1", arrayOf(customer.branchCode)) { it.getInt(0) }
        return CustomerWithProperties(customer, branchId, properties.map { withTax(it) })
    }

    // ---------------------------------------------------------------- inserts

    override suspend fun insertJobTeams(list: List<JobTeamEntity>) = write { insert(JOB_TEAM, list) }
    /**
     * Every insert uses INSERT OR REPLACE, so an item whose primary key is already stored replaces
     * that row instead of failing.
     */
    override suspend fun insertTax(tax: TaxBean) = write { insert(TAX, listOf(tax)) }
    override suspend fun insertAdminStaff(staff: AdminStaffBean) = write { insert(ADMIN, listOf(staff)) }
    override suspend fun insertJob(job: JobEntity) = write { insert(JOB, listOf(job)) }
    override suspend fun insertInvoiceDueDays(list: List<InvoiceDueDaysEntity>) = write { insert(DUE_DAYS, list) }
    override suspend fun insertJobHistories(list: List<JobHistoryEntity>) = write { insert(HISTORY, list) }
    override suspend fun insertStaff(staff: StaffBean) = write { insert(STAFF, listOf(staff)) }
    override suspend fun insertContract(contract: ContractEntity) = write { insert(CONTRACT, listOf(contract)) }
    override suspend fun insertStaffList(list: List<StaffBean>) = write { insert(STAFF, list) }
    override suspend fun insertCompanyRatings(list: List<CompanyRating>) = write { insert(RATING, list) }
    override suspend fun insertCustomerProperty(property: CustomerPropertyEntity) = write { insert(PROPERTY, listOf(property)) }
    override suspend fun insertCustomerProperties(list: List<CustomerPropertyEntity>) = write { insert(PROPERTY, list) }
    override suspend fun insertCurrencies(list: List<CurrencyEntity>) = write { insert(CURRENCY, list) }
    override suspend fun insertProducts(list: List<ProductEntity>) = write { insert(PRODUCT, list) }
    override suspend fun insertStaffCategories(list: List<StaffCategory>) = write { insert(STAFF_CAT, list) }
    // BaseViewModel.loadUser stores the company's user at each call: the same row written again would
    // tell every job query the user table changed (the job feed, which calls it on each change, refreshed without end)
    override suspend fun insertUser(user: UserEntity) = write { if (user(user.userId) != user) insert(USER, listOf(user)) }
    override suspend fun insertJobHistoryTeams(list: List<JobHistoryTeamEntity>) = write { insert(HISTORY_TEAM, list) }
    override suspend fun insertContacts(list: List<ContactBean>) = write { insert(CONTACT, list) }
    override suspend fun insertContractCategories(categories: List<ContractCategoryEntity>) = write { insert(CONTRACT_CAT, categories) }
    override suspend fun insertCategory(category: CategoryBean) = write { insert(CATEGORY, listOf(category)) }
    override suspend fun insertCustomers(list: List<CustomerEntity>) = write { insert(CUSTOMER, list) }
    override suspend fun insertCustomer(customer: CustomerEntity) = write { insert(CUSTOMER, listOf(customer)) }
    override suspend fun insertUsers(list: List<UserEntity>) = write { insert(USER, list) }
    override suspend fun insertNotification(notification: NotificationEntity) = write { insert(NOTIFICATION, listOf(notification)) }
    override suspend fun insertCompanyBranches(companyBranchesList: List<CompanyBranchesBean>) = write { insert(BRANCH, companyBranchesList) }
    override suspend fun insertCompanyBranch(branch: CompanyBranchesBean) = write { insert(BRANCH, listOf(branch)) }
    override suspend fun insertSubscriptionPlans(list: List<SubsPlans>) = write { insert(PLANS, list) }
    override suspend fun insertServices(serviceList: List<ServiceBean>) = write { insert(SERVICE, serviceList) }
    override suspend fun insertJobs(jobs: List<JobEntity>) = write { insert(JOB, jobs) }
    override suspend fun insertNotifications(list: List<NotificationEntity>) = write { insert(NOTIFICATION, list) }
    override suspend fun insertTaxes(taxes: List<TaxBean>) = write { insert(TAX, taxes) }
    override suspend fun insertAdminStaffList(contact: List<AdminStaffBean>) = write { insert(ADMIN, contact) }
    /**
     * Invoice files go through the same REPLACE insert as the other entities.
     */
    override suspend fun saveInvoiceFile(invoiceFile: InvoiceFileEntity) = write { insert(INVOICE_FILE, listOf(invoiceFile)) }

    // ---------------------------------------------------------------- updates

    override suspend fun updateJobStatus(jobId: Int, status: String, updatedAt: Long, statusId: Int) = write {
        // The job row keeps the numeric statusId, while the history row below records the status
        // name as its type.
        exec("UPDATE $JOB SET status = ? WHERE id = ?", statusId, jobId)
        // The history row's staffId is read from the job by subquery; the UPDATE above does not
        // change staffId, so the two statements could run in either order.
        exec(
            "INSERT OR REPLACE INTO $HISTORY (id, timeStamp, type, jobId, staffId) VALUES (0, ?, ?, ?, (SELECT staffId FROM $JOB WHERE id = ?))",
            updatedAt, status, jobId, jobId
        )
    }

    /**
     * Changes the status only, writing no history row.
     */
    override suspend fun updateJobStatusId(jobId: Int, statusId: Int) = write { exec("UPDATE $JOB SET status = ? WHERE id = ?", statusId, jobId) }

    /** The job's kind (reqType: job, quote, request, visit). */
    override suspend fun updateJobStatusCode(id: Int, name: String) = write { exec("UPDATE $JOB SET reqType = ? WHERE id = ?", name, id) }

    /**
     * Same statement as updateJobStatusCode with its arguments in reverse order.
     */
    override suspend fun updateStatusCode(code: String, id: Int) = write { exec("UPDATE $JOB SET reqType = ? WHERE id = ?", code, id) }

    /**
     * The signature is stored on the customer row the job points to, so every job of that customer
     * reads the same signature through loadCustomerSignature; null clears it.
     */
    override suspend fun saveSignature(signature: ByteArray?, jobId: Int) = write {
        exec("UPDATE $CUSTOMER SET signatureBitmap = ? WHERE id = (SELECT customerId FROM $JOB WHERE id = ?)", signature, jobId)
    }

    /**
     * The same inactive value goes to the staff row and to its user row, which is found through
     * the staff row's userId.
     */
    override suspend fun updateStaffStatus(staffId: Int, status: Int) = write {
        exec("UPDATE $STAFF SET inactive = ? WHERE id = ?", status, staffId)
        exec("UPDATE $USER SET inactive = ? WHERE userId = (SELECT userId FROM $STAFF WHERE id = ?)", status, staffId)
    }

    /**
     * Notes are replaced whole, not appended to.
     */
    override suspend fun updateJobNotes(notes: String, jobId: Int) = write { exec("UPDATE $JOB SET notes = ? WHERE id = ?", notes, jobId) }

    /** Stores a created service (addService) or replaces an edited one: an UPDATE alone left a new service out. */
    override suspend fun updateService(service: ServiceBean) = write { insert(SERVICE, listOf(service)) }

    /**
     * Runs on the caller's thread (a network callback, on the main thread) in its own transaction:
     * the jobs of staff member [jobId] still to come after [timestamp] (not completed or cancelled)
     * are removed with their rows, as when the staff member is made inactive.
     */
    override fun updateJobTimestamp(jobId: Int, timestamp: Long) {
        // Writes through the raw writable database instead of write(), so this runs on the
        // caller's thread and Room does not refresh observers by itself; hence the call at the
        // end.
        val db = __db.openHelper.writableDatabase
        // IFNULL(status, 0) < 6 keeps rows with a null status and drops completed, cancelled and
        // declined jobs; prefferedDate > timestamp keeps only jobs after the given time.
        val future = "SELECT id FROM $JOB WHERE staffId = ? AND prefferedDate > ? AND IFNULL(status, 0) < $STATUS_COMPLETED"
        // Each statement below contains the subquery exactly once, so the same two values bind
        // every statement.
        val args = arrayOf<Any?>(jobId, timestamp)
        db.beginTransaction()
        try {
            // Child rows go first because every DELETE finds its job ids through the subquery on
            // JobEntity; deleting the jobs first would leave the subquery empty and orphan these
            // rows.
            for (table in arrayOf(PRODUCT, UTILITY, JOB_TEAM)) db.execSQL("DELETE FROM $table WHERE jobId IN ($future)", args)
            // Team rows of each history entry are removed while the history rows still exist,
            // since they are found through those rows' ids.
            db.execSQL("DELETE FROM $HISTORY_TEAM WHERE jobHistoryId IN (SELECT id FROM $HISTORY WHERE jobId IN ($future))", args)
            db.execSQL("DELETE FROM $HISTORY WHERE jobId IN ($future)", args)
            db.execSQL("DELETE FROM $JOB WHERE id IN ($future)", args)
            // Without this call endTransaction rolls everything back, so a failure in any
            // statement leaves all tables as they were.
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        // Asks Room's invalidation tracker to look for changed tables, so the LiveData queries
        // over these tables rerun after this raw write.
        __db.invalidationTracker.refreshVersionsAsync()
    }

    /** Sets the role of each user in [ids]. */
    override suspend fun updateNamesByIds(ids: List<Int>, name: String) = write {
        // The role value binds first and the ids after it, matching the order of the marks in the
        // SQL.
        exec("UPDATE $USER SET userRole = ? WHERE userId IN (${marks(ids)})", name, ids)
    }

    // ---------------------------------------------------------------- deletes

    override suspend fun deleteAdminStaffById(id: Int) = write { exec("DELETE FROM $ADMIN WHERE id = ?", id) }
    /**
     * Clearing a table removes every row at once and notifies each LiveData that reads it.
     */
    override suspend fun deleteAllAdminStaff() = write { exec("DELETE FROM $ADMIN") }
    override suspend fun deleteAllCategories() = write { exec("DELETE FROM $CATEGORY") }
    override suspend fun deleteAllCompanyBranches() = write { exec("DELETE FROM $BRANCH") }
    override suspend fun deleteAllCompanyRatings() = write { exec("DELETE FROM $RATING") }
    override suspend fun deleteCategoriesByIds(ids: List<Int>) = write { exec("DELETE FROM $CATEGORY WHERE categoryId IN (${marks(ids)})", ids) }
    override suspend fun deleteCategoryById(id: Int) = write { exec("DELETE FROM $CATEGORY WHERE categoryId = ?", id) }
    override suspend fun deleteAllContacts() = write { exec("DELETE FROM $CONTACT") }
    override suspend fun deleteCompanyBranchById(id: Int) = write { exec("DELETE FROM $BRANCH WHERE id = ?", id) }
    override suspend fun deleteCompanyBranchesByIds(ids: List<Int>) = write { exec("DELETE FROM $BRANCH WHERE id IN (${marks(ids)})", ids) }
    override suspend fun deleteCompanyRatingById(id: Int) = write { exec("DELETE FROM $RATING WHERE id = ?", id) }
    /**
     * Contact ids are bound as text, so the match is a text comparison against the stored id.
     */
    override suspend fun deleteContactById(id: Int) = write { exec("DELETE FROM $CONTACT WHERE id = ?", id.toString()) }
    override suspend fun deleteAllContracts() = write { exec("DELETE FROM $CONTRACT") }
    override suspend fun deleteAllContractCategories() = write { exec("DELETE FROM $CONTRACT_CAT") }
    override suspend fun deleteContractById(id: Int) = write { exec("DELETE FROM $CONTRACT WHERE id = ?", id) }
    override suspend fun deleteContractCategoryById(id: Int) = write { exec("DELETE FROM $CONTRACT_CAT WHERE id = ?", id) }
    override suspend fun deleteAllCurrencies() = write { exec("DELETE FROM $CURRENCY") }
    /**
     * Currencies are removed by SQLite's rowid, not by a declared column.
     */
    override suspend fun deleteCurrencyById(id: Int) = write { exec("DELETE FROM $CURRENCY WHERE rowid = ?", id) }
    override suspend fun deleteCustomerById(id: Int) = write { exec("DELETE FROM $CUSTOMER WHERE id = ?", id) }
    override suspend fun deleteAllCustomers() = write { exec("DELETE FROM $CUSTOMER") }
    /**
     * As in deleteContactById, each id is converted to text before binding.
     */
    override suspend fun deleteContactsByIds(ids: List<Int>) = write { exec("DELETE FROM $CONTACT WHERE id IN (${marks(ids)})", ids.map { it.toString() }) }
    override suspend fun deleteAllCustomerProperties() = write { exec("DELETE FROM $PROPERTY") }
    override suspend fun deleteAllInvoiceDueDays() = write { exec("DELETE FROM $DUE_DAYS") }
    override suspend fun deleteAllInvoiceFiles() = write { exec("DELETE FROM $INVOICE_FILE") }
    override suspend fun deleteCustomersByIds(ids: List<Int>) = write { exec("DELETE FROM $CUSTOMER WHERE id IN (${marks(ids)})", ids) }
    override suspend fun deleteCustomerPropertiesByIds(ids: List<Int>) = write { exec("DELETE FROM $PROPERTY WHERE id IN (${marks(ids)})", ids) }
    override suspend fun deleteCustomerPropertyById(id: Int) = write { exec("DELETE FROM $PROPERTY WHERE id = ?", id) }
    /**
     * Due-day rows are identified by their dueDays value.
     */
    override suspend fun deleteInvoiceDueDaysById(id: Int) = write { exec("DELETE FROM $DUE_DAYS WHERE dueDays = ?", id) }
    override suspend fun deleteInvoiceDueDaysByIds(ids: List<Int>) = write { exec("DELETE FROM $DUE_DAYS WHERE dueDays IN (${marks(ids)})", ids) }
    override suspend fun deleteAllJobs() = write { exec("DELETE FROM $JOB") }
    override suspend fun deleteAllJobHistories() = write { exec("DELETE FROM $HISTORY") }
    override suspend fun deleteAllJobTeams() = write { exec("DELETE FROM $JOB_TEAM") }
    /**
     * Invoice files are removed by their invoiceId.
     */
    override suspend fun deleteInvoiceFileById(id: Int) = write { exec("DELETE FROM $INVOICE_FILE WHERE invoiceId = ?", id) }

    /** The job with its products, items, history and team rows. */
    override suspend fun deleteJobById(id: Int) = write { deleteJobs(listOf(id)) }

    /**
     * Both job deletes share deleteJobs, so one id and a list behave alike; an empty list deletes
     * nothing.
     */
    override suspend fun deleteJobsByIds(ids: List<Int>) = write { deleteJobs(ids) }

    /**
     * Dependent rows go first, and history team rows before history rows, because each later
     * statement finds its targets through rows the earlier ones have not yet removed.
     */
    private fun deleteJobs(ids: List<Int>) {
        // The same marks serve every statement, and each statement binds the id list once for its
        // single IN list.
        val m = marks(ids)
        exec("DELETE FROM $PRODUCT WHERE jobId IN ($m)", ids)
        exec("DELETE FROM $UTILITY WHERE jobId IN ($m)", ids)
        exec("DELETE FROM $HISTORY_TEAM WHERE jobHistoryId IN (SELECT id FROM $HISTORY WHERE jobId IN ($m))", ids)
        exec("DELETE FROM $HISTORY WHERE jobId IN ($m)", ids)
        exec("DELETE FROM $JOB_TEAM WHERE jobId IN ($m)", ids)
        // The job rows themselves go last; write() wraps the six statements in one transaction.
        exec("DELETE FROM $JOB WHERE id IN ($m)", ids)
    }

    /**
     * The team rows of the entry are removed before the entry itself.
     */
    override suspend fun deleteJobHistoryById(id: Int) = write {
        exec("DELETE FROM $HISTORY_TEAM WHERE jobHistoryId = ?", id)
        exec("DELETE FROM $HISTORY WHERE id = ?", id)
    }

    /**
     * The job ids are collected first and then removed with all their dependent rows through
     * deleteJobs.
     */
    override suspend fun deleteJobsByCustomerIds(customerIds: List<Int>) = write {
        deleteJobs(ints("SELECT id FROM $JOB WHERE customerId IN (${marks(customerIds)})", customerIds))
    }

    override suspend fun deleteAllNotifications() = write { exec("DELETE FROM $NOTIFICATION") }
    override suspend fun deleteProductById(id: Int) = write { exec("DELETE FROM $PRODUCT WHERE id = ?", id) }
    override suspend fun deleteProductsByIds(ids: List<Int>) = write { exec("DELETE FROM $PRODUCT WHERE id IN (${marks(ids)})", ids) }
    override suspend fun deleteProductsByJobIds(jobIds: List<Int>) = write { exec("DELETE FROM $PRODUCT WHERE jobId IN (${marks(jobIds)})", jobIds) }
    override suspend fun deleteServicesByIds(ids: List<Int>) = write { exec("DELETE FROM $SERVICE WHERE id IN (${marks(ids)})", ids) }
    override suspend fun deleteServiceById(id: Int) = write { exec("DELETE FROM $SERVICE WHERE id = ?", id) }
    override suspend fun deleteAllProducts() = write { exec("DELETE FROM $PRODUCT") }
    /**
     * The staff member's category links are removed before the staff row.
     */
    override suspend fun deleteStaffById(id: Int) = write {
        exec("DELETE FROM $STAFF_CAT WHERE staffId = ?", id)
        exec("DELETE FROM $STAFF WHERE id = ?", id)
    }
    override suspend fun deleteAllServices() = write { exec("DELETE FROM $SERVICE") }
    /**
     * Same two-step removal as deleteStaffById, for many staff at once.
     */
    override suspend fun deleteStaffByIds(ids: List<Int>) = write {
        exec("DELETE FROM $STAFF_CAT WHERE staffId IN (${marks(ids)})", ids)
        exec("DELETE FROM $STAFF WHERE id IN (${marks(ids)})", ids)
    }
    override suspend fun deleteAllStaff() = write { exec("DELETE FROM $STAFF") }
    override suspend fun deleteAllStaffCategories() = write { exec("DELETE FROM $STAFF_CAT") }
    override suspend fun deleteStaffCategoriesByStaffId(staffId: Int) = write { exec("DELETE FROM $STAFF_CAT WHERE staffId = ?", staffId) }
    override suspend fun deleteNotificationsByIds(ids: List<Int>) = write { exec("DELETE FROM $NOTIFICATION WHERE id IN (${marks(ids)})", ids) }
    /**
     * Sets isRead to 1, which observeUnreadNotificationCount then no longer counts.
     */
    override suspend fun markNotificationsRead(ids: List<Int>) = write { exec("UPDATE $NOTIFICATION SET isRead = 1 WHERE id IN (${marks(ids)})", ids) }
    override suspend fun deleteTaxById(id: Int) = write { exec("DELETE FROM $TAX WHERE id = ?", id) }
    override suspend fun deleteUserById(id: Int) = write { exec("DELETE FROM $USER WHERE userId = ?", id) }
    override suspend fun deleteAllSubscriptionPlans() = write { exec("DELETE FROM $PLANS") }
    override suspend fun deleteTaxesByIds(ids: List<Int>) = write { exec("DELETE FROM $TAX WHERE id IN (${marks(ids)})", ids) }
    override suspend fun deleteAllTaxes() = write { exec("DELETE FROM $TAX") }

    // ---------------------------------------------------------------- counts

    override suspend fun countJobsForCustomer(customerId: Int): Int = read { int("SELECT COUNT(*) FROM $JOB j WHERE j.customerId = ? AND $IS_JOB", customerId) }
    /**
     * Counts read in one transaction through read() and return 0 for an empty table.
     */
    override suspend fun countCompanyBranches(): Int = read { int("SELECT COUNT(*) FROM $BRANCH") }
    override suspend fun countByCode(code: String): Int = read { int("SELECT COUNT(*) FROM $BRANCH WHERE branchCode = ?", code) }
    override suspend fun countCategories(): Int = read { int("SELECT COUNT(*) FROM $CATEGORY") }
    /**
     * A staffId of 0 or below adds no staff filter, so every job proper is counted.
     */
    override suspend fun countJobsForStaff(staffId: Int): Int = read {
        val w = Where("SELECT COUNT(*) FROM $JOB j WHERE $IS_JOB").staff(staffId)
        int(w.sql.toString(), *w.args.toTypedArray())
    }
    override suspend fun countServicesInCategory(categoryId: Int): Int = read { int("SELECT COUNT(*) FROM $SERVICE WHERE categoryId = ?", categoryId) }
    override suspend fun countStaffInCategory(categoryId: Int): Int = read { int("SELECT COUNT(*) FROM $STAFF_CAT WHERE categoryId = ?", categoryId) }
    override suspend fun countUsers(): Int = read { int("SELECT COUNT(*) FROM $USER") }
    override suspend fun countContracts(): Int = read { int("SELECT COUNT(*) FROM $CONTRACT") }
    override suspend fun countJobsForProperty(propertyId: Int): Int = read { int("SELECT COUNT(*) FROM $JOB WHERE propertyId = ?", propertyId) }

    /** The unscheduled (status 0) jobs of request type [name] (none counts as "job"), as the job list's unscheduled tab lists them. */
    override fun observeCountByName(name: String): LiveData<Int> = live(JOB) { int("SELECT COUNT(*) FROM $JOB j WHERE IFNULL(NULLIF(j.reqType, ''), 'job') = ? AND j.status = 0", name) }
    /**
     * Each observed count reruns when its table changes and posts the new number.
     */
    override fun observeCustomerCount(): LiveData<Int> = live(CUSTOMER) { int("SELECT COUNT(*) FROM $CUSTOMER") }
    override fun observeStaffCount(): LiveData<Int> = live(STAFF) { int("SELECT COUNT(*) FROM $STAFF") }
    override fun observeJobCount(): LiveData<Int> = live(JOB) { int("SELECT COUNT(*) FROM $JOB j WHERE $IS_JOB") }
    override fun observeServiceCount(): LiveData<Int> = live(SERVICE) { int("SELECT COUNT(*) FROM $SERVICE") }
    /**
     * Counts jobs proper in exactly the given status.
     */
    override fun observeJobCountByStatus(status: Int): LiveData<Int> = live(JOB) { int("SELECT COUNT(*) FROM $JOB j WHERE $IS_JOB AND j.status = ?", status) }
    override fun observeCategoryCount(): LiveData<Int> = live(CATEGORY) { int("SELECT COUNT(*) FROM $CATEGORY") }
    override fun observeCountByCode(code: String): LiveData<Int> = live(BRANCH) { int("SELECT COUNT(*) FROM $BRANCH WHERE branchCode = ?", code) }
    /**
     * Requests only; a job with a null reqType is not counted.
     */
    override fun observeRequestCount(): LiveData<Int> = live(JOB) { int("SELECT COUNT(*) FROM $JOB j WHERE $IS_REQUEST") }
    /**
     * Also listens to JobTeamEntity and StaffBean because the staff filter reads both.
     */
    override fun observeJobCountForStaff(staffId: Int): LiveData<Int> = live(JOB, JOB_TEAM, STAFF) {
        val w = Where("SELECT COUNT(*) FROM $JOB j WHERE $IS_JOB").staff(staffId)
        int(w.sql.toString(), *w.args.toTypedArray())
    }
    /**
     * A negative status counts every status; the LEFT JOIN exists only so the keyword filter can
     * reach customer fields.
     */
    override fun countByStatus(status: Int, keyword: String): LiveData<Int> = live(JOB, CUSTOMER) {
        val w = Where("SELECT COUNT(*) FROM $JOB j LEFT JOIN $CUSTOMER c ON c.id = j.customerId WHERE $IS_JOB").status(status).jobKeyword(keyword)
        int(w.sql.toString(), *w.args.toTypedArray())
    }
    override fun observeContactCount(): LiveData<Int> = live(CONTACT) { int("SELECT COUNT(*) FROM $CONTACT") }
    /**
     * A null isRead counts as unread.
     */
    override fun observeUnreadNotificationCount(): LiveData<Int> = live(NOTIFICATION) { int("SELECT COUNT(*) FROM $NOTIFICATION WHERE isRead IS NULL OR isRead = 0") }
    override fun observeCompanyBranchCount(): LiveData<Int> = live(BRANCH) { int("SELECT COUNT(*) FROM $BRANCH") }
    override suspend fun countStaff(): Int = read { int("SELECT COUNT(*) FROM $STAFF") }
    /**
     * Listens only to JobEntity, since the count reads nothing else.
     */
    override fun observeJobCountForCustomer(customerId: Int): LiveData<Int> = live(JOB) {
        int("SELECT COUNT(*) FROM $JOB j WHERE j.customerId = ? AND $IS_JOB", customerId)
    }

    // ---------------------------------------------------------------- aggregates

    override fun observeJobSummary(branchId: Int, startTime: Long, endTime: Long, staffId: Int): LiveData<JobStatusCountsModel> =
        live(JOB, JOB_TEAM, STAFF) {
            // The first bound value feeds "? AS branchId", echoing the argument into the result;
            // the range, branch and staff values follow in the order their conditions are
            // appended. Pending means status null, 0 or 1; unassigned means no staffId, no
            // teamMemberId, no team row and a status below 6.
            val w = Where(
                "SELECT COUNT(*) AS totalJobs, " +
                    "IFNULL(SUM(CASE WHEN IFNULL(j.status, 0) <= 1 THEN 1 ELSE 0 END), 0) AS pendingJobs, " +
                    "IFNULL(SUM(CASE WHEN j.status BETWEEN 2 AND 5 THEN 1 ELSE 0 END), 0) AS activeJobs, " +
                    "IFNULL(SUM(CASE WHEN j.status = $STATUS_COMPLETED THEN 1 ELSE 0 END), 0) AS completedJobs, " +
                    "IFNULL(SUM(CASE WHEN j.status = $STATUS_CANCELLED THEN 1 ELSE 0 END), 0) AS cancelledJobs, " +
                    "IFNULL(SUM(CASE WHEN j.status = 8 THEN 1 ELSE 0 END), 0) AS declinedJobs, " +
                    "IFNULL(SUM(CASE WHEN IFNULL(j.staffId, 0) = 0 AND IFNULL(j.teamMemberId, 0) = 0 AND j.status < $STATUS_COMPLETED " +
                    "AND NOT EXISTS(SELECT 1 FROM $JOB_TEAM t WHERE t.jobId = j.id) THEN 1 ELSE 0 END), 0) AS unAssignedJobs, " +
                    "IFNULL(MIN(j.prefferedDate), 0) AS prefferedDate, ? AS branchId " +
                    "FROM $JOB j WHERE $IS_JOB", branchId
            ).range(startTime, endTime).branch(branchId).staff(staffId)
            // An aggregate without GROUP BY always returns one row, so with no matching jobs the
            // result is totalJobs 0 with every sum 0 through IFNULL, not null.
            one(JobStatusCountsModel::class.java, w.sql.toString(), *w.args.toTypedArray())
        }

    /**
     * Paid and unpaid totals of the jobs on [from, to] per currency ([keyword]: the currency asked
     * for, blank for all). As the dashboard calls it, [status] is the staff member whose jobs are
     * counted (0: everyone's).
     */
    override fun observePaymentStatuses(branchId: Int, keyword: String, from: Long, to: Long, status: Int): LiveData<List<PaymentStatusModel>> =
        live(JOB, CURRENCY, JOB_TEAM, STAFF) {
            // Cancelled jobs are left out; a null isPaid counts as unpaid. Two USD jobs, 100 paid
            // and 50 unpaid, give one USD row with paidTotal 100, unPaidTotal 50 and one of each
            // count.
            val w = Where(
                "SELECT j.currencyCode AS currencyCode, " +
                    "IFNULL(SUM(CASE WHEN j.isPaid = 1 THEN j.amount ELSE 0 END), 0) AS paidTotal, " +
                    "IFNULL(SUM(CASE WHEN IFNULL(j.isPaid, 0) = 0 THEN j.amount ELSE 0 END), 0) AS unPaidTotal, " +
                    "SUM(CASE WHEN j.isPaid = 1 THEN 1 ELSE 0 END) AS paidCount, " +
                    "SUM(CASE WHEN IFNULL(j.isPaid, 0) = 0 THEN 1 ELSE 0 END) AS unPaidCount " +
                    "FROM $JOB j WHERE $IS_JOB AND j.status <> $STATUS_CANCELLED"
            ).range(from, to).branch(branchId).staff(status)
                .andIf(keyword.isNotBlank(), "j.currencyCode LIKE ?", like(keyword))
            // GROUP BY and ORDER BY are appended after every filter, because Where itself only
            // appends AND conditions; jobs with a null currencyCode form a group of their own.
            w.sql.append(" GROUP BY j.currencyCode ORDER BY j.currencyCode")
            list(PaymentStatusModel::class.java, w.sql.toString(), *w.args.toTypedArray())
        }

    /**
     * Seven counts in AppUserCounts' constructor order; invoiced jobs are those with a non-null
     * invoiceId.
     */
    override fun observeAppUserCounts(): LiveData<AppUserCounts> = live(STAFF, ADMIN, CUSTOMER, JOB, BRANCH, USER) {
        val staff = int("SELECT COUNT(*) FROM $STAFF")
        val admins = int("SELECT COUNT(*) FROM $ADMIN")
        AppUserCounts(
            staff, admins, int("SELECT COUNT(*) FROM $CUSTOMER"),
            int("SELECT COUNT(*) FROM $JOB j WHERE $IS_JOB"),
            int("SELECT COUNT(*) FROM $JOB j WHERE $IS_JOB AND j.invoiceId IS NOT NULL"),
            int("SELECT COUNT(*) FROM $BRANCH"),
            int("SELECT COUNT(*) FROM $USER")
        )
    }

    /**
     * Four EXISTS flags of 0 or 1: any job proper, any job past status 1 that is not cancelled,
     * any job with staff, a team member or a team row, and any paid job.
     */
    override fun observeSetup(): LiveData<SetupModel> = live(JOB, JOB_TEAM) {
        SetupModel(
            int("SELECT EXISTS(SELECT 1 FROM $JOB j WHERE $IS_JOB)"),
            int("SELECT EXISTS(SELECT 1 FROM $JOB j WHERE $IS_JOB AND j.status >= 2 AND j.status <> $STATUS_CANCELLED)"),
            int("SELECT EXISTS(SELECT 1 FROM $JOB j WHERE $IS_JOB AND (j.staffId > 0 OR j.teamMemberId > 0 OR j.id IN (SELECT jobId FROM $JOB_TEAM)))"),
            int("SELECT EXISTS(SELECT 1 FROM $JOB j WHERE $IS_JOB AND j.isPaid = 1)")
        )
    }

    /**
     * EXISTS yields 1 or 0, so each flag is true exactly when its table has a row.
     */
    override suspend fun loadGuestUser(): GuestUserBean = read {
        GuestUserBean(
            int("SELECT EXISTS(SELECT 1 FROM $JOB)") == 1,
            int("SELECT EXISTS(SELECT 1 FROM $STAFF)") == 1,
            int("SELECT EXISTS(SELECT 1 FROM $ADMIN)") == 1,
            int("SELECT EXISTS(SELECT 1 FROM $BRANCH)") == 1,
            int("SELECT EXISTS(SELECT 1 FROM $CUSTOMER)") == 1
        )
    }

    /**
     * Ratings are put into five buckets by ROUND, which in SQLite rounds halves away from zero:
     * 4.5 counts as 5 and 3.4 as 3, while anything at or below 1.49 lands in the lowest bucket.
     */
    override fun observeCompanyRating(): LiveData<CompanyRatingBean> = live(RATING) {
        cursor(
            "SELECT SUM(CASE WHEN ROUND(providerRating) >= 5 THEN 1 ELSE 0 END), SUM(CASE WHEN ROUND(providerRating) = 4 THEN 1 ELSE 0 END), " +
                "SUM(CASE WHEN ROUND(providerRating) = 3 THEN 1 ELSE 0 END), SUM(CASE WHEN ROUND(providerRating) = 2 THEN 1 ELSE 0 END), " +
                "SUM(CASE WHEN ROUND(providerRating) <= 1 THEN 1 ELSE 0 END), AVG(providerRating), COUNT(*) FROM $RATING", emptyArray()
        ).use { c ->
            c.moveToFirst()
            // SUM and AVG are NULL on an empty table and d keeps that as null; COUNT(*) is 0
            // there, and the aggregate always yields the one row moveToFirst lands on.
            fun d(i: Int): Double? = if (c.isNull(i)) null else c.getDouble(i)
            CompanyRatingBean(d(0), d(1), d(2), d(3), d(4), d(5), c.getInt(6))
        }
    }

    /**
     * Newest rating first, each paired with its customer as a CustomerBean, or null where the
     * customer row is missing.
     */
    override fun observeRatings(): LiveData<List<RatingBean>> = live(RATING, CUSTOMER) {
        list(CompanyRating::class.java, "SELECT * FROM $RATING ORDER BY createdAt DESC").map {
            RatingBean(it, one(CustomerBean::class.java, "SELECT * FROM $CUSTOMER WHERE id = ?", it.customerId))
        }
    }

    /**
     * The receiver supplies the filters: its SQL starts with "1" and continues with AND
     * conditions, which are grafted onto the grouped SELECT built here.
     */
    private fun Where.dayGroups(): List<JobCountByDayModel> {
        // prefferedDate holds milliseconds, so it is divided by 1000 to get the seconds unixepoch
        // expects, and localtime groups jobs by the device's local day.
        val day = "date(j.prefferedDate / 1000, 'unixepoch', 'localtime')"
        val w = Where(
            "SELECT strftime('%d', j.prefferedDate / 1000, 'unixepoch', 'localtime') AS dayIndex, " +
                "strftime('%m', j.prefferedDate / 1000, 'unixepoch', 'localtime') AS monthIndex, " +
                "CAST(strftime('%Y', j.prefferedDate / 1000, 'unixepoch', 'localtime') AS INTEGER) AS yearIndex, " +
                "$day AS jobDate, SUM(CASE WHEN $IS_REQUEST THEN 0 ELSE 1 END) AS jobCount, " +
                "SUM(CASE WHEN $IS_REQUEST THEN 1 ELSE 0 END) AS reqCount, MIN(j.prefferedDate) AS timeStamp, " +
                "IFNULL(MAX(j.branchId), 0) AS branchId FROM $JOB j WHERE j.reqType IS NOT 'quote'"
        )
        // The receiver's "1 AND j.prefferedDate BETWEEN ? AND ? AND j.branchId = ?" loses its
        // leading 1 and continues the WHERE as " AND j.prefferedDate …" after the quote filter.
        w.sql.append(sql.removePrefix("1"))
        // The receiver's values are appended in the same order as its conditions; the SELECT built
        // here has no values of its own.
        w.args.addAll(args)
        // One row per local day; "IS NOT 'quote'" keeps null reqTypes, unlike "<>", and each day
        // splits into requests and everything else.
        w.sql.append(" GROUP BY $day ORDER BY $day")
        // Days come out in date order; days with no matching job simply have no row.
        return list(JobCountByDayModel::class.java, w.sql.toString(), *w.args.toTypedArray())
    }

    /**
     * Same day grouping with only date, branch and staff filters.
     */
    override fun observeJobCountByDay(branchId: Int, from: Long, to: Long, staffId: Int): LiveData<List<JobCountByDayModel>> =
        live(JOB, JOB_TEAM, STAFF) { Where("1").range(from, to).branch(branchId).staff(staffId).dayGroups() }

    override fun observeJobCountByDayFiltered(
        branchId: Int, from: Long, to: Long, staffId: Int, statusIds: List<Int>, statusCount: Int, categoryIds: List<Int>
    ): LiveData<List<JobCountByDayModel>> = live(JOB, JOB_TEAM, STAFF) {
        // A category filter applies whenever the list is non-empty; no count is needed here.
        Where("1").range(from, to).branch(branchId).staff(staffId).statusIds(statusIds, statusCount)
            .andIf(categoryIds.isNotEmpty(), "j.categoryId IN (${marks(categoryIds)})", categoryIds).dayGroups()
    }

    // ---------------------------------------------------------------- jobs

    override fun observeJobsByStatusInRange(from: Long, to: Long, branchId: Int, status: Int, keyword: String): LiveData<List<JobWithCustomerModel>> =
        live(*jobTables) { jobRows(Where(jobFrom).and(IS_JOB).range(from, to).branch(branchId).status(status).jobKeyword(keyword)).map { withCustomer(it) } }

    /**
     * The code argument picks the row type through code() instead of the fixed IS_JOB filter, so
     * this list can show requests or quotes too.
     */
    override fun filterJobs(
        from: Long, to: Long, branchId: Int, statusIds: List<Int>, statusCount: Int, staffIds: List<String>, staffCount: Int, keyword: String, code: String
    ): LiveData<List<JobWithCustomerModel>> = live(*jobTables) {
        // Filters are applied in the order the values are bound; any of them may add nothing.
        jobRows(Where(jobFrom).code(code).range(from, to).branch(branchId).statusIds(statusIds, statusCount).staffIds(staffIds, staffCount).jobKeyword(keyword))
            .map { withCustomer(it) }
    }

    /**
     * No branch filter here; a negative status keeps every status.
     */
    override fun loadJobsWithCustomers(from: Long, end: Long, status: Int, keyword: String): LiveData<List<JobWithCustomerModel>> =
        live(*jobTables) { jobRows(Where(jobFrom).and(IS_JOB).range(from, end).status(status).jobKeyword(keyword)).map { withCustomer(it) } }

    /**
     * The staff list filter uses the list's own size as its count, so any non-empty list applies.
     */
    override fun filterJobsByCategories(
        from: Long, to: Long, branchId: Int, categoryIds: List<Int>, categoryCount: Int, status: Int, statusIds: List<Int>, statusCount: Int, staffIds: List<String>
    ): LiveData<List<JobWithCustomerModel>> = live(*jobTables) {
        // Category, status and status-list filters are all ANDed, so a status and a status list
        // together must both match.
        jobRows(
            Where(jobFrom).and(IS_JOB).range(from, to).branch(branchId)
                .andIf(categoryCount > 0 && categoryIds.isNotEmpty(), "j.categoryId IN (${marks(categoryIds)})", categoryIds)
                .status(status).statusIds(statusIds, statusCount).staffIds(staffIds, staffIds.size)
        ).map { withCustomer(it) }
    }

    /**
     * The single staffId and the staff list can both apply, and a job must then match both.
     */
    override fun filterJobsByStaff(
        from: Long, to: Long, branchId: Int, staffId: Int, categoryId: Int, statusIds: List<Int>, statusCount: Int,
        staffIds: List<String>, staffCount: Int, keyword: String
    ): LiveData<List<JobWithCustomerModel>> = live(*jobTables) {
        jobRows(
            Where(jobFrom).and(IS_JOB).range(from, to).branch(branchId).staff(staffId)
                .andIf(categoryId > 0, "j.categoryId = ?", categoryId)
                .statusIds(statusIds, statusCount).staffIds(staffIds, staffCount).jobKeyword(keyword)
        ).map { withCustomer(it) }
    }

    /**
     * Row type comes from code() as in filterJobs; the single status and the status list are
     * ANDed.
     */
    override fun filterJobsByRange(
        from: Long, to: Long, branchId: Int, status: Int, statusIds: List<Int>, statusCount: Int,
        staffIds: List<String>, staffCount: Int, keyword: String, code: String
    ): LiveData<List<JobWithCustomerModel>> = live(*jobTables) {
        jobRows(
            Where(jobFrom).code(code).range(from, to).branch(branchId).status(status).statusIds(statusIds, statusCount)
                .staffIds(staffIds, staffCount).jobKeyword(keyword)
        ).map { withCustomer(it) }
    }

    /**
     * ignoreType is passed as filtered's extraStatus, so 0 adds status 0 to the allowed statuses.
     */
    override fun observeJobsByFilterFull(
        customerId: Int, from: Long, to: Long, statusCount: Int, statusIds: List<Int>, priorityCount: Int,
        priorities: List<String>, ignoreType: Int, branchCode: String, code: String
    ): LiveData<List<JobWithCustomerModel>> = live(*jobTables) {
        // A customerId of 0 or below lists every customer's jobs.
        val w = Where(jobFrom).andIf(customerId > 0, "j.customerId = ?", customerId)
        jobRows(w.filtered(from, to, statusCount, statusIds, priorityCount, priorities, ignoreType, branchCode, code)).map { withCustomer(it) }
    }

    override fun observeJobsByFilterA(
        from: Long, to: Long, staffId: Int, statusCount: Int, statuses: List<Int>, priorityCount: Int,
        priorities: List<String>, extraStatus: Int, branchCode: String, code: String
    ): LiveData<List<JobWithCustomerModel>> = live(*jobTables) {
        // Same filters as observeJobsByFilterFull with a staff filter in place of the customer
        // filter.
        jobRows(Where(jobFrom).staff(staffId).filtered(from, to, statusCount, statuses, priorityCount, priorities, extraStatus, branchCode, code))
            .map { withCustomer(it) }
    }

    /** The job lists' filters: window (any date when both ends are 0), statuses (and 0 when [extraStatus] is 0), priorities, branch code. */
    private fun Where.filtered(
        from: Long, to: Long, statusCount: Int, statuses: List<Int>, priorityCount: Int,
        priorities: List<String>, extraStatus: Int, branchCode: String, code: String
    ): Where {
        // Where is mutable and each filter method returns the same object, so w is this receiver
        // and the results ignored below still land in the query.
        val w = this.code(code)
        // Both ends 0 means no date filter; any other pair is applied as an inclusive range.
        if (from != 0L || to != 0L) w.range(from, to)
        // With extraStatus 0, statuses [2, 3] and count 2 become IN (2, 3, 0) with count 3; an
        // empty list becomes [0] with count 1, keeping only status-0 jobs.
        w.statusIds(if (extraStatus == 0) statuses + 0 else statuses, if (extraStatus == 0) statusCount + 1 else statusCount)
        // Priorities apply only when both the count and the list are non-empty.
        if (priorityCount > 0 && priorities.isNotEmpty()) w.priorities(priorities)
        // An empty branch code applies no branch filter.
        return w.andIf(branchCode.isNotEmpty(), "j.branchCode = ?", branchCode)
    }

    /**
     * Jobs proper in range for one staff member, or for all staff when staffId is 0 or below.
     */
    override fun observeJobsByStaffInRange(from: Long, to: Long, branchId: Int, staffId: Int, keyword: String): LiveData<List<JobWithCustomerModel>> =
        live(*jobTables) { jobRows(Where(jobFrom).and(IS_JOB).range(from, to).branch(branchId).staff(staffId).jobKeyword(keyword)).map { withCustomer(it) } }

    /**
     * A customerId of 0 or below keeps every customer's jobs.
     */
    override fun observeJobsByCustomerInRange(from: Long, to: Long, branchId: Int, customerId: Int, keyword: String): LiveData<List<JobWithCustomerModel>> =
        live(*jobTables) {
            jobRows(Where(jobFrom).and(IS_JOB).range(from, to).branch(branchId).andIf(customerId > 0, "j.customerId = ?", customerId).jobKeyword(keyword))
                .map { withCustomer(it) }
        }

    /**
     * No date range: every job of the staff member that matches the status and keyword.
     */
    override fun observeJobsForStaff(staffId: Int, status: Int, keyword: String): LiveData<List<JobWithCustomerModel>> =
        live(*jobTables) { jobRows(Where(jobFrom).and(IS_JOB).staff(staffId).status(status).jobKeyword(keyword)).map { withCustomer(it) } }

    /**
     * Jobs proper whose customer or job text contains the keyword; a blank keyword lists them all.
     */
    override fun observeJobsByKeyword(keyword: String): LiveData<List<JobWithCustomerModel>> =
        live(*jobTables) { jobRows(Where(jobFrom).and(IS_JOB).jobKeyword(keyword)).map { withCustomer(it) } }

    /**
     * Adds a status filter to the keyword search; a negative status keeps all.
     */
    override fun observeJobsByStatusAndKeyword(status: Int, keyword: String): LiveData<List<JobWithCustomerModel>> =
        live(*jobTables) { jobRows(Where(jobFrom).and(IS_JOB).status(status).jobKeyword(keyword)).map { withCustomer(it) } }

    /**
     * Visits of a parent job, ordered by date alone.
     */
    override fun getVisitsByParentId(parentJobId: Int): LiveData<List<JobWithCustomerModel>> =
        live(*jobTables) { jobRows(Where(jobFrom).and(IS_JOB).and("j.parentJobId = ?", parentJobId), "j.prefferedDate ASC").map { withCustomer(it) } }

    /**
     * Newest job first, the reverse of the default order.
     */
    override fun observeJobsByCustomer(customerId: Int): LiveData<List<JobWithCustomerModel>> =
        live(*jobTables) { jobRows(Where(jobFrom).and(IS_JOB).and("j.customerId = ?", customerId), "j.prefferedDate DESC").map { withCustomer(it) } }

    /**
     * A one-shot read rather than a LiveData.
     */
    override suspend fun loadJobsWithCustomerByStatus(status: Int): List<JobWithCustomerModel> =
        read { jobRows(Where(jobFrom).and(IS_JOB).status(status)).map { withCustomer(it) } }

    /**
     * Listens only to JobEntity, so it does not refresh when related tables change.
     */
    override fun observeJob(id: Int): LiveData<JobEntity> = live(JOB) { job(id) }

    /**
     * The three job-by-id observers run the same query and listen to the same tables.
     */
    override fun observeJobWithCustomerById(jobId: Int): LiveData<JobWithCustomerModel> = live(*jobTables) { job(jobId)?.let { withCustomer(it) } }
    override fun observeJobWithCustomer(jobId: Int): LiveData<JobWithCustomerModel> = live(*jobTables) { job(jobId)?.let { withCustomer(it) } }
    /**
     * Statuses 1 to 5 only; ordering by "j.status = 1" puts false before true, so a job already at
     * status 3 comes before one at status 1, and date and time break ties. No such job posts null.
     */
    override fun observeActiveJob(staffId: Int): LiveData<JobWithCustomerModel> = live(*jobTables) {
        jobRows(Where(jobFrom).and(IS_JOB).staff(staffId).and("j.status BETWEEN 1 AND 5"), "j.status = 1, j.prefferedDate ASC, j.prefferedTime ASC")
            .firstOrNull()?.let { withCustomer(it) }
    }
    override fun observeJobDetail(jobId: Int): LiveData<JobWithCustomerModel> = live(*jobTables) { job(jobId)?.let { withCustomer(it) } }
    /**
     * A missing job gives null, passed through nn to the caller.
     */
    override suspend fun loadJobWithCustomer(id: Int): JobWithCustomerModel = read { nn(job(id)?.let { withCustomer(it) }) }

    /** The job as its staff member sees it: the job with its customer, property, items and team. */
    override suspend fun loadJobDetailForStaff(jobId: Int): JobDetailForStaff = read {
        // When no job has that id, null passes through nn to the caller.
        job(jobId)?.let { j ->
            val team = teamIds(j.id)
            // The arguments follow JobDetailForStaff's constructor order; the products and utility
            // rows are the job's items.
            JobDetailForStaff(
                j, customer(j.customerId), propertyWithTax(j.propertyId),
                list(ProductEntity::class.java, "SELECT * FROM $PRODUCT WHERE jobId = ?", j.id),
                list(UtilityEntity::class.java, "SELECT * FROM $UTILITY WHERE jobId = ?", j.id),
                currency(j.currencyCode), team, users(team)
            )
        }.let { nn(it) }
    }

    /**
     * Listens to every table the block reads, so editing an item, the currency or the property tax
     * refreshes the invoice.
     */
    override fun observeJobInvoiceDetails(jobId: Int): LiveData<JobInvoiceDetails> = live(JOB, CUSTOMER, BRANCH, UTILITY, PRODUCT, CURRENCY, PROPERTY, TAX) {
        job(jobId)?.let { j ->
            JobInvoiceDetails(
                j, customer(j.customerId), branch(j.branchId),
                list(UtilityEntity::class.java, "SELECT * FROM $UTILITY WHERE jobId = ?", j.id),
                list(ProductEntity::class.java, "SELECT * FROM $PRODUCT WHERE jobId = ?", j.id),
                currency(j.currencyCode), propertyWithTax(j.propertyId)
            )
        }
    }

    /** The first and last preferred date of the job and of the visits under it. */
    override fun observeJobDates(jobId: Int): LiveData<JobDatesBean> = live(JOB) {
        // Covers the job and every visit with it as parentJobId; the end is jobEndDate where set,
        // else the date. Job 100 with visits 200 and 300 (end 350) gives (100, 350); with no rows
        // the aggregate still yields one row, so (0, 0).
        cursor(
            "SELECT IFNULL(MIN(prefferedDate), 0), IFNULL(MAX(IFNULL(jobEndDate, prefferedDate)), 0) FROM $JOB WHERE id = ? OR parentJobId = ?",
            arrayOf(jobId, jobId)
        ).use { c -> if (c.moveToFirst()) JobDatesBean(c.getLong(0), c.getLong(1)) else JobDatesBean() }
    }

    /**
     * The team's user ids, as JobTeamEntity stores them.
     */
    override suspend fun loadStaffIdsForJob(jobId: Int): List<Int> = read { teamIds(jobId) }

    override suspend fun loadCustomerSignature(jobId: Int): CustomerSignature = read {
        // The customer row is found through the job, and only its id and signature are selected
        // for CustomerSignature.
        nn(one(CustomerSignature::class.java, "SELECT id, signatureBitmap FROM $CUSTOMER WHERE id = (SELECT customerId FROM $JOB WHERE id = ?)", jobId))
    }

    /** The id of the newest job. */
    override suspend fun loadLatestId(): Long = read { scalar("SELECT MAX(id) FROM $JOB", emptyArray()) { it.getLong(0) } ?: 0L }

    // ---------------------------------------------------------------- job history

    override fun observeJobHistoryWithStaff(ids: List<Int>): LiveData<List<JobHistoryWithStaff>> =
        live(HISTORY, STAFF, ADMIN, USER, HISTORY_TEAM) {
            // Newest entry first across all the given jobs; each entry then costs up to five
            // further lookups.
            list(JobHistoryEntity::class.java, "SELECT * FROM $HISTORY WHERE jobId IN (${marks(ids)}) ORDER BY timeStamp DESC", ids).map { h ->
                val team = ints("SELECT userId FROM $HISTORY_TEAM WHERE jobHistoryId = ?", h.id)
                val staff = staffBean(h.staffId)
                // The entry's staffId is tried both as a staff id and as an admin staff id.
                val admin = adminStaff(h.staffId)
                // The user comes from the staff row's userId, else the admin row's, else the
                // staffId itself taken as a user id.
                JobHistoryWithStaff(h, staff, admin, user(staff?.userId ?: admin?.userId ?: h.staffId), team, users(team))
            }
        }

    /** The request, quote and job that one job was converted through, found by following convertedFromId. */
    private fun historyIds(jobId: Int): JobHistoryIds {
        // Each slot keeps the first row of its type met while walking back from the given job.
        var requestId: Int? = null
        var quoteId: Int? = null
        var jId: Int? = null
        val start = job(jobId)
        var current = start
        val seen = HashSet<Int>()
        // The seen set stops the walk if convertedFromId ever loops back to a job already visited.
        // Job 30 (a job), converted from 20 (a quote), converted from 10 (a request), gives
        // request 10, quote 20 and job 30.
        while (current != null && current.id != null && seen.add(current.id!!)) {
            when (current.reqType) {
                "request" -> requestId = requestId ?: current.id
                "quote" -> quoteId = quoteId ?: current.id
                else -> jId = jId ?: current.id
            }
            // The walk goes one link back per step and ends when a job has no convertedFromId or
            // the id is missing.
            current = current.convertedFromId?.let { job(it) }
        }
        // The job this one was converted from, one step back only.
        val from = start?.convertedFromId?.let { job(it) }
        // The first job converted from this one; only one is taken, even if there are several.
        val to = one(JobEntity::class.java, "SELECT * FROM $JOB WHERE convertedFromId = ? LIMIT 1", jobId)
        // The first three values are row ids, while from and to carry the jobId field of their
        // rows.
        return JobHistoryIds(requestId, quoteId, jId, from?.jobId, to?.jobId)
    }

    /**
     * All three variants use only jobId; the code, staffId, ids and name arguments do not affect
     * the result.
     */
    override suspend fun loadJobHistoryIdsByCode(jobId: Int, code: String, name: String): JobHistoryIds = read { historyIds(jobId) }
    override suspend fun loadJobHistoryIdsForStaff(jobId: Int, staffId: Int, ids: String, name: String): JobHistoryIds = read { historyIds(jobId) }
    override suspend fun loadJobHistoryIds(jobId: Int, staffId: Int, ids: String, name: String): JobHistoryIds = read { historyIds(jobId) }

    /** The name of the job's latest status (the type of its newest history entry). */
    override suspend fun loadStatusNameById(id: Int): String = read {
        // The type of the newest history entry; no entry gives null through str.
        str<String>("SELECT type FROM $HISTORY WHERE jobId = ? ORDER BY timeStamp DESC LIMIT 1", id)
    }

    /**
     * Only answers when the job's current status equals type; otherwise no row matches.
     */
    override suspend fun loadStatusName(id: Int, type: Int): String = read {
        str<String>(
            "SELECT h.type FROM $HISTORY h JOIN $JOB j ON j.id = h.jobId WHERE h.jobId = ? AND j.status = ? ORDER BY h.timeStamp DESC LIMIT 1",
            id, type
        )
    }

    // ---------------------------------------------------------------- requests

    override fun loadRequestDetails(fromDate: Long, toDate: Long, staffId: Int, reqType: String): LiveData<List<RequestDetailModel>> =
        live(JOB, CUSTOMER, PROPERTY, TAX, JOB_TEAM, USER, STAFF) {
            // A blank reqType lists jobs proper; the window falls on requestStartDate where set,
            // else createdAt, and the newest created row comes first.
            jobRows(Where(jobFrom).code(reqType).range(fromDate, toDate, "IFNULL(j.requestStartDate, j.createdAt)").staff(staffId), "j.createdAt DESC")
                .map { requestDetail(it) }
        }

    /**
     * Listens to the tables requestDetail reads.
     */
    override fun observeRequestDetail(id: Int): LiveData<RequestDetailModel> = live(JOB, CUSTOMER, PROPERTY, TAX, JOB_TEAM, USER) { job(id)?.let { requestDetail(it) } }
    /**
     * A missing row gives null through nn.
     */
    override suspend fun loadRequestDetail(id: Int): RequestDetailModel = read { nn(job(id)?.let { requestDetail(it) }) }

    // ---------------------------------------------------------------- customers and properties

    override fun observeCustomerById(id: Int): LiveData<CustomerEntity> = live(CUSTOMER) { customer(id) }
    /**
     * Names sort without regard to case.
     */
    override fun observeAllCustomers(): LiveData<List<CustomerEntity>> = live(CUSTOMER) { list(CustomerEntity::class.java, "SELECT * FROM $CUSTOMER ORDER BY name COLLATE NOCASE") }

    /**
     * The customer with the highest id, with its properties.
     */
    override suspend fun loadCustomerWithProperties(): CustomerWithProperties = read {
        // No customers gives null through nn.
        nn(one(CustomerEntity::class.java, "SELECT * FROM $CUSTOMER ORDER BY id DESC LIMIT 1")?.let { customerWithProperties(it) })
    }

    /**
     * Null through nn when the id is unknown.
     */
    override suspend fun loadCustomerWithPropertiesById(id: Int): CustomerWithProperties = read {
        nn(customer(id)?.let { customerWithProperties(it) })
    }

    /**
     * The name must match in full, ignoring case; the first match found is taken.
     */
    override suspend fun loadCustomerWithPropertiesByName(name: String): CustomerWithProperties = read {
        nn(one(CustomerEntity::class.java, "SELECT * FROM $CUSTOMER WHERE name = ? COLLATE NOCASE LIMIT 1", name)?.let { customerWithProperties(it) })
    }

    /**
     * Customers whose branch code matches exactly.
     */
    override suspend fun countCustomersByBranch(branchCode: String): Int = read { int("SELECT COUNT(*) FROM $CUSTOMER WHERE branchCode = ?", branchCode) }

    /**
     * The customer with the highest id among those of the branch.
     */
    override suspend fun loadCustomerWithPropertiesByBranch(branchCode: String): CustomerWithProperties = read {
        nn(one(CustomerEntity::class.java, "SELECT * FROM $CUSTOMER WHERE branchCode = ? ORDER BY id DESC LIMIT 1", branchCode)?.let { customerWithProperties(it) })
    }

    /**
     * Refreshes when the customer, its properties or their taxes change.
     */
    override fun observeCustomerWithProperties(id: Int): LiveData<CustomerWithProperties> = live(CUSTOMER, PROPERTY, TAX) { customer(id)?.let { customerWithProperties(it) } }

    /**
     * Each customer costs a property query, a branch query and a tax query per property.
     */
    override fun observeCustomersWithProperties(): LiveData<List<CustomerWithProperties>> = live(CUSTOMER, PROPERTY, TAX) {
        list(CustomerEntity::class.java, "SELECT * FROM $CUSTOMER ORDER BY name COLLATE NOCASE").map { customerWithProperties(it) }
    }

    /**
     * Null through nn when the property does not exist.
     */
    override suspend fun loadPropertyWithTax(proId: Int): PropertyWithTaxBean = read { nn(propertyWithTax(proId)) }

    /**
     * isDefaultAddress DESC lists the default address first; SQLite sorts NULL lowest, so rows
     * with a null flag come after it, then by id.
     */
    override fun observePropertiesWithTax(customerId: Int): LiveData<List<PropertyWithTaxBean>> = live(PROPERTY, TAX) {
        list(CustomerPropertyEntity::class.java, "SELECT * FROM $PROPERTY WHERE customerId = ? ORDER BY isDefaultAddress DESC, id", customerId).map { withTax(it) }
    }

    // ---------------------------------------------------------------- contracts

    override fun observeContractWithCategories(id: Int): LiveData<ContractWithContractCategories> =
        live(CONTRACT, CUSTOMER, CONTRACT_CAT, CATEGORY, SERVICE, BRANCH) {
            // Each contract category also looks up its category and its service, either of which
            // may be null.
            one(ContractEntity::class.java, "SELECT * FROM $CONTRACT WHERE id = ?", id)?.let { contract ->
                val categories = list(ContractCategoryEntity::class.java, "SELECT * FROM $CONTRACT_CAT WHERE contractId = ?", contract.id).map {
                    ContractCategoryWithService(
                        it,
                        one(CategoryBean::class.java, "SELECT * FROM $CATEGORY WHERE categoryId = ?", it.categoryId),
                        one(ServiceBean::class.java, "SELECT * FROM $SERVICE WHERE id = ?", it.serviceId)
                    )
                }
                // The customer and branch come from the contract's own ids.
                ContractWithContractCategories(contract, customer(contract.customerId), categories, branch(contract.branchId))
            }
        }

    /**
     * Listens to JobEntity as well, since the contract's jobs are part of the result.
     */
    override fun observeContractDetail(contractId: Int): LiveData<ContractDetailBean> = live(CONTRACT, CUSTOMER, CONTRACT_CAT, CATEGORY, JOB) {
        // The contract is read twice, as ContractBean for the result and as ContractEntity below
        // for its branchId.
        one(ContractBean::class.java, "SELECT * FROM $CONTRACT WHERE id = ?", contractId)?.let { contract ->
            val stored = one(ContractEntity::class.java, "SELECT * FROM $CONTRACT WHERE id = ?", contractId)
            // The category name is selected under the alias categoryBean so the row mapper puts it
            // in that field.
            ContractDetailBean(
                contract,
                one(ContractDetailCustomer::class.java, "SELECT * FROM $CUSTOMER WHERE id = ?", contract.customerId),
                list(
                    ContractCategoryBean::class.java,
                    "SELECT cc.id, cc.categoryId, cc.currencyCode, cat.name AS categoryBean FROM $CONTRACT_CAT cc " +
                        "LEFT JOIN $CATEGORY cat ON cat.categoryId = cc.categoryId WHERE cc.contractId = ?", contractId
                ),
                stored?.branchId,
                list(
                    ContractJobsBean::class.java,
                    "SELECT id, jobId, createdAt, customerId, amount, categoryName, isPaid, branchId FROM $JOB WHERE contractId = ? OR contractId = ? ORDER BY prefferedDate",
                    contractId.toString(), contract.contractId
                )
            )
        }
    }

    // ---------------------------------------------------------------- invoices, transactions, earnings

    /**
     * The paid ([flag] true) or unpaid invoices of jobs and contracts, newest first. As the invoice
     * list calls it: [status] is the staff member whose job invoices are listed (0: everyone's) and
     * [customerId] switches the date range on (1) or off (0).
     */
    override fun observeInvoices(flag: Boolean, branchId: Int, status: Int, customerId: Int, from: Long, to: Long): LiveData<List<JobAndContractInvoices>> =
        live(JOB, CONTRACT, BRANCH, CUSTOMER, CURRENCY, JOB_TEAM, STAFF) {
            // Jobs must carry an invoiceId; a null isPaid counts as unpaid, and flag binds as 1 or
            // 0. The aliases here name the columns of the whole union.
            val jobs = Where(
                "SELECT j.id AS id, j.currencyCode AS currencyCode, j.invoiceNumber AS invoiceNumber, j.createdAt AS createdAt, " +
                    "j.paymentAt AS paymentAt, j.prefferedDate AS prefferedDate, j.prefferedTime AS prefferedTime, j.customerId AS customerId, " +
                    "j.amount AS amount, j.categoryName AS categoryName, 1 AS type, j.isPaid AS isPaid, j.branchId AS branchId, " +
                    "j.prefferedDate AS startDate, j.jobEndDate AS endDate, j.parentJobId AS parentJobId, j.invoiceDate AS sortDate " +
                    "FROM $JOB j WHERE $IS_JOB AND j.invoiceId IS NOT NULL AND IFNULL(j.isPaid, 0) = ?", if (flag) 1 else 0
            ).branch(branchId).staff(status)
                .andIf(customerId > 0, "IFNULL(j.invoiceDate, j.createdAt) BETWEEN ? AND ?", from, to)
            // A contract's row shows its start date where a job's shows its scheduled date and time.
            val contracts = Where(
                "SELECT j.id, NULL, j.invoiceNumber, j.createdAt, j.paymentAt, j.startDate, j.startDate, j.customerId, j.totalAmount, NULL, 0, j.isPaid, " +
                    "j.branchId, j.startDate, j.endDate, NULL, j.createdAt FROM $CONTRACT j WHERE IFNULL(j.isPaid, 0) = ?", if (flag) 1 else 0
            ).branch(branchId).andIf(status > 0, "0").andIf(customerId > 0, "j.createdAt BETWEEN ? AND ?", from, to)
            // The contract SELECT lists its seventeen values in the same positions as the job
            // SELECT's aliases; type is 1 for jobs and 0 for contracts. ORDER BY sortDate sorts
            // the union, and the job values bind before the contract values, as their SQL appears.
            list(
                JobAndContractInvoices::class.java, "${jobs.sql} UNION ALL ${contracts.sql} ORDER BY sortDate DESC",
                *(jobs.args + contracts.args).toTypedArray()
            ).onEach {
                // Each row then costs three lookups for its branch, customer and currency.
                it.branchBean = branch(it.branchId)
                it.customerEntity = customer(it.customerId)
                it.currencyBean = currency(it.currencyCode)
            }
        }

    /**
     * Listens only to JobEntity and ContractEntity; the rows are returned without relation
     * lookups.
     */
    override fun observeTransactions(customerId: Int, from: Long, to: Long, keyword: String, type: Int): LiveData<List<JobAndContractTransaction>> =
        live(JOB, CONTRACT) {
            // One pattern serves every LIKE of both parts.
            val k = like(keyword)
            // Jobs of one customer, filtered by creation time; the keyword searches invoice
            // number, category name and job id.
            val jobs = Where(
                "SELECT j.id AS id, IFNULL(j.currencyCode, '') AS currencyCode, j.invoiceNumber AS invoiceNumber, j.createdAt AS createdAt, " +
                    "j.prefferedDate AS prefferedDate, j.prefferedTime AS prefferedTime, j.customerId AS customerId, j.amount AS amount, " +
                    "j.prefferedDate AS startDate, j.jobEndDate AS endDate, j.categoryName AS categoryName, 1 AS type, j.isPaid AS isPaid, " +
                    "j.branchId AS branchId FROM $JOB j WHERE $IS_JOB AND j.customerId = ?", customerId
            ).range(from, to, "j.createdAt").andIf(keyword.isNotBlank(), "(j.invoiceNumber LIKE ? OR j.categoryName LIKE ? OR j.jobId LIKE ?)", k, k, k)
            // Contracts carry an empty currency code and type 0; their keyword searches invoice
            // number and contractId.
            val contracts = Where(
                "SELECT j.id AS id, '' AS currencyCode, j.invoiceNumber AS invoiceNumber, j.createdAt AS createdAt, j.startDate AS prefferedDate, NULL AS prefferedTime, j.customerId AS customerId, j.totalAmount AS amount, j.startDate AS startDate, j.endDate AS endDate, " +
                    "NULL AS categoryName, 0 AS type, j.isPaid AS isPaid, j.branchId AS branchId FROM $CONTRACT j WHERE j.customerId = ?", customerId
            ).range(from, to, "j.createdAt").andIf(keyword.isNotBlank(), "(j.invoiceNumber LIKE ? OR j.contractId LIKE ?)", k, k)
            // type 0 gives jobs only, 1 contracts only, and any other value both.
            val parts = when (type) {
                0 -> listOf(jobs)
                1 -> listOf(contracts)
                else -> listOf(jobs, contracts)
            }
            // The parts' values are flattened in the same order as their SQL, and ORDER BY
            // createdAt sorts the whole union.
            list(
                JobAndContractTransaction::class.java,
                parts.joinToString(" UNION ALL ") { it.sql } + " ORDER BY createdAt DESC",
                *parts.flatMap { it.args }.toTypedArray()
            )
        }

    /**
     * Paid rows only, filtered on paymentAt. The two parts are returned separately so callers can
     * add conditions to each before joining them with UNION ALL.
     */
    private fun earningsWhere(staffId: Int, from: Long, to: Long, keyword: String): Pair<Where, Where> {
        val k = like(keyword)
        // Sixteen columns; the user join supplies the team member's name.
        val jobs = Where(
            "SELECT j.id AS id, IFNULL(j.currencyCode, '') AS currencyCode, j.invoiceNumber AS invoiceNumber, j.paymentAt AS paymentAt, " +
                "j.customerId AS customerId, j.amount AS amount, j.prefferedDate AS startDate, j.jobEndDate AS endDate, " +
                "j.categoryName AS categoryName, 1 AS type, j.isPaid AS isPaid, j.branchId AS branchId, j.staffId AS staffId, " +
                "j.teamMemberId AS teamMemberId, u.name AS teamMemberName, j.branchCode AS branchCode " +
                "FROM $JOB j LEFT JOIN $CUSTOMER c ON c.id = j.customerId LEFT JOIN $USER u ON u.userId = j.teamMemberId " +
                "WHERE $IS_JOB AND j.isPaid = 1"
        ).range(from, to, "j.paymentAt").staff(staffId).jobKeyword(keyword)
        // The contract SELECT fills the same sixteen positions with NULL where a contract has no
        // value; andIf(staffId > 0, "0") appends AND 0, so contracts drop out whenever a staff
        // member is chosen.
        val contracts = Where(
            "SELECT j.id, '', j.invoiceNumber, j.paymentAt, j.customerId, j.totalAmount, j.startDate, j.endDate, NULL, 0, j.isPaid, " +
                "j.branchId, NULL, NULL, NULL, NULL FROM $CONTRACT j LEFT JOIN $CUSTOMER c ON c.id = j.customerId WHERE j.isPaid = 1"
        ).range(from, to, "j.paymentAt").andIf(staffId > 0, "0")
            .andIf(keyword.isNotBlank(), "(c.name LIKE ? OR j.invoiceNumber LIKE ? OR j.contractId LIKE ?)", k, k, k)
        return jobs to contracts
    }

    /**
     * Payment time orders the union, newest first.
     */
    override fun observeEarnings(staffId: Int, from: Long, to: Long, keyword: String): LiveData<List<JobAndContractEarningBean>> =
        live(JOB, CONTRACT, CUSTOMER, USER, CURRENCY, JOB_TEAM, STAFF) {
            // Both parts come from earningsWhere unchanged.
            val (jobs, contracts) = earningsWhere(staffId, from, to, keyword)
            list(
                JobAndContractEarningBean::class.java, "${jobs.sql} UNION ALL ${contracts.sql} ORDER BY paymentAt DESC",
                *(jobs.args + contracts.args).toTypedArray()
            ).onEach {
                // Each row then gets its customer and currency by separate lookups.
                it.customerBean = customer(it.customerId)
                it.currencyBean = currency(it.currencyCode)
            }
        }

    /**
     * The same rows as observeEarnings, grouped into totals per currency here in Kotlin.
     */
    override fun observeEarningPayments(staffId: Int, from: Long, to: Long, keyword: String): LiveData<List<EarningPaymentBean>> =
        live(JOB, CONTRACT, CUSTOMER, USER, CURRENCY, JOB_TEAM, STAFF) {
            // No ORDER BY, so groups appear in the order SQLite returns their first row.
            val (jobs, contracts) = earningsWhere(staffId, from, to, keyword)
            val rows = list(
                JobAndContractEarningBean::class.java, "${jobs.sql} UNION ALL ${contracts.sql}", *(jobs.args + contracts.args).toTypedArray()
            )
            // USD job 100, USD job 50 and contract 200 with code '' give USD: two jobs totalling
            // 150, no contracts; and '': no jobs, one contract of 200. A null amount counts as 0.
            rows.groupBy { it.currencyCode }.map { (code, items) ->
                val jobItems = items.filter { it.type == 1 }
                val contractItems = items.filter { it.type == 0 }
                EarningPaymentBean(
                    code, jobItems.size, jobItems.sumOf { it.amount ?: 0.0 },
                    contractItems.size, contractItems.sumOf { it.amount ?: 0.0 }, currency(code)
                )
            }
        }

    // ---------------------------------------------------------------- staff and users

    override suspend fun loadAdminStaff(): List<AdminStaffBean> = read { list(AdminStaffBean::class.java, "SELECT * FROM $ADMIN") }
    /**
     * A branchId of 0 lists every admin.
     */
    override fun observeAdminStaffByBranch(branchId: Int): LiveData<List<AdminStaffBean>> =
        live(ADMIN) { list(AdminStaffBean::class.java, "SELECT * FROM $ADMIN WHERE ? = 0 OR branchId = ? ORDER BY name COLLATE NOCASE", branchId, branchId) }
    /**
     * Null when no admin has that id.
     */
    override fun observeAdminStaffById(id: Int): LiveData<AdminStaffBean> = live(ADMIN) { adminStaff(id) }
    /**
     * Every admin, sorted by name without regard to case.
     */
    override fun observeAllAdminStaff(): LiveData<List<AdminStaffBean>> = live(ADMIN) { list(AdminStaffBean::class.java, "SELECT * FROM $ADMIN ORDER BY name COLLATE NOCASE") }

    /**
     * An empty code matches any role.
     */
    override fun observeStaff(id: Int, code: String, active: Boolean): LiveData<StaffBean> = live(STAFF) {
        one(
            StaffBean::class.java, "SELECT * FROM $STAFF WHERE id = ? AND (? = '' OR roleType = ?) AND (? = 1 OR IFNULL(inactive, 0) = 0)",
            id, code, code, if (active) 1 else 0
        )
    }

    /**
     * One category query per staff member.
     */
    override fun observeFieldStaff(): LiveData<List<FieldStaffWithCategories>> = live(STAFF, STAFF_CAT) {
        list(StaffBean::class.java, "SELECT * FROM $STAFF ORDER BY name COLLATE NOCASE").map {
            FieldStaffWithCategories(it, ints("SELECT categoryId FROM $STAFF_CAT WHERE staffId = ?", it.id).toMutableList())
        }
    }

    /**
     * A branchId of 0 or below lists every branch's staff.
     */
    override fun getFieldStaffs(branchId: Int): LiveData<List<FieldStaffWithCategories>> = live(STAFF, STAFF_CAT) {
        list(StaffBean::class.java, "SELECT * FROM $STAFF WHERE ? <= 0 OR branchId = ? ORDER BY name COLLATE NOCASE", branchId, branchId).map {
            FieldStaffWithCategories(it, ints("SELECT categoryId FROM $STAFF_CAT WHERE staffId = ?", it.id).toMutableList())
        }
    }

    /**
     * Staff linked to the category, each still listed with all of its categories.
     */
    override fun observeFieldStaffByCategory(categoryId: Int): LiveData<List<FieldStaffWithCategories>> = live(STAFF, STAFF_CAT) {
        list(
            StaffBean::class.java,
            "SELECT * FROM $STAFF WHERE id IN (SELECT staffId FROM $STAFF_CAT WHERE categoryId = ?) ORDER BY name COLLATE NOCASE", categoryId
        ).map { FieldStaffWithCategories(it, ints("SELECT categoryId FROM $STAFF_CAT WHERE staffId = ?", it.id).toMutableList()) }
    }

    /**
     * A blank keyword gives "%%", which matches every non-null name.
     */
    override fun observeUsersWithStaff(keyword: String): LiveData<List<UserEntityWithStaff>> = live(USER, STAFF, ADMIN) {
        // Each user gets the id of its staff row and of its admin row; either is null when no such
        // row exists.
        list(UserEntity::class.java, "SELECT * FROM $USER WHERE name LIKE ? ORDER BY name COLLATE NOCASE", like(keyword)).map {
            UserEntityWithStaff(
                it,
                scalar("SELECT id FROM $STAFF WHERE userId = ?", arrayOf(it.userId)) { c -> c.getInt(0) },
                scalar("SELECT id FROM $ADMIN WHERE userId = ?", arrayOf(it.userId)) { c -> c.getInt(0) }
            )
        }
    }

    /**
     * Null when no user has that id.
     */
    override fun observeUser(userId: Int): LiveData<UserEntity> = live(USER) { user(userId) }
    /**
     * Null through nn when no name matches in full, ignoring case.
     */
    override suspend fun loadUserByName(name: String): UserEntity = read {
        nn(one(UserEntity::class.java, "SELECT * FROM $USER WHERE name = ? COLLATE NOCASE LIMIT 1", name))
    }

    /**
     * Correlated on alias s, so usable only where StaffBean is selected as s. Jobs count through
     * staffId or through a team row with s.userId; pending means status null or 0 to 5.
     */
    private val staffCounts =
        "(SELECT COUNT(*) FROM $JOB j WHERE $IS_JOB AND IFNULL(j.status, 0) <= 5 AND (j.staffId = s.id OR j.id IN (SELECT jobId FROM $JOB_TEAM WHERE userId = s.userId))) AS pendingJobs, " +
            "(SELECT COUNT(*) FROM $JOB j WHERE $IS_JOB AND j.status = $STATUS_COMPLETED AND (j.staffId = s.id OR j.id IN (SELECT jobId FROM $JOB_TEAM WHERE userId = s.userId))) AS completedJobs"

    /**
     * from and to bind first, because the todaysAssignedJob subquery's marks come before the
     * WHERE; inactive staff are always left out.
     */
    override fun observeStaffByCategoryFilter(categoryId: Int, from: Long, to: Long, staffIds: List<String>): LiveData<List<StaffBeanByCategoryFilter>> =
        live(STAFF, STAFF_CAT, JOB, JOB_TEAM, ADMIN) {
            // Non-numeric items are dropped, and an empty result applies no staff filter.
            val ids = staffIds.mapNotNull { it.trim().toIntOrNull() }
            val w = Where(
                "SELECT s.id AS id, s.userId AS userId, s.roleType AS userRole, s.name AS name, s.branchId AS branchId, s.branchCode AS branchCode, " +
                    "s.phoneNumber AS phoneNumber, s.profileUrl AS profileUrl, s.placeHolderColor AS placeHolderColor, $staffCounts, " +
                    "(SELECT COUNT(*) FROM $JOB j WHERE $IS_JOB AND j.prefferedDate BETWEEN ? AND ? AND (j.staffId = s.id OR j.id IN (SELECT jobId FROM $JOB_TEAM WHERE userId = s.userId))) AS todaysAssignedJob " +
                    "FROM $STAFF s WHERE IFNULL(s.inactive, 0) = 0", from, to
            ).andIf(categoryId > 0, "s.id IN (SELECT staffId FROM $STAFF_CAT WHERE categoryId = ?)", categoryId)
                .andIf(ids.isNotEmpty(), "s.id IN (${marks(ids)})", ids)
            // Ordering is appended after all the filters.
            w.sql.append(" ORDER BY s.name COLLATE NOCASE")
            // Each staff member is paired with an admin row sharing its userId, or null.
            list(StaffBeanByCategoryFilter::class.java, w.sql.toString(), *w.args.toTypedArray()).onEach {
                it.staffAdmin = one(AdminStaffBean::class.java, "SELECT * FROM $ADMIN WHERE userId = ?", it.userId)
            }
        }

    /** A column of the staff member's current job (the furthest along among statuses 1 to 5). */
    private fun activeJob(column: String) =
        "(SELECT j.$column FROM $JOB j WHERE $IS_JOB AND j.status BETWEEN 1 AND 5 AND (j.staffId = s.id OR j.id IN " +
            "(SELECT jobId FROM $JOB_TEAM WHERE userId = s.userId)) ORDER BY j.status DESC, j.prefferedDate LIMIT 1)"

    /**
     * Each staff member with their current job and its status. As the dashboard's team status
     * calls it: [filterText] is the role ("staff"; a name also matches) and [status] the branch
     * (0: every branch).
     */
    override fun observeFieldStaffStatus(filterText: String, status: Int): LiveData<List<FieldStaffStatusModel>> = live(STAFF, JOB, JOB_TEAM) {
        // The inner SELECT is wrapped so the branch filter can use the branchId alias, and the
        // outer WHERE 1 lets Where append AND. The trimmed text must equal the role, ignoring
        // case, or appear in the name; status above 0 limits the branch.
        val w = Where(
            "SELECT * FROM (SELECT s.id AS id, s.name AS name, s.branchId AS branchId, s.branchCode AS branchCode, s.inactive AS inactive, " +
                "s.phoneNumber AS phoneNumber, ${activeJob("id")} AS jobId, ${activeJob("status")} AS status, " +
                "(SELECT COUNT(*) FROM $JOB j WHERE $IS_JOB AND j.status BETWEEN 2 AND 5 AND (j.staffId = s.id OR j.id IN (SELECT jobId FROM $JOB_TEAM WHERE userId = s.userId))) AS activeJobs, " +
                "$staffCounts, s.profileUrl AS profileUrl, s.placeHolderColor AS placeHolderColor, ${activeJob("status")} AS activeJobsStatus " +
                "FROM $STAFF s WHERE s.roleType = ? COLLATE NOCASE OR s.name LIKE ?) WHERE 1", filterText.trim(), like(filterText)
        ).andIf(status > 0, "branchId = ?", status)
        // Ordering comes after the optional branch filter.
        w.sql.append(" ORDER BY name COLLATE NOCASE")
        list(FieldStaffStatusModel::class.java, w.sql.toString(), *w.args.toTypedArray())
    }

    /**
     * roleType is selected twice so both roleType and userRole fields are filled.
     */
    private val staffHeaderSelect =
        "SELECT s.id AS id, s.userId AS userId, s.name AS name, s.roleType AS roleType, s.roleType AS userRole, s.profileUrl AS profileUrl, " +
            "s.placeHolderColor AS placeHolderColor, s.branchId AS branchId, s.branchCode AS branchCode, s.colorCode AS colorCode, " +
            "s.phoneNumber AS phoneNumber, s.email AS email FROM $STAFF s"

    /**
     * Matches on user ids, not staff ids.
     */
    override suspend fun loadStaffHeaders(ids: List<Int>): List<StaffHeaderBean> = read {
        list(StaffHeaderBean::class.java, "$staffHeaderSelect WHERE s.userId IN (${marks(ids)}) ORDER BY s.name COLLATE NOCASE", ids)
    }

    /**
     * Active staff only; a branchId of 0 lists every branch.
     */
    override fun observeStaffHeaders(branchId: Int): LiveData<List<StaffHeaderBean>> = live(STAFF) {
        list(StaffHeaderBean::class.java, "$staffHeaderSelect WHERE IFNULL(s.inactive, 0) = 0 AND (? = 0 OR s.branchId = ?) ORDER BY s.name COLLATE NOCASE", branchId, branchId)
    }

    // ---------------------------------------------------------------- branches

    override fun observeMainBranch(): LiveData<CompanyBranchesBean> =
        live(BRANCH) { one(CompanyBranchesBean::class.java, "SELECT * FROM $BRANCH ORDER BY IFNULL(isDefaultBranch, 0) DESC, id LIMIT 1") }
    /**
     * Null when the branch id is unknown.
     */
    override fun observeBranch(id: Int): LiveData<CompanyBranchesBean> = live(BRANCH) { branch(id) }
    /**
     * Null through nn when no branch has that id.
     */
    override suspend fun loadCompanyBranch(id: Int): CompanyBranchesBean = read { nn(branch(id)) }
    /**
     * The default branch first, then by name without regard to case.
     */
    override fun observeAllCompanyBranches(): LiveData<List<CompanyBranchesBean>> =
        live(BRANCH) { list(CompanyBranchesBean::class.java, "SELECT * FROM $BRANCH ORDER BY IFNULL(isDefaultBranch, 0) DESC, name COLLATE NOCASE") }
    /**
     * As observeAllCompanyBranches but without inactive branches; a null inactive counts as
     * active.
     */
    override fun observeCompanyBranches(): LiveData<List<CompanyBranchesBean>> =
        live(BRANCH) { list(CompanyBranchesBean::class.java, "SELECT * FROM $BRANCH WHERE IFNULL(inactive, 0) = 0 ORDER BY IFNULL(isDefaultBranch, 0) DESC, name COLLATE NOCASE") }

    // ---------------------------------------------------------------- categories and services

    private val categoryWithCount =
        "SELECT c.categoryId AS categoryId, c.name AS name, c.isUserSelected AS isUserSelected, c.imageUrl AS imageUrl, " +
            "(SELECT COUNT(*) FROM $SERVICE s WHERE s.categoryId = c.categoryId) AS servicesCount FROM $CATEGORY c ORDER BY c.name COLLATE NOCASE"

    /**
     * Refreshes when categories or services change, since each row counts its services.
     */
    override fun observeCategoriesWithServiceCount(): LiveData<List<CategoryWithServiceCount>> =
        live(CATEGORY, SERVICE) { list(CategoryWithServiceCount::class.java, categoryWithCount) }
    /**
     * Same query as the observed form, read once.
     */
    override suspend fun loadCategoriesWithServiceCount(): List<CategoryWithServiceCount> = read { list(CategoryWithServiceCount::class.java, categoryWithCount) }
    /**
     * Rows come in the database's order; an empty list gives IN () and no rows.
     */
    override suspend fun loadCategoriesByIds(ids: List<Int>): List<CategoryBean> =
        read { list(CategoryBean::class.java, "SELECT * FROM $CATEGORY WHERE categoryId IN (${marks(ids)})", ids) }
    /**
     * Sorted by name, unlike the one-shot form.
     */
    override fun observeCategoriesByIds(ids: List<Int>): LiveData<List<CategoryBean>> =
        live(CATEGORY) { list(CategoryBean::class.java, "SELECT * FROM $CATEGORY WHERE categoryId IN (${marks(ids)}) ORDER BY name COLLATE NOCASE", ids) }
    /**
     * Every category by name.
     */
    override fun observeAllCategories(): LiveData<List<CategoryBean>> =
        live(CATEGORY) { list(CategoryBean::class.java, "SELECT * FROM $CATEGORY ORDER BY name COLLATE NOCASE") }
    /**
     * Null through nn when the service id is unknown.
     */
    override suspend fun loadService(id: Int): ServiceBean = read { nn(one(ServiceBean::class.java, "SELECT * FROM $SERVICE WHERE id = ?", id)) }

    /** The services of a category ([serviceId] is the category's id), each with its currency. */
    override fun observeSubServices(serviceId: Int): LiveData<List<SubServiceWithCurrency>> = live(SERVICE, CURRENCY) {
        // The service's currency field is looked up through currency(), which matches either
        // currency column.
        list(ServiceBean::class.java, "SELECT * FROM $SERVICE WHERE categoryId = ? ORDER BY name COLLATE NOCASE", serviceId)
            .map { SubServiceWithCurrency(it, currency(it.currency)) }
    }

    /** The services of [categoryId], or of [serviceId] taken as the category where none is given. */
    override fun observeSubServicesByCategory(serviceId: Int, categoryId: Int?): LiveData<List<SubServiceWithCurrency>> = live(SERVICE, CURRENCY) {
        // A null categoryId falls back to serviceId.
        list(ServiceBean::class.java, "SELECT * FROM $SERVICE WHERE categoryId = ? ORDER BY name COLLATE NOCASE", categoryId ?: serviceId)
            .map { SubServiceWithCurrency(it, currency(it.currency)) }
    }

    // ---------------------------------------------------------------- taxes, currencies, settings

    override suspend fun loadTax(id: Int): TaxBean = read { nn(one(TaxBean::class.java, "SELECT * FROM $TAX WHERE id = ?", id)) }
    /**
     * companyId 0 lists every tax; any other value matches either countryId or branchId.
     */
    override fun observeTaxesByCompany(companyId: Int): LiveData<List<TaxBean>> =
        live(TAX) { list(TaxBean::class.java, "SELECT * FROM $TAX WHERE ? = 0 OR countryId = ? OR branchId = ? ORDER BY name COLLATE NOCASE", companyId, companyId, companyId) }
    /**
     * branchId 0 lists every tax.
     */
    override fun observeTaxesByBranch(branchId: Int): LiveData<List<TaxBean>> =
        live(TAX) { list(TaxBean::class.java, "SELECT * FROM $TAX WHERE ? = 0 OR branchId = ? ORDER BY name COLLATE NOCASE", branchId, branchId) }

    /**
     * Sorted by name as stored, with case counting.
     */
    override suspend fun loadCurrencies(): List<CurrencyEntity> = read { list(CurrencyEntity::class.java, "SELECT * FROM $CURRENCY ORDER BY name") }
    /**
     * A blank keyword matches every currency whose name, currency or code is not null.
     */
    override fun observeCurrencies(keyword: String): LiveData<List<CurrencyEntity>> = live(CURRENCY) {
        val k = like(keyword)
        list(CurrencyEntity::class.java, "SELECT * FROM $CURRENCY WHERE name LIKE ? OR currency LIKE ? OR code LIKE ? ORDER BY name", k, k, k)
    }
    /**
     * The name argument is matched against either the currency column or the code column.
     */
    override suspend fun loadCurrencyByCode(name: String): CurrencyEntity = read { nn(currency(name)) }

    /**
     * Due-day options in ascending order.
     */
    override fun observeInvoiceDueDays(): LiveData<List<InvoiceDueDaysEntity>> =
        live(DUE_DAYS) { list(InvoiceDueDaysEntity::class.java, "SELECT * FROM $DUE_DAYS ORDER BY dueDays") }

    /**
     * Null through nn when no plan has that code.
     */
    override suspend fun loadSubscriptionPlan(code: String): SubsPlans =
        read { nn(one(SubsPlans::class.java, "SELECT * FROM $PLANS WHERE code = ? LIMIT 1", code)) }

    /** A language's local name by its code. */
    override suspend fun loadValueByKey(key: String): String = read { str<String>("SELECT localName FROM $LANGUAGE WHERE languageCode = ?", key) }

    /** A country's id by its name. */
    override suspend fun loadIdByName(name: String): Int = read { int("SELECT countryId FROM $COUNTRY WHERE countryName = ? COLLATE NOCASE", name) }

    // ---------------------------------------------------------------- contacts and notifications

    override fun observeAllContacts(): LiveData<List<ContactBean>> =
        live(CONTACT) { list(ContactBean::class.java, "SELECT * FROM $CONTACT ORDER BY firstName COLLATE NOCASE, lastName COLLATE NOCASE") }

    /**
     * Newest notification first.
     */
    override fun observeNotifications(): LiveData<List<NotificationEntity>> =
        live(NOTIFICATION) { list(NotificationEntity::class.java, "SELECT * FROM $NOTIFICATION ORDER BY createdAt DESC") }

    // ---------------------------------------------------------------- schedule and dashboard filters

    /** With [staffFilter] set, only the jobs of the staff (user ids) in [staffIds]. */
    private fun Where.staffFilter(staffFilter: Int, staffIds: List<Int>): Where =
        if (staffFilter == 0) this else staffIds(staffIds.map { it.toString() }, staffIds.size)

    /**
     * Priorities apply only when both count and list are non-empty.
     */
    private fun Where.priorities(values: List<String>, count: Int): Where =
        if (count > 0 && values.isNotEmpty()) priorities(values) else this

    /**
     * A nonzero staffFilter turns the ids into text for staffIds(); all of them parse as numbers,
     * so the id filter applies and never the priority fallback.
     */
    override fun observeJobsByStatus(
        from: Long, to: Long, staffFilter: Int, staffIds: List<Int>, branchId: Int, statusCount: Int, statusIds: List<Int>,
        priorityCount: Int, priorities: List<String>
    ): LiveData<List<JobWithCustomerModel>> = live(*jobTables) {
        // Filters follow the order of their bound values.
        jobRows(
            Where(jobFrom).and(IS_JOB).range(from, to).branch(branchId).staffFilter(staffFilter, staffIds)
                .statusIds(statusIds, statusCount).priorities(priorities, priorityCount)
        ).map { withCustomer(it) }
    }

    /**
     * The same day grouping as observeJobCountByDayFiltered, with the staff list filter in place
     * of a single staff id.
     */
    override fun observeItemsEFiltered(
        branchId: Int, from: Long, to: Long, staffFilter: Int, staffIds: List<Int>, statusCount: Int, statusIds: List<Int>
    ): LiveData<List<JobCountByDayModel>> = live(JOB, JOB_TEAM, STAFF) {
        Where("1").range(from, to).branch(branchId).staffFilter(staffFilter, staffIds).statusIds(statusIds, statusCount).dayGroups()
    }

    /**
     * A keywordLength of 0 drops the keyword, whatever it holds.
     */
    override fun observeJobsByStaff(
        from: Long, to: Long, staffId: Int, branchId: Int, statusCount: Int, statusIds: List<Int>, priorityCount: Int,
        priorities: List<String>, keywordLength: Int, keyword: String
    ): LiveData<List<JobWithCustomerModel>> = live(*jobTables) {
        // Staff, status, priority and keyword filters are all ANDed.
        jobRows(
            Where(jobFrom).and(IS_JOB).range(from, to).branch(branchId).staff(staffId).statusIds(statusIds, statusCount)
                .priorities(priorities, priorityCount).jobKeyword(if (keywordLength > 0) keyword else "")
        ).map { withCustomer(it) }
    }

    /**
     * Matches on user ids; the result is sorted by name.
     */
    override suspend fun loadStaffByUserIds(userIds: List<Int>): List<StaffBean> = read {
        list(StaffBean::class.java, "SELECT * FROM $STAFF WHERE userId IN (${marks(userIds)}) ORDER BY name COLLATE NOCASE", userIds)
    }

    /**
     * Calls earningsWhere with staffId 0 and an empty keyword, so neither part gets a staff or
     * keyword filter.
     */
    private fun branchEarnings(branchId: Int, from: Long, to: Long, defaultCurrency: String): List<JobAndContractEarningBean> {
        val (jobs, contracts) = earningsWhere(0, from, to, "")
        // branch() mutates each Where in place; both parts alias their table as j, so the same
        // condition fits each, and a branchId of 0 adds nothing.
        jobs.branch(branchId)
        contracts.branch(branchId)
        return list(
            JobAndContractEarningBean::class.java, "${jobs.sql} UNION ALL ${contracts.sql} ORDER BY paymentAt DESC",
            *(jobs.args + contracts.args).toTypedArray()
        ).onEach {
            // Contracts always carry an empty code, as do jobs with none, so each takes the
            // default currency before the lookup, and the grouping below merges them with that
            // currency's rows.
            if (it.currencyCode.isEmpty()) it.currencyCode = defaultCurrency
            it.customerBean = customer(it.customerId)
            it.currencyBean = currency(it.currencyCode)
        }
    }

    /**
     * Listens to the tables the block reads, without JobTeamEntity and StaffBean since no staff
     * filter is used.
     */
    override fun observeBranchEarnings(branchId: Int, from: Long, to: Long, defaultCurrency: String): LiveData<List<JobAndContractEarningBean>> =
        live(JOB, CONTRACT, CUSTOMER, USER, CURRENCY) { branchEarnings(branchId, from, to, defaultCurrency) }

    /**
     * Totals per currency for the branch, after empty codes take the default currency.
     */
    override fun observeBranchEarningPayments(branchId: Int, from: Long, to: Long, defaultCurrency: String): LiveData<List<EarningPaymentBean>> =
        live(JOB, CONTRACT, CUSTOMER, USER, CURRENCY) {
            // Grouping uses the already defaulted codes, so the empty code never forms a group of
            // its own.
            branchEarnings(branchId, from, to, defaultCurrency).groupBy { it.currencyCode }.map { (code, items) ->
                val jobItems = items.filter { it.type == 1 }
                val contractItems = items.filter { it.type == 0 }
                EarningPaymentBean(
                    code, jobItems.size, jobItems.sumOf { it.amount ?: 0.0 },
                    contractItems.size, contractItems.sumOf { it.amount ?: 0.0 }, currency(code)
                )
            }
        }

    /**
     * MIN ignores NULLs, so a part without paid rows does not matter; with no paid job or contract
     * the result is NULL and scalar returns null.
     */
    override suspend fun loadFirstPaymentAt(): Long? = read {
        scalar(
            "SELECT MIN(t) FROM (SELECT MIN(j.paymentAt) AS t FROM $JOB j WHERE $IS_JOB AND j.isPaid = 1 " +
                "UNION ALL SELECT MIN(j.paymentAt) FROM $CONTRACT j WHERE j.isPaid = 1)", emptyArray()
        ) { it.getLong(0) }
    }
}
