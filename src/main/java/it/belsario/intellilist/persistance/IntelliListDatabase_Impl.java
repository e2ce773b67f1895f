/*
 * Implements the Room database declared by IntelliListDatabase around a RoomOpenHelper callback
 * that createOpenHelper hands to the builder's SQLite helper factory. On a fresh file the callback
 * creates the seven tables of schema version 29. On every open it records the connection, switches
 * on foreign keys and starts invalidation tracking. After the builder's migrations it checks the
 * live schema table by table against the expected one. createInvalidationTracker and
 * clearAllTables name the same seven tables. Each DAO accessor builds its implementation once,
 * passing this database object, and returns that same instance afterwards.
 */
package it.belsario.intellilist.persistance;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database implementation, loaded by Room.databaseBuilder(...).build() by name. It creates the
 * version-29 schema on a new database, validates the schema after open and after migrations, and
 * hands out one DAO instance per type.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class IntelliListDatabase_Impl extends IntelliListDatabase {
  // Set by shoppingListDao() on its first call and never reset. It is volatile so that a thread
  // reading it outside the lock sees a fully constructed DAO rather than a partly built one; the
  // other six DAO fields follow the same rule.
  private volatile ShoppingListDao _shoppingListDao;

  private volatile ProductDao _productDao;

  private volatile DepartmentDao _departmentDao;

  private volatile CardDao _cardDao;

  private volatile ShoppingListProductDao _shoppingListProductDao;

  private volatile ShopDao _shopDao;

  private volatile ShopDepartmentDao _shopDepartmentDao;

  // The open helper returned here opens nothing yet. Once the file is opened, RoomOpenHelper runs
  // createAllTables on a new file, or the builder's migrations followed by onValidateSchema on an
  // older one, and onOpen each time a connection opens.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 29 here has to equal the version in the @Database annotation, because a file at a lower
    // version is brought up only through migrations. The two strings after the delegate are
    // RoomOpenHelper's identity and legacy hashes, which it compares with the hash recorded in the
    // file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(29) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The same tables, columns, defaults, indexes and foreign keys that the migrations in
        // AppModule lead to, so a new database and an upgraded one validate alike.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Department` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `imageId` INTEGER NOT NULL, `msec` INTEGER NOT NULL, `visibility` INTEGER NOT NULL DEFAULT 1, `deleted` INTEGER NOT NULL DEFAULT 0, `picture` BLOB, `priority` INTEGER NOT NULL DEFAULT 0)");
        // ON DELETE SET DEFAULT uses the column default -1. While foreign keys are on, deleting
        // the Department with id 5 rewrites departmentId 5 to -1 in its products instead of
        // deleting those products.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Product` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `departmentId` INTEGER NOT NULL DEFAULT -1, `frequency` INTEGER NOT NULL, `msec` INTEGER NOT NULL, `picture` BLOB, `price` REAL NOT NULL DEFAULT 0, `priceUnitId` INTEGER NOT NULL DEFAULT 1, `deleted` INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(`departmentId`) REFERENCES `Department`(`id`) ON UPDATE NO ACTION ON DELETE SET DEFAULT )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Product_departmentId` ON `Product` (`departmentId`)");
        // Product names are unique, but as in any SQLite unique index several rows with a NULL
        // name can coexist, since NULLs never compare equal.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Product_name` ON `Product` (`name`)");
        // shopId has no foreign key, so SQLite never checks it against Shop. An insert that leaves
        // it out stores 0, and orderBy likewise gets 2.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ShoppingList` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `msec` INTEGER NOT NULL, `dbKey` TEXT, `sharedInfo` TEXT, `priority` INTEGER NOT NULL DEFAULT 0, `orderBy` INTEGER NOT NULL DEFAULT 2, `shopId` INTEGER NOT NULL DEFAULT 0)");
        // Both links cascade, so deleting a list or a product removes its ShoppingListProduct
        // rows, again only while foreign keys are on.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ShoppingListProduct` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `shoppingListId` INTEGER NOT NULL, `productId` INTEGER NOT NULL, `qty` REAL NOT NULL, `unitId` INTEGER NOT NULL DEFAULT 1, `note` TEXT, `priority` INTEGER NOT NULL, `checked` INTEGER NOT NULL, `dbKey` TEXT, `userKey` TEXT, `msec` INTEGER NOT NULL, FOREIGN KEY(`shoppingListId`) REFERENCES `ShoppingList`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`productId`) REFERENCES `Product`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ShoppingListProduct_productId` ON `ShoppingListProduct` (`productId`)");
        // Because the pair is unique, a product appears at most once per list. Adding it again
        // raises a constraint error unless the statement chooses another conflict resolution.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ShoppingListProduct_shoppingListId_productId` ON `ShoppingListProduct` (`shoppingListId`, `productId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Shop` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `msec` INTEGER NOT NULL)");
        // Deleting either a shop or a department deletes the ShopDepartment rows that join them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ShopDepartment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `shopId` INTEGER NOT NULL, `departmentId` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `msec` INTEGER NOT NULL, FOREIGN KEY(`shopId`) REFERENCES `Shop`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`departmentId`) REFERENCES `Department`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // A lookup by shopId alone can use the leading column of this unique index, while
        // departmentId alone has its own index on the next line.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ShopDepartment_shopId_departmentId` ON `ShopDepartment` (`shopId`, `departmentId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ShopDepartment_departmentId` ON `ShopDepartment` (`departmentId`)");
        // Unlike the name columns of the other tables, Card's name, barcode and barcodeType are
        // NOT NULL, so every insert must supply all three.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Card` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `barcode` TEXT NOT NULL, `barcodeType` TEXT NOT NULL, `msec` INTEGER NOT NULL, `picture` BLOB, `priority` INTEGER NOT NULL DEFAULT 0, `deleted` INTEGER NOT NULL DEFAULT 0)");
      }

      // RoomOpenHelper calls this only when no migration path reaches version 29 and the builder
      // allows destructive fallback. createAllTables then runs again on the empty file, so every
      // row is lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Department`");
        _db.execSQL("DROP TABLE IF EXISTS `Product`");
        _db.execSQL("DROP TABLE IF EXISTS `ShoppingList`");
        _db.execSQL("DROP TABLE IF EXISTS `ShoppingListProduct`");
        _db.execSQL("DROP TABLE IF EXISTS `Shop`");
        _db.execSQL("DROP TABLE IF EXISTS `ShopDepartment`");
        _db.execSQL("DROP TABLE IF EXISTS `Card`");
      }

      // The builder's callbacks (AppModule's onOpen purge) are run by RoomOpenHelper itself after
      // this delegate, so neither onCreate nor onOpen calls them here.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // Foreign keys are off by default in SQLite. They are switched on before the callbacks
        // run, so the purge in onOpen moves the products of a removed department to -1.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up, on this connection, the tracking that lets the InvalidationTracker from
        // createInvalidationTracker report which tables changed. It needs the connection recorded
        // just above.
        internalInitInvalidationTracker(_db);
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs once before the builder's migrations and drops any Room FTS sync triggers.
        // createAllTables defines no FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing is done here; the migrated schema has already been checked by onValidateSchema
      // when RoomOpenHelper gets to this step.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected TableInfo for each table in a fixed order, reads the real one from the
      // file and returns at the first mismatch, so a report names one table even when several
      // differ. RoomOpenHelper turns a false result into an exception that stops the open.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsDepartment = new HashMap<String, TableInfo.Column>(8);
        // The Column arguments are name, type, notNull, primary-key position and default text. id
        // is the only column with position 1 in every table, and every other column has 0.
        _columnsDepartment.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartment.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartment.put("imageId", new TableInfo.Column("imageId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartment.put("msec", new TableInfo.Column("msec", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Defaults are compared as the SQL text of the DEFAULT clause, so "1" here has to stay in
        // step with DEFAULT 1 in createAllTables and in whichever migration added the column.
        _columnsDepartment.put("visibility", new TableInfo.Column("visibility", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartment.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartment.put("picture", new TableInfo.Column("picture", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartment.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDepartment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDepartment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDepartment = new TableInfo("Department", _columnsDepartment, _foreignKeysDepartment, _indicesDepartment);
        final TableInfo _existingDepartment = TableInfo.read(_db, "Department");
        if (! _infoDepartment.equals(_existingDepartment)) {
          // The message prints both the expected and the found description in full, so the column,
          // key or index that differs can be spotted by comparing the two.
          return new RoomOpenHelper.ValidationResult(false, "Department(it.belsario.intellilist.models.Department).\n"
                  + " Expected:\n" + _infoDepartment + "\n"
                  + " Found:\n" + _existingDepartment);
        }
        final HashMap<String, TableInfo.Column> _columnsProduct = new HashMap<String, TableInfo.Column>(9);
        _columnsProduct.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // "-1" is the value that ON DELETE SET DEFAULT writes into departmentId, so it must equal
        // the DEFAULT -1 in the Product DDL for validation to pass.
        _columnsProduct.put("departmentId", new TableInfo.Column("departmentId", "INTEGER", true, 0, "-1", TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("frequency", new TableInfo.Column("frequency", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("msec", new TableInfo.Column("msec", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("picture", new TableInfo.Column("picture", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("price", new TableInfo.Column("price", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("priceUnitId", new TableInfo.Column("priceUnitId", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProduct = new HashSet<TableInfo.ForeignKey>(1);
        // The ForeignKey arguments are parent table, ON DELETE action, ON UPDATE action, child
        // columns and parent columns. The actions are compared as the text SQLite reports, such as
        // "SET DEFAULT" and "NO ACTION".
        _foreignKeysProduct.add(new TableInfo.ForeignKey("Department", "SET DEFAULT", "NO ACTION", Arrays.asList("departmentId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesProduct = new HashSet<TableInfo.Index>(2);
        // The Index arguments are name, unique flag, columns and sort orders. Every index created
        // in createAllTables is ascending, hence "ASC" throughout.
        _indicesProduct.add(new TableInfo.Index("index_Product_departmentId", false, Arrays.asList("departmentId"), Arrays.asList("ASC")));
        _indicesProduct.add(new TableInfo.Index("index_Product_name", true, Arrays.asList("name"), Arrays.asList("ASC")));
        final TableInfo _infoProduct = new TableInfo("Product", _columnsProduct, _foreignKeysProduct, _indicesProduct);
        final TableInfo _existingProduct = TableInfo.read(_db, "Product");
        if (! _infoProduct.equals(_existingProduct)) {
          return new RoomOpenHelper.ValidationResult(false, "Product(it.belsario.intellilist.models.Product).\n"
                  + " Expected:\n" + _infoProduct + "\n"
                  + " Found:\n" + _existingProduct);
        }
        final HashMap<String, TableInfo.Column> _columnsShoppingList = new HashMap<String, TableInfo.Column>(8);
        _columnsShoppingList.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("msec", new TableInfo.Column("msec", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("dbKey", new TableInfo.Column("dbKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("sharedInfo", new TableInfo.Column("sharedInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("orderBy", new TableInfo.Column("orderBy", "INTEGER", true, 0, "2", TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("shopId", new TableInfo.Column("shopId", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShoppingList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShoppingList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShoppingList = new TableInfo("ShoppingList", _columnsShoppingList, _foreignKeysShoppingList, _indicesShoppingList);
        final TableInfo _existingShoppingList = TableInfo.read(_db, "ShoppingList");
        if (! _infoShoppingList.equals(_existingShoppingList)) {
          return new RoomOpenHelper.ValidationResult(false, "ShoppingList(it.belsario.intellilist.models.ShoppingList).\n"
                  + " Expected:\n" + _infoShoppingList + "\n"
                  + " Found:\n" + _existingShoppingList);
        }
        final HashMap<String, TableInfo.Column> _columnsShoppingListProduct = new HashMap<String, TableInfo.Column>(11);
        _columnsShoppingListProduct.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingListProduct.put("shoppingListId", new TableInfo.Column("shoppingListId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingListProduct.put("productId", new TableInfo.Column("productId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingListProduct.put("qty", new TableInfo.Column("qty", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingListProduct.put("unitId", new TableInfo.Column("unitId", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingListProduct.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingListProduct.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingListProduct.put("checked", new TableInfo.Column("checked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingListProduct.put("dbKey", new TableInfo.Column("dbKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingListProduct.put("userKey", new TableInfo.Column("userKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingListProduct.put("msec", new TableInfo.Column("msec", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both expected foreign keys cascade on delete. Because they sit in a set, they match the
        // file's keys whatever order SQLite lists them in.
        final HashSet<TableInfo.ForeignKey> _foreignKeysShoppingListProduct = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysShoppingListProduct.add(new TableInfo.ForeignKey("ShoppingList", "CASCADE", "NO ACTION", Arrays.asList("shoppingListId"), Arrays.asList("id")));
        _foreignKeysShoppingListProduct.add(new TableInfo.ForeignKey("Product", "CASCADE", "NO ACTION", Arrays.asList("productId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesShoppingListProduct = new HashSet<TableInfo.Index>(2);
        _indicesShoppingListProduct.add(new TableInfo.Index("index_ShoppingListProduct_productId", false, Arrays.asList("productId"), Arrays.asList("ASC")));
        // Column order inside the composite index matters: an index on (productId, shoppingListId)
        // would not equal this one on (shoppingListId, productId).
        _indicesShoppingListProduct.add(new TableInfo.Index("index_ShoppingListProduct_shoppingListId_productId", true, Arrays.asList("shoppingListId","productId"), Arrays.asList("ASC","ASC")));
        final TableInfo _infoShoppingListProduct = new TableInfo("ShoppingListProduct", _columnsShoppingListProduct, _foreignKeysShoppingListProduct, _indicesShoppingListProduct);
        final TableInfo _existingShoppingListProduct = TableInfo.read(_db, "ShoppingListProduct");
        if (! _infoShoppingListProduct.equals(_existingShoppingListProduct)) {
          return new RoomOpenHelper.ValidationResult(false, "ShoppingListProduct(it.belsario.intellilist.models.ShoppingListProduct).\n"
                  + " Expected:\n" + _infoShoppingListProduct + "\n"
                  + " Found:\n" + _existingShoppingListProduct);
        }
        final HashMap<String, TableInfo.Column> _columnsShop = new HashMap<String, TableInfo.Column>(3);
        _columnsShop.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShop.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShop.put("msec", new TableInfo.Column("msec", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShop = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShop = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShop = new TableInfo("Shop", _columnsShop, _foreignKeysShop, _indicesShop);
        final TableInfo _existingShop = TableInfo.read(_db, "Shop");
        if (! _infoShop.equals(_existingShop)) {
          return new RoomOpenHelper.ValidationResult(false, "Shop(it.belsario.intellilist.models.Shop).\n"
                  + " Expected:\n" + _infoShop + "\n"
                  + " Found:\n" + _existingShop);
        }
        final HashMap<String, TableInfo.Column> _columnsShopDepartment = new HashMap<String, TableInfo.Column>(5);
        _columnsShopDepartment.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShopDepartment.put("shopId", new TableInfo.Column("shopId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShopDepartment.put("departmentId", new TableInfo.Column("departmentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShopDepartment.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShopDepartment.put("msec", new TableInfo.Column("msec", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShopDepartment = new HashSet<TableInfo.ForeignKey>(2);
        // Unlike Product's key, both parents here cascade, so with foreign keys on a
        // ShopDepartment row never outlives its shop or its department.
        _foreignKeysShopDepartment.add(new TableInfo.ForeignKey("Shop", "CASCADE", "NO ACTION", Arrays.asList("shopId"), Arrays.asList("id")));
        _foreignKeysShopDepartment.add(new TableInfo.ForeignKey("Department", "CASCADE", "NO ACTION", Arrays.asList("departmentId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesShopDepartment = new HashSet<TableInfo.Index>(2);
        _indicesShopDepartment.add(new TableInfo.Index("index_ShopDepartment_shopId_departmentId", true, Arrays.asList("shopId","departmentId"), Arrays.asList("ASC","ASC")));
        _indicesShopDepartment.add(new TableInfo.Index("index_ShopDepartment_departmentId", false, Arrays.asList("departmentId"), Arrays.asList("ASC")));
        final TableInfo _infoShopDepartment = new TableInfo("ShopDepartment", _columnsShopDepartment, _foreignKeysShopDepartment, _indicesShopDepartment);
        final TableInfo _existingShopDepartment = TableInfo.read(_db, "ShopDepartment");
        if (! _infoShopDepartment.equals(_existingShopDepartment)) {
          return new RoomOpenHelper.ValidationResult(false, "ShopDepartment(it.belsario.intellilist.models.ShopDepartment).\n"
                  + " Expected:\n" + _infoShopDepartment + "\n"
                  + " Found:\n" + _existingShopDepartment);
        }
        final HashMap<String, TableInfo.Column> _columnsCard = new HashMap<String, TableInfo.Column>(8);
        _columnsCard.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull is true for Card's name, matching its NOT NULL DDL, whereas every other table's
        // name column expects false.
        _columnsCard.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("barcode", new TableInfo.Column("barcode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("barcodeType", new TableInfo.Column("barcodeType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("msec", new TableInfo.Column("msec", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("picture", new TableInfo.Column("picture", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCard = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCard = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCard = new TableInfo("Card", _columnsCard, _foreignKeysCard, _indicesCard);
        final TableInfo _existingCard = TableInfo.read(_db, "Card");
        if (! _infoCard.equals(_existingCard)) {
          return new RoomOpenHelper.ValidationResult(false, "Card(it.belsario.intellilist.models.Card).\n"
                  + " Expected:\n" + _infoCard + "\n"
                  + " Found:\n" + _existingCard);
        }
        // Reached only when all seven tables matched their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c15e8788036e4633fa82a778598dcf93", "c15e8788036e4633fa82a778598dcf93");
    // Passes the builder's database name and the RoomOpenHelper callback into the helper
    // configuration. A null name yields an in-memory database, as with
    // Room.inMemoryDatabaseBuilder.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder configuration. The callbacks above run only when the
    // helper first opens the file through getWritableDatabase or getReadableDatabase.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // No shadow tables and no views are mapped, so the tracker watches only the seven entity tables
  // named here. A table left out of this list would not have its changes reported.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Department","Product","ShoppingList","ShoppingListProduct","Shop","ShopDepartment","Card");
  }

  // Deletes every row of the seven tables but keeps the tables themselves. Deleting rows does not
  // reset SQLite's AUTOINCREMENT counters, so new ids continue above the highest ever used.
  @Override
  public void clearAllTables() {
    // With foreign keys the checks are deferred to the end of the transaction, so the order of
    // the tables does not matter.
    super.performClear(true, "Department","Product","ShoppingList","ShoppingListProduct","Shop","ShopDepartment","Card");
  }

  // Maps each DAO interface to the converter classes its implementation asks for. Room checks this
  // map against the converters given to the builder and fails the build of the database when one
  // is missing.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ShoppingListDao.class, ShoppingListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductDao.class, ProductDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DepartmentDao.class, DepartmentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CardDao.class, CardDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShoppingListProductDao.class, ShoppingListProductDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShopDao.class, ShopDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShopDepartmentDao.class, ShopDepartmentDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Empty, since no auto-migration needs a spec class.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // There are no auto-migrations, so every upgrade to version 29 depends on the Migration objects
  // supplied to the builder.
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Uses double-checked locking: once the DAO exists, the first read returns it without taking the
  // lock. If two threads both find null, the null test is repeated inside the lock, so only the
  // first creates ShoppingListDao_Impl and both receive that one instance.
  @Override
  public ShoppingListDao shoppingListDao() {
    if (_shoppingListDao != null) {
      return _shoppingListDao;
    } else {
      // Every accessor locks on this database object, so a first call to any of them briefly waits
      // on first calls to the others. Later calls never reach the lock.
      synchronized(this) {
        if(_shoppingListDao == null) {
          // The DAO receives this database object, so every DAO handed out is tied to this one
          // database.
          _shoppingListDao = new ShoppingListDao_Impl(this);
        }
        return _shoppingListDao;
      }
    }
  }

  // Same double-checked creation as shoppingListDao, producing a single ProductDao_Impl.
  @Override
  public ProductDao productDao() {
    if (_productDao != null) {
      return _productDao;
    } else {
      synchronized(this) {
        if(_productDao == null) {
          _productDao = new ProductDao_Impl(this);
        }
        return _productDao;
      }
    }
  }

  // Same double-checked creation as shoppingListDao, producing a single DepartmentDao_Impl.
  @Override
  public DepartmentDao departmentDao() {
    if (_departmentDao != null) {
      return _departmentDao;
    } else {
      synchronized(this) {
        if(_departmentDao == null) {
          _departmentDao = new DepartmentDao_Impl(this);
        }
        return _departmentDao;
      }
    }
  }

  // Same double-checked creation as shoppingListDao, producing a single CardDao_Impl.
  @Override
  public CardDao cardDao() {
    if (_cardDao != null) {
      return _cardDao;
    } else {
      synchronized(this) {
        if(_cardDao == null) {
          _cardDao = new CardDao_Impl(this);
        }
        return _cardDao;
      }
    }
  }

  // Same double-checked creation as shoppingListDao, producing a single
  // ShoppingListProductDao_Impl.
  @Override
  public ShoppingListProductDao shoppingListProductDao() {
    if (_shoppingListProductDao != null) {
      return _shoppingListProductDao;
    } else {
      synchronized(this) {
        if(_shoppingListProductDao == null) {
          _shoppingListProductDao = new ShoppingListProductDao_Impl(this);
        }
        return _shoppingListProductDao;
      }
    }
  }

  // Same double-checked creation as shoppingListDao, producing a single ShopDao_Impl.
  @Override
  public ShopDao shopDao() {
    if (_shopDao != null) {
      return _shopDao;
    } else {
      synchronized(this) {
        if(_shopDao == null) {
          _shopDao = new ShopDao_Impl(this);
        }
        return _shopDao;
      }
    }
  }

  // Same double-checked creation as shoppingListDao, producing a single ShopDepartmentDao_Impl.
  @Override
  public ShopDepartmentDao shopDepartmentDao() {
    if (_shopDepartmentDao != null) {
      return _shopDepartmentDao;
    } else {
      synchronized(this) {
        if(_shopDepartmentDao == null) {
          _shopDepartmentDao = new ShopDepartmentDao_Impl(this);
        }
        return _shopDepartmentDao;
      }
    }
  }
}
