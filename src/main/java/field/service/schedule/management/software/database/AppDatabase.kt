/*
 * Defines the app's local Room database: it declares the entity tables at schema version 18,
 * exposes one DAO, and lazily builds a single shared instance on first use. Building it registers
 * a chain of migrations, each raising the schema by exactly one version, so an older file is
 * upgraded step by step from its stored version to 18. Most steps add tables or columns with raw
 * SQL. Two steps rebuild tables to change a column type or a primary key, and one step only
 * rewrites existing rows. A creation callback and two migrations also launch coroutines on a
 * helper taken from the application object, so that work runs after the schema change rather than
 * inside it.
 */
package field.service.schedule.management.software.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import field.service.schedule.management.software.base.MyBaseApp
import app.job.dao.ScheduleDao
import app.data.customer.model.JobHistoryTeamEntity
import app.data.customer.model.JobTeamEntity
import app.data.customer.model.NotificationEntity
import app.data.customer.model.StaffCategory
import app.data.customer.model.SubsPlans
import field.service.schedule.management.software.customer.models.ContactBean
import field.service.schedule.management.software.database.entities.*
import app.db.repository.coroutines.addCurrencies
import app.db.repository.coroutines.staffAdminMigrationToUser
import kotlinx.coroutines.launch

/**
 * The entity list and version must agree with the tables the migrations produce. Room opens the
 * file, runs the registered migrations from the stored version up to 18, then checks the resulting
 * tables against these entity classes and throws on a mismatch. Raising the version without
 * registering a matching Migration in buildDatabase leaves an existing install with no upgrade
 * path, and Room throws when opening it. A new entity here also needs a CREATE TABLE in a new
 * migration whose columns match the entity's fields.
 */
@Database(
    entities = [CategoryBean::class,
        ServiceBean::class,
        LanguageBean::class,
        CompanyBranchesBean::class,
        CustomerEntity::class,
        TaxBean::class,
        ContractEntity::class,
        ContractCategoryEntity::class,
        StaffBean::class,
        StaffCategory::class,
        JobEntity::class,
        CurrencyEntity::class,
        UtilityEntity::class,
        NotificationEntity::class,
        JobHistoryEntity::class,
        AdminStaffBean::class,
        InvoiceFileEntity::class,
        CountryEntity::class,
        CustomerPropertyEntity::class,
        ProductEntity::class,
        ContactBean::class,
        CompanyRating::class,
        UserEntity::class,
        JobTeamEntity::class,
        SubsPlans::class,
        JobHistoryTeamEntity::class,
        InvoiceDueDaysEntity::class
    ],
    version = 18
)
/**
 * Room generates the concrete subclass. Callers reach the shared instance through the companion's
 * invoke operator, written as AppDatabase(context).
 */
abstract class AppDatabase : RoomDatabase() {

    /**
     * The only DAO accessor declared on this database. Room generates its implementation, bound to
     * this instance's connection.
     */
    abstract fun getDao(): ScheduleDao


