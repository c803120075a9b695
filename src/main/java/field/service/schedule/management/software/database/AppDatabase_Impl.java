package field.service.schedule.management.software.database;

import android.content.Context;

import app.job.dao.JobDaoImpl;
import app.job.dao.ScheduleDao;
import h.a0.g_2;
import h.a0.n_2;
import h.a0.o_2;
import h.a0.p_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Concrete database class that creates, drops, opens and checks the 27 tables behind AppDatabase
 * and hands out the single ScheduleDao. Every table appears in up to four places: the CREATE list,
 * the DROP list, the check in g and the name list in e. A table added or renamed in one place must
 * be changed in all four, or the check in g fails on open.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile, because getDao reads it without holding a lock.
  public volatile ScheduleDao _scheduleDao;

  @Override
  public h.c0.a.c f(g_2 configuration) {
    final p_2 _openCallback = new p_2(configuration, new p_2.a(18) {
      @Override
      public void a(h.c0.a.b _db) {
        // Creates every table for a fresh database. IF NOT EXISTS lets a run over tables that
        // already exist leave them and their rows untouched.
        _db.m("CREATE TABLE IF NOT EXISTS `CategoryBean` (`categoryId` INTEGER, `name` TEXT, `isUserSelected` INTEGER, `imageUrl` TEXT, `servicesCount` INTEGER, PRIMARY KEY(`categoryId`))");
        _db.m("CREATE TABLE IF NOT EXISTS `ServiceBean` (`id` INTEGER, `name` TEXT, `price` REAL, `description` TEXT, `isAvailable` INTEGER, `serviceType` TEXT, `isUserSelected` INTEGER, `currency` TEXT, `branchId` INTEGER, `branchCode` TEXT, `categoryId` INTEGER, `productType` TEXT, `exemptFromTax` INTEGER, PRIMARY KEY(`id`))");
        _db.m("CREATE TABLE IF NOT EXISTS `LanguageBean` (`id` INTEGER, `name` TEXT, `localName` TEXT, `languageCode` TEXT, PRIMARY KEY(`id`))");
        _db.m("CREATE TABLE IF NOT EXISTS `CompanyBranchesBean` (`id` INTEGER, `name` TEXT, `email` TEXT, `address` TEXT, `zipcode` TEXT, `website` TEXT, `phone` TEXT, `phoneCountryCode` TEXT, `alternatePhone` TEXT, `alternatePhoneCountryCode` TEXT, `branchCode` TEXT, `taxNo` TEXT, `registrationNo` TEXT, `countryId` INTEGER, `countryName` TEXT, `stateId` INTEGER, `stateName` TEXT, `cityId` INTEGER, `cityName` TEXT, `branchHead` TEXT, `inactive` INTEGER, `paymentMethods` TEXT, `paymentMethodsList` TEXT, `stripeTestPubishableKey` TEXT, `stripeTestSecretKey` TEXT, `stripeLivePubishableKey` TEXT, `stripeLiveSecretKey` TEXT, `stripeUserId` TEXT, `isModeLive` INTEGER, `isDefaultBranch` INTEGER, `country` TEXT, `suiteNo` TEXT, `street1` TEXT, `street2` TEXT, `city` TEXT, `longitude` REAL, `latitude` REAL, `province` TEXT, PRIMARY KEY(`id`))");
        _db.m("CREATE TABLE IF NOT EXISTS `CustomerEntity` (`id` INTEGER, `name` TEXT, `firstName` TEXT, `lastName` TEXT, `companyName` TEXT, `contactPerson` TEXT, `isDefaultCompanyName` INTEGER, `email` TEXT, `phoneNumber` TEXT, `phoneCountryCode` TEXT, `gender` TEXT, `alternatePhoneNumber` TEXT, `alternatePhoneCountryCode` TEXT, `customerType` TEXT, `website` TEXT, `zipcode` TEXT, `countryId` INTEGER, `countryName` TEXT, `stateId` INTEGER, `stateName` TEXT, `cityId` INTEGER, `cityName` TEXT, `profileImage` TEXT, `address` TEXT, `branchCode` TEXT, `taxNo` TEXT, `isPremium` INTEGER, `placeHolderColor` INTEGER NOT NULL, `inActive` INTEGER, `signatureBitmap` BLOB, `docs` TEXT, `alternateEmail` TEXT, PRIMARY KEY(`id`))");
        _db.m("CREATE TABLE IF NOT EXISTS `TaxBean` (`id` INTEGER, `name` TEXT, `value` REAL, `taxType` TEXT, `taxFormat` TEXT, `isHideTax` INTEGER, `countryId` INTEGER, `countryName` TEXT, `branchId` INTEGER, `branchCode` TEXT, PRIMARY KEY(`id`))");
        _db.m("CREATE TABLE IF NOT EXISTS `ContractEntity` (`id` INTEGER, `contractId` TEXT, `contractableType` TEXT, `invoiceNumber` TEXT, `totalAmount` REAL, `taxIds` TEXT, `discountOn` INTEGER, `discountType` INTEGER, `discountValue` REAL, `grossAmount` REAL, `taxAmount` REAL, `discountAmount` REAL, `startDate` INTEGER, `endDate` INTEGER, `dueDate` INTEGER, `invoicePdf` TEXT, `termsAndCondition` TEXT, `status` TEXT, `customerId` INTEGER, `contractableId` INTEGER, `branchId` INTEGER, `invoiceId` INTEGER, `isPaid` INTEGER, `paymentType` TEXT, `paymentMethod` TEXT, `createdAt` INTEGER, `paymentAt` INTEGER, `serviceInterval` TEXT, `taxes` TEXT, `companyImage` TEXT, `receiptNumber` TEXT, `cardType` TEXT, `lastFourDigit` TEXT, `chargeId` TEXT, `isCancelled` INTEGER, `receiptPdf` TEXT, PRIMARY KEY(`id`))");
        // The only foreign key in the schema. ContractCategoryEntity rows are removed with their
        // ContractEntity row, but only while foreign keys are enabled on the connection, which d
        // does.
        _db.m("CREATE TABLE IF NOT EXISTS `ContractCategoryEntity` (`id` INTEGER, `contractId` INTEGER, `categoryId` INTEGER, `serviceId` INTEGER, `quantity` INTEGER, `currencyId` INTEGER, `currencyName` TEXT, `currencyCode` TEXT, `amount` REAL, `description` TEXT, `termsAndConditions` TEXT, `serviceInterval` TEXT, `destroy` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`contractId`) REFERENCES `ContractEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.m("CREATE TABLE IF NOT EXISTS `StaffBean` (`id` INTEGER, `userId` INTEGER, `name` TEXT, `roleType` TEXT NOT NULL, `dob` INTEGER, `branchId` INTEGER, `branchCode` TEXT, `email` TEXT, `phoneNumber` TEXT, `phoneCountryCode` TEXT, `gender` TEXT, `zipcode` TEXT, `profileUrl` TEXT, `address` TEXT, `noOfExp` REAL, `salaryType` TEXT, `identityProofs` TEXT, `staffAdminAuthorities` TEXT, `expertise` TEXT, `completedJobs` INTEGER, `todaysJob` INTEGER, `pendingJobs` INTEGER, `rating` REAL, `inactive` INTEGER, `placeHolderColor` INTEGER NOT NULL, `cityName` TEXT, `stateName` TEXT, `countryName` TEXT, `colorCode` TEXT, PRIMARY KEY(`id`))");
        // Composite key on both columns; neither may be null.
        _db.m("CREATE TABLE IF NOT EXISTS `StaffCategory` (`staffId` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, PRIMARY KEY(`staffId`, `categoryId`))");
        // The index name and column list must stay the same as the index expected for
        // StaffCategory in g.
        _db.m("CREATE INDEX IF NOT EXISTS `index_StaffCategory_staffId_categoryId` ON `StaffCategory` (`staffId`, `categoryId`)");
        _db.m("CREATE TABLE IF NOT EXISTS `JobEntity` (`id` INTEGER, `jobId` TEXT, `prefferedDate` INTEGER, `prefferedTime` INTEGER, `jobEndTime` INTEGER, `priority` TEXT, `grossAmount` REAL, `taxAmount` REAL, `discountOn` INTEGER, `discountType` INTEGER, `discountValue` REAL, `discountAmount` REAL, `isCustomDiscount` INTEGER, `taxIds` TEXT, `status` INTEGER, `isPaid` INTEGER, `amount` REAL, `branchCode` TEXT, `paymentType` TEXT, `paymentMethod` TEXT, `invoiceId` INTEGER, `invoicePdf` TEXT, `invoiceNumber` TEXT, `invoiceDate` INTEGER, `dueDate` INTEGER, `branchId` INTEGER, `categoryName` TEXT, `categoryId` INTEGER, `currencyCode` TEXT, `createdAt` INTEGER, `customerId` INTEGER, `staffId` INTEGER, `jobHistories` TEXT, `paymentAt` INTEGER, `taxes` TEXT, `companyImage` TEXT, `receiptNumber` TEXT, `signatureUrl` TEXT, `isTwoSteps` INTEGER, `cardType` TEXT, `lastFourDigit` TEXT, `chargeId` TEXT, `contractId` TEXT, `receiptPdf` TEXT, `propertyId` INTEGER, `interval` INTEGER, `jobInstructions` TEXT, `description` TEXT, `notes` TEXT, `jobsImages` TEXT, `dateFormat` TEXT, `teamMemberId` INTEGER, `teamMemberType` TEXT, `requestName` TEXT, `onSiteAssessment` INTEGER, `scheduleLater` INTEGER, `requestStartDate` INTEGER, `requestEndDate` INTEGER, `serviceDetail` TEXT, `visitDate` INTEGER, `alternateVisitDate` INTEGER, `preferableTime` INTEGER, `reqType` TEXT, `convertedFromId` INTEGER, `convertedFromType` TEXT, `jobType` INTEGER, `parentJobId` INTEGER, `jobEndDate` INTEGER, `prefferedDates` TEXT, PRIMARY KEY(`id`))");
        // Keyed by `currency`, not `code`. Inserting a second row with an equal currency value
        // conflicts on the key.
        _db.m("CREATE TABLE IF NOT EXISTS `CurrencyEntity` (`code` TEXT NOT NULL, `name` TEXT NOT NULL, `dialCode` TEXT NOT NULL, `flag` INTEGER NOT NULL, `flagName` TEXT, `currency` TEXT NOT NULL, `currencySymbol` TEXT, PRIMARY KEY(`currency`))");
        _db.m("CREATE TABLE IF NOT EXISTS `UtilityEntity` (`id` INTEGER, `name` TEXT, `quantity` INTEGER, `unitPrice` REAL, `totalPrice` REAL, `description` TEXT, `categoryId` INTEGER, `taxable` INTEGER, `utilityType` TEXT, `addedByStaff` INTEGER, `isContractService` INTEGER, `jobId` INTEGER, PRIMARY KEY(`id`))");
        _db.m("CREATE TABLE IF NOT EXISTS `NotificationEntity` (`id` INTEGER, `title` TEXT, `body` TEXT, `notifiableType` TEXT, `notifiableId` INTEGER, `isRead` INTEGER, `notificationType` TEXT, `branchId` INTEGER, `createdAt` INTEGER, PRIMARY KEY(`id`))");
        // Four-part key, so one job may hold many history rows that differ by id, type or
        // timeStamp. All four columns are NOT NULL.
        _db.m("CREATE TABLE IF NOT EXISTS `JobHistoryEntity` (`id` INTEGER NOT NULL, `createdBy` TEXT, `cancelledBy` TEXT, `roleType` TEXT, `timeStamp` INTEGER NOT NULL, `type` TEXT NOT NULL, `staffId` INTEGER, `jobId` INTEGER NOT NULL, `teamMemberId` INTEGER, `teamMemberType` TEXT, `convertedFromId` INTEGER, `convertedFromType` TEXT, `reqType` TEXT, PRIMARY KEY(`id`, `type`, `timeStamp`, `jobId`))");
        _db.m("CREATE TABLE IF NOT EXISTS `AdminStaffBean` (`id` INTEGER NOT NULL, `userId` INTEGER, `name` TEXT, `roleType` TEXT NOT NULL, `dob` INTEGER, `branchId` INTEGER, `branchCode` TEXT, `email` TEXT, `phoneNumber` TEXT, `phoneCountryCode` TEXT, `gender` TEXT, `zipcode` TEXT, `profileUrl` TEXT, `address` TEXT, `noOfExp` REAL, `salaryType` TEXT, `identityProofs` TEXT, `staffAdminAuthorities` TEXT, `expertise` TEXT, `completedJobs` INTEGER, `todaysJob` INTEGER, `pendingJobs` INTEGER, `rating` REAL, `inactive` INTEGER, `placeHolderColor` INTEGER NOT NULL, `cityName` TEXT, `stateName` TEXT, `countryName` TEXT, `colorCode` TEXT, PRIMARY KEY(`id`))");
        _db.m("CREATE TABLE IF NOT EXISTS `InvoiceFileEntity` (`invoiceId` INTEGER, `filePath` TEXT, `fileType` INTEGER, PRIMARY KEY(`invoiceId`))");
        _db.m("CREATE TABLE IF NOT EXISTS `CountryEntity` (`countryId` INTEGER, `countryName` TEXT, PRIMARY KEY(`countryId`))");
        _db.m("CREATE TABLE IF NOT EXISTS `CustomerPropertyEntity` (`id` INTEGER, `customerId` INTEGER, `suiteNo` TEXT, `street1` TEXT, `taxId` INTEGER, `street2` TEXT, `city` TEXT, `country` TEXT, `longitude` REAL, `latitude` REAL, `isBillingAddress` INTEGER, `province` TEXT, `postalCode` TEXT, `isDefaultAddress` INTEGER, `address` TEXT, `propertyNotes` TEXT, `destroy` INTEGER, PRIMARY KEY(`id`))");
        _db.m("CREATE TABLE IF NOT EXISTS `ProductEntity` (`id` INTEGER, `name` TEXT, `quantity` REAL, `unitPrice` REAL, `totalPrice` REAL, `description` TEXT, `addServiceToList` INTEGER, `taxable` INTEGER, `branchId` INTEGER, `branchCode` TEXT, `itemType` TEXT, `productType` TEXT, `currency` TEXT, `addedByStaff` INTEGER, `jobId` INTEGER, PRIMARY KEY(`id`))");
        // The only TEXT key in the schema; it must be non-null.
        _db.m("CREATE TABLE IF NOT EXISTS `ContactBean` (`id` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `phoneNumber` TEXT, `email` TEXT, `website` TEXT, `profileImage` TEXT, PRIMARY KEY(`id`))");
        _db.m("CREATE TABLE IF NOT EXISTS `CompanyRating` (`id` INTEGER, `providerRating` REAL, `staffRating` REAL, `comment` TEXT, `categoryName` TEXT, `customerId` INTEGER, `staffId` INTEGER, `jobId` INTEGER, `createdAt` INTEGER, PRIMARY KEY(`id`))");
        _db.m("CREATE TABLE IF NOT EXISTS `UserEntity` (`userId` INTEGER NOT NULL, `userRole` TEXT, `name` TEXT, `profileUrl` TEXT, `placeHolderColor` INTEGER NOT NULL, `email` TEXT, `phoneNumber` TEXT, `branchId` INTEGER, `branchCode` TEXT, `inactive` INTEGER, `rating` REAL, PRIMARY KEY(`userId`))");
        _db.m("CREATE TABLE IF NOT EXISTS `JobTeamEntity` (`jobId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, PRIMARY KEY(`jobId`, `userId`))");
        _db.m("CREATE TABLE IF NOT EXISTS `SubsPlans` (`id` INTEGER, `name` TEXT, `platformCode` INTEGER, `code` TEXT, `subTitle` TEXT, `shortDesc` TEXT, `longDesc` TEXT, `recurringPeriod` INTEGER, `status` INTEGER, `isDefault` INTEGER, `environment` TEXT, `limits` TEXT, PRIMARY KEY(`id`))");
        _db.m("CREATE TABLE IF NOT EXISTS `JobHistoryTeamEntity` (`jobHistoryId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, PRIMARY KEY(`jobHistoryId`, `userId`))");
        _db.m("CREATE TABLE IF NOT EXISTS `InvoiceDueDaysEntity` (`dueDays` INTEGER, `invoiceDueDays` TEXT, PRIMARY KEY(`dueDays`))");

        // Bookkeeping table holding the schema identity. It is created last, after the entity
        // tables, and is not part of the DROP list in b.
        _db.m("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the first hash string passed to the p_2 constructor below. The row
        // id is always 42, and INSERT OR REPLACE keeps exactly one row in the table however often
        // this runs.
        _db.m("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0bae34adcd22d46a6bf45d62e3a7415f')");
      }

      // Drops every entity table. The list must name every table created in a, otherwise a
      // left-over table keeps its old layout through a later create. room_master_table is not
      // dropped here.
      @Override
      public void b(h.c0.a.b _db) {
        _db.m("DROP TABLE IF EXISTS `CategoryBean`");
        _db.m("DROP TABLE IF EXISTS `ServiceBean`");
        _db.m("DROP TABLE IF EXISTS `LanguageBean`");
        _db.m("DROP TABLE IF EXISTS `CompanyBranchesBean`");
        _db.m("DROP TABLE IF EXISTS `CustomerEntity`");
        _db.m("DROP TABLE IF EXISTS `TaxBean`");
        _db.m("DROP TABLE IF EXISTS `ContractEntity`");
        _db.m("DROP TABLE IF EXISTS `ContractCategoryEntity`");
        _db.m("DROP TABLE IF EXISTS `StaffBean`");
        _db.m("DROP TABLE IF EXISTS `StaffCategory`");
        _db.m("DROP TABLE IF EXISTS `JobEntity`");
        _db.m("DROP TABLE IF EXISTS `CurrencyEntity`");
        _db.m("DROP TABLE IF EXISTS `UtilityEntity`");
        _db.m("DROP TABLE IF EXISTS `NotificationEntity`");
        _db.m("DROP TABLE IF EXISTS `JobHistoryEntity`");
        _db.m("DROP TABLE IF EXISTS `AdminStaffBean`");
        _db.m("DROP TABLE IF EXISTS `InvoiceFileEntity`");
        _db.m("DROP TABLE IF EXISTS `CountryEntity`");
        _db.m("DROP TABLE IF EXISTS `CustomerPropertyEntity`");
        _db.m("DROP TABLE IF EXISTS `ProductEntity`");
        _db.m("DROP TABLE IF EXISTS `ContactBean`");
        _db.m("DROP TABLE IF EXISTS `CompanyRating`");
        _db.m("DROP TABLE IF EXISTS `UserEntity`");
        _db.m("DROP TABLE IF EXISTS `JobTeamEntity`");
        _db.m("DROP TABLE IF EXISTS `SubsPlans`");
        _db.m("DROP TABLE IF EXISTS `JobHistoryTeamEntity`");
        _db.m("DROP TABLE IF EXISTS `InvoiceDueDaysEntity`");
        final List<o_2.b> _callbacks = AppDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            // the callbacks do no work on destructive migration; each entry is only checked for null
            Objects.requireNonNull(AppDatabase_Impl.this.g.get(_i));
          }
        }
      }

      // Runs each registered callback's a with the database. Nothing runs when the list is null.
      @Override
      public void c(h.c0.a.b _db) {
        final List<o_2.b> _callbacks = AppDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.g.get(_i).a(_db);
          }
        }
      }

      // Open-time setup, in order: keep the database, turn on foreign keys, call n, then notify
      // each callback's b. Callbacks run after foreign keys are on, so they see enforcement
      // already active.
      @Override
      public void d(h.c0.a.b _db) {
        // The open database is stored on the instance before n and the open callbacks run, so code
        // they reach can already use it.
        AppDatabase_Impl.this.a_4 = _db;
        // SQLite turns foreign key enforcement off on each new connection, so it is switched on at
        // every open. Without it, deleting a ContractEntity row would not cascade to its
        // ContractCategoryEntity rows, and the ON DELETE CASCADE declared in the CREATE statement
        // would do nothing.
        _db.m("PRAGMA foreign_keys = ON");
        AppDatabase_Impl.this.n(_db);
        final List<o_2.b> _callbacks = AppDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.g.get(_i).b(_db);
          }
        }
      }

      // Delegates to h.a0.x.b.a with the database; nothing else happens here.
      @Override
      public void f(h.c0.a.b _db) {
        h.a0.x.b.a(_db);
      }

      // Intentionally empty; nothing runs at this point.
      @Override
      public void e(h.c0.a.b _db) {
      }

      // Compares the layout of each table read from the open database with the layout built here.
      // It returns a failed result naming the first table that differs, or a success result with a
      // null message when all 27 match.
      @Override
      public p_2.b g(h.c0.a.b _db) {
        // Each column map is presized to the table's column count. Here that is 5, and for
        // JobEntity it is 69.
        final HashMap<String, h.a0.x.d.a> _columnsCategoryBean = new HashMap<String, h.a0.x.d.a>(5);
        _columnsCategoryBean.put("categoryId", new h.a0.x.d.a("categoryId", "INTEGER", false, 1, null, 1));
        _columnsCategoryBean.put("name", new h.a0.x.d.a("name", "TEXT", false, 0, null, 1));
        _columnsCategoryBean.put("isUserSelected", new h.a0.x.d.a("isUserSelected", "INTEGER", false, 0, null, 1));
        _columnsCategoryBean.put("imageUrl", new h.a0.x.d.a("imageUrl", "TEXT", false, 0, null, 1));
        _columnsCategoryBean.put("servicesCount", new h.a0.x.d.a("servicesCount", "INTEGER", false, 0, null, 1));
        final HashSet<h.a0.x.d.b> _foreignKeysCategoryBean = new HashSet<h.a0.x.d.b>(0);
        final HashSet<h.a0.x.d.d_2> _indicesCategoryBean = new HashSet<h.a0.x.d.d_2>(0);
        final h.a0.x.d _infoCategoryBean = new h.a0.x.d("CategoryBean", _columnsCategoryBean, _foreignKeysCategoryBean, _indicesCategoryBean);
        final h.a0.x.d _existingCategoryBean = h.a0.x.d.a(_db, "CategoryBean");
        // The check stops at the first table that differs, so tables after it are not compared.
        // The failure text holds the expected and the found layout of that one table for
        // diagnosis.
        if (! _infoCategoryBean.equals(_existingCategoryBean)) {
          return new p_2.b(false, "CategoryBean(field.service.schedule.management.software.database.entities.CategoryBean).\n"+" Expected:\n" + _infoCategoryBean + "\n"+" Found:\n" + _existingCategoryBean);
        }
        final HashMap<String, h.a0.x.d.a> _columnsServiceBean = new HashMap<String, h.a0.x.d.a>(13);
        _columnsServiceBean.put("id", new h.a0.x.d.a("id", "INTEGER", false, 1, null, 1));
        _columnsServiceBean.put("name", new h.a0.x.d.a("name", "TEXT", false, 0, null, 1));
        _columnsServiceBean.put("price", new h.a0.x.d.a("price", "REAL", false, 0, null, 1));
        _columnsServiceBean.put("description", new h.a0.x.d.a("description", "TEXT", false, 0, null, 1));
        _columnsServiceBean.put("isAvailable", new h.a0.x.d.a("isAvailable", "INTEGER", false, 0, null, 1));
        _columnsServiceBean.put("serviceType", new h.a0.x.d.a("serviceType", "TEXT", false, 0, null, 1));
        _columnsServiceBean.put("isUserSelected", new h.a0.x.d.a("isUserSelected", "INTEGER", false, 0, null, 1));
        _columnsServiceBean.put("currency", new h.a0.x.d.a("currency", "TEXT", false, 0, null, 1));
        _columnsServiceBean.put("branchId", new h.a0.x.d.a("branchId", "INTEGER", false, 0, null, 1));
        _columnsServiceBean.put("branchCode", new h.a0.x.d.a("branchCode", "TEXT", false, 0, null, 1));
        _columnsServiceBean.put("categoryId", new h.a0.x.d.a("categoryId", "INTEGER", false, 0, null, 1));
        _columnsServiceBean.put("productType", new h.a0.x.d.a("productType", "TEXT", false, 0, null, 1));
        _columnsServiceBean.put("exemptFromTax", new h.a0.x.d.a("exemptFromTax", "INTEGER", false, 0, null, 1));
        final HashSet<h.a0.x.d.b> _foreignKeysServiceBean = new HashSet<h.a0.x.d.b>(0);
        final HashSet<h.a0.x.d.d_2> _indicesServiceBean = new HashSet<h.a0.x.d.d_2>(0);
        final h.a0.x.d _infoServiceBean = new h.a0.x.d("ServiceBean", _columnsServiceBean, _foreignKeysServiceBean, _indicesServiceBean);
        final h.a0.x.d _existingServiceBean = h.a0.x.d.a(_db, "ServiceBean");
        if (! _infoServiceBean.equals(_existingServiceBean)) {
          return new p_2.b(false, "ServiceBean(field.service.schedule.management.software.database.entities.ServiceBean).\n"+" Expected:\n" + _infoServiceBean + "\n"+" Found:\n" + _existingServiceBean);
        }
        final HashMap<String, h.a0.x.d.a> _columnsLanguageBean = new HashMap<String, h.a0.x.d.a>(4);
        _columnsLanguageBean.put("id", new h.a0.x.d.a("id", "INTEGER", false, 1, null, 1));
        _columnsLanguageBean.put("name", new h.a0.x.d.a("name", "TEXT", false, 0, null, 1));
        _columnsLanguageBean.put("localName", new h.a0.x.d.a("localName", "TEXT", false, 0, null, 1));
        _columnsLanguageBean.put("languageCode", new h.a0.x.d.a("languageCode", "TEXT", false, 0, null, 1));
        final HashSet<h.a0.x.d.b> _foreignKeysLanguageBean = new HashSet<h.a0.x.d.b>(0);
        final HashSet<h.a0.x.d.d_2> _indicesLanguageBean = new HashSet<h.a0.x.d.d_2>(0);
        final h.a0.x.d _infoLanguageBean = new h.a0.x.d("LanguageBean", _columnsLanguageBean, _foreignKeysLanguageBean, _indicesLanguageBean);
        final h.a0.x.d _existingLanguageBean = h.a0.x.d.a(_db, "LanguageBean");
        if (! _infoLanguageBean.equals(_existingLanguageBean)) {
          return new p_2.b(false, "LanguageBean(field.service.schedule.management.software.database.entities.LanguageBean).\n"+" Expected:\n" + _infoLanguageBean + "\n"+" Found:\n" + _existingLanguageBean);
        }
        final HashMap<String, h.a0.x.d.a> _columnsCompanyBranchesBean = new HashMap<String, h.a0.x.d.a>(38);
        _columnsCompanyBranchesBean.put("id", new h.a0.x.d.a("id", "INTEGER", false, 1, null, 1));
        _columnsCompanyBranchesBean.put("name", new h.a0.x.d.a("name", "TEXT", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("email", new h.a0.x.d.a("email", "TEXT", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("address", new h.a0.x.d.a("address", "TEXT", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("zipcode", new h.a0.x.d.a("zipcode", "TEXT", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("website", new h.a0.x.d.a("website", "TEXT", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("phone", new h.a0.x.d.a("phone", "TEXT", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("phoneCountryCode", new h.a0.x.d.a("phoneCountryCode", "TEXT", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("alternatePhone", new h.a0.x.d.a("alternatePhone", "TEXT", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("alternatePhoneCountryCode", new h.a0.x.d.a("alternatePhoneCountryCode", "TEXT", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("branchCode", new h.a0.x.d.a("branchCode", "TEXT", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("taxNo", new h.a0.x.d.a("taxNo", "TEXT", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("registrationNo", new h.a0.x.d.a("registrationNo", "TEXT", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("countryId", new h.a0.x.d.a("countryId", "INTEGER", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("countryName", new h.a0.x.d.a("countryName", "TEXT", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("stateId", new h.a0.x.d.a("stateId", "INTEGER", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("stateName", new h.a0.x.d.a("stateName", "TEXT", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("cityId", new h.a0.x.d.a("cityId", "INTEGER", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("cityName", new h.a0.x.d.a("cityName", "TEXT", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("branchHead", new h.a0.x.d.a("branchHead", "TEXT", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("inactive", new h.a0.x.d.a("inactive", "INTEGER", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("paymentMethods", new h.a0.x.d.a("paymentMethods", "TEXT", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("paymentMethodsList", new h.a0.x.d.a("paymentMethodsList", "TEXT", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("stripeTestPubishableKey", new h.a0.x.d.a("stripeTestPubishableKey", "TEXT", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("stripeTestSecretKey", new h.a0.x.d.a("stripeTestSecretKey", "TEXT", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("stripeLivePubishableKey", new h.a0.x.d.a("stripeLivePubishableKey", "TEXT", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("stripeLiveSecretKey", new h.a0.x.d.a("stripeLiveSecretKey", "TEXT", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("stripeUserId", new h.a0.x.d.a("stripeUserId", "TEXT", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("isModeLive", new h.a0.x.d.a("isModeLive", "INTEGER", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("isDefaultBranch", new h.a0.x.d.a("isDefaultBranch", "INTEGER", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("country", new h.a0.x.d.a("country", "TEXT", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("suiteNo", new h.a0.x.d.a("suiteNo", "TEXT", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("street1", new h.a0.x.d.a("street1", "TEXT", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("street2", new h.a0.x.d.a("street2", "TEXT", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("city", new h.a0.x.d.a("city", "TEXT", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("longitude", new h.a0.x.d.a("longitude", "REAL", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("latitude", new h.a0.x.d.a("latitude", "REAL", false, 0, null, 1));
        _columnsCompanyBranchesBean.put("province", new h.a0.x.d.a("province", "TEXT", false, 0, null, 1));
        final HashSet<h.a0.x.d.b> _foreignKeysCompanyBranchesBean = new HashSet<h.a0.x.d.b>(0);
        final HashSet<h.a0.x.d.d_2> _indicesCompanyBranchesBean = new HashSet<h.a0.x.d.d_2>(0);
        final h.a0.x.d _infoCompanyBranchesBean = new h.a0.x.d("CompanyBranchesBean", _columnsCompanyBranchesBean, _foreignKeysCompanyBranchesBean, _indicesCompanyBranchesBean);
        final h.a0.x.d _existingCompanyBranchesBean = h.a0.x.d.a(_db, "CompanyBranchesBean");
        if (! _infoCompanyBranchesBean.equals(_existingCompanyBranchesBean)) {
          return new p_2.b(false, "CompanyBranchesBean(field.service.schedule.management.software.database.entities.CompanyBranchesBean).\n"+" Expected:\n" + _infoCompanyBranchesBean + "\n"+" Found:\n" + _existingCompanyBranchesBean);
        }
        // placeHolderColor is the only NOT NULL column in CustomerEntity. signatureBitmap is the
        // only BLOB column in the whole schema.
        final HashMap<String, h.a0.x.d.a> _columnsCustomerEntity = new HashMap<String, h.a0.x.d.a>(32);
        _columnsCustomerEntity.put("id", new h.a0.x.d.a("id", "INTEGER", false, 1, null, 1));
        _columnsCustomerEntity.put("name", new h.a0.x.d.a("name", "TEXT", false, 0, null, 1));
        _columnsCustomerEntity.put("firstName", new h.a0.x.d.a("firstName", "TEXT", false, 0, null, 1));
        _columnsCustomerEntity.put("lastName", new h.a0.x.d.a("lastName", "TEXT", false, 0, null, 1));
        _columnsCustomerEntity.put("companyName", new h.a0.x.d.a("companyName", "TEXT", false, 0, null, 1));
        _columnsCustomerEntity.put("contactPerson", new h.a0.x.d.a("contactPerson", "TEXT", false, 0, null, 1));
        _columnsCustomerEntity.put("isDefaultCompanyName", new h.a0.x.d.a("isDefaultCompanyName", "INTEGER", false, 0, null, 1));
        _columnsCustomerEntity.put("email", new h.a0.x.d.a("email", "TEXT", false, 0, null, 1));
        _columnsCustomerEntity.put("phoneNumber", new h.a0.x.d.a("phoneNumber", "TEXT", false, 0, null, 1));
        _columnsCustomerEntity.put("phoneCountryCode", new h.a0.x.d.a("phoneCountryCode", "TEXT", false, 0, null, 1));
        _columnsCustomerEntity.put("gender", new h.a0.x.d.a("gender", "TEXT", false, 0, null, 1));
        _columnsCustomerEntity.put("alternatePhoneNumber", new h.a0.x.d.a("alternatePhoneNumber", "TEXT", false, 0, null, 1));
        _columnsCustomerEntity.put("alternatePhoneCountryCode", new h.a0.x.d.a("alternatePhoneCountryCode", "TEXT", false, 0, null, 1));
        _columnsCustomerEntity.put("customerType", new h.a0.x.d.a("customerType", "TEXT", false, 0, null, 1));
        _columnsCustomerEntity.put("website", new h.a0.x.d.a("website", "TEXT", false, 0, null, 1));
        _columnsCustomerEntity.put("zipcode", new h.a0.x.d.a("zipcode", "TEXT", false, 0, null, 1));
        _columnsCustomerEntity.put("countryId", new h.a0.x.d.a("countryId", "INTEGER", false, 0, null, 1));
        _columnsCustomerEntity.put("countryName", new h.a0.x.d.a("countryName", "TEXT", false, 0, null, 1));
        _columnsCustomerEntity.put("stateId", new h.a0.x.d.a("stateId", "INTEGER", false, 0, null, 1));
        _columnsCustomerEntity.put("stateName", new h.a0.x.d.a("stateName", "TEXT", false, 0, null, 1));
        _columnsCustomerEntity.put("cityId", new h.a0.x.d.a("cityId", "INTEGER", false, 0, null, 1));
        _columnsCustomerEntity.put("cityName", new h.a0.x.d.a("cityName", "TEXT", false, 0, null, 1));
        _columnsCustomerEntity.put("profileImage", new h.a0.x.d.a("profileImage", "TEXT", false, 0, null, 1));
        _columnsCustomerEntity.put("address", new h.a0.x.d.a("address", "TEXT", false, 0, null, 1));
        _columnsCustomerEntity.put("branchCode", new h.a0.x.d.a("branchCode", "TEXT", false, 0, null, 1));
        _columnsCustomerEntity.put("taxNo", new h.a0.x.d.a("taxNo", "TEXT", false, 0, null, 1));
        _columnsCustomerEntity.put("isPremium", new h.a0.x.d.a("isPremium", "INTEGER", false, 0, null, 1));
        // The true flag must stay in step with `placeHolderColor` INTEGER NOT NULL in the CREATE
        // statement.
        _columnsCustomerEntity.put("placeHolderColor", new h.a0.x.d.a("placeHolderColor", "INTEGER", true, 0, null, 1));
        _columnsCustomerEntity.put("inActive", new h.a0.x.d.a("inActive", "INTEGER", false, 0, null, 1));
        _columnsCustomerEntity.put("signatureBitmap", new h.a0.x.d.a("signatureBitmap", "BLOB", false, 0, null, 1));
        _columnsCustomerEntity.put("docs", new h.a0.x.d.a("docs", "TEXT", false, 0, null, 1));
        _columnsCustomerEntity.put("alternateEmail", new h.a0.x.d.a("alternateEmail", "TEXT", false, 0, null, 1));
        final HashSet<h.a0.x.d.b> _foreignKeysCustomerEntity = new HashSet<h.a0.x.d.b>(0);
        final HashSet<h.a0.x.d.d_2> _indicesCustomerEntity = new HashSet<h.a0.x.d.d_2>(0);
        final h.a0.x.d _infoCustomerEntity = new h.a0.x.d("CustomerEntity", _columnsCustomerEntity, _foreignKeysCustomerEntity, _indicesCustomerEntity);
        final h.a0.x.d _existingCustomerEntity = h.a0.x.d.a(_db, "CustomerEntity");
        if (! _infoCustomerEntity.equals(_existingCustomerEntity)) {
          return new p_2.b(false, "CustomerEntity(field.service.schedule.management.software.database.entities.CustomerEntity).\n"+" Expected:\n" + _infoCustomerEntity + "\n"+" Found:\n" + _existingCustomerEntity);
        }
        final HashMap<String, h.a0.x.d.a> _columnsTaxBean = new HashMap<String, h.a0.x.d.a>(10);
        _columnsTaxBean.put("id", new h.a0.x.d.a("id", "INTEGER", false, 1, null, 1));
        _columnsTaxBean.put("name", new h.a0.x.d.a("name", "TEXT", false, 0, null, 1));
        _columnsTaxBean.put("value", new h.a0.x.d.a("value", "REAL", false, 0, null, 1));
        _columnsTaxBean.put("taxType", new h.a0.x.d.a("taxType", "TEXT", false, 0, null, 1));
        _columnsTaxBean.put("taxFormat", new h.a0.x.d.a("taxFormat", "TEXT", false, 0, null, 1));
        _columnsTaxBean.put("isHideTax", new h.a0.x.d.a("isHideTax", "INTEGER", false, 0, null, 1));
        _columnsTaxBean.put("countryId", new h.a0.x.d.a("countryId", "INTEGER", false, 0, null, 1));
        _columnsTaxBean.put("countryName", new h.a0.x.d.a("countryName", "TEXT", false, 0, null, 1));
        _columnsTaxBean.put("branchId", new h.a0.x.d.a("branchId", "INTEGER", false, 0, null, 1));
        _columnsTaxBean.put("branchCode", new h.a0.x.d.a("branchCode", "TEXT", false, 0, null, 1));
        final HashSet<h.a0.x.d.b> _foreignKeysTaxBean = new HashSet<h.a0.x.d.b>(0);
        final HashSet<h.a0.x.d.d_2> _indicesTaxBean = new HashSet<h.a0.x.d.d_2>(0);
        final h.a0.x.d _infoTaxBean = new h.a0.x.d("TaxBean", _columnsTaxBean, _foreignKeysTaxBean, _indicesTaxBean);
        final h.a0.x.d _existingTaxBean = h.a0.x.d.a(_db, "TaxBean");
        if (! _infoTaxBean.equals(_existingTaxBean)) {
          return new p_2.b(false, "TaxBean(field.service.schedule.management.software.database.entities.TaxBean).\n"+" Expected:\n" + _infoTaxBean + "\n"+" Found:\n" + _existingTaxBean);
        }
        final HashMap<String, h.a0.x.d.a> _columnsContractEntity = new HashMap<String, h.a0.x.d.a>(36);
        _columnsContractEntity.put("id", new h.a0.x.d.a("id", "INTEGER", false, 1, null, 1));
        _columnsContractEntity.put("contractId", new h.a0.x.d.a("contractId", "TEXT", false, 0, null, 1));
        _columnsContractEntity.put("contractableType", new h.a0.x.d.a("contractableType", "TEXT", false, 0, null, 1));
        _columnsContractEntity.put("invoiceNumber", new h.a0.x.d.a("invoiceNumber", "TEXT", false, 0, null, 1));
        _columnsContractEntity.put("totalAmount", new h.a0.x.d.a("totalAmount", "REAL", false, 0, null, 1));
        _columnsContractEntity.put("taxIds", new h.a0.x.d.a("taxIds", "TEXT", false, 0, null, 1));
        _columnsContractEntity.put("discountOn", new h.a0.x.d.a("discountOn", "INTEGER", false, 0, null, 1));
        _columnsContractEntity.put("discountType", new h.a0.x.d.a("discountType", "INTEGER", false, 0, null, 1));
        _columnsContractEntity.put("discountValue", new h.a0.x.d.a("discountValue", "REAL", false, 0, null, 1));
        _columnsContractEntity.put("grossAmount", new h.a0.x.d.a("grossAmount", "REAL", false, 0, null, 1));
        _columnsContractEntity.put("taxAmount", new h.a0.x.d.a("taxAmount", "REAL", false, 0, null, 1));
        _columnsContractEntity.put("discountAmount", new h.a0.x.d.a("discountAmount", "REAL", false, 0, null, 1));
        _columnsContractEntity.put("startDate", new h.a0.x.d.a("startDate", "INTEGER", false, 0, null, 1));
        _columnsContractEntity.put("endDate", new h.a0.x.d.a("endDate", "INTEGER", false, 0, null, 1));
        _columnsContractEntity.put("dueDate", new h.a0.x.d.a("dueDate", "INTEGER", false, 0, null, 1));
        _columnsContractEntity.put("invoicePdf", new h.a0.x.d.a("invoicePdf", "TEXT", false, 0, null, 1));
        _columnsContractEntity.put("termsAndCondition", new h.a0.x.d.a("termsAndCondition", "TEXT", false, 0, null, 1));
        _columnsContractEntity.put("status", new h.a0.x.d.a("status", "TEXT", false, 0, null, 1));
        _columnsContractEntity.put("customerId", new h.a0.x.d.a("customerId", "INTEGER", false, 0, null, 1));
        _columnsContractEntity.put("contractableId", new h.a0.x.d.a("contractableId", "INTEGER", false, 0, null, 1));
        _columnsContractEntity.put("branchId", new h.a0.x.d.a("branchId", "INTEGER", false, 0, null, 1));
        _columnsContractEntity.put("invoiceId", new h.a0.x.d.a("invoiceId", "INTEGER", false, 0, null, 1));
        _columnsContractEntity.put("isPaid", new h.a0.x.d.a("isPaid", "INTEGER", false, 0, null, 1));
        _columnsContractEntity.put("paymentType", new h.a0.x.d.a("paymentType", "TEXT", false, 0, null, 1));
        _columnsContractEntity.put("paymentMethod", new h.a0.x.d.a("paymentMethod", "TEXT", false, 0, null, 1));
        _columnsContractEntity.put("createdAt", new h.a0.x.d.a("createdAt", "INTEGER", false, 0, null, 1));
        _columnsContractEntity.put("paymentAt", new h.a0.x.d.a("paymentAt", "INTEGER", false, 0, null, 1));
        _columnsContractEntity.put("serviceInterval", new h.a0.x.d.a("serviceInterval", "TEXT", false, 0, null, 1));
        _columnsContractEntity.put("taxes", new h.a0.x.d.a("taxes", "TEXT", false, 0, null, 1));
        _columnsContractEntity.put("companyImage", new h.a0.x.d.a("companyImage", "TEXT", false, 0, null, 1));
        _columnsContractEntity.put("receiptNumber", new h.a0.x.d.a("receiptNumber", "TEXT", false, 0, null, 1));
        _columnsContractEntity.put("cardType", new h.a0.x.d.a("cardType", "TEXT", false, 0, null, 1));
        _columnsContractEntity.put("lastFourDigit", new h.a0.x.d.a("lastFourDigit", "TEXT", false, 0, null, 1));
        _columnsContractEntity.put("chargeId", new h.a0.x.d.a("chargeId", "TEXT", false, 0, null, 1));
        _columnsContractEntity.put("isCancelled", new h.a0.x.d.a("isCancelled", "INTEGER", false, 0, null, 1));
        _columnsContractEntity.put("receiptPdf", new h.a0.x.d.a("receiptPdf", "TEXT", false, 0, null, 1));
        final HashSet<h.a0.x.d.b> _foreignKeysContractEntity = new HashSet<h.a0.x.d.b>(0);
        final HashSet<h.a0.x.d.d_2> _indicesContractEntity = new HashSet<h.a0.x.d.d_2>(0);
        final h.a0.x.d _infoContractEntity = new h.a0.x.d("ContractEntity", _columnsContractEntity, _foreignKeysContractEntity, _indicesContractEntity);
        final h.a0.x.d _existingContractEntity = h.a0.x.d.a(_db, "ContractEntity");
        if (! _infoContractEntity.equals(_existingContractEntity)) {
          return new p_2.b(false, "ContractEntity(field.service.schedule.management.software.database.entities.ContractEntity).\n"+" Expected:\n" + _infoContractEntity + "\n"+" Found:\n" + _existingContractEntity);
        }
        final HashMap<String, h.a0.x.d.a> _columnsContractCategoryEntity = new HashMap<String, h.a0.x.d.a>(13);
        _columnsContractCategoryEntity.put("id", new h.a0.x.d.a("id", "INTEGER", false, 1, null, 1));
        _columnsContractCategoryEntity.put("contractId", new h.a0.x.d.a("contractId", "INTEGER", false, 0, null, 1));
        _columnsContractCategoryEntity.put("categoryId", new h.a0.x.d.a("categoryId", "INTEGER", false, 0, null, 1));
        _columnsContractCategoryEntity.put("serviceId", new h.a0.x.d.a("serviceId", "INTEGER", false, 0, null, 1));
        _columnsContractCategoryEntity.put("quantity", new h.a0.x.d.a("quantity", "INTEGER", false, 0, null, 1));
        _columnsContractCategoryEntity.put("currencyId", new h.a0.x.d.a("currencyId", "INTEGER", false, 0, null, 1));
        _columnsContractCategoryEntity.put("currencyName", new h.a0.x.d.a("currencyName", "TEXT", false, 0, null, 1));
        _columnsContractCategoryEntity.put("currencyCode", new h.a0.x.d.a("currencyCode", "TEXT", false, 0, null, 1));
        _columnsContractCategoryEntity.put("amount", new h.a0.x.d.a("amount", "REAL", false, 0, null, 1));
        _columnsContractCategoryEntity.put("description", new h.a0.x.d.a("description", "TEXT", false, 0, null, 1));
        _columnsContractCategoryEntity.put("termsAndConditions", new h.a0.x.d.a("termsAndConditions", "TEXT", false, 0, null, 1));
        _columnsContractCategoryEntity.put("serviceInterval", new h.a0.x.d.a("serviceInterval", "TEXT", false, 0, null, 1));
        _columnsContractCategoryEntity.put("destroy", new h.a0.x.d.a("destroy", "INTEGER", false, 0, null, 1));
        // ContractCategoryEntity is the only table with a foreign key, so it is the only set here
        // sized 1 rather than 0.
        final HashSet<h.a0.x.d.b> _foreignKeysContractCategoryEntity = new HashSet<h.a0.x.d.b>(1);
        // The two action strings come in the order delete then update, matching ON DELETE CASCADE
        // ON UPDATE NO ACTION. contractId is compared against ContractEntity.id.
        _foreignKeysContractCategoryEntity.add(new h.a0.x.d.b("ContractEntity", "CASCADE", "NO ACTION", Arrays.asList("contractId"), Arrays.asList("id")));
        final HashSet<h.a0.x.d.d_2> _indicesContractCategoryEntity = new HashSet<h.a0.x.d.d_2>(0);
        final h.a0.x.d _infoContractCategoryEntity = new h.a0.x.d("ContractCategoryEntity", _columnsContractCategoryEntity, _foreignKeysContractCategoryEntity, _indicesContractCategoryEntity);
        final h.a0.x.d _existingContractCategoryEntity = h.a0.x.d.a(_db, "ContractCategoryEntity");
        if (! _infoContractCategoryEntity.equals(_existingContractCategoryEntity)) {
          return new p_2.b(false, "ContractCategoryEntity(field.service.schedule.management.software.database.entities.ContractCategoryEntity).\n"+" Expected:\n" + _infoContractCategoryEntity + "\n"+" Found:\n" + _existingContractCategoryEntity);
        }
        final HashMap<String, h.a0.x.d.a> _columnsStaffBean = new HashMap<String, h.a0.x.d.a>(29);
        // The id key allows null here, matching the CREATE statement, which has no NOT NULL on
        // `id`. Only roleType and placeHolderColor are NOT NULL in this table.
        _columnsStaffBean.put("id", new h.a0.x.d.a("id", "INTEGER", false, 1, null, 1));
        _columnsStaffBean.put("userId", new h.a0.x.d.a("userId", "INTEGER", false, 0, null, 1));
        _columnsStaffBean.put("name", new h.a0.x.d.a("name", "TEXT", false, 0, null, 1));
        _columnsStaffBean.put("roleType", new h.a0.x.d.a("roleType", "TEXT", true, 0, null, 1));
        _columnsStaffBean.put("dob", new h.a0.x.d.a("dob", "INTEGER", false, 0, null, 1));
        _columnsStaffBean.put("branchId", new h.a0.x.d.a("branchId", "INTEGER", false, 0, null, 1));
        _columnsStaffBean.put("branchCode", new h.a0.x.d.a("branchCode", "TEXT", false, 0, null, 1));
        _columnsStaffBean.put("email", new h.a0.x.d.a("email", "TEXT", false, 0, null, 1));
        _columnsStaffBean.put("phoneNumber", new h.a0.x.d.a("phoneNumber", "TEXT", false, 0, null, 1));
        _columnsStaffBean.put("phoneCountryCode", new h.a0.x.d.a("phoneCountryCode", "TEXT", false, 0, null, 1));
        _columnsStaffBean.put("gender", new h.a0.x.d.a("gender", "TEXT", false, 0, null, 1));
        _columnsStaffBean.put("zipcode", new h.a0.x.d.a("zipcode", "TEXT", false, 0, null, 1));
        _columnsStaffBean.put("profileUrl", new h.a0.x.d.a("profileUrl", "TEXT", false, 0, null, 1));
        _columnsStaffBean.put("address", new h.a0.x.d.a("address", "TEXT", false, 0, null, 1));
        _columnsStaffBean.put("noOfExp", new h.a0.x.d.a("noOfExp", "REAL", false, 0, null, 1));
        _columnsStaffBean.put("salaryType", new h.a0.x.d.a("salaryType", "TEXT", false, 0, null, 1));
        _columnsStaffBean.put("identityProofs", new h.a0.x.d.a("identityProofs", "TEXT", false, 0, null, 1));
        _columnsStaffBean.put("staffAdminAuthorities", new h.a0.x.d.a("staffAdminAuthorities", "TEXT", false, 0, null, 1));
        _columnsStaffBean.put("expertise", new h.a0.x.d.a("expertise", "TEXT", false, 0, null, 1));
        _columnsStaffBean.put("completedJobs", new h.a0.x.d.a("completedJobs", "INTEGER", false, 0, null, 1));
        _columnsStaffBean.put("todaysJob", new h.a0.x.d.a("todaysJob", "INTEGER", false, 0, null, 1));
        _columnsStaffBean.put("pendingJobs", new h.a0.x.d.a("pendingJobs", "INTEGER", false, 0, null, 1));
        _columnsStaffBean.put("rating", new h.a0.x.d.a("rating", "REAL", false, 0, null, 1));
        _columnsStaffBean.put("inactive", new h.a0.x.d.a("inactive", "INTEGER", false, 0, null, 1));
        _columnsStaffBean.put("placeHolderColor", new h.a0.x.d.a("placeHolderColor", "INTEGER", true, 0, null, 1));
        _columnsStaffBean.put("cityName", new h.a0.x.d.a("cityName", "TEXT", false, 0, null, 1));
        _columnsStaffBean.put("stateName", new h.a0.x.d.a("stateName", "TEXT", false, 0, null, 1));
        _columnsStaffBean.put("countryName", new h.a0.x.d.a("countryName", "TEXT", false, 0, null, 1));
        _columnsStaffBean.put("colorCode", new h.a0.x.d.a("colorCode", "TEXT", false, 0, null, 1));
        final HashSet<h.a0.x.d.b> _foreignKeysStaffBean = new HashSet<h.a0.x.d.b>(0);
        final HashSet<h.a0.x.d.d_2> _indicesStaffBean = new HashSet<h.a0.x.d.d_2>(0);
        final h.a0.x.d _infoStaffBean = new h.a0.x.d("StaffBean", _columnsStaffBean, _foreignKeysStaffBean, _indicesStaffBean);
        final h.a0.x.d _existingStaffBean = h.a0.x.d.a(_db, "StaffBean");
        if (! _infoStaffBean.equals(_existingStaffBean)) {
          return new p_2.b(false, "StaffBean(field.service.schedule.management.software.database.entities.StaffBean).\n"+" Expected:\n" + _infoStaffBean + "\n"+" Found:\n" + _existingStaffBean);
        }
        // Both columns are NOT NULL and form a two-part key, staffId at position 1 and categoryId
        // at 2. This follows PRIMARY KEY(`staffId`, `categoryId`).
        final HashMap<String, h.a0.x.d.a> _columnsStaffCategory = new HashMap<String, h.a0.x.d.a>(2);
        _columnsStaffCategory.put("staffId", new h.a0.x.d.a("staffId", "INTEGER", true, 1, null, 1));
        _columnsStaffCategory.put("categoryId", new h.a0.x.d.a("categoryId", "INTEGER", true, 2, null, 1));
        final HashSet<h.a0.x.d.b> _foreignKeysStaffCategory = new HashSet<h.a0.x.d.b>(0);
        // StaffCategory is the only table with a declared index, so only its index set is
        // non-empty.
        final HashSet<h.a0.x.d.d_2> _indicesStaffCategory = new HashSet<h.a0.x.d.d_2>(1);
        // Name, uniqueness flag, columns and sort orders must match the CREATE INDEX statement in
        // a exactly, or this table fails the check.
        _indicesStaffCategory.add(new h.a0.x.d.d_2("index_StaffCategory_staffId_categoryId", false, Arrays.asList("staffId", "categoryId"), Arrays.asList("ASC", "ASC")));
        final h.a0.x.d _infoStaffCategory = new h.a0.x.d("StaffCategory", _columnsStaffCategory, _foreignKeysStaffCategory, _indicesStaffCategory);
        final h.a0.x.d _existingStaffCategory = h.a0.x.d.a(_db, "StaffCategory");
        if (! _infoStaffCategory.equals(_existingStaffCategory)) {
          return new p_2.b(false, "StaffCategory(field.service.schedule.management.software.database.entities.StaffCategory).\n"+" Expected:\n" + _infoStaffCategory + "\n"+" Found:\n" + _existingStaffCategory);
        }
        // JobEntity is the widest table, with 69 columns. A column added to the CREATE statement
        // without a matching put here, or the reverse, fails this comparison.
        final HashMap<String, h.a0.x.d.a> _columnsJobEntity = new HashMap<String, h.a0.x.d.a>(69);
        _columnsJobEntity.put("id", new h.a0.x.d.a("id", "INTEGER", false, 1, null, 1));
        _columnsJobEntity.put("jobId", new h.a0.x.d.a("jobId", "TEXT", false, 0, null, 1));
        _columnsJobEntity.put("prefferedDate", new h.a0.x.d.a("prefferedDate", "INTEGER", false, 0, null, 1));
        _columnsJobEntity.put("prefferedTime", new h.a0.x.d.a("prefferedTime", "INTEGER", false, 0, null, 1));
        _columnsJobEntity.put("jobEndTime", new h.a0.x.d.a("jobEndTime", "INTEGER", false, 0, null, 1));
        _columnsJobEntity.put("priority", new h.a0.x.d.a("priority", "TEXT", false, 0, null, 1));
        _columnsJobEntity.put("grossAmount", new h.a0.x.d.a("grossAmount", "REAL", false, 0, null, 1));
        _columnsJobEntity.put("taxAmount", new h.a0.x.d.a("taxAmount", "REAL", false, 0, null, 1));
        _columnsJobEntity.put("discountOn", new h.a0.x.d.a("discountOn", "INTEGER", false, 0, null, 1));
        _columnsJobEntity.put("discountType", new h.a0.x.d.a("discountType", "INTEGER", false, 0, null, 1));
        _columnsJobEntity.put("discountValue", new h.a0.x.d.a("discountValue", "REAL", false, 0, null, 1));
        _columnsJobEntity.put("discountAmount", new h.a0.x.d.a("discountAmount", "REAL", false, 0, null, 1));
        _columnsJobEntity.put("isCustomDiscount", new h.a0.x.d.a("isCustomDiscount", "INTEGER", false, 0, null, 1));
        _columnsJobEntity.put("taxIds", new h.a0.x.d.a("taxIds", "TEXT", false, 0, null, 1));
        _columnsJobEntity.put("status", new h.a0.x.d.a("status", "INTEGER", false, 0, null, 1));
        _columnsJobEntity.put("isPaid", new h.a0.x.d.a("isPaid", "INTEGER", false, 0, null, 1));
        _columnsJobEntity.put("amount", new h.a0.x.d.a("amount", "REAL", false, 0, null, 1));
        _columnsJobEntity.put("branchCode", new h.a0.x.d.a("branchCode", "TEXT", false, 0, null, 1));
        _columnsJobEntity.put("paymentType", new h.a0.x.d.a("paymentType", "TEXT", false, 0, null, 1));
        _columnsJobEntity.put("paymentMethod", new h.a0.x.d.a("paymentMethod", "TEXT", false, 0, null, 1));
        _columnsJobEntity.put("invoiceId", new h.a0.x.d.a("invoiceId", "INTEGER", false, 0, null, 1));
        _columnsJobEntity.put("invoicePdf", new h.a0.x.d.a("invoicePdf", "TEXT", false, 0, null, 1));
        _columnsJobEntity.put("invoiceNumber", new h.a0.x.d.a("invoiceNumber", "TEXT", false, 0, null, 1));
        _columnsJobEntity.put("invoiceDate", new h.a0.x.d.a("invoiceDate", "INTEGER", false, 0, null, 1));
        _columnsJobEntity.put("dueDate", new h.a0.x.d.a("dueDate", "INTEGER", false, 0, null, 1));
        _columnsJobEntity.put("branchId", new h.a0.x.d.a("branchId", "INTEGER", false, 0, null, 1));
        _columnsJobEntity.put("categoryName", new h.a0.x.d.a("categoryName", "TEXT", false, 0, null, 1));
        _columnsJobEntity.put("categoryId", new h.a0.x.d.a("categoryId", "INTEGER", false, 0, null, 1));
        _columnsJobEntity.put("currencyCode", new h.a0.x.d.a("currencyCode", "TEXT", false, 0, null, 1));
        _columnsJobEntity.put("createdAt", new h.a0.x.d.a("createdAt", "INTEGER", false, 0, null, 1));
        _columnsJobEntity.put("customerId", new h.a0.x.d.a("customerId", "INTEGER", false, 0, null, 1));
        _columnsJobEntity.put("staffId", new h.a0.x.d.a("staffId", "INTEGER", false, 0, null, 1));
        _columnsJobEntity.put("jobHistories", new h.a0.x.d.a("jobHistories", "TEXT", false, 0, null, 1));
        _columnsJobEntity.put("paymentAt", new h.a0.x.d.a("paymentAt", "INTEGER", false, 0, null, 1));
        _columnsJobEntity.put("taxes", new h.a0.x.d.a("taxes", "TEXT", false, 0, null, 1));
        _columnsJobEntity.put("companyImage", new h.a0.x.d.a("companyImage", "TEXT", false, 0, null, 1));
        _columnsJobEntity.put("receiptNumber", new h.a0.x.d.a("receiptNumber", "TEXT", false, 0, null, 1));
        _columnsJobEntity.put("signatureUrl", new h.a0.x.d.a("signatureUrl", "TEXT", false, 0, null, 1));
        _columnsJobEntity.put("isTwoSteps", new h.a0.x.d.a("isTwoSteps", "INTEGER", false, 0, null, 1));
        _columnsJobEntity.put("cardType", new h.a0.x.d.a("cardType", "TEXT", false, 0, null, 1));
        _columnsJobEntity.put("lastFourDigit", new h.a0.x.d.a("lastFourDigit", "TEXT", false, 0, null, 1));
        _columnsJobEntity.put("chargeId", new h.a0.x.d.a("chargeId", "TEXT", false, 0, null, 1));
        _columnsJobEntity.put("contractId", new h.a0.x.d.a("contractId", "TEXT", false, 0, null, 1));
        _columnsJobEntity.put("receiptPdf", new h.a0.x.d.a("receiptPdf", "TEXT", false, 0, null, 1));
        _columnsJobEntity.put("propertyId", new h.a0.x.d.a("propertyId", "INTEGER", false, 0, null, 1));
        _columnsJobEntity.put("interval", new h.a0.x.d.a("interval", "INTEGER", false, 0, null, 1));
        _columnsJobEntity.put("jobInstructions", new h.a0.x.d.a("jobInstructions", "TEXT", false, 0, null, 1));
        _columnsJobEntity.put("description", new h.a0.x.d.a("description", "TEXT", false, 0, null, 1));
        _columnsJobEntity.put("notes", new h.a0.x.d.a("notes", "TEXT", false, 0, null, 1));
        _columnsJobEntity.put("jobsImages", new h.a0.x.d.a("jobsImages", "TEXT", false, 0, null, 1));
        _columnsJobEntity.put("dateFormat", new h.a0.x.d.a("dateFormat", "TEXT", false, 0, null, 1));
        _columnsJobEntity.put("teamMemberId", new h.a0.x.d.a("teamMemberId", "INTEGER", false, 0, null, 1));
        _columnsJobEntity.put("teamMemberType", new h.a0.x.d.a("teamMemberType", "TEXT", false, 0, null, 1));
        _columnsJobEntity.put("requestName", new h.a0.x.d.a("requestName", "TEXT", false, 0, null, 1));
        _columnsJobEntity.put("onSiteAssessment", new h.a0.x.d.a("onSiteAssessment", "INTEGER", false, 0, null, 1));
        _columnsJobEntity.put("scheduleLater", new h.a0.x.d.a("scheduleLater", "INTEGER", false, 0, null, 1));
        _columnsJobEntity.put("requestStartDate", new h.a0.x.d.a("requestStartDate", "INTEGER", false, 0, null, 1));
        _columnsJobEntity.put("requestEndDate", new h.a0.x.d.a("requestEndDate", "INTEGER", false, 0, null, 1));
        _columnsJobEntity.put("serviceDetail", new h.a0.x.d.a("serviceDetail", "TEXT", false, 0, null, 1));
        _columnsJobEntity.put("visitDate", new h.a0.x.d.a("visitDate", "INTEGER", false, 0, null, 1));
        _columnsJobEntity.put("alternateVisitDate", new h.a0.x.d.a("alternateVisitDate", "INTEGER", false, 0, null, 1));
        _columnsJobEntity.put("preferableTime", new h.a0.x.d.a("preferableTime", "INTEGER", false, 0, null, 1));
        _columnsJobEntity.put("reqType", new h.a0.x.d.a("reqType", "TEXT", false, 0, null, 1));
        _columnsJobEntity.put("convertedFromId", new h.a0.x.d.a("convertedFromId", "INTEGER", false, 0, null, 1));
        _columnsJobEntity.put("convertedFromType", new h.a0.x.d.a("convertedFromType", "TEXT", false, 0, null, 1));
        _columnsJobEntity.put("jobType", new h.a0.x.d.a("jobType", "INTEGER", false, 0, null, 1));
        _columnsJobEntity.put("parentJobId", new h.a0.x.d.a("parentJobId", "INTEGER", false, 0, null, 1));
        _columnsJobEntity.put("jobEndDate", new h.a0.x.d.a("jobEndDate", "INTEGER", false, 0, null, 1));
        _columnsJobEntity.put("prefferedDates", new h.a0.x.d.a("prefferedDates", "TEXT", false, 0, null, 1));
        final HashSet<h.a0.x.d.b> _foreignKeysJobEntity = new HashSet<h.a0.x.d.b>(0);
        final HashSet<h.a0.x.d.d_2> _indicesJobEntity = new HashSet<h.a0.x.d.d_2>(0);
        final h.a0.x.d _infoJobEntity = new h.a0.x.d("JobEntity", _columnsJobEntity, _foreignKeysJobEntity, _indicesJobEntity);
        final h.a0.x.d _existingJobEntity = h.a0.x.d.a(_db, "JobEntity");
        if (! _infoJobEntity.equals(_existingJobEntity)) {
          return new p_2.b(false, "JobEntity(field.service.schedule.management.software.database.entities.JobEntity).\n"+" Expected:\n" + _infoJobEntity + "\n"+" Found:\n" + _existingJobEntity);
        }
        // The primary key here is `currency` (position 1), not `code`, matching PRIMARY
        // KEY(`currency`) in the CREATE statement. Every column except flagName and currencySymbol
        // is NOT NULL, so those two alone carry false.
        final HashMap<String, h.a0.x.d.a> _columnsCurrencyEntity = new HashMap<String, h.a0.x.d.a>(7);
        _columnsCurrencyEntity.put("code", new h.a0.x.d.a("code", "TEXT", true, 0, null, 1));
        _columnsCurrencyEntity.put("name", new h.a0.x.d.a("name", "TEXT", true, 0, null, 1));
        _columnsCurrencyEntity.put("dialCode", new h.a0.x.d.a("dialCode", "TEXT", true, 0, null, 1));
        _columnsCurrencyEntity.put("flag", new h.a0.x.d.a("flag", "INTEGER", true, 0, null, 1));
        _columnsCurrencyEntity.put("flagName", new h.a0.x.d.a("flagName", "TEXT", false, 0, null, 1));
        _columnsCurrencyEntity.put("currency", new h.a0.x.d.a("currency", "TEXT", true, 1, null, 1));
        _columnsCurrencyEntity.put("currencySymbol", new h.a0.x.d.a("currencySymbol", "TEXT", false, 0, null, 1));
        final HashSet<h.a0.x.d.b> _foreignKeysCurrencyEntity = new HashSet<h.a0.x.d.b>(0);
        final HashSet<h.a0.x.d.d_2> _indicesCurrencyEntity = new HashSet<h.a0.x.d.d_2>(0);
        final h.a0.x.d _infoCurrencyEntity = new h.a0.x.d("CurrencyEntity", _columnsCurrencyEntity, _foreignKeysCurrencyEntity, _indicesCurrencyEntity);
        final h.a0.x.d _existingCurrencyEntity = h.a0.x.d.a(_db, "CurrencyEntity");
        if (! _infoCurrencyEntity.equals(_existingCurrencyEntity)) {
          return new p_2.b(false, "CurrencyEntity(field.service.schedule.management.software.database.entities.CurrencyEntity).\n"+" Expected:\n" + _infoCurrencyEntity + "\n"+" Found:\n" + _existingCurrencyEntity);
        }
        final HashMap<String, h.a0.x.d.a> _columnsUtilityEntity = new HashMap<String, h.a0.x.d.a>(12);
        _columnsUtilityEntity.put("id", new h.a0.x.d.a("id", "INTEGER", false, 1, null, 1));
        _columnsUtilityEntity.put("name", new h.a0.x.d.a("name", "TEXT", false, 0, null, 1));
        _columnsUtilityEntity.put("quantity", new h.a0.x.d.a("quantity", "INTEGER", false, 0, null, 1));
        _columnsUtilityEntity.put("unitPrice", new h.a0.x.d.a("unitPrice", "REAL", false, 0, null, 1));
        _columnsUtilityEntity.put("totalPrice", new h.a0.x.d.a("totalPrice", "REAL", false, 0, null, 1));
        _columnsUtilityEntity.put("description", new h.a0.x.d.a("description", "TEXT", false, 0, null, 1));
        _columnsUtilityEntity.put("categoryId", new h.a0.x.d.a("categoryId", "INTEGER", false, 0, null, 1));
        _columnsUtilityEntity.put("taxable", new h.a0.x.d.a("taxable", "INTEGER", false, 0, null, 1));
        _columnsUtilityEntity.put("utilityType", new h.a0.x.d.a("utilityType", "TEXT", false, 0, null, 1));
        _columnsUtilityEntity.put("addedByStaff", new h.a0.x.d.a("addedByStaff", "INTEGER", false, 0, null, 1));
        _columnsUtilityEntity.put("isContractService", new h.a0.x.d.a("isContractService", "INTEGER", false, 0, null, 1));
        _columnsUtilityEntity.put("jobId", new h.a0.x.d.a("jobId", "INTEGER", false, 0, null, 1));
        final HashSet<h.a0.x.d.b> _foreignKeysUtilityEntity = new HashSet<h.a0.x.d.b>(0);
        final HashSet<h.a0.x.d.d_2> _indicesUtilityEntity = new HashSet<h.a0.x.d.d_2>(0);
        final h.a0.x.d _infoUtilityEntity = new h.a0.x.d("UtilityEntity", _columnsUtilityEntity, _foreignKeysUtilityEntity, _indicesUtilityEntity);
        final h.a0.x.d _existingUtilityEntity = h.a0.x.d.a(_db, "UtilityEntity");
        if (! _infoUtilityEntity.equals(_existingUtilityEntity)) {
          return new p_2.b(false, "UtilityEntity(field.service.schedule.management.software.database.entities.UtilityEntity).\n"+" Expected:\n" + _infoUtilityEntity + "\n"+" Found:\n" + _existingUtilityEntity);
        }
        final HashMap<String, h.a0.x.d.a> _columnsNotificationEntity = new HashMap<String, h.a0.x.d.a>(9);
        _columnsNotificationEntity.put("id", new h.a0.x.d.a("id", "INTEGER", false, 1, null, 1));
        _columnsNotificationEntity.put("title", new h.a0.x.d.a("title", "TEXT", false, 0, null, 1));
        _columnsNotificationEntity.put("body", new h.a0.x.d.a("body", "TEXT", false, 0, null, 1));
        _columnsNotificationEntity.put("notifiableType", new h.a0.x.d.a("notifiableType", "TEXT", false, 0, null, 1));
        _columnsNotificationEntity.put("notifiableId", new h.a0.x.d.a("notifiableId", "INTEGER", false, 0, null, 1));
        _columnsNotificationEntity.put("isRead", new h.a0.x.d.a("isRead", "INTEGER", false, 0, null, 1));
        _columnsNotificationEntity.put("notificationType", new h.a0.x.d.a("notificationType", "TEXT", false, 0, null, 1));
        _columnsNotificationEntity.put("branchId", new h.a0.x.d.a("branchId", "INTEGER", false, 0, null, 1));
        _columnsNotificationEntity.put("createdAt", new h.a0.x.d.a("createdAt", "INTEGER", false, 0, null, 1));
        final HashSet<h.a0.x.d.b> _foreignKeysNotificationEntity = new HashSet<h.a0.x.d.b>(0);
        final HashSet<h.a0.x.d.d_2> _indicesNotificationEntity = new HashSet<h.a0.x.d.d_2>(0);
        final h.a0.x.d _infoNotificationEntity = new h.a0.x.d("NotificationEntity", _columnsNotificationEntity, _foreignKeysNotificationEntity, _indicesNotificationEntity);
        final h.a0.x.d _existingNotificationEntity = h.a0.x.d.a(_db, "NotificationEntity");
        if (! _infoNotificationEntity.equals(_existingNotificationEntity)) {
          return new p_2.b(false, "NotificationEntity(field.service.schedule.management.software.database.entities.NotificationEntity).\n"+" Expected:\n" + _infoNotificationEntity + "\n"+" Found:\n" + _existingNotificationEntity);
        }
        // The key position numbers follow PRIMARY KEY(`id`, `type`, `timeStamp`, `jobId`) in the
        // CREATE statement, not the order of the puts: id is 1, type 2, timeStamp 3 and jobId 4,
        // while non-key columns carry 0. Reordering the key in either place breaks the match.
        final HashMap<String, h.a0.x.d.a> _columnsJobHistoryEntity = new HashMap<String, h.a0.x.d.a>(13);
        // The boolean is true exactly for the columns declared NOT NULL. Here id, timeStamp, type
        // and jobId are all both NOT NULL and part of the key.
        _columnsJobHistoryEntity.put("id", new h.a0.x.d.a("id", "INTEGER", true, 1, null, 1));
        _columnsJobHistoryEntity.put("createdBy", new h.a0.x.d.a("createdBy", "TEXT", false, 0, null, 1));
        _columnsJobHistoryEntity.put("cancelledBy", new h.a0.x.d.a("cancelledBy", "TEXT", false, 0, null, 1));
        _columnsJobHistoryEntity.put("roleType", new h.a0.x.d.a("roleType", "TEXT", false, 0, null, 1));
        _columnsJobHistoryEntity.put("timeStamp", new h.a0.x.d.a("timeStamp", "INTEGER", true, 3, null, 1));
        _columnsJobHistoryEntity.put("type", new h.a0.x.d.a("type", "TEXT", true, 2, null, 1));
        _columnsJobHistoryEntity.put("staffId", new h.a0.x.d.a("staffId", "INTEGER", false, 0, null, 1));
        _columnsJobHistoryEntity.put("jobId", new h.a0.x.d.a("jobId", "INTEGER", true, 4, null, 1));
        _columnsJobHistoryEntity.put("teamMemberId", new h.a0.x.d.a("teamMemberId", "INTEGER", false, 0, null, 1));
        _columnsJobHistoryEntity.put("teamMemberType", new h.a0.x.d.a("teamMemberType", "TEXT", false, 0, null, 1));
        _columnsJobHistoryEntity.put("convertedFromId", new h.a0.x.d.a("convertedFromId", "INTEGER", false, 0, null, 1));
        _columnsJobHistoryEntity.put("convertedFromType", new h.a0.x.d.a("convertedFromType", "TEXT", false, 0, null, 1));
        _columnsJobHistoryEntity.put("reqType", new h.a0.x.d.a("reqType", "TEXT", false, 0, null, 1));
        final HashSet<h.a0.x.d.b> _foreignKeysJobHistoryEntity = new HashSet<h.a0.x.d.b>(0);
        final HashSet<h.a0.x.d.d_2> _indicesJobHistoryEntity = new HashSet<h.a0.x.d.d_2>(0);
        final h.a0.x.d _infoJobHistoryEntity = new h.a0.x.d("JobHistoryEntity", _columnsJobHistoryEntity, _foreignKeysJobHistoryEntity, _indicesJobHistoryEntity);
        final h.a0.x.d _existingJobHistoryEntity = h.a0.x.d.a(_db, "JobHistoryEntity");
        if (! _infoJobHistoryEntity.equals(_existingJobHistoryEntity)) {
          return new p_2.b(false, "JobHistoryEntity(field.service.schedule.management.software.database.entities.JobHistoryEntity).\n"+" Expected:\n" + _infoJobHistoryEntity + "\n"+" Found:\n" + _existingJobHistoryEntity);
        }
        // Unlike StaffBean, whose columns are otherwise the same, AdminStaffBean declares id NOT
        // NULL. So id carries true here but false at the StaffBean check.
        final HashMap<String, h.a0.x.d.a> _columnsAdminStaffBean = new HashMap<String, h.a0.x.d.a>(29);
        _columnsAdminStaffBean.put("id", new h.a0.x.d.a("id", "INTEGER", true, 1, null, 1));
        _columnsAdminStaffBean.put("userId", new h.a0.x.d.a("userId", "INTEGER", false, 0, null, 1));
        _columnsAdminStaffBean.put("name", new h.a0.x.d.a("name", "TEXT", false, 0, null, 1));
        _columnsAdminStaffBean.put("roleType", new h.a0.x.d.a("roleType", "TEXT", true, 0, null, 1));
        _columnsAdminStaffBean.put("dob", new h.a0.x.d.a("dob", "INTEGER", false, 0, null, 1));
        _columnsAdminStaffBean.put("branchId", new h.a0.x.d.a("branchId", "INTEGER", false, 0, null, 1));
        _columnsAdminStaffBean.put("branchCode", new h.a0.x.d.a("branchCode", "TEXT", false, 0, null, 1));
        _columnsAdminStaffBean.put("email", new h.a0.x.d.a("email", "TEXT", false, 0, null, 1));
        _columnsAdminStaffBean.put("phoneNumber", new h.a0.x.d.a("phoneNumber", "TEXT", false, 0, null, 1));
        _columnsAdminStaffBean.put("phoneCountryCode", new h.a0.x.d.a("phoneCountryCode", "TEXT", false, 0, null, 1));
        _columnsAdminStaffBean.put("gender", new h.a0.x.d.a("gender", "TEXT", false, 0, null, 1));
        _columnsAdminStaffBean.put("zipcode", new h.a0.x.d.a("zipcode", "TEXT", false, 0, null, 1));
        _columnsAdminStaffBean.put("profileUrl", new h.a0.x.d.a("profileUrl", "TEXT", false, 0, null, 1));
        _columnsAdminStaffBean.put("address", new h.a0.x.d.a("address", "TEXT", false, 0, null, 1));
        _columnsAdminStaffBean.put("noOfExp", new h.a0.x.d.a("noOfExp", "REAL", false, 0, null, 1));
        _columnsAdminStaffBean.put("salaryType", new h.a0.x.d.a("salaryType", "TEXT", false, 0, null, 1));
        _columnsAdminStaffBean.put("identityProofs", new h.a0.x.d.a("identityProofs", "TEXT", false, 0, null, 1));
        _columnsAdminStaffBean.put("staffAdminAuthorities", new h.a0.x.d.a("staffAdminAuthorities", "TEXT", false, 0, null, 1));
        _columnsAdminStaffBean.put("expertise", new h.a0.x.d.a("expertise", "TEXT", false, 0, null, 1));
        _columnsAdminStaffBean.put("completedJobs", new h.a0.x.d.a("completedJobs", "INTEGER", false, 0, null, 1));
        _columnsAdminStaffBean.put("todaysJob", new h.a0.x.d.a("todaysJob", "INTEGER", false, 0, null, 1));
        _columnsAdminStaffBean.put("pendingJobs", new h.a0.x.d.a("pendingJobs", "INTEGER", false, 0, null, 1));
        _columnsAdminStaffBean.put("rating", new h.a0.x.d.a("rating", "REAL", false, 0, null, 1));
        _columnsAdminStaffBean.put("inactive", new h.a0.x.d.a("inactive", "INTEGER", false, 0, null, 1));
        _columnsAdminStaffBean.put("placeHolderColor", new h.a0.x.d.a("placeHolderColor", "INTEGER", true, 0, null, 1));
        _columnsAdminStaffBean.put("cityName", new h.a0.x.d.a("cityName", "TEXT", false, 0, null, 1));
        _columnsAdminStaffBean.put("stateName", new h.a0.x.d.a("stateName", "TEXT", false, 0, null, 1));
        _columnsAdminStaffBean.put("countryName", new h.a0.x.d.a("countryName", "TEXT", false, 0, null, 1));
        _columnsAdminStaffBean.put("colorCode", new h.a0.x.d.a("colorCode", "TEXT", false, 0, null, 1));
        final HashSet<h.a0.x.d.b> _foreignKeysAdminStaffBean = new HashSet<h.a0.x.d.b>(0);
        final HashSet<h.a0.x.d.d_2> _indicesAdminStaffBean = new HashSet<h.a0.x.d.d_2>(0);
        final h.a0.x.d _infoAdminStaffBean = new h.a0.x.d("AdminStaffBean", _columnsAdminStaffBean, _foreignKeysAdminStaffBean, _indicesAdminStaffBean);
        final h.a0.x.d _existingAdminStaffBean = h.a0.x.d.a(_db, "AdminStaffBean");
        if (! _infoAdminStaffBean.equals(_existingAdminStaffBean)) {
          return new p_2.b(false, "AdminStaffBean(field.service.schedule.management.software.database.entities.AdminStaffBean).\n"+" Expected:\n" + _infoAdminStaffBean + "\n"+" Found:\n" + _existingAdminStaffBean);
        }
        final HashMap<String, h.a0.x.d.a> _columnsInvoiceFileEntity = new HashMap<String, h.a0.x.d.a>(3);
        _columnsInvoiceFileEntity.put("invoiceId", new h.a0.x.d.a("invoiceId", "INTEGER", false, 1, null, 1));
        _columnsInvoiceFileEntity.put("filePath", new h.a0.x.d.a("filePath", "TEXT", false, 0, null, 1));
        _columnsInvoiceFileEntity.put("fileType", new h.a0.x.d.a("fileType", "INTEGER", false, 0, null, 1));
        final HashSet<h.a0.x.d.b> _foreignKeysInvoiceFileEntity = new HashSet<h.a0.x.d.b>(0);
        final HashSet<h.a0.x.d.d_2> _indicesInvoiceFileEntity = new HashSet<h.a0.x.d.d_2>(0);
        final h.a0.x.d _infoInvoiceFileEntity = new h.a0.x.d("InvoiceFileEntity", _columnsInvoiceFileEntity, _foreignKeysInvoiceFileEntity, _indicesInvoiceFileEntity);
        final h.a0.x.d _existingInvoiceFileEntity = h.a0.x.d.a(_db, "InvoiceFileEntity");
        if (! _infoInvoiceFileEntity.equals(_existingInvoiceFileEntity)) {
          return new p_2.b(false, "InvoiceFileEntity(field.service.schedule.management.software.database.entities.InvoiceFileEntity).\n"+" Expected:\n" + _infoInvoiceFileEntity + "\n"+" Found:\n" + _existingInvoiceFileEntity);
        }
        final HashMap<String, h.a0.x.d.a> _columnsCountryEntity = new HashMap<String, h.a0.x.d.a>(2);
        _columnsCountryEntity.put("countryId", new h.a0.x.d.a("countryId", "INTEGER", false, 1, null, 1));
        _columnsCountryEntity.put("countryName", new h.a0.x.d.a("countryName", "TEXT", false, 0, null, 1));
        final HashSet<h.a0.x.d.b> _foreignKeysCountryEntity = new HashSet<h.a0.x.d.b>(0);
        final HashSet<h.a0.x.d.d_2> _indicesCountryEntity = new HashSet<h.a0.x.d.d_2>(0);
        final h.a0.x.d _infoCountryEntity = new h.a0.x.d("CountryEntity", _columnsCountryEntity, _foreignKeysCountryEntity, _indicesCountryEntity);
        final h.a0.x.d _existingCountryEntity = h.a0.x.d.a(_db, "CountryEntity");
        if (! _infoCountryEntity.equals(_existingCountryEntity)) {
          return new p_2.b(false, "CountryEntity(field.service.schedule.management.software.database.entities.CountryEntity).\n"+" Expected:\n" + _infoCountryEntity + "\n"+" Found:\n" + _existingCountryEntity);
        }
        final HashMap<String, h.a0.x.d.a> _columnsCustomerPropertyEntity = new HashMap<String, h.a0.x.d.a>(17);
        _columnsCustomerPropertyEntity.put("id", new h.a0.x.d.a("id", "INTEGER", false, 1, null, 1));
        _columnsCustomerPropertyEntity.put("customerId", new h.a0.x.d.a("customerId", "INTEGER", false, 0, null, 1));
        _columnsCustomerPropertyEntity.put("suiteNo", new h.a0.x.d.a("suiteNo", "TEXT", false, 0, null, 1));
        _columnsCustomerPropertyEntity.put("street1", new h.a0.x.d.a("street1", "TEXT", false, 0, null, 1));
        _columnsCustomerPropertyEntity.put("taxId", new h.a0.x.d.a("taxId", "INTEGER", false, 0, null, 1));
        _columnsCustomerPropertyEntity.put("street2", new h.a0.x.d.a("street2", "TEXT", false, 0, null, 1));
        _columnsCustomerPropertyEntity.put("city", new h.a0.x.d.a("city", "TEXT", false, 0, null, 1));
        _columnsCustomerPropertyEntity.put("country", new h.a0.x.d.a("country", "TEXT", false, 0, null, 1));
        _columnsCustomerPropertyEntity.put("longitude", new h.a0.x.d.a("longitude", "REAL", false, 0, null, 1));
        _columnsCustomerPropertyEntity.put("latitude", new h.a0.x.d.a("latitude", "REAL", false, 0, null, 1));
        _columnsCustomerPropertyEntity.put("isBillingAddress", new h.a0.x.d.a("isBillingAddress", "INTEGER", false, 0, null, 1));
        _columnsCustomerPropertyEntity.put("province", new h.a0.x.d.a("province", "TEXT", false, 0, null, 1));
        _columnsCustomerPropertyEntity.put("postalCode", new h.a0.x.d.a("postalCode", "TEXT", false, 0, null, 1));
        _columnsCustomerPropertyEntity.put("isDefaultAddress", new h.a0.x.d.a("isDefaultAddress", "INTEGER", false, 0, null, 1));
        _columnsCustomerPropertyEntity.put("address", new h.a0.x.d.a("address", "TEXT", false, 0, null, 1));
        _columnsCustomerPropertyEntity.put("propertyNotes", new h.a0.x.d.a("propertyNotes", "TEXT", false, 0, null, 1));
        _columnsCustomerPropertyEntity.put("destroy", new h.a0.x.d.a("destroy", "INTEGER", false, 0, null, 1));
        final HashSet<h.a0.x.d.b> _foreignKeysCustomerPropertyEntity = new HashSet<h.a0.x.d.b>(0);
        final HashSet<h.a0.x.d.d_2> _indicesCustomerPropertyEntity = new HashSet<h.a0.x.d.d_2>(0);
        final h.a0.x.d _infoCustomerPropertyEntity = new h.a0.x.d("CustomerPropertyEntity", _columnsCustomerPropertyEntity, _foreignKeysCustomerPropertyEntity, _indicesCustomerPropertyEntity);
        final h.a0.x.d _existingCustomerPropertyEntity = h.a0.x.d.a(_db, "CustomerPropertyEntity");
        if (! _infoCustomerPropertyEntity.equals(_existingCustomerPropertyEntity)) {
          return new p_2.b(false, "CustomerPropertyEntity(field.service.schedule.management.software.database.entities.CustomerPropertyEntity).\n"+" Expected:\n" + _infoCustomerPropertyEntity + "\n"+" Found:\n" + _existingCustomerPropertyEntity);
        }
        final HashMap<String, h.a0.x.d.a> _columnsProductEntity = new HashMap<String, h.a0.x.d.a>(15);
        _columnsProductEntity.put("id", new h.a0.x.d.a("id", "INTEGER", false, 1, null, 1));
        _columnsProductEntity.put("name", new h.a0.x.d.a("name", "TEXT", false, 0, null, 1));
        _columnsProductEntity.put("quantity", new h.a0.x.d.a("quantity", "REAL", false, 0, null, 1));
        _columnsProductEntity.put("unitPrice", new h.a0.x.d.a("unitPrice", "REAL", false, 0, null, 1));
        _columnsProductEntity.put("totalPrice", new h.a0.x.d.a("totalPrice", "REAL", false, 0, null, 1));
        _columnsProductEntity.put("description", new h.a0.x.d.a("description", "TEXT", false, 0, null, 1));
        _columnsProductEntity.put("addServiceToList", new h.a0.x.d.a("addServiceToList", "INTEGER", false, 0, null, 1));
        _columnsProductEntity.put("taxable", new h.a0.x.d.a("taxable", "INTEGER", false, 0, null, 1));
        _columnsProductEntity.put("branchId", new h.a0.x.d.a("branchId", "INTEGER", false, 0, null, 1));
        _columnsProductEntity.put("branchCode", new h.a0.x.d.a("branchCode", "TEXT", false, 0, null, 1));
        _columnsProductEntity.put("itemType", new h.a0.x.d.a("itemType", "TEXT", false, 0, null, 1));
        _columnsProductEntity.put("productType", new h.a0.x.d.a("productType", "TEXT", false, 0, null, 1));
        _columnsProductEntity.put("currency", new h.a0.x.d.a("currency", "TEXT", false, 0, null, 1));
        _columnsProductEntity.put("addedByStaff", new h.a0.x.d.a("addedByStaff", "INTEGER", false, 0, null, 1));
        _columnsProductEntity.put("jobId", new h.a0.x.d.a("jobId", "INTEGER", false, 0, null, 1));
        final HashSet<h.a0.x.d.b> _foreignKeysProductEntity = new HashSet<h.a0.x.d.b>(0);
        final HashSet<h.a0.x.d.d_2> _indicesProductEntity = new HashSet<h.a0.x.d.d_2>(0);
        final h.a0.x.d _infoProductEntity = new h.a0.x.d("ProductEntity", _columnsProductEntity, _foreignKeysProductEntity, _indicesProductEntity);
        final h.a0.x.d _existingProductEntity = h.a0.x.d.a(_db, "ProductEntity");
        if (! _infoProductEntity.equals(_existingProductEntity)) {
          return new p_2.b(false, "ProductEntity(field.service.schedule.management.software.database.entities.ProductEntity).\n"+" Expected:\n" + _infoProductEntity + "\n"+" Found:\n" + _existingProductEntity);
        }
        // This is the only table keyed by TEXT. Its id is NOT NULL and its class name in the
        // failure message points to the customer.models package rather than database.entities.
        final HashMap<String, h.a0.x.d.a> _columnsContactBean = new HashMap<String, h.a0.x.d.a>(7);
        _columnsContactBean.put("id", new h.a0.x.d.a("id", "TEXT", true, 1, null, 1));
        _columnsContactBean.put("firstName", new h.a0.x.d.a("firstName", "TEXT", false, 0, null, 1));
        _columnsContactBean.put("lastName", new h.a0.x.d.a("lastName", "TEXT", false, 0, null, 1));
        _columnsContactBean.put("phoneNumber", new h.a0.x.d.a("phoneNumber", "TEXT", false, 0, null, 1));
        _columnsContactBean.put("email", new h.a0.x.d.a("email", "TEXT", false, 0, null, 1));
        _columnsContactBean.put("website", new h.a0.x.d.a("website", "TEXT", false, 0, null, 1));
        _columnsContactBean.put("profileImage", new h.a0.x.d.a("profileImage", "TEXT", false, 0, null, 1));
        final HashSet<h.a0.x.d.b> _foreignKeysContactBean = new HashSet<h.a0.x.d.b>(0);
        final HashSet<h.a0.x.d.d_2> _indicesContactBean = new HashSet<h.a0.x.d.d_2>(0);
        final h.a0.x.d _infoContactBean = new h.a0.x.d("ContactBean", _columnsContactBean, _foreignKeysContactBean, _indicesContactBean);
        final h.a0.x.d _existingContactBean = h.a0.x.d.a(_db, "ContactBean");
        if (! _infoContactBean.equals(_existingContactBean)) {
          // The class named in this message sits in a different package from every other entity
          // here.
          return new p_2.b(false, "ContactBean(field.service.schedule.management.software.customer.models.ContactBean).\n"+" Expected:\n" + _infoContactBean + "\n"+" Found:\n" + _existingContactBean);
        }
        final HashMap<String, h.a0.x.d.a> _columnsCompanyRating = new HashMap<String, h.a0.x.d.a>(9);
        _columnsCompanyRating.put("id", new h.a0.x.d.a("id", "INTEGER", false, 1, null, 1));
        _columnsCompanyRating.put("providerRating", new h.a0.x.d.a("providerRating", "REAL", false, 0, null, 1));
        _columnsCompanyRating.put("staffRating", new h.a0.x.d.a("staffRating", "REAL", false, 0, null, 1));
        _columnsCompanyRating.put("comment", new h.a0.x.d.a("comment", "TEXT", false, 0, null, 1));
        _columnsCompanyRating.put("categoryName", new h.a0.x.d.a("categoryName", "TEXT", false, 0, null, 1));
        _columnsCompanyRating.put("customerId", new h.a0.x.d.a("customerId", "INTEGER", false, 0, null, 1));
        _columnsCompanyRating.put("staffId", new h.a0.x.d.a("staffId", "INTEGER", false, 0, null, 1));
        _columnsCompanyRating.put("jobId", new h.a0.x.d.a("jobId", "INTEGER", false, 0, null, 1));
        _columnsCompanyRating.put("createdAt", new h.a0.x.d.a("createdAt", "INTEGER", false, 0, null, 1));
        final HashSet<h.a0.x.d.b> _foreignKeysCompanyRating = new HashSet<h.a0.x.d.b>(0);
        final HashSet<h.a0.x.d.d_2> _indicesCompanyRating = new HashSet<h.a0.x.d.d_2>(0);
        final h.a0.x.d _infoCompanyRating = new h.a0.x.d("CompanyRating", _columnsCompanyRating, _foreignKeysCompanyRating, _indicesCompanyRating);
        final h.a0.x.d _existingCompanyRating = h.a0.x.d.a(_db, "CompanyRating");
        if (! _infoCompanyRating.equals(_existingCompanyRating)) {
          return new p_2.b(false, "CompanyRating(field.service.schedule.management.software.database.entities.CompanyRating).\n"+" Expected:\n" + _infoCompanyRating + "\n"+" Found:\n" + _existingCompanyRating);
        }
        // userId is both the key and NOT NULL. placeHolderColor is the only other NOT NULL column.
        final HashMap<String, h.a0.x.d.a> _columnsUserEntity = new HashMap<String, h.a0.x.d.a>(11);
        _columnsUserEntity.put("userId", new h.a0.x.d.a("userId", "INTEGER", true, 1, null, 1));
        _columnsUserEntity.put("userRole", new h.a0.x.d.a("userRole", "TEXT", false, 0, null, 1));
        _columnsUserEntity.put("name", new h.a0.x.d.a("name", "TEXT", false, 0, null, 1));
        _columnsUserEntity.put("profileUrl", new h.a0.x.d.a("profileUrl", "TEXT", false, 0, null, 1));
        _columnsUserEntity.put("placeHolderColor", new h.a0.x.d.a("placeHolderColor", "INTEGER", true, 0, null, 1));
        _columnsUserEntity.put("email", new h.a0.x.d.a("email", "TEXT", false, 0, null, 1));
        _columnsUserEntity.put("phoneNumber", new h.a0.x.d.a("phoneNumber", "TEXT", false, 0, null, 1));
        _columnsUserEntity.put("branchId", new h.a0.x.d.a("branchId", "INTEGER", false, 0, null, 1));
        _columnsUserEntity.put("branchCode", new h.a0.x.d.a("branchCode", "TEXT", false, 0, null, 1));
        _columnsUserEntity.put("inactive", new h.a0.x.d.a("inactive", "INTEGER", false, 0, null, 1));
        _columnsUserEntity.put("rating", new h.a0.x.d.a("rating", "REAL", false, 0, null, 1));
        final HashSet<h.a0.x.d.b> _foreignKeysUserEntity = new HashSet<h.a0.x.d.b>(0);
        final HashSet<h.a0.x.d.d_2> _indicesUserEntity = new HashSet<h.a0.x.d.d_2>(0);
        final h.a0.x.d _infoUserEntity = new h.a0.x.d("UserEntity", _columnsUserEntity, _foreignKeysUserEntity, _indicesUserEntity);
        final h.a0.x.d _existingUserEntity = h.a0.x.d.a(_db, "UserEntity");
        if (! _infoUserEntity.equals(_existingUserEntity)) {
          return new p_2.b(false, "UserEntity(field.service.schedule.management.software.database.entities.UserEntity).\n"+" Expected:\n" + _infoUserEntity + "\n"+" Found:\n" + _existingUserEntity);
        }
        // Two-part key in the same order as the CREATE statement: jobId is 1 and userId is 2, both
        // NOT NULL.
        final HashMap<String, h.a0.x.d.a> _columnsJobTeamEntity = new HashMap<String, h.a0.x.d.a>(2);
        _columnsJobTeamEntity.put("jobId", new h.a0.x.d.a("jobId", "INTEGER", true, 1, null, 1));
        _columnsJobTeamEntity.put("userId", new h.a0.x.d.a("userId", "INTEGER", true, 2, null, 1));
        final HashSet<h.a0.x.d.b> _foreignKeysJobTeamEntity = new HashSet<h.a0.x.d.b>(0);
        final HashSet<h.a0.x.d.d_2> _indicesJobTeamEntity = new HashSet<h.a0.x.d.d_2>(0);
        final h.a0.x.d _infoJobTeamEntity = new h.a0.x.d("JobTeamEntity", _columnsJobTeamEntity, _foreignKeysJobTeamEntity, _indicesJobTeamEntity);
        final h.a0.x.d _existingJobTeamEntity = h.a0.x.d.a(_db, "JobTeamEntity");
        if (! _infoJobTeamEntity.equals(_existingJobTeamEntity)) {
          return new p_2.b(false, "JobTeamEntity(field.service.schedule.management.software.database.entities.JobTeamEntity).\n"+" Expected:\n" + _infoJobTeamEntity + "\n"+" Found:\n" + _existingJobTeamEntity);
        }
        final HashMap<String, h.a0.x.d.a> _columnsSubsPlans = new HashMap<String, h.a0.x.d.a>(12);
        _columnsSubsPlans.put("id", new h.a0.x.d.a("id", "INTEGER", false, 1, null, 1));
        _columnsSubsPlans.put("name", new h.a0.x.d.a("name", "TEXT", false, 0, null, 1));
        _columnsSubsPlans.put("platformCode", new h.a0.x.d.a("platformCode", "INTEGER", false, 0, null, 1));
        _columnsSubsPlans.put("code", new h.a0.x.d.a("code", "TEXT", false, 0, null, 1));
        _columnsSubsPlans.put("subTitle", new h.a0.x.d.a("subTitle", "TEXT", false, 0, null, 1));
        _columnsSubsPlans.put("shortDesc", new h.a0.x.d.a("shortDesc", "TEXT", false, 0, null, 1));
        _columnsSubsPlans.put("longDesc", new h.a0.x.d.a("longDesc", "TEXT", false, 0, null, 1));
        _columnsSubsPlans.put("recurringPeriod", new h.a0.x.d.a("recurringPeriod", "INTEGER", false, 0, null, 1));
        _columnsSubsPlans.put("status", new h.a0.x.d.a("status", "INTEGER", false, 0, null, 1));
        _columnsSubsPlans.put("isDefault", new h.a0.x.d.a("isDefault", "INTEGER", false, 0, null, 1));
        _columnsSubsPlans.put("environment", new h.a0.x.d.a("environment", "TEXT", false, 0, null, 1));
        _columnsSubsPlans.put("limits", new h.a0.x.d.a("limits", "TEXT", false, 0, null, 1));
        final HashSet<h.a0.x.d.b> _foreignKeysSubsPlans = new HashSet<h.a0.x.d.b>(0);
        final HashSet<h.a0.x.d.d_2> _indicesSubsPlans = new HashSet<h.a0.x.d.d_2>(0);
        final h.a0.x.d _infoSubsPlans = new h.a0.x.d("SubsPlans", _columnsSubsPlans, _foreignKeysSubsPlans, _indicesSubsPlans);
        final h.a0.x.d _existingSubsPlans = h.a0.x.d.a(_db, "SubsPlans");
        if (! _infoSubsPlans.equals(_existingSubsPlans)) {
          return new p_2.b(false, "SubsPlans(field.service.schedule.management.software.database.entities.SubsPlans).\n"+" Expected:\n" + _infoSubsPlans + "\n"+" Found:\n" + _existingSubsPlans);
        }
        // Two-part key: jobHistoryId is 1 and userId is 2, both NOT NULL, as in the CREATE
        // statement.
        final HashMap<String, h.a0.x.d.a> _columnsJobHistoryTeamEntity = new HashMap<String, h.a0.x.d.a>(2);
        _columnsJobHistoryTeamEntity.put("jobHistoryId", new h.a0.x.d.a("jobHistoryId", "INTEGER", true, 1, null, 1));
        _columnsJobHistoryTeamEntity.put("userId", new h.a0.x.d.a("userId", "INTEGER", true, 2, null, 1));
        final HashSet<h.a0.x.d.b> _foreignKeysJobHistoryTeamEntity = new HashSet<h.a0.x.d.b>(0);
        final HashSet<h.a0.x.d.d_2> _indicesJobHistoryTeamEntity = new HashSet<h.a0.x.d.d_2>(0);
        final h.a0.x.d _infoJobHistoryTeamEntity = new h.a0.x.d("JobHistoryTeamEntity", _columnsJobHistoryTeamEntity, _foreignKeysJobHistoryTeamEntity, _indicesJobHistoryTeamEntity);
        final h.a0.x.d _existingJobHistoryTeamEntity = h.a0.x.d.a(_db, "JobHistoryTeamEntity");
        if (! _infoJobHistoryTeamEntity.equals(_existingJobHistoryTeamEntity)) {
          return new p_2.b(false, "JobHistoryTeamEntity(field.service.schedule.management.software.database.entities.JobHistoryTeamEntity).\n"+" Expected:\n" + _infoJobHistoryTeamEntity + "\n"+" Found:\n" + _existingJobHistoryTeamEntity);
        }
        final HashMap<String, h.a0.x.d.a> _columnsInvoiceDueDaysEntity = new HashMap<String, h.a0.x.d.a>(2);
        _columnsInvoiceDueDaysEntity.put("dueDays", new h.a0.x.d.a("dueDays", "INTEGER", false, 1, null, 1));
        _columnsInvoiceDueDaysEntity.put("invoiceDueDays", new h.a0.x.d.a("invoiceDueDays", "TEXT", false, 0, null, 1));
        final HashSet<h.a0.x.d.b> _foreignKeysInvoiceDueDaysEntity = new HashSet<h.a0.x.d.b>(0);
        final HashSet<h.a0.x.d.d_2> _indicesInvoiceDueDaysEntity = new HashSet<h.a0.x.d.d_2>(0);
        final h.a0.x.d _infoInvoiceDueDaysEntity = new h.a0.x.d("InvoiceDueDaysEntity", _columnsInvoiceDueDaysEntity, _foreignKeysInvoiceDueDaysEntity, _indicesInvoiceDueDaysEntity);
        final h.a0.x.d _existingInvoiceDueDaysEntity = h.a0.x.d.a(_db, "InvoiceDueDaysEntity");
        if (! _infoInvoiceDueDaysEntity.equals(_existingInvoiceDueDaysEntity)) {
          return new p_2.b(false, "InvoiceDueDaysEntity(field.service.schedule.management.software.database.entities.InvoiceDueDaysEntity).\n"+" Expected:\n" + _infoInvoiceDueDaysEntity + "\n"+" Found:\n" + _existingInvoiceDueDaysEntity);
        }
        return new p_2.b(true, null);
      }
    }, "0bae34adcd22d46a6bf45d62e3a7415f", "6dcd516f16f4b58638e1a12dea1eeb8e");
    // The context and the name come from the configuration passed in. Only the context is checked
    // here.
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // Fails fast with a clear message rather than passing a null context on to the helper built
    // below.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The last argument is false for this helper configuration.
    final h.c0.a.c.b _sqliteConfig = new h.c0.a.c.b(_context, _name, _openCallback, false);
    // The helper is produced by the factory held in the configuration, with the open callback
    // above attached, so the create, drop, open and check steps run through it.
    final h.c0.a.c _db = configuration.a.a(_sqliteConfig);
    return _db;
  }

  // Lists the 27 tables for the tracker n_2. There are no shadow tables and no views, so both maps
  // are empty. The names match the tables created in a.
  @Override
  public n_2 e() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // A table missing from this list would not be tracked by n_2, even though it is created and
    // checked elsewhere.
    return new n_2(this, _shadowTablesMap, _viewTables, "CategoryBean","ServiceBean","LanguageBean","CompanyBranchesBean","CustomerEntity","TaxBean","ContractEntity","ContractCategoryEntity","StaffBean","StaffCategory","JobEntity","CurrencyEntity","UtilityEntity","NotificationEntity","JobHistoryEntity","AdminStaffBean","InvoiceFileEntity","CountryEntity","CustomerPropertyEntity","ProductEntity","ContactBean","CompanyRating","UserEntity","JobTeamEntity","SubsPlans","JobHistoryTeamEntity","InvoiceDueDaysEntity");
  }

  // ScheduleDao needs no type converters, so it maps to an empty list.
  @Override
  public Map<Class<?>, List<Class<?>>> j() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ScheduleDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  // No auto-migration spec classes are declared, so the set is always empty.
  @Override
  public Set<Class<? extends h.a0.w.a>> i() {
    final HashSet<Class<? extends h.a0.w.a>> _autoMigrationSpecsSet = new HashSet<Class<? extends h.a0.w.a>>();
    return _autoMigrationSpecsSet;
  }

  // No automatic migrations are supplied; the list is always empty whatever map is passed in.
  @Override
  public List<h.a0.w.b> h(
      final Map<Class<? extends h.a0.w.a>, h.a0.w.a> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Returns one shared ScheduleDao per database instance, created on first use.
  @Override
  public ScheduleDao getDao() {
    // Fast path without locking once the DAO exists. This relies on _scheduleDao being volatile,
    // so another thread never sees a half-built object.
    if (_scheduleDao != null) {
      return _scheduleDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two threads that both saw null create only one
        // JobDaoImpl.
        if(_scheduleDao == null) {
          _scheduleDao = new JobDaoImpl(AppDatabase_Impl.this);
        }
        return _scheduleDao;
      }
    }
  }
}
