/*
 * Implements the app's Room database, AppDatabase, over 27 SQLite tables at schema version 18.
 * createOpenHelper wraps an anonymous RoomOpenHelper delegate that creates, drops, opens and
 * validates those tables, and hands it to the SQLite helper factory taken from the builder's
 * configuration. The same table list appears in createAllTables, dropAllTables, onValidateSchema,
 * clearAllTables and createInvalidationTracker. A schema change therefore has to reach all five,
 * and the identity hash with them. onOpen stores the connection, turns on foreign keys and starts
 * invalidation tracking before any user callback runs. getDao lazily builds one ScheduleDao per
 * database instance.
 */
package field.service.schedule.management.software.database;

import android.content.Context;

import app.job.dao.JobDaoImpl;
import app.job.dao.ScheduleDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

/**
 * Room's database builder finds this class by adding _Impl to the abstract database class's name.
 * It must therefore keep this exact name and stay in AppDatabase's package, or building the
 * database fails. The annotation only silences unchecked and deprecation warnings from the Room
 * calls below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Caches the DAO that getDao builds on its first call. It is volatile so that a thread reading
  // it outside the lock in getDao sees either null or a fully built object, never one still under
  // construction.
  public volatile ScheduleDao _scheduleDao;

  // RoomDatabase calls this once during initialization with the builder's configuration. The
  // helper it returns is the one getOpenHelper hands out later, for example in clearAllTables.
  // Building the helper does not open the file. The delegate's callbacks run when the helper
  // actually opens the database.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The int given to Delegate is the schema version. RoomOpenHelper compares it with the version
    // stored in the file to choose between onCreate, a migration path, a destructive rebuild or a
    // plain open. The two hash strings after the delegate are the identity hash that is checked
    // against room_master_table and a second, legacy hash that the helper also accepts.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(18) {
      // Runs on a brand-new database, and again after dropAllTables during a destructive rebuild.
      // Each statement uses IF NOT EXISTS, so a table that already exists is left alone rather
      // than raising an error. A table whose existing shape differs is therefore not altered here;
      // onValidateSchema is what catches that mismatch.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // A column without NOT NULL accepts nulls. A single INTEGER column named in PRIMARY KEY
        // becomes an alias of SQLite's rowid. So inserting a row whose categoryId is null makes
        // SQLite assign the next id instead of failing. The same holds for every table here keyed
        // by one INTEGER column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CategoryBean` (`categoryId` INTEGER, `name` TEXT, `isUserSelected` INTEGER, `imageUrl` TEXT, `servicesCount` INTEGER, PRIMARY KEY(`categoryId`))");
        // categoryId and branchId are plain INTEGER columns with no REFERENCES clause. SQLite
        // therefore never checks that the category or branch exists, and deleting a CategoryBean
        // row leaves its ServiceBean rows untouched.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ServiceBean` (`id` INTEGER, `name` TEXT, `price` REAL, `description` TEXT, `isAvailable` INTEGER, `serviceType` TEXT, `isUserSelected` INTEGER, `currency` TEXT, `branchId` INTEGER, `branchCode` TEXT, `categoryId` INTEGER, `productType` TEXT, `exemptFromTax` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LanguageBean` (`id` INTEGER, `name` TEXT, `localName` TEXT, `languageCode` TEXT, PRIMARY KEY(`id`))");
        // Thirty-eight columns, all nullable, keyed by id alone. paymentMethods and
        // paymentMethodsList are single TEXT columns, so anything richer than a string has to be
        // turned into text before it is stored. longitude and latitude are REAL, so they are
        // stored as 8-byte floating point values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CompanyBranchesBean` (`id` INTEGER, `name` TEXT, `email` TEXT, `address` TEXT, `zipcode` TEXT, `website` TEXT, `phone` TEXT, `phoneCountryCode` TEXT, `alternatePhone` TEXT, `alternatePhoneCountryCode` TEXT, `branchCode` TEXT, `taxNo` TEXT, `registrationNo` TEXT, `countryId` INTEGER, `countryName` TEXT, `stateId` INTEGER, `stateName` TEXT, `cityId` INTEGER, `cityName` TEXT, `branchHead` TEXT, `inactive` INTEGER, `paymentMethods` TEXT, `paymentMethodsList` TEXT, `stripeTestPubishableKey` TEXT, `stripeTestSecretKey` TEXT, `stripeLivePubishableKey` TEXT, `stripeLiveSecretKey` TEXT, `stripeUserId` TEXT, `isModeLive` INTEGER, `isDefaultBranch` INTEGER, `country` TEXT, `suiteNo` TEXT, `street1` TEXT, `street2` TEXT, `city` TEXT, `longitude` REAL, `latitude` REAL, `province` TEXT, PRIMARY KEY(`id`))");
        // placeHolderColor is the only NOT NULL column here, so an insert that leaves it null
        // fails with a constraint error. signatureBitmap is a BLOB column and keeps raw bytes. The
        // inActive column is spelled with a capital A, unlike the inactive columns in other
        // tables, and the validation map below uses that same spelling.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CustomerEntity` (`id` INTEGER, `name` TEXT, `firstName` TEXT, `lastName` TEXT, `companyName` TEXT, `contactPerson` TEXT, `isDefaultCompanyName` INTEGER, `email` TEXT, `phoneNumber` TEXT, `phoneCountryCode` TEXT, `gender` TEXT, `alternatePhoneNumber` TEXT, `alternatePhoneCountryCode` TEXT, `customerType` TEXT, `website` TEXT, `zipcode` TEXT, `countryId` INTEGER, `countryName` TEXT, `stateId` INTEGER, `stateName` TEXT, `cityId` INTEGER, `cityName` TEXT, `profileImage` TEXT, `address` TEXT, `branchCode` TEXT, `taxNo` TEXT, `isPremium` INTEGER, `placeHolderColor` INTEGER NOT NULL, `inActive` INTEGER, `signatureBitmap` BLOB, `docs` TEXT, `alternateEmail` TEXT, PRIMARY KEY(`id`))");
        // Flag-like columns such as isHideTax are INTEGER because SQLite has no boolean type; Room
        // stores a Boolean as 1 or 0. value is REAL, so a rate such as 7.5 keeps its fraction.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TaxBean` (`id` INTEGER, `name` TEXT, `value` REAL, `taxType` TEXT, `taxFormat` TEXT, `isHideTax` INTEGER, `countryId` INTEGER, `countryName` TEXT, `branchId` INTEGER, `branchCode` TEXT, PRIMARY KEY(`id`))");
        // ContractEntity is the parent table of ContractCategoryEntity. The date-like columns
        // (startDate, endDate, dueDate, createdAt, paymentAt) are INTEGER, so they hold numbers,
        // not date strings. contractId here is TEXT, while the child table's contractId is an
        // INTEGER that points at this table's id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ContractEntity` (`id` INTEGER, `contractId` TEXT, `contractableType` TEXT, `invoiceNumber` TEXT, `totalAmount` REAL, `taxIds` TEXT, `discountOn` INTEGER, `discountType` INTEGER, `discountValue` REAL, `grossAmount` REAL, `taxAmount` REAL, `discountAmount` REAL, `startDate` INTEGER, `endDate` INTEGER, `dueDate` INTEGER, `invoicePdf` TEXT, `termsAndCondition` TEXT, `status` TEXT, `customerId` INTEGER, `contractableId` INTEGER, `branchId` INTEGER, `invoiceId` INTEGER, `isPaid` INTEGER, `paymentType` TEXT, `paymentMethod` TEXT, `createdAt` INTEGER, `paymentAt` INTEGER, `serviceInterval` TEXT, `taxes` TEXT, `companyImage` TEXT, `receiptNumber` TEXT, `cardType` TEXT, `lastFourDigit` TEXT, `chargeId` TEXT, `isCancelled` INTEGER, `receiptPdf` TEXT, PRIMARY KEY(`id`))");
        // The foreign key ties contractId to ContractEntity.id. Deleting a contract deletes its
        // category rows, and inserting a row whose contractId matches no contract fails. Both
        // rules apply only on connections where onOpen has turned foreign keys on. A row with a
        // null contractId passes, because SQLite skips a foreign key check when the key contains a
        // null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ContractCategoryEntity` (`id` INTEGER, `contractId` INTEGER, `categoryId` INTEGER, `serviceId` INTEGER, `quantity` INTEGER, `currencyId` INTEGER, `currencyName` TEXT, `currencyCode` TEXT, `amount` REAL, `description` TEXT, `termsAndConditions` TEXT, `serviceInterval` TEXT, `destroy` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`contractId`) REFERENCES `ContractEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // roleType and placeHolderColor are NOT NULL, so every staff row must carry both. id stays
        // nullable and acts as the rowid alias. The column list is identical to AdminStaffBean
        // except for the nullability of id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StaffBean` (`id` INTEGER, `userId` INTEGER, `name` TEXT, `roleType` TEXT NOT NULL, `dob` INTEGER, `branchId` INTEGER, `branchCode` TEXT, `email` TEXT, `phoneNumber` TEXT, `phoneCountryCode` TEXT, `gender` TEXT, `zipcode` TEXT, `profileUrl` TEXT, `address` TEXT, `noOfExp` REAL, `salaryType` TEXT, `identityProofs` TEXT, `staffAdminAuthorities` TEXT, `expertise` TEXT, `completedJobs` INTEGER, `todaysJob` INTEGER, `pendingJobs` INTEGER, `rating` REAL, `inactive` INTEGER, `placeHolderColor` INTEGER NOT NULL, `cityName` TEXT, `stateName` TEXT, `countryName` TEXT, `colorCode` TEXT, PRIMARY KEY(`id`))");
        // The key is the pair (staffId, categoryId). One staff member can link to many categories
        // and one category to many staff members, but inserting the same pair twice violates the
        // key. Both columns are NOT NULL, so a link row cannot leave either side empty.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StaffCategory` (`staffId` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, PRIMARY KEY(`staffId`, `categoryId`))");
        // The index covers the same two columns, in the same order, as the primary key. Its name,
        // uniqueness and column list must match the Index entry built in onValidateSchema, or the
        // StaffCategory check fails on open.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_StaffCategory_staffId_categoryId` ON `StaffCategory` (`staffId`, `categoryId`)");
        // JobEntity has sixty-nine columns with only id in the key and no NOT NULL constraint, so
        // any field may be null. jobHistories, taxes, jobsImages and prefferedDates are single
        // TEXT columns. JobHistoryEntity and JobTeamEntity refer to jobs only by a jobId value
        // with no declared foreign key, so deleting a job here leaves their rows in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `JobEntity` (`id` INTEGER, `jobId` TEXT, `prefferedDate` INTEGER, `prefferedTime` INTEGER, `jobEndTime` INTEGER, `priority` TEXT, `grossAmount` REAL, `taxAmount` REAL, `discountOn` INTEGER, `discountType` INTEGER, `discountValue` REAL, `discountAmount` REAL, `isCustomDiscount` INTEGER, `taxIds` TEXT, `status` INTEGER, `isPaid` INTEGER, `amount` REAL, `branchCode` TEXT, `paymentType` TEXT, `paymentMethod` TEXT, `invoiceId` INTEGER, `invoicePdf` TEXT, `invoiceNumber` TEXT, `invoiceDate` INTEGER, `dueDate` INTEGER, `branchId` INTEGER, `categoryName` TEXT, `categoryId` INTEGER, `currencyCode` TEXT, `createdAt` INTEGER, `customerId` INTEGER, `staffId` INTEGER, `jobHistories` TEXT, `paymentAt` INTEGER, `taxes` TEXT, `companyImage` TEXT, `receiptNumber` TEXT, `signatureUrl` TEXT, `isTwoSteps` INTEGER, `cardType` TEXT, `lastFourDigit` TEXT, `chargeId` TEXT, `contractId` TEXT, `receiptPdf` TEXT, `propertyId` INTEGER, `interval` INTEGER, `jobInstructions` TEXT, `description` TEXT, `notes` TEXT, `jobsImages` TEXT, `dateFormat` TEXT, `teamMemberId` INTEGER, `teamMemberType` TEXT, `requestName` TEXT, `onSiteAssessment` INTEGER, `scheduleLater` INTEGER, `requestStartDate` INTEGER, `requestEndDate` INTEGER, `serviceDetail` TEXT, `visitDate` INTEGER, `alternateVisitDate` INTEGER, `preferableTime` INTEGER, `reqType` TEXT, `convertedFromId` INTEGER, `convertedFromType` TEXT, `jobType` INTEGER, `parentJobId` INTEGER, `jobEndDate` INTEGER, `prefferedDates` TEXT, PRIMARY KEY(`id`))");
        // Keyed by the NOT NULL TEXT column currency, not by code. A TEXT key is not a rowid
        // alias, so every row has to supply it, and two rows with the same currency value collide
        // on the key. code, name, dialCode and flag are also required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CurrencyEntity` (`code` TEXT NOT NULL, `name` TEXT NOT NULL, `dialCode` TEXT NOT NULL, `flag` INTEGER NOT NULL, `flagName` TEXT, `currency` TEXT NOT NULL, `currencySymbol` TEXT, PRIMARY KEY(`currency`))");
        // jobId links a utility line to a job by value only. quantity is INTEGER here, while
        // ProductEntity.quantity is REAL. A fractional quantity such as 1.5 is therefore kept
        // exactly only in the product table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UtilityEntity` (`id` INTEGER, `name` TEXT, `quantity` INTEGER, `unitPrice` REAL, `totalPrice` REAL, `description` TEXT, `categoryId` INTEGER, `taxable` INTEGER, `utilityType` TEXT, `addedByStaff` INTEGER, `isContractService` INTEGER, `jobId` INTEGER, PRIMARY KEY(`id`))");
        // notifiableType together with notifiableId names the related record by a type and an id,
        // with no foreign key. isRead is an INTEGER flag, and createdAt is an INTEGER timestamp.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationEntity` (`id` INTEGER, `title` TEXT, `body` TEXT, `notifiableType` TEXT, `notifiableId` INTEGER, `isRead` INTEGER, `notificationType` TEXT, `branchId` INTEGER, `createdAt` INTEGER, PRIMARY KEY(`id`))");
        // The key spans four NOT NULL columns in the order id, type, timeStamp, jobId. The same id
        // may appear several times as long as one of the other three differs. For example, id 7
        // with type 'x', timeStamp 100 and jobId 3 is a separate row from id 7 with type 'x',
        // timeStamp 101 and jobId 3.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `JobHistoryEntity` (`id` INTEGER NOT NULL, `createdBy` TEXT, `cancelledBy` TEXT, `roleType` TEXT, `timeStamp` INTEGER NOT NULL, `type` TEXT NOT NULL, `staffId` INTEGER, `jobId` INTEGER NOT NULL, `teamMemberId` INTEGER, `teamMemberType` TEXT, `convertedFromId` INTEGER, `convertedFromType` TEXT, `reqType` TEXT, PRIMARY KEY(`id`, `type`, `timeStamp`, `jobId`))");
        // Same columns as StaffBean, but id is declared NOT NULL here. Validation sees that
        // difference through the Column notNull flag. Copying one table's definition onto the
        // other therefore fails the schema check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AdminStaffBean` (`id` INTEGER NOT NULL, `userId` INTEGER, `name` TEXT, `roleType` TEXT NOT NULL, `dob` INTEGER, `branchId` INTEGER, `branchCode` TEXT, `email` TEXT, `phoneNumber` TEXT, `phoneCountryCode` TEXT, `gender` TEXT, `zipcode` TEXT, `profileUrl` TEXT, `address` TEXT, `noOfExp` REAL, `salaryType` TEXT, `identityProofs` TEXT, `staffAdminAuthorities` TEXT, `expertise` TEXT, `completedJobs` INTEGER, `todaysJob` INTEGER, `pendingJobs` INTEGER, `rating` REAL, `inactive` INTEGER, `placeHolderColor` INTEGER NOT NULL, `cityName` TEXT, `stateName` TEXT, `countryName` TEXT, `colorCode` TEXT, PRIMARY KEY(`id`))");
        // invoiceId is the key, so the table holds at most one filePath and fileType per invoice.
        // A second plain insert for the same invoice violates the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `InvoiceFileEntity` (`invoiceId` INTEGER, `filePath` TEXT, `fileType` INTEGER, PRIMARY KEY(`invoiceId`))");
        // A two-column lookup keyed by countryId. countryName carries no uniqueness rule, so two
        // ids may share a name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CountryEntity` (`countryId` INTEGER, `countryName` TEXT, PRIMARY KEY(`countryId`))");
        // customerId ties a property to a customer by value only. The isBillingAddress and
        // isDefaultAddress flags are INTEGER, and nothing in the schema limits a customer to one
        // default or one billing row. destroy is another INTEGER flag.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CustomerPropertyEntity` (`id` INTEGER, `customerId` INTEGER, `suiteNo` TEXT, `street1` TEXT, `taxId` INTEGER, `street2` TEXT, `city` TEXT, `country` TEXT, `longitude` REAL, `latitude` REAL, `isBillingAddress` INTEGER, `province` TEXT, `postalCode` TEXT, `isDefaultAddress` INTEGER, `address` TEXT, `propertyNotes` TEXT, `destroy` INTEGER, PRIMARY KEY(`id`))");
        // quantity, unitPrice and totalPrice are all REAL. SQLite does not derive totalPrice from
        // the other two, so whatever value is written is what is stored.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProductEntity` (`id` INTEGER, `name` TEXT, `quantity` REAL, `unitPrice` REAL, `totalPrice` REAL, `description` TEXT, `addServiceToList` INTEGER, `taxable` INTEGER, `branchId` INTEGER, `branchCode` TEXT, `itemType` TEXT, `productType` TEXT, `currency` TEXT, `addedByStaff` INTEGER, `jobId` INTEGER, PRIMARY KEY(`id`))");
        // Keyed by a NOT NULL TEXT id, so SQLite never numbers these rows and every insert has to
        // supply the id. The validation message below shows that its entity class lives in a
        // different package from the other entities.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ContactBean` (`id` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `phoneNumber` TEXT, `email` TEXT, `website` TEXT, `profileImage` TEXT, PRIMARY KEY(`id`))");
        // CompanyRating holds two REAL ratings and refers to a customer, a staff member and a job
        // by id values only, with no foreign keys.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CompanyRating` (`id` INTEGER, `providerRating` REAL, `staffRating` REAL, `comment` TEXT, `categoryName` TEXT, `customerId` INTEGER, `staffId` INTEGER, `jobId` INTEGER, `createdAt` INTEGER, PRIMARY KEY(`id`))");
        // Keyed by userId, which is NOT NULL. placeHolderColor is required here too, as in the
        // customer and staff tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserEntity` (`userId` INTEGER NOT NULL, `userRole` TEXT, `name` TEXT, `profileUrl` TEXT, `placeHolderColor` INTEGER NOT NULL, `email` TEXT, `phoneNumber` TEXT, `branchId` INTEGER, `branchCode` TEXT, `inactive` INTEGER, `rating` REAL, PRIMARY KEY(`userId`))");
        // A link table pairing jobId with userId. The composite key stops the same user from being
        // listed twice on one job, and neither column may be null. Unlike StaffCategory, it has no
        // separate index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `JobTeamEntity` (`jobId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, PRIMARY KEY(`jobId`, `userId`))");
        // A plain table keyed by id. limits and the description columns are TEXT, while
        // recurringPeriod, status and isDefault are INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SubsPlans` (`id` INTEGER, `name` TEXT, `platformCode` INTEGER, `code` TEXT, `subTitle` TEXT, `shortDesc` TEXT, `longDesc` TEXT, `recurringPeriod` INTEGER, `status` INTEGER, `isDefault` INTEGER, `environment` TEXT, `limits` TEXT, PRIMARY KEY(`id`))");
        // Pairs jobHistoryId with userId under a composite key. JobHistoryEntity's key has four
        // columns, and several history rows may share one id, so this table links to that id value
        // alone.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `JobHistoryTeamEntity` (`jobHistoryId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, PRIMARY KEY(`jobHistoryId`, `userId`))");
        // dueDays is the key, so each number of days appears at most once, together with its
        // invoiceDueDays text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `InvoiceDueDaysEntity` (`dueDays` INTEGER, `invoiceDueDays` TEXT, PRIMARY KEY(`dueDays`))");

        // RoomOpenHelper reads the hash stored in room_master_table on each open. If the stored
        // hash matches neither hash passed to the helper, the open fails, so a file built from a
        // different schema is not used silently.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the first hash string passed to the RoomOpenHelper constructor below. The row
        // id is always 42, and INSERT OR REPLACE keeps exactly one row in the table however often
        // this runs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0bae34adcd22d46a6bf45d62e3a7415f')");
      }

      // RoomOpenHelper calls this when a version change has no migration path and destructive
      // fallback is allowed, then rebuilds through createAllTables. Every row in these 27 tables
      // is lost. room_master_table is not dropped here, because createAllTables overwrites its
      // single row afterwards.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Tables are dropped in the same order they are created. A parent such as ContractEntity
        // therefore goes before its child, ContractCategoryEntity.
        _db.execSQL("DROP TABLE IF EXISTS `CategoryBean`");
        _db.execSQL("DROP TABLE IF EXISTS `ServiceBean`");
        _db.execSQL("DROP TABLE IF EXISTS `LanguageBean`");
        _db.execSQL("DROP TABLE IF EXISTS `CompanyBranchesBean`");
        _db.execSQL("DROP TABLE IF EXISTS `CustomerEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `TaxBean`");
        _db.execSQL("DROP TABLE IF EXISTS `ContractEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ContractCategoryEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `StaffBean`");
        _db.execSQL("DROP TABLE IF EXISTS `StaffCategory`");
        _db.execSQL("DROP TABLE IF EXISTS `JobEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `CurrencyEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `UtilityEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `NotificationEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `JobHistoryEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `AdminStaffBean`");
        _db.execSQL("DROP TABLE IF EXISTS `InvoiceFileEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `CountryEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `CustomerPropertyEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ProductEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ContactBean`");
        _db.execSQL("DROP TABLE IF EXISTS `CompanyRating`");
        _db.execSQL("DROP TABLE IF EXISTS `UserEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `JobTeamEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `SubsPlans`");
        _db.execSQL("DROP TABLE IF EXISTS `JobHistoryTeamEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `InvoiceDueDaysEntity`");
        // mCallbacks is the list of callbacks registered on the builder and may be null when none
        // were added, hence the null check.
        final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            // the callbacks do no work on destructive migration; each entry is only checked for null
            Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      // RoomOpenHelper calls this after createAllTables has built a fresh database and the
      // identity row has been written. Builder callbacks therefore run against the complete
      // schema, one at a time in list order.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            // Each callback gets the same connection, so rows that one callback writes are visible
            // to the callbacks after it.
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any creation or migration has finished, so the schema is final
      // by the time these steps run.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored first, so that the tracker setup and the user callbacks after
        // it can reach it through the database instance.
        AppDatabase_Impl.this.mDatabase = _db;
        // SQLite starts every connection with foreign key enforcement off, so this has to run on
        // each open. Without it, the ON DELETE CASCADE from ContractEntity to
        // ContractCategoryEntity and the contractId existence check would both be ignored.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up invalidation tracking on this connection. This is what lets observers of the
        // tables listed in createInvalidationTracker hear about writes. It runs before the user
        // callbacks, so writes they make are tracked too.
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            // User onOpen callbacks run last, with foreign keys already on and tracking already in
            // place.
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Delegates to DBUtil.dropFtsSyncTriggers with the database; nothing else happens here.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty: nothing has to be restored after a migration, because the schema has no FTS
      // tables whose sync triggers onPreMigrate could have dropped.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected shape of each table and compares it with what TableInfo.read finds in
      // the open database, one table at a time in a fixed order. It returns at the first mismatch
      // with false and a message naming the table, its entity class and both shapes.
      // RoomOpenHelper treats false as a failed migration and reports that message.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity, 5, equals the column count. Column's arguments are the name, the declared
        // type, a not-null flag and the column's position in the primary key. Position 0 means the
        // column is not in the key, and 1 upward gives its place inside a composite key. The null
        // default value means no DEFAULT clause is expected.
        final HashMap<String, TableInfo.Column> _columnsCategoryBean = new HashMap<String, TableInfo.Column>(5);
        _columnsCategoryBean.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", false, 1, null, 1));
        _columnsCategoryBean.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsCategoryBean.put("isUserSelected", new TableInfo.Column("isUserSelected", "INTEGER", false, 0, null, 1));
        _columnsCategoryBean.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
        _columnsCategoryBean.put("servicesCount", new TableInfo.Column("servicesCount", "INTEGER", false, 0, null, 1));
        // CategoryBean declares no REFERENCES clause and no CREATE INDEX, so both expected sets
        // are empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategoryBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategoryBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategoryBean = new TableInfo("CategoryBean", _columnsCategoryBean, _foreignKeysCategoryBean, _indicesCategoryBean);
        // TableInfo.read queries the live table's columns, foreign keys and indices. If the table
        // does not exist, the result has no columns and cannot equal the expected info, so a
        // missing table also fails here.
        final TableInfo _existingCategoryBean = TableInfo.read(_db, "CategoryBean");
        if (! _infoCategoryBean.equals(_existingCategoryBean)) {
          // The message text names the entity class by its full package path. It only feeds the
          // error report and has no effect on the database.
          return new RoomOpenHelper.ValidationResult(false, "CategoryBean(field.service.schedule.management.software.database.entities.CategoryBean).\n"+" Expected:\n" + _infoCategoryBean + "\n"+" Found:\n" + _existingCategoryBean);
        }
        // Thirteen columns, with id at key position 1 and every other column at 0 and nullable,
        // matching the CREATE statement. Changing a column there from INTEGER to REAL without
        // changing it here, or the other way round, fails this check on the next open.
        final HashMap<String, TableInfo.Column> _columnsServiceBean = new HashMap<String, TableInfo.Column>(13);
        _columnsServiceBean.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsServiceBean.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsServiceBean.put("price", new TableInfo.Column("price", "REAL", false, 0, null, 1));
        _columnsServiceBean.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsServiceBean.put("isAvailable", new TableInfo.Column("isAvailable", "INTEGER", false, 0, null, 1));
        _columnsServiceBean.put("serviceType", new TableInfo.Column("serviceType", "TEXT", false, 0, null, 1));
        _columnsServiceBean.put("isUserSelected", new TableInfo.Column("isUserSelected", "INTEGER", false, 0, null, 1));
        _columnsServiceBean.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, 1));
        _columnsServiceBean.put("branchId", new TableInfo.Column("branchId", "INTEGER", false, 0, null, 1));
        _columnsServiceBean.put("branchCode", new TableInfo.Column("branchCode", "TEXT", false, 0, null, 1));
        _columnsServiceBean.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", false, 0, null, 1));
        _columnsServiceBean.put("productType", new TableInfo.Column("productType", "TEXT", false, 0, null, 1));
        _columnsServiceBean.put("exemptFromTax", new TableInfo.Column("exemptFromTax", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysServiceBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesServiceBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoServiceBean = new TableInfo("ServiceBean", _columnsServiceBean, _foreignKeysServiceBean, _indicesServiceBean);
        final TableInfo _existingServiceBean = TableInfo.read(_db, "ServiceBean");
        if (! _infoServiceBean.equals(_existingServiceBean)) {
          return new RoomOpenHelper.ValidationResult(false, "ServiceBean(field.service.schedule.management.software.database.entities.ServiceBean).\n"+" Expected:\n" + _infoServiceBean + "\n"+" Found:\n" + _existingServiceBean);
        }
        // Four nullable columns, with id as the only key column.
        final HashMap<String, TableInfo.Column> _columnsLanguageBean = new HashMap<String, TableInfo.Column>(4);
        _columnsLanguageBean.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsLanguageBean.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsLanguageBean.put("localName", new TableInfo.Column("localName", "TEXT", false, 0, null, 1));
        _columnsLanguageBean.put("languageCode", new TableInfo.Column("languageCode", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLanguageBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLanguageBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLanguageBean = new TableInfo("LanguageBean", _columnsLanguageBean, _foreignKeysLanguageBean, _indicesLanguageBean);
        final TableInfo _existingLanguageBean = TableInfo.read(_db, "LanguageBean");
        if (! _infoLanguageBean.equals(_existingLanguageBean)) {
          return new RoomOpenHelper.ValidationResult(false, "LanguageBean(field.service.schedule.management.software.database.entities.LanguageBean).\n"+" Expected:\n" + _infoLanguageBean + "\n"+" Found:\n" + _existingLanguageBean);
        }
        // Thirty-eight entries. The map keys have to match the column names exactly. The maps are
        // compared as a whole, so the order of the put calls does not matter.
        final HashMap<String, TableInfo.Column> _columnsCompanyBranchesBean = new HashMap<String, TableInfo.Column>(38);
        _columnsCompanyBranchesBean.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsCompanyBranchesBean.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("zipcode", new TableInfo.Column("zipcode", "TEXT", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("website", new TableInfo.Column("website", "TEXT", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("phoneCountryCode", new TableInfo.Column("phoneCountryCode", "TEXT", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("alternatePhone", new TableInfo.Column("alternatePhone", "TEXT", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("alternatePhoneCountryCode", new TableInfo.Column("alternatePhoneCountryCode", "TEXT", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("branchCode", new TableInfo.Column("branchCode", "TEXT", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("taxNo", new TableInfo.Column("taxNo", "TEXT", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("registrationNo", new TableInfo.Column("registrationNo", "TEXT", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("countryId", new TableInfo.Column("countryId", "INTEGER", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("countryName", new TableInfo.Column("countryName", "TEXT", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("stateId", new TableInfo.Column("stateId", "INTEGER", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("stateName", new TableInfo.Column("stateName", "TEXT", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("cityId", new TableInfo.Column("cityId", "INTEGER", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("cityName", new TableInfo.Column("cityName", "TEXT", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("branchHead", new TableInfo.Column("branchHead", "TEXT", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("inactive", new TableInfo.Column("inactive", "INTEGER", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("paymentMethods", new TableInfo.Column("paymentMethods", "TEXT", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("paymentMethodsList", new TableInfo.Column("paymentMethodsList", "TEXT", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("stripeTestPubishableKey", new TableInfo.Column("stripeTestPubishableKey", "TEXT", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("stripeTestSecretKey", new TableInfo.Column("stripeTestSecretKey", "TEXT", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("stripeLivePubishableKey", new TableInfo.Column("stripeLivePubishableKey", "TEXT", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("stripeLiveSecretKey", new TableInfo.Column("stripeLiveSecretKey", "TEXT", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("stripeUserId", new TableInfo.Column("stripeUserId", "TEXT", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("isModeLive", new TableInfo.Column("isModeLive", "INTEGER", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("isDefaultBranch", new TableInfo.Column("isDefaultBranch", "INTEGER", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("suiteNo", new TableInfo.Column("suiteNo", "TEXT", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("street1", new TableInfo.Column("street1", "TEXT", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("street2", new TableInfo.Column("street2", "TEXT", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("province", new TableInfo.Column("province", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompanyBranchesBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompanyBranchesBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCompanyBranchesBean = new TableInfo("CompanyBranchesBean", _columnsCompanyBranchesBean, _foreignKeysCompanyBranchesBean, _indicesCompanyBranchesBean);
        final TableInfo _existingCompanyBranchesBean = TableInfo.read(_db, "CompanyBranchesBean");
        if (! _infoCompanyBranchesBean.equals(_existingCompanyBranchesBean)) {
          return new RoomOpenHelper.ValidationResult(false, "CompanyBranchesBean(field.service.schedule.management.software.database.entities.CompanyBranchesBean).\n"+" Expected:\n" + _infoCompanyBranchesBean + "\n"+" Found:\n" + _existingCompanyBranchesBean);
        }
        // placeHolderColor is the only entry with notNull set to true, matching its NOT NULL in
        // createAllTables. signatureBitmap expects the BLOB type.
        final HashMap<String, TableInfo.Column> _columnsCustomerEntity = new HashMap<String, TableInfo.Column>(32);
        _columnsCustomerEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsCustomerEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsCustomerEntity.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, 1));
        _columnsCustomerEntity.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, 1));
        _columnsCustomerEntity.put("companyName", new TableInfo.Column("companyName", "TEXT", false, 0, null, 1));
        _columnsCustomerEntity.put("contactPerson", new TableInfo.Column("contactPerson", "TEXT", false, 0, null, 1));
        _columnsCustomerEntity.put("isDefaultCompanyName", new TableInfo.Column("isDefaultCompanyName", "INTEGER", false, 0, null, 1));
        _columnsCustomerEntity.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsCustomerEntity.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, 1));
        _columnsCustomerEntity.put("phoneCountryCode", new TableInfo.Column("phoneCountryCode", "TEXT", false, 0, null, 1));
        _columnsCustomerEntity.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, 1));
        _columnsCustomerEntity.put("alternatePhoneNumber", new TableInfo.Column("alternatePhoneNumber", "TEXT", false, 0, null, 1));
        _columnsCustomerEntity.put("alternatePhoneCountryCode", new TableInfo.Column("alternatePhoneCountryCode", "TEXT", false, 0, null, 1));
        _columnsCustomerEntity.put("customerType", new TableInfo.Column("customerType", "TEXT", false, 0, null, 1));
        _columnsCustomerEntity.put("website", new TableInfo.Column("website", "TEXT", false, 0, null, 1));
        _columnsCustomerEntity.put("zipcode", new TableInfo.Column("zipcode", "TEXT", false, 0, null, 1));
        _columnsCustomerEntity.put("countryId", new TableInfo.Column("countryId", "INTEGER", false, 0, null, 1));
        _columnsCustomerEntity.put("countryName", new TableInfo.Column("countryName", "TEXT", false, 0, null, 1));
        _columnsCustomerEntity.put("stateId", new TableInfo.Column("stateId", "INTEGER", false, 0, null, 1));
        _columnsCustomerEntity.put("stateName", new TableInfo.Column("stateName", "TEXT", false, 0, null, 1));
        _columnsCustomerEntity.put("cityId", new TableInfo.Column("cityId", "INTEGER", false, 0, null, 1));
        _columnsCustomerEntity.put("cityName", new TableInfo.Column("cityName", "TEXT", false, 0, null, 1));
        _columnsCustomerEntity.put("profileImage", new TableInfo.Column("profileImage", "TEXT", false, 0, null, 1));
        _columnsCustomerEntity.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
        _columnsCustomerEntity.put("branchCode", new TableInfo.Column("branchCode", "TEXT", false, 0, null, 1));
        _columnsCustomerEntity.put("taxNo", new TableInfo.Column("taxNo", "TEXT", false, 0, null, 1));
        _columnsCustomerEntity.put("isPremium", new TableInfo.Column("isPremium", "INTEGER", false, 0, null, 1));
        _columnsCustomerEntity.put("placeHolderColor", new TableInfo.Column("placeHolderColor", "INTEGER", true, 0, null, 1));
        _columnsCustomerEntity.put("inActive", new TableInfo.Column("inActive", "INTEGER", false, 0, null, 1));
        _columnsCustomerEntity.put("signatureBitmap", new TableInfo.Column("signatureBitmap", "BLOB", false, 0, null, 1));
        _columnsCustomerEntity.put("docs", new TableInfo.Column("docs", "TEXT", false, 0, null, 1));
        _columnsCustomerEntity.put("alternateEmail", new TableInfo.Column("alternateEmail", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomerEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomerEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomerEntity = new TableInfo("CustomerEntity", _columnsCustomerEntity, _foreignKeysCustomerEntity, _indicesCustomerEntity);
        final TableInfo _existingCustomerEntity = TableInfo.read(_db, "CustomerEntity");
        if (! _infoCustomerEntity.equals(_existingCustomerEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "CustomerEntity(field.service.schedule.management.software.database.entities.CustomerEntity).\n"+" Expected:\n" + _infoCustomerEntity + "\n"+" Found:\n" + _existingCustomerEntity);
        }
        // Ten nullable columns keyed by id. value is expected as REAL, so redeclaring it as
        // INTEGER would fail validation.
        final HashMap<String, TableInfo.Column> _columnsTaxBean = new HashMap<String, TableInfo.Column>(10);
        _columnsTaxBean.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsTaxBean.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsTaxBean.put("value", new TableInfo.Column("value", "REAL", false, 0, null, 1));
        _columnsTaxBean.put("taxType", new TableInfo.Column("taxType", "TEXT", false, 0, null, 1));
        _columnsTaxBean.put("taxFormat", new TableInfo.Column("taxFormat", "TEXT", false, 0, null, 1));
        _columnsTaxBean.put("isHideTax", new TableInfo.Column("isHideTax", "INTEGER", false, 0, null, 1));
        _columnsTaxBean.put("countryId", new TableInfo.Column("countryId", "INTEGER", false, 0, null, 1));
        _columnsTaxBean.put("countryName", new TableInfo.Column("countryName", "TEXT", false, 0, null, 1));
        _columnsTaxBean.put("branchId", new TableInfo.Column("branchId", "INTEGER", false, 0, null, 1));
        _columnsTaxBean.put("branchCode", new TableInfo.Column("branchCode", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaxBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaxBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaxBean = new TableInfo("TaxBean", _columnsTaxBean, _foreignKeysTaxBean, _indicesTaxBean);
        final TableInfo _existingTaxBean = TableInfo.read(_db, "TaxBean");
        if (! _infoTaxBean.equals(_existingTaxBean)) {
          return new RoomOpenHelper.ValidationResult(false, "TaxBean(field.service.schedule.management.software.database.entities.TaxBean).\n"+" Expected:\n" + _infoTaxBean + "\n"+" Found:\n" + _existingTaxBean);
        }
        // Thirty-six entries, matching the thirty-six columns of ContractEntity. contractId is
        // expected as TEXT here, and as INTEGER in the child table checked next.
        final HashMap<String, TableInfo.Column> _columnsContractEntity = new HashMap<String, TableInfo.Column>(36);
        _columnsContractEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsContractEntity.put("contractId", new TableInfo.Column("contractId", "TEXT", false, 0, null, 1));
        _columnsContractEntity.put("contractableType", new TableInfo.Column("contractableType", "TEXT", false, 0, null, 1));
        _columnsContractEntity.put("invoiceNumber", new TableInfo.Column("invoiceNumber", "TEXT", false, 0, null, 1));
        _columnsContractEntity.put("totalAmount", new TableInfo.Column("totalAmount", "REAL", false, 0, null, 1));
        _columnsContractEntity.put("taxIds", new TableInfo.Column("taxIds", "TEXT", false, 0, null, 1));
        _columnsContractEntity.put("discountOn", new TableInfo.Column("discountOn", "INTEGER", false, 0, null, 1));
        _columnsContractEntity.put("discountType", new TableInfo.Column("discountType", "INTEGER", false, 0, null, 1));
        _columnsContractEntity.put("discountValue", new TableInfo.Column("discountValue", "REAL", false, 0, null, 1));
        _columnsContractEntity.put("grossAmount", new TableInfo.Column("grossAmount", "REAL", false, 0, null, 1));
        _columnsContractEntity.put("taxAmount", new TableInfo.Column("taxAmount", "REAL", false, 0, null, 1));
        _columnsContractEntity.put("discountAmount", new TableInfo.Column("discountAmount", "REAL", false, 0, null, 1));
        _columnsContractEntity.put("startDate", new TableInfo.Column("startDate", "INTEGER", false, 0, null, 1));
        _columnsContractEntity.put("endDate", new TableInfo.Column("endDate", "INTEGER", false, 0, null, 1));
        _columnsContractEntity.put("dueDate", new TableInfo.Column("dueDate", "INTEGER", false, 0, null, 1));
        _columnsContractEntity.put("invoicePdf", new TableInfo.Column("invoicePdf", "TEXT", false, 0, null, 1));
        _columnsContractEntity.put("termsAndCondition", new TableInfo.Column("termsAndCondition", "TEXT", false, 0, null, 1));
        _columnsContractEntity.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsContractEntity.put("customerId", new TableInfo.Column("customerId", "INTEGER", false, 0, null, 1));
        _columnsContractEntity.put("contractableId", new TableInfo.Column("contractableId", "INTEGER", false, 0, null, 1));
        _columnsContractEntity.put("branchId", new TableInfo.Column("branchId", "INTEGER", false, 0, null, 1));
        _columnsContractEntity.put("invoiceId", new TableInfo.Column("invoiceId", "INTEGER", false, 0, null, 1));
        _columnsContractEntity.put("isPaid", new TableInfo.Column("isPaid", "INTEGER", false, 0, null, 1));
        _columnsContractEntity.put("paymentType", new TableInfo.Column("paymentType", "TEXT", false, 0, null, 1));
        _columnsContractEntity.put("paymentMethod", new TableInfo.Column("paymentMethod", "TEXT", false, 0, null, 1));
        _columnsContractEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
        _columnsContractEntity.put("paymentAt", new TableInfo.Column("paymentAt", "INTEGER", false, 0, null, 1));
        _columnsContractEntity.put("serviceInterval", new TableInfo.Column("serviceInterval", "TEXT", false, 0, null, 1));
        _columnsContractEntity.put("taxes", new TableInfo.Column("taxes", "TEXT", false, 0, null, 1));
        _columnsContractEntity.put("companyImage", new TableInfo.Column("companyImage", "TEXT", false, 0, null, 1));
        _columnsContractEntity.put("receiptNumber", new TableInfo.Column("receiptNumber", "TEXT", false, 0, null, 1));
        _columnsContractEntity.put("cardType", new TableInfo.Column("cardType", "TEXT", false, 0, null, 1));
        _columnsContractEntity.put("lastFourDigit", new TableInfo.Column("lastFourDigit", "TEXT", false, 0, null, 1));
        _columnsContractEntity.put("chargeId", new TableInfo.Column("chargeId", "TEXT", false, 0, null, 1));
        _columnsContractEntity.put("isCancelled", new TableInfo.Column("isCancelled", "INTEGER", false, 0, null, 1));
        _columnsContractEntity.put("receiptPdf", new TableInfo.Column("receiptPdf", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContractEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContractEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContractEntity = new TableInfo("ContractEntity", _columnsContractEntity, _foreignKeysContractEntity, _indicesContractEntity);
        final TableInfo _existingContractEntity = TableInfo.read(_db, "ContractEntity");
        if (! _infoContractEntity.equals(_existingContractEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ContractEntity(field.service.schedule.management.software.database.entities.ContractEntity).\n"+" Expected:\n" + _infoContractEntity + "\n"+" Found:\n" + _existingContractEntity);
        }
        // Thirteen columns, with id at key position 1. contractId is INTEGER and nullable, like
        // the column the foreign key below is built on.
        final HashMap<String, TableInfo.Column> _columnsContractCategoryEntity = new HashMap<String, TableInfo.Column>(13);
        _columnsContractCategoryEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsContractCategoryEntity.put("contractId", new TableInfo.Column("contractId", "INTEGER", false, 0, null, 1));
        _columnsContractCategoryEntity.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", false, 0, null, 1));
        _columnsContractCategoryEntity.put("serviceId", new TableInfo.Column("serviceId", "INTEGER", false, 0, null, 1));
        _columnsContractCategoryEntity.put("quantity", new TableInfo.Column("quantity", "INTEGER", false, 0, null, 1));
        _columnsContractCategoryEntity.put("currencyId", new TableInfo.Column("currencyId", "INTEGER", false, 0, null, 1));
        _columnsContractCategoryEntity.put("currencyName", new TableInfo.Column("currencyName", "TEXT", false, 0, null, 1));
        _columnsContractCategoryEntity.put("currencyCode", new TableInfo.Column("currencyCode", "TEXT", false, 0, null, 1));
        _columnsContractCategoryEntity.put("amount", new TableInfo.Column("amount", "REAL", false, 0, null, 1));
        _columnsContractCategoryEntity.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsContractCategoryEntity.put("termsAndConditions", new TableInfo.Column("termsAndConditions", "TEXT", false, 0, null, 1));
        _columnsContractCategoryEntity.put("serviceInterval", new TableInfo.Column("serviceInterval", "TEXT", false, 0, null, 1));
        _columnsContractCategoryEntity.put("destroy", new TableInfo.Column("destroy", "INTEGER", false, 0, null, 1));
        // Capacity 1, because ContractCategoryEntity declares exactly one foreign key.
        final HashSet<TableInfo.ForeignKey> _foreignKeysContractCategoryEntity = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey's arguments are the parent table, the ON DELETE action, the ON UPDATE action,
        // the child columns and the parent columns. This reads as contractId pointing to
        // ContractEntity.id, with CASCADE on delete and NO ACTION on update. Swapping the two
        // action strings would no longer match the table.
        _foreignKeysContractCategoryEntity.add(new TableInfo.ForeignKey("ContractEntity", "CASCADE", "NO ACTION", Arrays.asList("contractId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesContractCategoryEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContractCategoryEntity = new TableInfo("ContractCategoryEntity", _columnsContractCategoryEntity, _foreignKeysContractCategoryEntity, _indicesContractCategoryEntity);
        final TableInfo _existingContractCategoryEntity = TableInfo.read(_db, "ContractCategoryEntity");
        if (! _infoContractCategoryEntity.equals(_existingContractCategoryEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ContractCategoryEntity(field.service.schedule.management.software.database.entities.ContractCategoryEntity).\n"+" Expected:\n" + _infoContractCategoryEntity + "\n"+" Found:\n" + _existingContractCategoryEntity);
        }
        // Twenty-nine entries. id sits at key position 1 but with notNull false, which is the one
        // column that separates this table from AdminStaffBean.
        final HashMap<String, TableInfo.Column> _columnsStaffBean = new HashMap<String, TableInfo.Column>(29);
        _columnsStaffBean.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsStaffBean.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, 1));
        _columnsStaffBean.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        // roleType is the first notNull entry in this table; placeHolderColor further down is the
        // second, matching the two NOT NULL columns of StaffBean.
        _columnsStaffBean.put("roleType", new TableInfo.Column("roleType", "TEXT", true, 0, null, 1));
        _columnsStaffBean.put("dob", new TableInfo.Column("dob", "INTEGER", false, 0, null, 1));
        _columnsStaffBean.put("branchId", new TableInfo.Column("branchId", "INTEGER", false, 0, null, 1));
        _columnsStaffBean.put("branchCode", new TableInfo.Column("branchCode", "TEXT", false, 0, null, 1));
        _columnsStaffBean.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsStaffBean.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, 1));
        _columnsStaffBean.put("phoneCountryCode", new TableInfo.Column("phoneCountryCode", "TEXT", false, 0, null, 1));
        _columnsStaffBean.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, 1));
        _columnsStaffBean.put("zipcode", new TableInfo.Column("zipcode", "TEXT", false, 0, null, 1));
        _columnsStaffBean.put("profileUrl", new TableInfo.Column("profileUrl", "TEXT", false, 0, null, 1));
        _columnsStaffBean.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
        _columnsStaffBean.put("noOfExp", new TableInfo.Column("noOfExp", "REAL", false, 0, null, 1));
        _columnsStaffBean.put("salaryType", new TableInfo.Column("salaryType", "TEXT", false, 0, null, 1));
        _columnsStaffBean.put("identityProofs", new TableInfo.Column("identityProofs", "TEXT", false, 0, null, 1));
        _columnsStaffBean.put("staffAdminAuthorities", new TableInfo.Column("staffAdminAuthorities", "TEXT", false, 0, null, 1));
        _columnsStaffBean.put("expertise", new TableInfo.Column("expertise", "TEXT", false, 0, null, 1));
        _columnsStaffBean.put("completedJobs", new TableInfo.Column("completedJobs", "INTEGER", false, 0, null, 1));
        _columnsStaffBean.put("todaysJob", new TableInfo.Column("todaysJob", "INTEGER", false, 0, null, 1));
        _columnsStaffBean.put("pendingJobs", new TableInfo.Column("pendingJobs", "INTEGER", false, 0, null, 1));
        _columnsStaffBean.put("rating", new TableInfo.Column("rating", "REAL", false, 0, null, 1));
        _columnsStaffBean.put("inactive", new TableInfo.Column("inactive", "INTEGER", false, 0, null, 1));
        _columnsStaffBean.put("placeHolderColor", new TableInfo.Column("placeHolderColor", "INTEGER", true, 0, null, 1));
        _columnsStaffBean.put("cityName", new TableInfo.Column("cityName", "TEXT", false, 0, null, 1));
        _columnsStaffBean.put("stateName", new TableInfo.Column("stateName", "TEXT", false, 0, null, 1));
        _columnsStaffBean.put("countryName", new TableInfo.Column("countryName", "TEXT", false, 0, null, 1));
        _columnsStaffBean.put("colorCode", new TableInfo.Column("colorCode", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStaffBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStaffBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStaffBean = new TableInfo("StaffBean", _columnsStaffBean, _foreignKeysStaffBean, _indicesStaffBean);
        final TableInfo _existingStaffBean = TableInfo.read(_db, "StaffBean");
        if (! _infoStaffBean.equals(_existingStaffBean)) {
          return new RoomOpenHelper.ValidationResult(false, "StaffBean(field.service.schedule.management.software.database.entities.StaffBean).\n"+" Expected:\n" + _infoStaffBean + "\n"+" Found:\n" + _existingStaffBean);
        }
        // Positions 1 and 2 fix the key order as staffId, then categoryId. Reversing them would no
        // longer match PRIMARY KEY(`staffId`, `categoryId`).
        final HashMap<String, TableInfo.Column> _columnsStaffCategory = new HashMap<String, TableInfo.Column>(2);
        _columnsStaffCategory.put("staffId", new TableInfo.Column("staffId", "INTEGER", true, 1, null, 1));
        _columnsStaffCategory.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 2, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStaffCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStaffCategory = new HashSet<TableInfo.Index>(1);
        // Index's arguments are the index name, a unique flag (false here), the columns, and one
        // sort order per column. They must agree with the CREATE INDEX statement in
        // createAllTables, including the ascending order of both columns.
        _indicesStaffCategory.add(new TableInfo.Index("index_StaffCategory_staffId_categoryId", false, Arrays.asList("staffId", "categoryId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoStaffCategory = new TableInfo("StaffCategory", _columnsStaffCategory, _foreignKeysStaffCategory, _indicesStaffCategory);
        final TableInfo _existingStaffCategory = TableInfo.read(_db, "StaffCategory");
        if (! _infoStaffCategory.equals(_existingStaffCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "StaffCategory(field.service.schedule.management.software.database.entities.StaffCategory).\n"+" Expected:\n" + _infoStaffCategory + "\n"+" Found:\n" + _existingStaffCategory);
        }
        // Sixty-nine entries, one per JobEntity column. Adding a field to the CREATE statement
        // without adding its entry here makes the sets differ, and the open fails.
        final HashMap<String, TableInfo.Column> _columnsJobEntity = new HashMap<String, TableInfo.Column>(69);
        _columnsJobEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsJobEntity.put("jobId", new TableInfo.Column("jobId", "TEXT", false, 0, null, 1));
        _columnsJobEntity.put("prefferedDate", new TableInfo.Column("prefferedDate", "INTEGER", false, 0, null, 1));
        _columnsJobEntity.put("prefferedTime", new TableInfo.Column("prefferedTime", "INTEGER", false, 0, null, 1));
        _columnsJobEntity.put("jobEndTime", new TableInfo.Column("jobEndTime", "INTEGER", false, 0, null, 1));
        _columnsJobEntity.put("priority", new TableInfo.Column("priority", "TEXT", false, 0, null, 1));
        _columnsJobEntity.put("grossAmount", new TableInfo.Column("grossAmount", "REAL", false, 0, null, 1));
        _columnsJobEntity.put("taxAmount", new TableInfo.Column("taxAmount", "REAL", false, 0, null, 1));
        _columnsJobEntity.put("discountOn", new TableInfo.Column("discountOn", "INTEGER", false, 0, null, 1));
        _columnsJobEntity.put("discountType", new TableInfo.Column("discountType", "INTEGER", false, 0, null, 1));
        _columnsJobEntity.put("discountValue", new TableInfo.Column("discountValue", "REAL", false, 0, null, 1));
        _columnsJobEntity.put("discountAmount", new TableInfo.Column("discountAmount", "REAL", false, 0, null, 1));
        _columnsJobEntity.put("isCustomDiscount", new TableInfo.Column("isCustomDiscount", "INTEGER", false, 0, null, 1));
        _columnsJobEntity.put("taxIds", new TableInfo.Column("taxIds", "TEXT", false, 0, null, 1));
        _columnsJobEntity.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, 1));
        _columnsJobEntity.put("isPaid", new TableInfo.Column("isPaid", "INTEGER", false, 0, null, 1));
        _columnsJobEntity.put("amount", new TableInfo.Column("amount", "REAL", false, 0, null, 1));
        _columnsJobEntity.put("branchCode", new TableInfo.Column("branchCode", "TEXT", false, 0, null, 1));
        _columnsJobEntity.put("paymentType", new TableInfo.Column("paymentType", "TEXT", false, 0, null, 1));
        _columnsJobEntity.put("paymentMethod", new TableInfo.Column("paymentMethod", "TEXT", false, 0, null, 1));
        _columnsJobEntity.put("invoiceId", new TableInfo.Column("invoiceId", "INTEGER", false, 0, null, 1));
        _columnsJobEntity.put("invoicePdf", new TableInfo.Column("invoicePdf", "TEXT", false, 0, null, 1));
        _columnsJobEntity.put("invoiceNumber", new TableInfo.Column("invoiceNumber", "TEXT", false, 0, null, 1));
        _columnsJobEntity.put("invoiceDate", new TableInfo.Column("invoiceDate", "INTEGER", false, 0, null, 1));
        _columnsJobEntity.put("dueDate", new TableInfo.Column("dueDate", "INTEGER", false, 0, null, 1));
        _columnsJobEntity.put("branchId", new TableInfo.Column("branchId", "INTEGER", false, 0, null, 1));
        _columnsJobEntity.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, 1));
        _columnsJobEntity.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", false, 0, null, 1));
        _columnsJobEntity.put("currencyCode", new TableInfo.Column("currencyCode", "TEXT", false, 0, null, 1));
        _columnsJobEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
        _columnsJobEntity.put("customerId", new TableInfo.Column("customerId", "INTEGER", false, 0, null, 1));
        _columnsJobEntity.put("staffId", new TableInfo.Column("staffId", "INTEGER", false, 0, null, 1));
        _columnsJobEntity.put("jobHistories", new TableInfo.Column("jobHistories", "TEXT", false, 0, null, 1));
        _columnsJobEntity.put("paymentAt", new TableInfo.Column("paymentAt", "INTEGER", false, 0, null, 1));
        _columnsJobEntity.put("taxes", new TableInfo.Column("taxes", "TEXT", false, 0, null, 1));
        _columnsJobEntity.put("companyImage", new TableInfo.Column("companyImage", "TEXT", false, 0, null, 1));
        _columnsJobEntity.put("receiptNumber", new TableInfo.Column("receiptNumber", "TEXT", false, 0, null, 1));
        _columnsJobEntity.put("signatureUrl", new TableInfo.Column("signatureUrl", "TEXT", false, 0, null, 1));
        _columnsJobEntity.put("isTwoSteps", new TableInfo.Column("isTwoSteps", "INTEGER", false, 0, null, 1));
        _columnsJobEntity.put("cardType", new TableInfo.Column("cardType", "TEXT", false, 0, null, 1));
        _columnsJobEntity.put("lastFourDigit", new TableInfo.Column("lastFourDigit", "TEXT", false, 0, null, 1));
        _columnsJobEntity.put("chargeId", new TableInfo.Column("chargeId", "TEXT", false, 0, null, 1));
        _columnsJobEntity.put("contractId", new TableInfo.Column("contractId", "TEXT", false, 0, null, 1));
        _columnsJobEntity.put("receiptPdf", new TableInfo.Column("receiptPdf", "TEXT", false, 0, null, 1));
        _columnsJobEntity.put("propertyId", new TableInfo.Column("propertyId", "INTEGER", false, 0, null, 1));
        _columnsJobEntity.put("interval", new TableInfo.Column("interval", "INTEGER", false, 0, null, 1));
        _columnsJobEntity.put("jobInstructions", new TableInfo.Column("jobInstructions", "TEXT", false, 0, null, 1));
        _columnsJobEntity.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsJobEntity.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, 1));
        _columnsJobEntity.put("jobsImages", new TableInfo.Column("jobsImages", "TEXT", false, 0, null, 1));
        _columnsJobEntity.put("dateFormat", new TableInfo.Column("dateFormat", "TEXT", false, 0, null, 1));
        _columnsJobEntity.put("teamMemberId", new TableInfo.Column("teamMemberId", "INTEGER", false, 0, null, 1));
        _columnsJobEntity.put("teamMemberType", new TableInfo.Column("teamMemberType", "TEXT", false, 0, null, 1));
        _columnsJobEntity.put("requestName", new TableInfo.Column("requestName", "TEXT", false, 0, null, 1));
        _columnsJobEntity.put("onSiteAssessment", new TableInfo.Column("onSiteAssessment", "INTEGER", false, 0, null, 1));
        _columnsJobEntity.put("scheduleLater", new TableInfo.Column("scheduleLater", "INTEGER", false, 0, null, 1));
        _columnsJobEntity.put("requestStartDate", new TableInfo.Column("requestStartDate", "INTEGER", false, 0, null, 1));
        _columnsJobEntity.put("requestEndDate", new TableInfo.Column("requestEndDate", "INTEGER", false, 0, null, 1));
        _columnsJobEntity.put("serviceDetail", new TableInfo.Column("serviceDetail", "TEXT", false, 0, null, 1));
        _columnsJobEntity.put("visitDate", new TableInfo.Column("visitDate", "INTEGER", false, 0, null, 1));
        _columnsJobEntity.put("alternateVisitDate", new TableInfo.Column("alternateVisitDate", "INTEGER", false, 0, null, 1));
        _columnsJobEntity.put("preferableTime", new TableInfo.Column("preferableTime", "INTEGER", false, 0, null, 1));
        _columnsJobEntity.put("reqType", new TableInfo.Column("reqType", "TEXT", false, 0, null, 1));
        _columnsJobEntity.put("convertedFromId", new TableInfo.Column("convertedFromId", "INTEGER", false, 0, null, 1));
        _columnsJobEntity.put("convertedFromType", new TableInfo.Column("convertedFromType", "TEXT", false, 0, null, 1));
        _columnsJobEntity.put("jobType", new TableInfo.Column("jobType", "INTEGER", false, 0, null, 1));
        _columnsJobEntity.put("parentJobId", new TableInfo.Column("parentJobId", "INTEGER", false, 0, null, 1));
        _columnsJobEntity.put("jobEndDate", new TableInfo.Column("jobEndDate", "INTEGER", false, 0, null, 1));
        _columnsJobEntity.put("prefferedDates", new TableInfo.Column("prefferedDates", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJobEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJobEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJobEntity = new TableInfo("JobEntity", _columnsJobEntity, _foreignKeysJobEntity, _indicesJobEntity);
        final TableInfo _existingJobEntity = TableInfo.read(_db, "JobEntity");
        if (! _infoJobEntity.equals(_existingJobEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "JobEntity(field.service.schedule.management.software.database.entities.JobEntity).\n"+" Expected:\n" + _infoJobEntity + "\n"+" Found:\n" + _existingJobEntity);
        }
        // The key position 1 sits on currency, and five of the seven columns have notNull set to
        // true. flagName and currencySymbol are the only optional ones.
        final HashMap<String, TableInfo.Column> _columnsCurrencyEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsCurrencyEntity.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, 1));
        _columnsCurrencyEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsCurrencyEntity.put("dialCode", new TableInfo.Column("dialCode", "TEXT", true, 0, null, 1));
        _columnsCurrencyEntity.put("flag", new TableInfo.Column("flag", "INTEGER", true, 0, null, 1));
        _columnsCurrencyEntity.put("flagName", new TableInfo.Column("flagName", "TEXT", false, 0, null, 1));
        _columnsCurrencyEntity.put("currency", new TableInfo.Column("currency", "TEXT", true, 1, null, 1));
        _columnsCurrencyEntity.put("currencySymbol", new TableInfo.Column("currencySymbol", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCurrencyEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCurrencyEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCurrencyEntity = new TableInfo("CurrencyEntity", _columnsCurrencyEntity, _foreignKeysCurrencyEntity, _indicesCurrencyEntity);
        final TableInfo _existingCurrencyEntity = TableInfo.read(_db, "CurrencyEntity");
        if (! _infoCurrencyEntity.equals(_existingCurrencyEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "CurrencyEntity(field.service.schedule.management.software.database.entities.CurrencyEntity).\n"+" Expected:\n" + _infoCurrencyEntity + "\n"+" Found:\n" + _existingCurrencyEntity);
        }
        // Twelve columns keyed by id. quantity is expected as INTEGER here, unlike the REAL
        // quantity in ProductEntity.
        final HashMap<String, TableInfo.Column> _columnsUtilityEntity = new HashMap<String, TableInfo.Column>(12);
        _columnsUtilityEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsUtilityEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsUtilityEntity.put("quantity", new TableInfo.Column("quantity", "INTEGER", false, 0, null, 1));
        _columnsUtilityEntity.put("unitPrice", new TableInfo.Column("unitPrice", "REAL", false, 0, null, 1));
        _columnsUtilityEntity.put("totalPrice", new TableInfo.Column("totalPrice", "REAL", false, 0, null, 1));
        _columnsUtilityEntity.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsUtilityEntity.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", false, 0, null, 1));
        _columnsUtilityEntity.put("taxable", new TableInfo.Column("taxable", "INTEGER", false, 0, null, 1));
        _columnsUtilityEntity.put("utilityType", new TableInfo.Column("utilityType", "TEXT", false, 0, null, 1));
        _columnsUtilityEntity.put("addedByStaff", new TableInfo.Column("addedByStaff", "INTEGER", false, 0, null, 1));
        _columnsUtilityEntity.put("isContractService", new TableInfo.Column("isContractService", "INTEGER", false, 0, null, 1));
        _columnsUtilityEntity.put("jobId", new TableInfo.Column("jobId", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUtilityEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUtilityEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUtilityEntity = new TableInfo("UtilityEntity", _columnsUtilityEntity, _foreignKeysUtilityEntity, _indicesUtilityEntity);
        final TableInfo _existingUtilityEntity = TableInfo.read(_db, "UtilityEntity");
        if (! _infoUtilityEntity.equals(_existingUtilityEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "UtilityEntity(field.service.schedule.management.software.database.entities.UtilityEntity).\n"+" Expected:\n" + _infoUtilityEntity + "\n"+" Found:\n" + _existingUtilityEntity);
        }
        // Nine nullable columns keyed by id, with no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsNotificationEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsNotificationEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsNotificationEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsNotificationEntity.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, 1));
        _columnsNotificationEntity.put("notifiableType", new TableInfo.Column("notifiableType", "TEXT", false, 0, null, 1));
        _columnsNotificationEntity.put("notifiableId", new TableInfo.Column("notifiableId", "INTEGER", false, 0, null, 1));
        _columnsNotificationEntity.put("isRead", new TableInfo.Column("isRead", "INTEGER", false, 0, null, 1));
        _columnsNotificationEntity.put("notificationType", new TableInfo.Column("notificationType", "TEXT", false, 0, null, 1));
        _columnsNotificationEntity.put("branchId", new TableInfo.Column("branchId", "INTEGER", false, 0, null, 1));
        _columnsNotificationEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationEntity = new TableInfo("NotificationEntity", _columnsNotificationEntity, _foreignKeysNotificationEntity, _indicesNotificationEntity);
        final TableInfo _existingNotificationEntity = TableInfo.read(_db, "NotificationEntity");
        if (! _infoNotificationEntity.equals(_existingNotificationEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "NotificationEntity(field.service.schedule.management.software.database.entities.NotificationEntity).\n"+" Expected:\n" + _infoNotificationEntity + "\n"+" Found:\n" + _existingNotificationEntity);
        }
        // The key positions are id 1, type 2, timeStamp 3, jobId 4. The put calls list timeStamp
        // before type, but it is these positions, not the insertion order, that must match PRIMARY
        // KEY(`id`, `type`, `timeStamp`, `jobId`).
        final HashMap<String, TableInfo.Column> _columnsJobHistoryEntity = new HashMap<String, TableInfo.Column>(13);
        _columnsJobHistoryEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsJobHistoryEntity.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, 1));
        _columnsJobHistoryEntity.put("cancelledBy", new TableInfo.Column("cancelledBy", "TEXT", false, 0, null, 1));
        _columnsJobHistoryEntity.put("roleType", new TableInfo.Column("roleType", "TEXT", false, 0, null, 1));
        _columnsJobHistoryEntity.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 3, null, 1));
        _columnsJobHistoryEntity.put("type", new TableInfo.Column("type", "TEXT", true, 2, null, 1));
        _columnsJobHistoryEntity.put("staffId", new TableInfo.Column("staffId", "INTEGER", false, 0, null, 1));
        _columnsJobHistoryEntity.put("jobId", new TableInfo.Column("jobId", "INTEGER", true, 4, null, 1));
        _columnsJobHistoryEntity.put("teamMemberId", new TableInfo.Column("teamMemberId", "INTEGER", false, 0, null, 1));
        _columnsJobHistoryEntity.put("teamMemberType", new TableInfo.Column("teamMemberType", "TEXT", false, 0, null, 1));
        _columnsJobHistoryEntity.put("convertedFromId", new TableInfo.Column("convertedFromId", "INTEGER", false, 0, null, 1));
        _columnsJobHistoryEntity.put("convertedFromType", new TableInfo.Column("convertedFromType", "TEXT", false, 0, null, 1));
        _columnsJobHistoryEntity.put("reqType", new TableInfo.Column("reqType", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJobHistoryEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJobHistoryEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJobHistoryEntity = new TableInfo("JobHistoryEntity", _columnsJobHistoryEntity, _foreignKeysJobHistoryEntity, _indicesJobHistoryEntity);
        final TableInfo _existingJobHistoryEntity = TableInfo.read(_db, "JobHistoryEntity");
        if (! _infoJobHistoryEntity.equals(_existingJobHistoryEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "JobHistoryEntity(field.service.schedule.management.software.database.entities.JobHistoryEntity).\n"+" Expected:\n" + _infoJobHistoryEntity + "\n"+" Found:\n" + _existingJobHistoryEntity);
        }
        // The same twenty-nine names as StaffBean, but id here has notNull set to true, matching
        // the NOT NULL in its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsAdminStaffBean = new HashMap<String, TableInfo.Column>(29);
        _columnsAdminStaffBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAdminStaffBean.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, 1));
        _columnsAdminStaffBean.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsAdminStaffBean.put("roleType", new TableInfo.Column("roleType", "TEXT", true, 0, null, 1));
        _columnsAdminStaffBean.put("dob", new TableInfo.Column("dob", "INTEGER", false, 0, null, 1));
        _columnsAdminStaffBean.put("branchId", new TableInfo.Column("branchId", "INTEGER", false, 0, null, 1));
        _columnsAdminStaffBean.put("branchCode", new TableInfo.Column("branchCode", "TEXT", false, 0, null, 1));
        _columnsAdminStaffBean.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsAdminStaffBean.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, 1));
        _columnsAdminStaffBean.put("phoneCountryCode", new TableInfo.Column("phoneCountryCode", "TEXT", false, 0, null, 1));
        _columnsAdminStaffBean.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, 1));
        _columnsAdminStaffBean.put("zipcode", new TableInfo.Column("zipcode", "TEXT", false, 0, null, 1));
        _columnsAdminStaffBean.put("profileUrl", new TableInfo.Column("profileUrl", "TEXT", false, 0, null, 1));
        _columnsAdminStaffBean.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
        _columnsAdminStaffBean.put("noOfExp", new TableInfo.Column("noOfExp", "REAL", false, 0, null, 1));
        _columnsAdminStaffBean.put("salaryType", new TableInfo.Column("salaryType", "TEXT", false, 0, null, 1));
        _columnsAdminStaffBean.put("identityProofs", new TableInfo.Column("identityProofs", "TEXT", false, 0, null, 1));
        _columnsAdminStaffBean.put("staffAdminAuthorities", new TableInfo.Column("staffAdminAuthorities", "TEXT", false, 0, null, 1));
        _columnsAdminStaffBean.put("expertise", new TableInfo.Column("expertise", "TEXT", false, 0, null, 1));
        _columnsAdminStaffBean.put("completedJobs", new TableInfo.Column("completedJobs", "INTEGER", false, 0, null, 1));
        _columnsAdminStaffBean.put("todaysJob", new TableInfo.Column("todaysJob", "INTEGER", false, 0, null, 1));
        _columnsAdminStaffBean.put("pendingJobs", new TableInfo.Column("pendingJobs", "INTEGER", false, 0, null, 1));
        _columnsAdminStaffBean.put("rating", new TableInfo.Column("rating", "REAL", false, 0, null, 1));
        _columnsAdminStaffBean.put("inactive", new TableInfo.Column("inactive", "INTEGER", false, 0, null, 1));
        _columnsAdminStaffBean.put("placeHolderColor", new TableInfo.Column("placeHolderColor", "INTEGER", true, 0, null, 1));
        _columnsAdminStaffBean.put("cityName", new TableInfo.Column("cityName", "TEXT", false, 0, null, 1));
        _columnsAdminStaffBean.put("stateName", new TableInfo.Column("stateName", "TEXT", false, 0, null, 1));
        _columnsAdminStaffBean.put("countryName", new TableInfo.Column("countryName", "TEXT", false, 0, null, 1));
        _columnsAdminStaffBean.put("colorCode", new TableInfo.Column("colorCode", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdminStaffBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdminStaffBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdminStaffBean = new TableInfo("AdminStaffBean", _columnsAdminStaffBean, _foreignKeysAdminStaffBean, _indicesAdminStaffBean);
        final TableInfo _existingAdminStaffBean = TableInfo.read(_db, "AdminStaffBean");
        if (! _infoAdminStaffBean.equals(_existingAdminStaffBean)) {
          return new RoomOpenHelper.ValidationResult(false, "AdminStaffBean(field.service.schedule.management.software.database.entities.AdminStaffBean).\n"+" Expected:\n" + _infoAdminStaffBean + "\n"+" Found:\n" + _existingAdminStaffBean);
        }
        // Three columns, with invoiceId as the single key column at position 1.
        final HashMap<String, TableInfo.Column> _columnsInvoiceFileEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsInvoiceFileEntity.put("invoiceId", new TableInfo.Column("invoiceId", "INTEGER", false, 1, null, 1));
        _columnsInvoiceFileEntity.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, 1));
        _columnsInvoiceFileEntity.put("fileType", new TableInfo.Column("fileType", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInvoiceFileEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInvoiceFileEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInvoiceFileEntity = new TableInfo("InvoiceFileEntity", _columnsInvoiceFileEntity, _foreignKeysInvoiceFileEntity, _indicesInvoiceFileEntity);
        final TableInfo _existingInvoiceFileEntity = TableInfo.read(_db, "InvoiceFileEntity");
        if (! _infoInvoiceFileEntity.equals(_existingInvoiceFileEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "InvoiceFileEntity(field.service.schedule.management.software.database.entities.InvoiceFileEntity).\n"+" Expected:\n" + _infoInvoiceFileEntity + "\n"+" Found:\n" + _existingInvoiceFileEntity);
        }
        // Two columns, with countryId at key position 1.
        final HashMap<String, TableInfo.Column> _columnsCountryEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsCountryEntity.put("countryId", new TableInfo.Column("countryId", "INTEGER", false, 1, null, 1));
        _columnsCountryEntity.put("countryName", new TableInfo.Column("countryName", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCountryEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCountryEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCountryEntity = new TableInfo("CountryEntity", _columnsCountryEntity, _foreignKeysCountryEntity, _indicesCountryEntity);
        final TableInfo _existingCountryEntity = TableInfo.read(_db, "CountryEntity");
        if (! _infoCountryEntity.equals(_existingCountryEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "CountryEntity(field.service.schedule.management.software.database.entities.CountryEntity).\n"+" Expected:\n" + _infoCountryEntity + "\n"+" Found:\n" + _existingCountryEntity);
        }
        // Seventeen nullable columns keyed by id. taxId and customerId are plain INTEGER values,
        // with no foreign keys expected.
        final HashMap<String, TableInfo.Column> _columnsCustomerPropertyEntity = new HashMap<String, TableInfo.Column>(17);
        _columnsCustomerPropertyEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsCustomerPropertyEntity.put("customerId", new TableInfo.Column("customerId", "INTEGER", false, 0, null, 1));
        _columnsCustomerPropertyEntity.put("suiteNo", new TableInfo.Column("suiteNo", "TEXT", false, 0, null, 1));
        _columnsCustomerPropertyEntity.put("street1", new TableInfo.Column("street1", "TEXT", false, 0, null, 1));
        _columnsCustomerPropertyEntity.put("taxId", new TableInfo.Column("taxId", "INTEGER", false, 0, null, 1));
        _columnsCustomerPropertyEntity.put("street2", new TableInfo.Column("street2", "TEXT", false, 0, null, 1));
        _columnsCustomerPropertyEntity.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, 1));
        _columnsCustomerPropertyEntity.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
        _columnsCustomerPropertyEntity.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1));
        _columnsCustomerPropertyEntity.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
        _columnsCustomerPropertyEntity.put("isBillingAddress", new TableInfo.Column("isBillingAddress", "INTEGER", false, 0, null, 1));
        _columnsCustomerPropertyEntity.put("province", new TableInfo.Column("province", "TEXT", false, 0, null, 1));
        _columnsCustomerPropertyEntity.put("postalCode", new TableInfo.Column("postalCode", "TEXT", false, 0, null, 1));
        _columnsCustomerPropertyEntity.put("isDefaultAddress", new TableInfo.Column("isDefaultAddress", "INTEGER", false, 0, null, 1));
        _columnsCustomerPropertyEntity.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
        _columnsCustomerPropertyEntity.put("propertyNotes", new TableInfo.Column("propertyNotes", "TEXT", false, 0, null, 1));
        _columnsCustomerPropertyEntity.put("destroy", new TableInfo.Column("destroy", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomerPropertyEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomerPropertyEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomerPropertyEntity = new TableInfo("CustomerPropertyEntity", _columnsCustomerPropertyEntity, _foreignKeysCustomerPropertyEntity, _indicesCustomerPropertyEntity);
        final TableInfo _existingCustomerPropertyEntity = TableInfo.read(_db, "CustomerPropertyEntity");
        if (! _infoCustomerPropertyEntity.equals(_existingCustomerPropertyEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "CustomerPropertyEntity(field.service.schedule.management.software.database.entities.CustomerPropertyEntity).\n"+" Expected:\n" + _infoCustomerPropertyEntity + "\n"+" Found:\n" + _existingCustomerPropertyEntity);
        }
        // Fifteen columns. quantity, unitPrice and totalPrice are all expected as REAL.
        final HashMap<String, TableInfo.Column> _columnsProductEntity = new HashMap<String, TableInfo.Column>(15);
        _columnsProductEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsProductEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsProductEntity.put("quantity", new TableInfo.Column("quantity", "REAL", false, 0, null, 1));
        _columnsProductEntity.put("unitPrice", new TableInfo.Column("unitPrice", "REAL", false, 0, null, 1));
        _columnsProductEntity.put("totalPrice", new TableInfo.Column("totalPrice", "REAL", false, 0, null, 1));
        _columnsProductEntity.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsProductEntity.put("addServiceToList", new TableInfo.Column("addServiceToList", "INTEGER", false, 0, null, 1));
        _columnsProductEntity.put("taxable", new TableInfo.Column("taxable", "INTEGER", false, 0, null, 1));
        _columnsProductEntity.put("branchId", new TableInfo.Column("branchId", "INTEGER", false, 0, null, 1));
        _columnsProductEntity.put("branchCode", new TableInfo.Column("branchCode", "TEXT", false, 0, null, 1));
        _columnsProductEntity.put("itemType", new TableInfo.Column("itemType", "TEXT", false, 0, null, 1));
        _columnsProductEntity.put("productType", new TableInfo.Column("productType", "TEXT", false, 0, null, 1));
        _columnsProductEntity.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, 1));
        _columnsProductEntity.put("addedByStaff", new TableInfo.Column("addedByStaff", "INTEGER", false, 0, null, 1));
        _columnsProductEntity.put("jobId", new TableInfo.Column("jobId", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductEntity = new TableInfo("ProductEntity", _columnsProductEntity, _foreignKeysProductEntity, _indicesProductEntity);
        final TableInfo _existingProductEntity = TableInfo.read(_db, "ProductEntity");
        if (! _infoProductEntity.equals(_existingProductEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ProductEntity(field.service.schedule.management.software.database.entities.ProductEntity).\n"+" Expected:\n" + _infoProductEntity + "\n"+" Found:\n" + _existingProductEntity);
        }
        // id is TEXT with notNull set to true and key position 1, matching ContactBean's TEXT
        // primary key rather than the INTEGER keys used elsewhere.
        final HashMap<String, TableInfo.Column> _columnsContactBean = new HashMap<String, TableInfo.Column>(7);
        _columnsContactBean.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsContactBean.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, 1));
        _columnsContactBean.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, 1));
        _columnsContactBean.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, 1));
        _columnsContactBean.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsContactBean.put("website", new TableInfo.Column("website", "TEXT", false, 0, null, 1));
        _columnsContactBean.put("profileImage", new TableInfo.Column("profileImage", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContactBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContactBean = new TableInfo("ContactBean", _columnsContactBean, _foreignKeysContactBean, _indicesContactBean);
        final TableInfo _existingContactBean = TableInfo.read(_db, "ContactBean");
        if (! _infoContactBean.equals(_existingContactBean)) {
          return new RoomOpenHelper.ValidationResult(false, "ContactBean(field.service.schedule.management.software.customer.models.ContactBean).\n"+" Expected:\n" + _infoContactBean + "\n"+" Found:\n" + _existingContactBean);
        }
        // Nine nullable columns keyed by id. providerRating and staffRating are expected as REAL.
        final HashMap<String, TableInfo.Column> _columnsCompanyRating = new HashMap<String, TableInfo.Column>(9);
        _columnsCompanyRating.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsCompanyRating.put("providerRating", new TableInfo.Column("providerRating", "REAL", false, 0, null, 1));
        _columnsCompanyRating.put("staffRating", new TableInfo.Column("staffRating", "REAL", false, 0, null, 1));
        _columnsCompanyRating.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, 1));
        _columnsCompanyRating.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, 1));
        _columnsCompanyRating.put("customerId", new TableInfo.Column("customerId", "INTEGER", false, 0, null, 1));
        _columnsCompanyRating.put("staffId", new TableInfo.Column("staffId", "INTEGER", false, 0, null, 1));
        _columnsCompanyRating.put("jobId", new TableInfo.Column("jobId", "INTEGER", false, 0, null, 1));
        _columnsCompanyRating.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompanyRating = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompanyRating = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCompanyRating = new TableInfo("CompanyRating", _columnsCompanyRating, _foreignKeysCompanyRating, _indicesCompanyRating);
        final TableInfo _existingCompanyRating = TableInfo.read(_db, "CompanyRating");
        if (! _infoCompanyRating.equals(_existingCompanyRating)) {
          return new RoomOpenHelper.ValidationResult(false, "CompanyRating(field.service.schedule.management.software.database.entities.CompanyRating).\n"+" Expected:\n" + _infoCompanyRating + "\n"+" Found:\n" + _existingCompanyRating);
        }
        // userId is both notNull and the key column at position 1, and placeHolderColor is the
        // other required column.
        final HashMap<String, TableInfo.Column> _columnsUserEntity = new HashMap<String, TableInfo.Column>(11);
        _columnsUserEntity.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, 1));
        _columnsUserEntity.put("userRole", new TableInfo.Column("userRole", "TEXT", false, 0, null, 1));
        _columnsUserEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsUserEntity.put("profileUrl", new TableInfo.Column("profileUrl", "TEXT", false, 0, null, 1));
        _columnsUserEntity.put("placeHolderColor", new TableInfo.Column("placeHolderColor", "INTEGER", true, 0, null, 1));
        _columnsUserEntity.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsUserEntity.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, 1));
        _columnsUserEntity.put("branchId", new TableInfo.Column("branchId", "INTEGER", false, 0, null, 1));
        _columnsUserEntity.put("branchCode", new TableInfo.Column("branchCode", "TEXT", false, 0, null, 1));
        _columnsUserEntity.put("inactive", new TableInfo.Column("inactive", "INTEGER", false, 0, null, 1));
        _columnsUserEntity.put("rating", new TableInfo.Column("rating", "REAL", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserEntity = new TableInfo("UserEntity", _columnsUserEntity, _foreignKeysUserEntity, _indicesUserEntity);
        final TableInfo _existingUserEntity = TableInfo.read(_db, "UserEntity");
        if (! _infoUserEntity.equals(_existingUserEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "UserEntity(field.service.schedule.management.software.database.entities.UserEntity).\n"+" Expected:\n" + _infoUserEntity + "\n"+" Found:\n" + _existingUserEntity);
        }
        // jobId and userId are both notNull, at key positions 1 and 2. Unlike StaffCategory, no
        // index is expected.
        final HashMap<String, TableInfo.Column> _columnsJobTeamEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsJobTeamEntity.put("jobId", new TableInfo.Column("jobId", "INTEGER", true, 1, null, 1));
        _columnsJobTeamEntity.put("userId", new TableInfo.Column("userId", "INTEGER", true, 2, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJobTeamEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJobTeamEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJobTeamEntity = new TableInfo("JobTeamEntity", _columnsJobTeamEntity, _foreignKeysJobTeamEntity, _indicesJobTeamEntity);
        final TableInfo _existingJobTeamEntity = TableInfo.read(_db, "JobTeamEntity");
        if (! _infoJobTeamEntity.equals(_existingJobTeamEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "JobTeamEntity(field.service.schedule.management.software.database.entities.JobTeamEntity).\n"+" Expected:\n" + _infoJobTeamEntity + "\n"+" Found:\n" + _existingJobTeamEntity);
        }
        // Twelve nullable columns keyed by id, with no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsSubsPlans = new HashMap<String, TableInfo.Column>(12);
        _columnsSubsPlans.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsSubsPlans.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsSubsPlans.put("platformCode", new TableInfo.Column("platformCode", "INTEGER", false, 0, null, 1));
        _columnsSubsPlans.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, 1));
        _columnsSubsPlans.put("subTitle", new TableInfo.Column("subTitle", "TEXT", false, 0, null, 1));
        _columnsSubsPlans.put("shortDesc", new TableInfo.Column("shortDesc", "TEXT", false, 0, null, 1));
        _columnsSubsPlans.put("longDesc", new TableInfo.Column("longDesc", "TEXT", false, 0, null, 1));
        _columnsSubsPlans.put("recurringPeriod", new TableInfo.Column("recurringPeriod", "INTEGER", false, 0, null, 1));
        _columnsSubsPlans.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, 1));
        _columnsSubsPlans.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", false, 0, null, 1));
        _columnsSubsPlans.put("environment", new TableInfo.Column("environment", "TEXT", false, 0, null, 1));
        _columnsSubsPlans.put("limits", new TableInfo.Column("limits", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubsPlans = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubsPlans = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubsPlans = new TableInfo("SubsPlans", _columnsSubsPlans, _foreignKeysSubsPlans, _indicesSubsPlans);
        final TableInfo _existingSubsPlans = TableInfo.read(_db, "SubsPlans");
        if (! _infoSubsPlans.equals(_existingSubsPlans)) {
          return new RoomOpenHelper.ValidationResult(false, "SubsPlans(field.service.schedule.management.software.database.entities.SubsPlans).\n"+" Expected:\n" + _infoSubsPlans + "\n"+" Found:\n" + _existingSubsPlans);
        }
        // jobHistoryId at position 1 and userId at position 2 form the composite key, and both are
        // required.
        final HashMap<String, TableInfo.Column> _columnsJobHistoryTeamEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsJobHistoryTeamEntity.put("jobHistoryId", new TableInfo.Column("jobHistoryId", "INTEGER", true, 1, null, 1));
        _columnsJobHistoryTeamEntity.put("userId", new TableInfo.Column("userId", "INTEGER", true, 2, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJobHistoryTeamEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJobHistoryTeamEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJobHistoryTeamEntity = new TableInfo("JobHistoryTeamEntity", _columnsJobHistoryTeamEntity, _foreignKeysJobHistoryTeamEntity, _indicesJobHistoryTeamEntity);
        final TableInfo _existingJobHistoryTeamEntity = TableInfo.read(_db, "JobHistoryTeamEntity");
        if (! _infoJobHistoryTeamEntity.equals(_existingJobHistoryTeamEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "JobHistoryTeamEntity(field.service.schedule.management.software.database.entities.JobHistoryTeamEntity).\n"+" Expected:\n" + _infoJobHistoryTeamEntity + "\n"+" Found:\n" + _existingJobHistoryTeamEntity);
        }
        // dueDays is the single key column, and invoiceDueDays is optional TEXT.
        final HashMap<String, TableInfo.Column> _columnsInvoiceDueDaysEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsInvoiceDueDaysEntity.put("dueDays", new TableInfo.Column("dueDays", "INTEGER", false, 1, null, 1));
        _columnsInvoiceDueDaysEntity.put("invoiceDueDays", new TableInfo.Column("invoiceDueDays", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInvoiceDueDaysEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInvoiceDueDaysEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInvoiceDueDaysEntity = new TableInfo("InvoiceDueDaysEntity", _columnsInvoiceDueDaysEntity, _foreignKeysInvoiceDueDaysEntity, _indicesInvoiceDueDaysEntity);
        final TableInfo _existingInvoiceDueDaysEntity = TableInfo.read(_db, "InvoiceDueDaysEntity");
        if (! _infoInvoiceDueDaysEntity.equals(_existingInvoiceDueDaysEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "InvoiceDueDaysEntity(field.service.schedule.management.software.database.entities.InvoiceDueDaysEntity).\n"+" Expected:\n" + _infoInvoiceDueDaysEntity + "\n"+" Found:\n" + _existingInvoiceDueDaysEntity);
        }
        // Reached only when all 27 tables matched. The null message is fine because RoomOpenHelper
        // reads the message only on failure.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0bae34adcd22d46a6bf45d62e3a7415f", "6dcd516f16f4b58638e1a12dea1eeb8e");
    // The context and name come straight from the builder's configuration.
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // A missing context stops creation here, before the SQLite helper factory is called.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // _name is passed on unchanged, null included. _openCallback makes the factory's helper send
    // its create, upgrade and open events to the delegate defined above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
    // The factory comes from the builder, so the concrete SQLite helper is chosen there. It is
    // returned without being opened.
    final SupportSQLiteOpenHelper _db = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _db;
  }

  // Empties every table in one transaction (ContractCategoryEntity's foreign key is checked at
  // commit), then checkpoints the log and compacts the file, as Room's generated code does.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries, since
    // the deletes and the VACUUM below can take a long time.
    super.assertNotMainThread();
    // Getting the writable database can itself trigger creation or migration through the delegate
    // if the file has not been opened yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through RoomDatabase rather than _db directly, so the invalidation
      // tracker learns about the deletes when the outermost transaction ends.
      super.beginTransaction();
      // SQLite switches defer_foreign_keys off again at each commit or rollback, so it affects
      // only this clear. As a result, the order of the array below does not have to put children
      // before parents.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // The array must list the same 27 tables as createAllTables, or a missing table would keep
      // its rows after a clear. room_master_table is not listed, so the identity hash survives.
      for (String _table : new String[] {"CategoryBean","ServiceBean","LanguageBean","CompanyBranchesBean","CustomerEntity","TaxBean","ContractEntity","ContractCategoryEntity","StaffBean","StaffCategory","JobEntity","CurrencyEntity","UtilityEntity","NotificationEntity","JobHistoryEntity","AdminStaffBean","InvoiceFileEntity","CountryEntity","CustomerPropertyEntity","ProductEntity","ContactBean","CompanyRating","UserEntity","JobTeamEntity","SubsPlans","JobHistoryTeamEntity","InvoiceDueDaysEntity"}) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      // Without this call, endTransaction rolls everything back. An exception from any DELETE
      // therefore leaves every table as it was.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs in the finally block, so it runs even after a rollback. The cursor is
      // closed at once because only the side effect of the query is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller already held an outer
      // transaction, endTransaction closed only the nested one, so the vacuum is skipped rather
      // than failing.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Lists the 27 tables for the tracker InvalidationTracker. There are no shadow tables and no views, so both maps
  // are empty. The names match the tables created in a.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // The shadow-table map would link FTS content tables to their virtual tables, and the view map
    // would list the tables each view reads. With both maps empty, observers are told only about
    // changes to the tables named below.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // A table missing from this list would not be tracked by InvalidationTracker, even though it is created and
    // checked elsewhere.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CategoryBean","ServiceBean","LanguageBean","CompanyBranchesBean","CustomerEntity","TaxBean","ContractEntity","ContractCategoryEntity","StaffBean","StaffCategory","JobEntity","CurrencyEntity","UtilityEntity","NotificationEntity","JobHistoryEntity","AdminStaffBean","InvoiceFileEntity","CountryEntity","CustomerPropertyEntity","ProductEntity","ContactBean","CompanyRating","UserEntity","JobTeamEntity","SubsPlans","JobHistoryTeamEntity","InvoiceDueDaysEntity");
  }

  // Maps ScheduleDao to an empty list: the DAO needs no converter instances from the builder, so
  // Room has nothing to check or supply for it.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ScheduleDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  // Returns a new, empty set. No auto-migration spec classes are declared, so the builder needs no
  // spec instances.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Contributes no automatic migrations. Moving an older file to version 18 therefore relies on
  // migrations added on the builder, or else on the destructive path through dropAllTables.
  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Uses double-checked locking. The common case returns the cached DAO without taking a lock, and
  // only the first callers race for creation.
  @Override
  public ScheduleDao getDao() {
    if (_scheduleDao != null) {
      return _scheduleDao;
    } else {
      // Locks on the database object itself. The second null check inside the lock stops two
      // threads that both saw null from each building a JobDaoImpl.
      synchronized(this) {
        if(_scheduleDao == null) {
          // JobDaoImpl is constructed with this database instance and stored as the ScheduleDao,
          // so every later call returns this same object.
          _scheduleDao = new JobDaoImpl(AppDatabase_Impl.this);
        }
        return _scheduleDao;
      }
    }
  }
}