    companion object {
        /**
         * Volatile, so a thread that reads instance outside the synchronized block sees a
         * reference fully published by the thread that built it.
         */
        @Volatile
        private var instance: AppDatabase? = null

        /**
         * Double-checked locking. The first read skips the lock once the database exists. The
         * second read, inside synchronized, stops two threads that both saw null from each
         * building a database. For example, threads A and B call AppDatabase(ctx) together: A
         * builds and stores the instance, then B enters the lock, finds instance set and returns
         * the same object. Only the context from the first successful call reaches buildDatabase,
         * and later contexts are not used.
         */
        operator fun invoke(context: Context) = instance ?: synchronized(lock = this) {
            // also assigns the field before the value leaves the synchronized block, so any thread
            // entering the lock afterwards finds it set.
            instance ?: buildDatabase(context).also { instance = it }
        }


        /**
         * Opens or creates servicecall.db. Room selects the migrations whose start and end
         * versions chain from the stored version to 18. For example, a file at version 15 runs
         * 15_16, 16_17 and 17_18 in that order. The callback fires only when the file is created
         * new, not on upgrade. The migration vals are declared below this function, but they are
         * initialized with the companion, before invoke can call it.
         */
        private fun buildDatabase(context: Context) = Room.databaseBuilder(
            context,
            AppDatabase::class.java, "servicecall.db"
        ).addCallback(OnCreateCallback()).addMigrations(
            MIGRATION_1_2,
            MIGRATION_2_3,
            MIGRATION_3_4,
            MIGRATION_4_5,
            MIGRATION_5_6,
            MIGRATION_6_7,
            MIGRATION_7_8,
            MIGRATION_8_9,
            MIGRATION_9_10,
            MIGRATION_10_11,
            MIGRATION_11_12,
            MIGRATION_12_13,
            MIGRATION_13_14,
            MIGRATION_14_15,
            MIGRATION_15_16,
            MIGRATION_16_17,MIGRATION_17_18

        ).build()

        /**
         * Version 1 to 2 creates five tables and adds columns to existing ones. The CREATE
         * statements use IF NOT EXISTS, so a table that is already present is left as it is. ADD
         * COLUMN has no such guard: SQLite raises an error for a duplicate column name. Because
         * Room runs migrate inside a transaction, that error rolls back this whole step.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Create CountryEntity table
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `CountryEntity` (`countryId` INTEGER, " +
                            "`countryName` TEXT, PRIMARY KEY(`countryId`))"
                )
                // Create CustomerPropertyEntity table
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `CustomerPropertyEntity` (`id` INTEGER, `customerId` INTEGER, " +
                            "`suiteNo` TEXT, `street1` TEXT, `taxId` INTEGER, `street2` TEXT, " +
                            "`city` TEXT, `country` TEXT, `longitude` REAL, `latitude` REAL, " +
                            "`isBillingAddress` INTEGER, `province` TEXT, `postalCode` TEXT, " +
                            "`isDefaultAddress` INTEGER, `address` TEXT, `destroy` INTEGER, " +
                            "PRIMARY KEY(`id`))"
                )
                // Create ProductEntity table
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `ProductEntity` (`id` INTEGER, " +
                            "`name` TEXT, " +
                            "`quantity` INTEGER, " +
                            "`unitPrice` REAL, " +
                            "`totalPrice` REAL, " +
                            "`description` TEXT, " +
                            "`addServiceToList` INTEGER, " +
                            "`taxable` INTEGER, " +
                            "`branchId` INTEGER, " +
                            "`branchCode` TEXT, " +
                            "`itemType` TEXT, " +
                            "`productType` TEXT, " +
                            "`currency` TEXT, " +
                            "`addedByStaff` INTEGER, " +
                            "`jobId` INTEGER, PRIMARY KEY(`id`))"
                )
                // Create ContactBean table
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `ContactBean` (`id` TEXT NOT NULL, " +
                            "`firstName` TEXT, " +
                            "`lastName` TEXT, " +
                            "`phoneNumber` TEXT, " +
                            "`email` TEXT, `website` TEXT, `profileImage` TEXT, PRIMARY KEY(`id`))"
                )
                // Declaring id INTEGER as the sole PRIMARY KEY makes it an alias for SQLite's
                // rowid, so inserting a row with a null id gets the next rowid instead of a NULL
                // key. The same holds for every nullable INTEGER primary key created in these
                // migrations. The column types and NOT NULL markings must match what Room derives
                // from the entity, or the check after migration fails.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `CompanyRating` (`id` INTEGER, `providerRating` REAL, " +
                            "`staffRating` REAL, " +
                            "`comment` TEXT, " +
                            "`categoryName` TEXT, " +
                            "`customerId` INTEGER, " +
                            "`staffId` INTEGER, " +
                            "`jobId` INTEGER, `createdAt` INTEGER, PRIMARY KEY(`id`))"
                )


                // Alter CustomerEntity table
                database.execSQL("ALTER TABLE `CustomerEntity` ADD COLUMN firstName TEXT")
                // Each ADD COLUMN appends the column and, with no DEFAULT clause, fills existing
                // rows with NULL. Column order does not matter to Room's schema check, which
                // compares columns by name.
                database.execSQL("ALTER TABLE `CustomerEntity` ADD COLUMN lastName TEXT")
                database.execSQL("ALTER TABLE `CustomerEntity` ADD COLUMN companyName TEXT")
                database.execSQL("ALTER TABLE `CustomerEntity` ADD COLUMN isDefaultCompanyName INTEGER")

                // Add columns to CustomerEntity and JobEntity
                database.execSQL("ALTER TABLE `CustomerEntity` ADD COLUMN inActive INTEGER")
                database.execSQL("ALTER TABLE `CustomerEntity` ADD COLUMN signatureBitmap BLOB")
                database.execSQL("ALTER TABLE `JobEntity` ADD COLUMN propertyId INTEGER")
                database.execSQL("ALTER TABLE `JobEntity` ADD COLUMN jobInstructions TEXT")

                // Add columns to JobEntity
                database.execSQL("ALTER TABLE `JobEntity` ADD COLUMN interval INTEGER")
                database.execSQL("ALTER TABLE `JobEntity` ADD COLUMN description TEXT")
                database.execSQL("ALTER TABLE `JobEntity` ADD COLUMN notes TEXT")
                database.execSQL("ALTER TABLE `JobEntity` ADD COLUMN jobsImages TEXT")


                // Add columns to JobEntity, JobHistoryEntity and ServiceBean
                database.execSQL("ALTER TABLE `JobEntity` ADD COLUMN jobEndTime INTEGER")
                database.execSQL("ALTER TABLE `JobEntity` ADD COLUMN dateFormat TEXT")
                database.execSQL("ALTER TABLE `JobHistoryEntity` ADD COLUMN cancelledBy TEXT")
                database.execSQL("ALTER TABLE `ServiceBean` ADD COLUMN productType TEXT")



                // Add address columns to CompanyBranchesBean
                database.execSQL("ALTER TABLE `CompanyBranchesBean` ADD COLUMN country TEXT")
                database.execSQL("ALTER TABLE `CompanyBranchesBean` ADD COLUMN suiteNo TEXT")
                database.execSQL("ALTER TABLE `CompanyBranchesBean` ADD COLUMN street1 TEXT")
                database.execSQL("ALTER TABLE `CompanyBranchesBean` ADD COLUMN street2 TEXT")


                database.execSQL("ALTER TABLE `CompanyBranchesBean` ADD COLUMN city TEXT")
                database.execSQL("ALTER TABLE `CompanyBranchesBean` ADD COLUMN province TEXT")
                database.execSQL("ALTER TABLE `CompanyBranchesBean` ADD COLUMN longitude REAL")
                database.execSQL("ALTER TABLE `CompanyBranchesBean` ADD COLUMN latitude REAL")


                // Add hide tax
                database.execSQL("ALTER TABLE `TaxBean` ADD COLUMN isHideTax INTEGER")
                // Add currency symbol
                database.execSQL("ALTER TABLE `CurrencyEntity` ADD COLUMN currencySymbol TEXT")

            }
        }


        /**
         * Version 2 to 3 creates UserEntity and gives jobs and job history a single team member
         * reference. userId and placeHolderColor are the only NOT NULL columns here, and they must
         * mirror the nullability of the UserEntity fields for Room's check to pass.
         */
        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                //Create UserEntity table
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `UserEntity` (`userId` INTEGER NOT NULL, " +
                            "`userRole` TEXT, " +
                            "`name` TEXT, " +
                            "`profileUrl` TEXT, " +
                            "`placeHolderColor` INTEGER NOT NULL, " +
                            "`email` TEXT, " +
                            "`phoneNumber` TEXT, " +
                            "`branchId` INTEGER, " +
                            "`branchCode` TEXT , `inactive` INTEGER, `rating` REAL, PRIMARY KEY(`userId`))"
                )
                //Add columns in job entity
                database.execSQL("ALTER TABLE `JobEntity` ADD COLUMN teamMemberId INTEGER")
                // These two JobEntity columns are read again in MIGRATION_9_10, which copies each
                // job's positive teamMemberId into JobTeamEntity.
                database.execSQL("ALTER TABLE `JobEntity` ADD COLUMN teamMemberType TEXT")
                //Add columns in job history entity
                database.execSQL("ALTER TABLE `JobHistoryEntity` ADD COLUMN teamMemberId INTEGER")
                database.execSQL("ALTER TABLE `JobHistoryEntity` ADD COLUMN teamMemberType TEXT")


            }
        }


        private val MIGRATION_3_4 = object : Migration(3, 4) {
            // Existing currency rows get NULL in flagName until something writes it.
            override fun migrate(database: SupportSQLiteDatabase) {
                // Add flag to currency table
                database.execSQL("ALTER TABLE `CurrencyEntity` ADD COLUMN flagName TEXT")

                //--- Adding all currency in local db---///
                val lHelper = MyBaseApp.instance.lHelper
                // launch returns immediately, so addCurrencies runs on lHelper.scope after migrate
                // has returned and outside Room's migration transaction. Its success or failure
                // does not decide whether the upgrade to version 4 commits. The step needs
                // MyBaseApp.instance to be set before the database is first opened.
                lHelper.scope.launch {
                    addCurrencies(lHelper)
                }
            }
        }


        /**
         * Version 4 to 5 adds a join table between jobs and users. Its composite key (jobId,
         * userId) allows many users per job and many jobs per user, but only one row for each
         * pair.
         */
        private val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Create Job Team table
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `JobTeamEntity` (`jobId` INTEGER NOT NULL, " +
                            "`userId` INTEGER NOT NULL, PRIMARY KEY(`jobId`, `userId`))"
                )

                // New columns in JobEntity
                database.execSQL("ALTER TABLE `JobEntity` ADD COLUMN requestName TEXT")
                // None of these JobEntity and JobHistoryEntity columns has a default, so existing
                // rows start with NULL in each. This includes reqType, which MIGRATION_6_7 later
                // fills for jobs.
                database.execSQL("ALTER TABLE `JobEntity` ADD COLUMN onSiteAssessment INTEGER")
                database.execSQL("ALTER TABLE `JobEntity` ADD COLUMN scheduleLater INTEGER")
                database.execSQL("ALTER TABLE `JobEntity` ADD COLUMN requestStartDate INTEGER")
                database.execSQL("ALTER TABLE `JobEntity` ADD COLUMN requestEndDate INTEGER")
                database.execSQL("ALTER TABLE `JobEntity` ADD COLUMN serviceDetail TEXT")
                database.execSQL("ALTER TABLE `JobEntity` ADD COLUMN visitDate INTEGER")
                database.execSQL("ALTER TABLE `JobEntity` ADD COLUMN alternateVisitDate INTEGER")
                database.execSQL("ALTER TABLE `JobEntity` ADD COLUMN preferableTime INTEGER")
                database.execSQL("ALTER TABLE `JobEntity` ADD COLUMN reqType TEXT")
                database.execSQL("ALTER TABLE `JobEntity` ADD COLUMN convertedFromId INTEGER")
                database.execSQL("ALTER TABLE `JobEntity` ADD COLUMN convertedFromType TEXT")
                database.execSQL("ALTER TABLE `JobHistoryEntity` ADD COLUMN convertedFromId INTEGER")
                database.execSQL("ALTER TABLE `JobHistoryEntity` ADD COLUMN convertedFromType TEXT")
                database.execSQL("ALTER TABLE `JobHistoryEntity` ADD COLUMN reqType TEXT")
                // The index is named explicitly and orders its columns as (staffId, categoryId).
                // Room's check compares indices by name and columns, so the index declared on
                // StaffCategory must match. IF NOT EXISTS makes the statement a no-op when the
                // index is already there.
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_StaffCategory` ON `StaffCategory` (`staffId`, `categoryId`)")
            }
        }


        /**
         * Version 5 to 6 is the only step that catches an error. Because the SQLiteException is
         * caught inside migrate, Room's transaction is not aborted by it and the version is still
         * raised to 6.
         */
        private val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    // Add isCustomDiscount column to JobEntity
                    database.execSQL("ALTER TABLE `JobEntity` ADD COLUMN isCustomDiscount INTEGER")
                } catch (ex: SQLiteException) {
                    // Ignored, e.g. when the column already exists
                }

            }
        }


        /**
         * Version 6 to 7 changes data only, not the schema. For example, of three jobs whose
         * reqType is NULL, empty and 'job', the first two become 'job' and the third is matched by
         * nothing. Any other non-empty value is left as it is. The where clause has no
         * placeholders, which is why the arguments are null.
         */
        private val MIGRATION_6_7 = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Rows without a request type become jobs
                val cv = ContentValues()
                cv.put("reqType", "job")
                // With CONFLICT_IGNORE, a row whose update would break a constraint is skipped
                // instead of failing the migration. The returned row count is not used.
                database.update(
                    "JobEntity",
                    SQLiteDatabase.CONFLICT_IGNORE,
                    cv,
                    "reqType IS NULL OR reqType=''",
                    null
                )

            }
        }


        /**
         * Version 7 to 8 creates the subscription plan table, then schedules the copy described
         * below. Both rest on the same lHelper scope as MIGRATION_3_4 and the creation callback.
         */
        private val MIGRATION_7_8 = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `SubsPlans`" +
                            " (`id` INTEGER, " +
                            "`name` TEXT, " +
                            "`platformCode` INTEGER, " +
                            "`code` TEXT, " +
                            "`subTitle` TEXT, " +
                            "`shortDesc` TEXT, " +
                            "`longDesc` TEXT, " +
                            "`recurringPeriod` INTEGER, " +
                            "`status` INTEGER, " +
                            "`isDefault` INTEGER, " +
                            "`environment` TEXT, " +
                            "`limits` TEXT, " +
                            "PRIMARY KEY(`id`))"
                )

                val lHelper = MyBaseApp.instance.lHelper
                // This runs after migrate() has returned and outside the migration transaction: the
                // stored staff admins are copied into the users table.
                lHelper.scope.launch {
                    staffAdminMigrationToUser(lHelper)
                }
            }
        }


        /**
         * Version 8 to 9 changes ProductEntity.quantity from INTEGER to REAL. SQLite's ALTER TABLE
         * cannot change a column's type, so the table is rebuilt: create the new table, copy the
         * rows, drop the old table, rename the new one. The copy must come before the drop, and
         * the drop before the rename, which needs the name ProductEntity to be free. REAL affinity
         * stores a copied quantity of 3 as 3.0. INSERT and SELECT pair columns by position, so
         * both lists must keep the same order.
         */
        private val MIGRATION_8_9 = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                //Create new table
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `ProductEntity_New` (`id` INTEGER, " +
                            "`name` TEXT, " +
                            "`quantity` REAL, " +           // changed from INTEGER to REAL
                            "`unitPrice` REAL, " +
                            "`totalPrice` REAL, " +
                            "`description` TEXT, " +
                            "`addServiceToList` INTEGER, " +
                            "`taxable` INTEGER, " +
                            "`branchId` INTEGER, " +
                            "`branchCode` TEXT, " +
                            "`itemType` TEXT, " +
                            "`productType` TEXT, " +
                            "`currency` TEXT, " +
                            "`addedByStaff` INTEGER, " +
                            "`jobId` INTEGER, PRIMARY KEY(`id`))"
                )

                //Insert data in new table
                database.execSQL("INSERT INTO ProductEntity_New " +
                        "(id, name, " +
                        "quantity,unitPrice," +
                        "totalPrice,description,addServiceToList," +
                        "taxable,branchId,branchCode,itemType,productType,currency," +
                        "addedByStaff,jobId) " +
                        "SELECT id, name, " +
                        "quantity,unitPrice," +
                        "totalPrice,description,addServiceToList," +
                        "taxable,branchId,branchCode,itemType,productType,currency," +
                        "addedByStaff,jobId " +
                        "FROM ProductEntity")

                //Drop old table
                database.execSQL("DROP TABLE ProductEntity")

                //Replace old name with new table
                database.execSQL("ALTER TABLE ProductEntity_New RENAME TO ProductEntity")

            }
        }


        /**
         * Version 9 to 10 rebuilds JobEntity with the same create, copy, drop, rename sequence. It
         * then rebuilds JobHistoryEntity under a new composite primary key, creates
         * JobHistoryTeamEntity, and seeds JobTeamEntity from each job's single team member. The
         * new JobEntity lists every column that the earlier migrations added, up to
         * isCustomDiscount from 5_6. Its INSERT and SELECT name those columns in the same order,
         * because values are matched by position. A column added to one list but not the other
         * makes the INSERT fail on a count mismatch.
         */
        private val MIGRATION_9_10 = object : Migration(9, 10) {
            // In the history copy, every row gets the literal id 0, so copied rows are told apart
            // only by type, timeStamp and jobId within the key (id, type, timeStamp, jobId). Those
            // three are NOT NULL in the new table, so a source row with NULL in any of them aborts
            // the INSERT and rolls back the step. The final team seeding reads the renamed
            // JobEntity, so it must run last. For example, a job with id 5 and teamMemberId 12
            // yields (5, 12), a NULL or 0 member adds nothing, and OR REPLACE overwrites an
            // existing pair instead of raising a key conflict.
            override fun migrate(database: SupportSQLiteDatabase) {
                //Create new table
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS JobEntity_New (`id` INTEGER, " +
                            "`jobId` TEXT, " +
                            "`prefferedDate` INTEGER, " +
                            "`prefferedTime` INTEGER, " +
                            "`jobEndTime` INTEGER, " +
                            "`priority` TEXT, " +
                            "`grossAmount` REAL, " +
                            "`taxAmount` REAL, " +
                            "`discountOn` INTEGER, " +
                            "`discountType` INTEGER, " +
                            "`discountValue` REAL, " +
                            "`discountAmount` REAL, " +
                            "`isCustomDiscount` INTEGER, " +
                            "`taxIds` TEXT, " +
                            "`status` INTEGER, " +
                            "`isPaid` INTEGER, " +
                            "`amount` REAL, " +
                            "`branchCode` TEXT, " +
                            "`paymentType` TEXT, " +
                            "`invoiceId` INTEGER, " +
                            "`invoicePdf` TEXT, " +
                            "`invoiceNumber` TEXT, " +
                            "`invoiceDate` INTEGER, " +
                            "`dueDate` INTEGER, " +
                            "`branchId` INTEGER, " +
                            "`categoryName` TEXT, " +
                            "`categoryId` INTEGER, " +
                            "`currencyCode` TEXT, " +
                            "`createdAt` INTEGER, " +
                            "`customerId` INTEGER, " +
                            "`staffId` INTEGER, " +
                            "`jobHistories` TEXT, " +
                            "`paymentAt` INTEGER, " +
                            "`taxes` TEXT, " +
                            "`companyImage` TEXT, " +
                            "`receiptNumber` TEXT, " +
                            "`signatureUrl` TEXT, " +
                            "`isTwoSteps` INTEGER, " +
                            "`cardType` TEXT, " +
                            "`lastFourDigit` TEXT, " +
                            "`chargeId` TEXT, " +
                            "`contractId` TEXT, " +
                            "`receiptPdf` TEXT, " +
                            "`propertyId` INTEGER, " +
                            "`interval` INTEGER, " +
                            "`jobInstructions` TEXT, " +
                            "`description` TEXT, " +
                            "`notes` TEXT, " +
                            "`jobsImages` TEXT, " +
                            "`dateFormat` TEXT, " +
                            "`teamMemberId` INTEGER, " +
                            "`teamMemberType` TEXT, " +
                            "`requestName` TEXT, " +
                            "`onSiteAssessment` INTEGER, " +
                            "`scheduleLater` INTEGER, " +
                            "`requestStartDate` INTEGER, " +
                            "`requestEndDate` INTEGER, " +
                            "`serviceDetail` TEXT, " +
                            "`visitDate` INTEGER, " +
                            "`alternateVisitDate` INTEGER, " +
                            "`preferableTime` INTEGER, " +
                            "`reqType` TEXT, " +
                            "`convertedFromId` INTEGER, " +
                            "`convertedFromType` TEXT, " +
                            "PRIMARY KEY(`id`))"
                )


                //Insert data in new table
                database.execSQL("INSERT INTO JobEntity_New " +
                        "(id,jobId," +
                        "prefferedDate," +
                        "prefferedTime," +
                        "jobEndTime," +
                        "priority," +
                        "grossAmount," +
                        "taxAmount," +
                        "discountOn," +
                        "discountType," +
                        "discountValue," +
                        "discountAmount," +
                        "isCustomDiscount," +
                        "taxIds," +
                        "status," +
                        "isPaid," +
                        "amount," +
                        "branchCode," +
                        "paymentType," +
                        "invoiceId," +
                        "invoicePdf," +
                        "invoiceNumber," +
                        "invoiceDate," +
                        "dueDate," +
                        "branchId," +
                        "categoryName," +
                        "categoryId," +
                        "currencyCode," +
                        "createdAt," +
                        "customerId," +
                        "staffId," +
                        "jobHistories," +
                        "paymentAt," +
                        "taxes," +
                        "companyImage," +
                        "receiptNumber," +
                        "signatureUrl," +
                        "isTwoSteps," +
                        "cardType," +
                        "lastFourDigit," +
                        "chargeId," +
                        "contractId," +
                        "receiptPdf," +
                        "propertyId," +
                        "interval," +
                        "jobInstructions," +
                        "description," +
                        "notes," +
                        "jobsImages," +
                        "dateFormat," +
                        "teamMemberId," +
                        "teamMemberType," +
                        "requestName," +
                        "onSiteAssessment," +
                        "scheduleLater," +
                        "requestStartDate," +
                        "requestEndDate," +
                        "serviceDetail," +
                        "visitDate," +
                        "alternateVisitDate," +
                        "preferableTime," +
                        "reqType," +
                        "convertedFromId," +
                        "convertedFromType) " +
                        "SELECT id,jobId," +
                        "prefferedDate," +
                        "prefferedTime," +
                        "jobEndTime," +
                        "priority," +
                        "grossAmount," +
                        "taxAmount," +
                        "discountOn," +
                        "discountType," +
                        "discountValue," +
                        "discountAmount," +
                        "isCustomDiscount," +
                        "taxIds," +
                        "status," +
                        "isPaid," +
                        "amount," +
                        "branchCode," +
                        "paymentType," +
                        "invoiceId," +
                        "invoicePdf," +
                        "invoiceNumber," +
                        "invoiceDate," +
                        "dueDate," +
                        "branchId," +
                        "categoryName," +
                        "categoryId," +
                        "currencyCode," +
                        "createdAt," +
                        "customerId," +
                        "staffId," +
                        "jobHistories," +
                        "paymentAt," +
                        "taxes," +
                        "companyImage," +
                        "receiptNumber," +
                        "signatureUrl," +
                        "isTwoSteps," +
                        "cardType," +
                        "lastFourDigit," +
                        "chargeId," +
                        "contractId," +
                        "receiptPdf," +
                        "propertyId," +
                        "interval," +
                        "jobInstructions," +
                        "description," +
                        "notes," +
                        "jobsImages," +
                        "dateFormat," +
                        "teamMemberId," +
                        "teamMemberType," +
                        "requestName," +
                        "onSiteAssessment," +
                        "scheduleLater," +
                        "requestStartDate," +
                        "requestEndDate," +
                        "serviceDetail," +
                        "visitDate," +
                        "alternateVisitDate," +
                        "preferableTime," +
                        "reqType," +
                        "convertedFromId," +
                        "convertedFromType " +
                        "FROM JobEntity")

                //Drop old table
                database.execSQL("DROP TABLE JobEntity")

                //Replace old name with new table
                database.execSQL("ALTER TABLE JobEntity_New RENAME TO JobEntity")


                //Recreate job history table with a composite primary key
                database.execSQL("CREATE TABLE IF NOT EXISTS `JobHistoryEntity_New` " +
                        "(`id` INTEGER NOT NULL, " +
                        "`createdBy` TEXT, " +
                        "`cancelledBy` TEXT, " +
                        "`roleType` TEXT, " +
                        "`timeStamp` INTEGER NOT NULL, " +
                        "`type` TEXT NOT NULL, " +
                        "`staffId` INTEGER, " +
                        "`jobId` INTEGER NOT NULL, " +
                        "`teamMemberId` INTEGER, " +
                        "`teamMemberType` TEXT, " +
                        "`convertedFromId` INTEGER, " +
                        "`convertedFromType` TEXT, " +
                        "`reqType` TEXT, " +
                        "PRIMARY KEY(`id`, `type`, `timeStamp`, `jobId`))")


                //Insert data in new table
                database.execSQL(
                    "INSERT INTO `JobHistoryEntity_New` " +
                            "(id," +
                            "createdBy," +
                            "cancelledBy," +
                            "roleType," +
                            "timeStamp," +
                            "type," +
                            "staffId," +
                            "jobId," +
                            "teamMemberId," +
                            "teamMemberType," +
                            "convertedFromId," +
                            "convertedFromType," +
                            "reqType) " +
                            "SELECT 0," +
                            "createdBy," +
                            "cancelledBy," +
                            "roleType," +
                            "timeStamp," +
                            "type," +
                            "staffId," +
                            "jobId," +
                            "teamMemberId," +
                            "teamMemberType," +
                            "convertedFromId," +
                            "convertedFromType," +
                            "reqType " +
                            "FROM JobHistoryEntity")

                //Drop old table
                database.execSQL("DROP TABLE JobHistoryEntity")


                //Replace old name with new table
                database.execSQL("ALTER TABLE JobHistoryEntity_New RENAME TO JobHistoryEntity")

                //Create new table
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `JobHistoryTeamEntity` (" +
                            "`jobHistoryId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, " +
                            "PRIMARY KEY(`jobHistoryId`, `userId`))"
                )


                //----Add jobId and corresponding member id in Job team table ----///
                database.execSQL("INSERT OR REPLACE INTO JobTeamEntity (jobId,userId)" +
                        " SELECT id,teamMemberId FROM JobEntity " +
                        "WHERE (teamMemberId IS NOT NULL AND teamMemberId > 0)")
            }
        }


        /**
         * Version 10 to 11. Thanks to DEFAULT 0, existing jobs read jobType as 0 rather than NULL.
         * The other three new columns start as NULL.
         */
        private val MIGRATION_10_11 = object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                //Add jobType, parentJobId, jobEndDate and prefferedDates columns
                database.execSQL("ALTER TABLE `JobEntity` ADD COLUMN jobType INTEGER DEFAULT 0")
                database.execSQL("ALTER TABLE `JobEntity` ADD COLUMN parentJobId INTEGER")
                database.execSQL("ALTER TABLE `JobEntity` ADD COLUMN jobEndDate INTEGER")
                database.execSQL("ALTER TABLE `JobEntity` ADD COLUMN prefferedDates TEXT")
            }
        }


        /**
         * Version 11 to 12 creates a lookup table. dueDays is a nullable INTEGER sole primary key,
         * so it aliases rowid and holds one row per dueDays value.
         */
        private val MIGRATION_11_12 = object : Migration(11, 12) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Create InvoiceDueDaysEntity table
                database.execSQL("CREATE TABLE IF NOT EXISTS `InvoiceDueDaysEntity` (`dueDays` INTEGER, " +
                        "`invoiceDueDays` TEXT, PRIMARY KEY(`dueDays`))")
            }
        }



        //---Add "propertyNotes" in property details table ---///
        private val MIGRATION_12_13 = object : Migration(12, 13) {
            // Existing property rows get NULL notes.
            override fun migrate(database: SupportSQLiteDatabase) {
                //Add propertyNotes as String
                database.execSQL("ALTER TABLE `CustomerPropertyEntity` ADD COLUMN propertyNotes TEXT")
            }
        }


        //---Add "exemptFromTax" in service table ---///
        private val MIGRATION_13_14 = object : Migration(13, 14) {
            // Existing services get NULL for exemptFromTax, not 0.
            override fun migrate(database: SupportSQLiteDatabase) {
                //Add exemptFromTax column
                database.execSQL("ALTER TABLE `ServiceBean` ADD COLUMN exemptFromTax INTEGER")
            }
        }



        //---Add "cityName,stateName,countryName,colorCode" in Staff tables----///
        private val MIGRATION_14_15 = object : Migration(14, 15) {
            // StaffBean and AdminStaffBean receive the same four columns in one step, so both
            // staff tables keep identical address and colour columns. Either both tables change
            // or, on error, neither does.
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `StaffBean` ADD COLUMN cityName TEXT")
                database.execSQL("ALTER TABLE `StaffBean` ADD COLUMN stateName TEXT")
                database.execSQL("ALTER TABLE `StaffBean` ADD COLUMN countryName TEXT")
                database.execSQL("ALTER TABLE `StaffBean` ADD COLUMN colorCode TEXT")

                database.execSQL("ALTER TABLE `AdminStaffBean` ADD COLUMN cityName TEXT")
                database.execSQL("ALTER TABLE `AdminStaffBean` ADD COLUMN stateName TEXT")
                database.execSQL("ALTER TABLE `AdminStaffBean` ADD COLUMN countryName TEXT")
                database.execSQL("ALTER TABLE `AdminStaffBean` ADD COLUMN colorCode TEXT")
            }
        }


        //---Add "paymentMethodsList" in branches table---///
        //---Add "paymentMethod" in job entity----///
        //---Add "paymentMethod" in contract entity----///
        private val MIGRATION_15_16 = object : Migration(15, 16) {
            // Three tables change in one step. Room's transaction around migrate means a failure
            // on any ALTER leaves all three unchanged and the file at version 15.
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `CompanyBranchesBean` ADD COLUMN paymentMethodsList TEXT")
                database.execSQL("ALTER TABLE `JobEntity` ADD COLUMN paymentMethod TEXT")
                database.execSQL("ALTER TABLE `ContractEntity` ADD COLUMN paymentMethod TEXT")
            }
        }


        //---Add "docs" in customer Table----///
        private val MIGRATION_16_17 = object : Migration(16, 17) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing customers start with NULL docs.
                database.execSQL("ALTER TABLE `CustomerEntity` ADD COLUMN docs TEXT")
            }
        }


        //---Add "alternateEmail" in customer Table----///
        private val MIGRATION_17_18 = object : Migration(17, 18) {
            // This is the last step in the chain, and afterwards the schema must match version 18
            // as declared in @Database. A version 19 needs a new Migration(18, 19) here,
            // registered in buildDatabase, and a raised version number.
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `CustomerEntity` ADD COLUMN alternateEmail TEXT")
            }
        }


        /**
         * Passed to the builder in buildDatabase. Its only override reacts to first creation of
         * the file.
         */
        class OnCreateCallback : RoomDatabase.Callback() {

            /**
             * Room calls this only when servicecall.db is created from scratch, after it has
             * created every entity table at version 18. Upgraded files never reach it. On the
             * upgrade path, MIGRATION_3_4 launches the same addCurrencies call instead.
             */
            override fun onCreate(db: SupportSQLiteDatabase) {
                val lHelper = MyBaseApp.instance.lHelper
                // launch returns at once, so opening a new database does not wait for the
                // currencies to be added, and the call runs outside Room's creation transaction.
                lHelper.scope.launch {
                    addCurrencies(lHelper)
                }
            }
        }

    }

}
