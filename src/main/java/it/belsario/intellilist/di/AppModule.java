/*
 * Sets up the app's data layer for Dagger: one Room database stored under the name "intellilist",
 * the DAOs it hands out, a repository around each DAO, and the use-case objects built on those
 * repositories. The builder registers an open callback that removes soft-deleted and nameless rows
 * each time the file is opened. It also registers a chain of 28 one-step migrations that bring an
 * on-disk schema from version 1 up to 29. Every provider is static and @Singleton, so within the
 * component Dagger builds each object once and reuses it. Use-case providers do not receive
 * repositories from Dagger; they pass their DAO arguments straight to the repository provider
 * methods, and each such call constructs a separate repository.
 */
package it.belsario.intellilist.di;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import dagger.Module;
import dagger.Provides;

import it.belsario.intellilist.persistance.CardDao;
import it.belsario.intellilist.persistance.DepartmentDao;
import it.belsario.intellilist.persistance.IntelliListDatabase;
import it.belsario.intellilist.persistance.ProductDao;
import it.belsario.intellilist.persistance.ShopDao;
import it.belsario.intellilist.persistance.ShopDepartmentDao;
import it.belsario.intellilist.persistance.ShoppingListDao;
import it.belsario.intellilist.persistance.ShoppingListProductDao;
import it.belsario.intellilist.repository.CardDaoRepository;
import it.belsario.intellilist.repository.DepartmentDaoRepository;
import it.belsario.intellilist.repository.ProductDaoRepository;
import it.belsario.intellilist.repository.ShopDaoRepository;
import it.belsario.intellilist.repository.ShopDepartmentDaoRepository;
import it.belsario.intellilist.repository.ShoppingListDaoRepository;
import it.belsario.intellilist.repository.ShoppingListProductDaoRepository;
import it.belsario.intellilist.usecase.card.DeleteCardUseCase;
import it.belsario.intellilist.usecase.card.DeleteCardVirtuallyUseCase;
import it.belsario.intellilist.usecase.card.InsertCardIfNotExistsUseCase;
import it.belsario.intellilist.usecase.card.UpdateCardUseCase;
import it.belsario.intellilist.usecase.card.UpdateCardsUseCase;
import it.belsario.intellilist.usecase.department.DeleteDepartmentUseCase;
import it.belsario.intellilist.usecase.department.DeleteDepartmentVirtuallyUseCase;
import it.belsario.intellilist.usecase.department.InsertDepartmentIfNotExistsUseCase;
import it.belsario.intellilist.usecase.department.InsertDepartmentUseCase;
import it.belsario.intellilist.usecase.department.InsertDepartmentsUseCase;
import it.belsario.intellilist.usecase.department.NormalizeDepartmentPictureUseCase;
import it.belsario.intellilist.usecase.department.SelectAllDepartmentsUseCase;
import it.belsario.intellilist.usecase.department.SelectAllVisibleDepartmentsUseCase;
import it.belsario.intellilist.usecase.department.SelectDepartmentByNameUseCase;
import it.belsario.intellilist.usecase.department.UpdateDepartmentIfNotExistsUseCase;
import it.belsario.intellilist.usecase.department.UpdateDepartmentUseCase;
import it.belsario.intellilist.usecase.department.UpdateDepartmentsUseCase;
import it.belsario.intellilist.usecase.product.DeleteProductUseCase;
import it.belsario.intellilist.usecase.product.DeleteProductVirtuallyUseCase;
import it.belsario.intellilist.usecase.product.InsertProductIfNotExistsUseCase;
import it.belsario.intellilist.usecase.product.NormalizeProductPictureUseCase;
import it.belsario.intellilist.usecase.product.UpdateProductIfNotExistsUseCase;
import it.belsario.intellilist.usecase.product.UpdateProductUseCase;
import it.belsario.intellilist.usecase.shop.DeleteShopUseCase;
import it.belsario.intellilist.usecase.shop.InsertShopUseCase;
import it.belsario.intellilist.usecase.shop.SelectShopByIdUseCase;
import it.belsario.intellilist.usecase.shop.UpdateShopUseCase;
import it.belsario.intellilist.usecase.shopdepartment.InsertMissingShopDepartmentsUseCase;
import it.belsario.intellilist.usecase.shopdepartment.SelectMissingShopDepartmentsUseCase;
import it.belsario.intellilist.usecase.shopdepartment.UpdatePrioritiesUseCase;
import it.belsario.intellilist.usecase.shoppinglist.CreateShoppingListWithImportedProductsUseCase;
import it.belsario.intellilist.usecase.shoppinglist.DeleteShoppingListUseCase;
import it.belsario.intellilist.usecase.shoppinglist.DeleteUncheckedUseCase;
import it.belsario.intellilist.usecase.shoppinglist.EndShoppingUseCase;
import it.belsario.intellilist.usecase.shoppinglist.ExportUseCase;
import it.belsario.intellilist.usecase.shoppinglist.InsertShoppingListFromFirebaseUseCase;
import it.belsario.intellilist.usecase.shoppinglist.InsertShoppingListUseCase;
import it.belsario.intellilist.usecase.shoppinglist.NewListWithUncheckedUseCase;
import it.belsario.intellilist.usecase.shoppinglist.SelectShoppingListByIdUseCase;
import it.belsario.intellilist.usecase.shoppinglist.ShareUseCase;
import it.belsario.intellilist.usecase.shoppinglist.UncheckListUseCase;
import it.belsario.intellilist.usecase.shoppinglist.UnshareUseCase;
import it.belsario.intellilist.usecase.shoppinglist.UpdateShoppingListOrderUseCase;
import it.belsario.intellilist.usecase.shoppinglist.UpdateShoppingListUseCase;
import it.belsario.intellilist.usecase.shoppinglistproduct.DeleteFirebaseProductUseCase;
import it.belsario.intellilist.usecase.shoppinglistproduct.DeleteShoppingListProductUseCase;
import it.belsario.intellilist.usecase.shoppinglistproduct.InsertFirebaseProductUseCase;
import it.belsario.intellilist.usecase.shoppinglistproduct.InsertProductAndShoppingListProductUseCase;
import it.belsario.intellilist.usecase.shoppinglistproduct.InsertShoppingListProductIfNotExistsUseCase;
import it.belsario.intellilist.usecase.shoppinglistproduct.InsertShoppingListProductUseCase;
import it.belsario.intellilist.usecase.shoppinglistproduct.InsertShoppingListProductWithPriorityUseCase;
import it.belsario.intellilist.usecase.shoppinglistproduct.ReflectShoppingListProductsChangesUseCase;
import it.belsario.intellilist.usecase.shoppinglistproduct.ReflectShoppingListProductsDeleteUseCase;
import it.belsario.intellilist.usecase.shoppinglistproduct.SelectShoppingListProductByDbKeyUseCase;
import it.belsario.intellilist.usecase.shoppinglistproduct.SelectShoppingListProductsByShoppingListIdUseCase;
import it.belsario.intellilist.usecase.shoppinglistproduct.UpdateFirebaseProductUseCase;
import it.belsario.intellilist.usecase.shoppinglistproduct.UpdateProductAndShoppingListProductIfBothExistsUseCase;
import it.belsario.intellilist.usecase.shoppinglistproduct.UpdateProductAndShoppingListProductUseCase;
import it.belsario.intellilist.usecase.shoppinglistproduct.UpdateShoppingListProductUseCase;

import javax.inject.Singleton;

/**
 * Package-private Dagger module with no instance state, only static factory methods that Dagger
 * calls when a component needs one of these types.
 */
@Module
class AppModule {
    @Provides
    @Singleton
    static IntelliListDatabase provideIntelliListDatabase(Application app) {
        // "intellilist" is the database file name on disk. Changing it makes Room open a
        // different, empty file instead of migrating the existing one.
        return Room.databaseBuilder(
                app,
                IntelliListDatabase.class,
                "intellilist")
                .addCallback(new RoomDatabase.Callback() {
                    // Runs only when the file is first created. Room then builds the latest schema
                    // directly, so none of the migrations below run on a fresh install, and
                    // nothing extra is seeded here.
                    @Override
                    public void onCreate(@NonNull SupportSQLiteDatabase db) {
                        super.onCreate(db);
                    }

                    // Runs on every open, after any creation or migration for that open has
                    // finished. By then the deleted, name and visibility columns used below exist.
                    @Override
                    public void onOpen(@NonNull SupportSQLiteDatabase db) {
                        // Rows flagged deleted = 1, using the soft-delete column added to Product,
                        // Department and Card in 25→26, are only removed for good here, at the
                        // next open; until then they stay in their tables. With foreign keys
                        // enforced, removing a Product also removes its ShoppingListProduct rows
                        // through the ON DELETE CASCADE of the 18→19 rebuild.
                        db.execSQL("DELETE FROM Product WHERE deleted = 1;");
                        // With foreign keys enforced, deleting a Department fires the ON DELETE
                        // SET DEFAULT rule of the 9→10 Product schema. Its remaining products move
                        // to departmentId -1 instead of being deleted.
                        db.execSQL("DELETE FROM Department WHERE deleted = 1;");
                        db.execSQL("DELETE FROM Card WHERE deleted = 1;");
                        // Departments with a NULL name are dropped too, whether or not they are
                        // flagged deleted.
                        db.execSQL("DELETE FROM Department WHERE name IS NULL;");
                        // The department with id -1, the value Product.departmentId defaults to,
                        // gets visibility 0. If no row has id -1 the statement changes nothing. It
                        // runs on every open, so any change to that row's visibility made while
                        // the app runs is undone at the next open.
                        db.execSQL("UPDATE Department SET visibility = 0 WHERE id = -1;");
                    }
                })
                .addMigrations(new Migration(1, 2) {
                    // Each Migration(from, to) covers one version step. Room chains consecutive
                    // steps from the installed version to the current one, e.g. a file at version
                    // 17 runs 17→18, then 18→19, and so on. No fallback is set on this builder, so
                    // a version with no path makes Room fail to open rather than wipe data.
                    // Afterwards Room checks the tables against the entities, so the columns,
                    // foreign keys and indexes built here must match them exactly.
                    @Override
                    public void migrate(@NonNull SupportSQLiteDatabase database) {
                        // SQLite requires a default when ALTER TABLE adds a NOT NULL column. Every
                        // existing product starts with frequency 0.
                        database.execSQL("ALTER TABLE Product " +
                                " ADD COLUMN frequency INTEGER NOT NULL DEFAULT 0");
                    }
                })
                .addMigrations(new Migration(2, 3) {
                    @Override
                    public void migrate(@NonNull SupportSQLiteDatabase database) {
                        // Unique index: from here a shop and department pair cannot appear twice
                        // in ShopDepartment, and the statement fails if the table already holds
                        // such a duplicate. The separate departmentId index serves lookups by
                        // department alone, which the composite index, led by shopId, does not
                        // serve directly.
                        database.execSQL("CREATE UNIQUE INDEX index_ShopDepartment_shopId_departmentId ON ShopDepartment (shopId, departmentId);");
                        database.execSQL("CREATE INDEX index_ShopDepartment_departmentId ON ShopDepartment (departmentId);");
                    }
                })
                .addMigrations(new Migration(3, 4) {
                    @Override
                    public void migrate(@NonNull SupportSQLiteDatabase database) {
                        // Creates the Unit table that the Product rebuild in the next step points
                        // its unitId foreign key at.
                        database.execSQL("CREATE TABLE Unit ( id INTEGER NOT NULL " +
                                "PRIMARY KEY AUTOINCREMENT, name TEXT, shortName TEXT);");
                    }
                })
                .addMigrations(new Migration(4, 5) {
                    @Override
                    public void migrate(@NonNull SupportSQLiteDatabase database) {
                        // The column is first added to the old Product table with default 0, so
                        // the INSERT ... SELECT below has a unitId to copy.
                        database.execSQL("ALTER TABLE Product ADD COLUMN unitId INTEGER NOT NULL DEFAULT 0");
                        // SQLite's ALTER TABLE cannot add foreign keys to an existing table, so
                        // Product is rebuilt: create NewProduct with the wanted constraints, copy
                        // every row, drop the old table, then rename. In this schema, deleting a
                        // Department deletes its products (CASCADE), and deleting a Unit resets
                        // unitId to its default.
                        database.execSQL("CREATE TABLE NewProduct (id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                                "name TEXT, departmentId INTEGER NOT NULL, unitId INTEGER NOT NULL DEFAULT 0, " +
                                "frequency INTEGER NOT NULL, msec INTEGER NOT NULL, " +
                                "FOREIGN KEY(departmentId) REFERENCES Department(id) ON DELETE CASCADE," +
                                " FOREIGN KEY(unitId) REFERENCES Unit(id) ON DELETE SET DEFAULT)");
                        // Ids are copied explicitly, so rows elsewhere that refer to Product.id
                        // still match after the swap.
                        database.execSQL("INSERT INTO NewProduct(id, name, departmentId, unitId, frequency, msec) " +
                                "SELECT id, name, departmentId, unitId, frequency, msec FROM Product");
                        // Dropping the old table also drops its indexes, which is why the later
                        // rebuilds end with CREATE INDEX statements.
                        database.execSQL("DROP TABLE Product");
                        database.execSQL("ALTER TABLE NewProduct RENAME TO Product");
                    }
                })
                .addMigrations(new Migration(5, 6) {
                    @Override
                    public void migrate(@NonNull SupportSQLiteDatabase database) {
                        // Same rebuild pattern, with the unitId default changed from 0 to 1.
                        // Deleting a Unit now points the affected products at unit 1.
                        database.execSQL("CREATE TABLE NewProduct (id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                                "name TEXT, departmentId INTEGER NOT NULL, unitId INTEGER NOT NULL DEFAULT 1, " +
                                "frequency INTEGER NOT NULL, msec INTEGER NOT NULL, " +
                                "FOREIGN KEY(departmentId) REFERENCES Department(id) ON DELETE CASCADE," +
                                " FOREIGN KEY(unitId) REFERENCES Unit(id) ON DELETE SET DEFAULT)");
                        database.execSQL("INSERT INTO NewProduct(id, name, departmentId, unitId, frequency, msec) " +
                                "SELECT id, name, departmentId, unitId, frequency, msec FROM Product");
                        database.execSQL("DROP TABLE Product");
                        database.execSQL("ALTER TABLE NewProduct RENAME TO Product");
                        // Rows that got 0 from the 4→5 default move to 1. For example, a product
                        // copied with unitId 0 ends with unitId 1, while one with unitId 3 keeps
                        // 3.
                        database.execSQL("UPDATE Product SET unitId = 1 WHERE unitId = 0");
                        // Recreates the departmentId index that was lost when the old table was
                        // dropped.
                        database.execSQL("CREATE INDEX index_Product_departmentId ON Product (departmentId);");
                    }
                })
                .addMigrations(new Migration(6, 7) {
                    @Override
                    public void migrate(@NonNull SupportSQLiteDatabase database) {
                        // An index on the child column lets SQLite find the products to reset when
                        // a Unit row is deleted without scanning all of Product.
                        database.execSQL("CREATE INDEX index_Product_unitId ON Product (unitId);");
                    }
                })
                .addMigrations(new Migration(7, 8) {
                    @Override
                    public void migrate(@NonNull SupportSQLiteDatabase database) {
                        // note is nullable with no default, so existing list items get NULL.
                        database.execSQL("ALTER TABLE ShoppingListProduct "
                                + " ADD COLUMN note TEXT");
                    }
                })
                .addMigrations(new Migration(8, 9) {
                    @Override
                    public void migrate(@NonNull SupportSQLiteDatabase database) {
                        // Rebuild that changes the department foreign key from ON DELETE CASCADE
                        // to SET DEFAULT, with default 0. Deleting a Department now keeps its
                        // products and sets their departmentId to 0.
                        database.execSQL("CREATE TABLE NewProduct (id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                                "name TEXT, departmentId INTEGER NOT NULL DEFAULT 0, unitId INTEGER NOT NULL DEFAULT 1, " +
                                "frequency INTEGER NOT NULL, msec INTEGER NOT NULL, " +
                                "FOREIGN KEY(departmentId) REFERENCES Department(id) ON DELETE SET DEFAULT," +
                                " FOREIGN KEY(unitId) REFERENCES Unit(id) ON DELETE SET DEFAULT)");
                        database.execSQL("INSERT INTO NewProduct(id, name, departmentId, unitId, frequency, msec) " +
                                "SELECT id, name, departmentId, unitId, frequency, msec FROM Product");
                        database.execSQL("DROP TABLE Product");
                        database.execSQL("ALTER TABLE NewProduct RENAME TO Product");
                        database.execSQL("CREATE INDEX index_Product_departmentId ON Product (departmentId);");
                    }
                })
                .addMigrations(new Migration(9, 10) {
                    @Override
                    public void migrate(@NonNull SupportSQLiteDatabase database) {
                        // Same rebuild again, with the department default changed to -1. From here
                        // a product whose department is deleted moves to departmentId -1, the row
                        // the onOpen callback sets to visibility 0.
                        database.execSQL("CREATE TABLE NewProduct (id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                                "name TEXT, departmentId INTEGER NOT NULL DEFAULT -1, unitId INTEGER NOT NULL DEFAULT 1, " +
                                "frequency INTEGER NOT NULL, msec INTEGER NOT NULL, " +
                                "FOREIGN KEY(departmentId) REFERENCES Department(id) ON DELETE SET DEFAULT," +
                                " FOREIGN KEY(unitId) REFERENCES Unit(id) ON DELETE SET DEFAULT)");
                        database.execSQL("INSERT INTO NewProduct(id, name, departmentId, unitId, frequency, msec) " +
                                "SELECT id, name, departmentId, unitId, frequency, msec FROM Product");
                        database.execSQL("DROP TABLE Product");
                        database.execSQL("ALTER TABLE NewProduct RENAME TO Product");
                        database.execSQL("CREATE INDEX index_Product_departmentId ON Product (departmentId);");
                        // Both Product indexes are recreated because the drop removed them.
                        database.execSQL("CREATE INDEX index_Product_unitId ON Product (unitId);");
                    }
                })
                .addMigrations(new Migration(10, 11) {
                    @Override
                    public void migrate(@NonNull SupportSQLiteDatabase database) {
                        // Drops the composite index and recreates it under the same name as a
                        // plain, non-unique index. DROP INDEX without IF EXISTS fails if no index
                        // of that name exists at version 10.
                        database.execSQL("DROP INDEX index_ShoppingListProduct_shoppingListId_productId;");
                        database.execSQL("CREATE INDEX index_ShoppingListProduct_shoppingListId_productId ON ShoppingListProduct (shoppingListId, productId);");
                    }
                })
                .addMigrations(new Migration(11, 12) {
                    @Override
                    public void migrate(@NonNull SupportSQLiteDatabase database) {
                        // Rebuilds ShoppingListProduct to add a per-row unitId with a Unit foreign
                        // key. Every copied row first gets the literal 1, because the old table
                        // has no unitId column to copy.
                        database.execSQL("CREATE TABLE NewShoppingListProduct (id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                                "shoppingListId INTEGER NOT NULL, productId INTEGER NOT NULL, qty INTEGER NOT NULL, " +
                                "unitId INTEGER NOT NULL DEFAULT 1, note TEXT, priority INTEGER NOT NULL, " +
                                "checked INTEGER NOT NULL, msec INTEGER NOT NULL, " +
                                "FOREIGN KEY(shoppingListId) REFERENCES ShoppingList(id) ON DELETE CASCADE, " +
                                "FOREIGN KEY(productId) REFERENCES Product(id) ON DELETE CASCADE, " +
                                "FOREIGN KEY(unitId) REFERENCES Unit(id) ON DELETE SET DEFAULT)");
                        database.execSQL("INSERT INTO NewShoppingListProduct(id, shoppingListId, productId, qty, unitId, note, priority, checked, msec) " +
                                "SELECT id, shoppingListId, productId, qty, 1, note, priority, checked, msec FROM ShoppingListProduct");
                        database.execSQL("DROP TABLE ShoppingListProduct");
                        database.execSQL("ALTER TABLE NewShoppingListProduct RENAME TO ShoppingListProduct");

                        // Fills each row's unitId from its product: a row for product 7 whose
                        // Product.unitId is 3 changes from 1 to 3. This must run before Product is
                        // rebuilt below, because that rebuild removes Product.unitId.
                        database.execSQL("UPDATE ShoppingListProduct SET unitId = (SELECT unitId FROM Product WHERE Product.id = ShoppingListProduct.productId)");

                        // The rebuilt table lost its indexes, so all three are created again. The
                        // composite one stays non-unique, as in 10→11.
                        database.execSQL("CREATE INDEX index_ShoppingListProduct_unitId ON ShoppingListProduct (unitId);");
                        database.execSQL("CREATE INDEX index_ShoppingListProduct_productId ON ShoppingListProduct (productId);");
                        database.execSQL("CREATE INDEX index_ShoppingListProduct_shoppingListId_productId ON ShoppingListProduct (shoppingListId, productId);");


                        // Product is rebuilt without unitId and without its Unit foreign key,
                        // keeping the departmentId default of -1 and the SET DEFAULT rule. From
                        // here the unit is stored only on ShoppingListProduct.
                        database.execSQL("CREATE TABLE NewProduct (id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                                "name TEXT, departmentId INTEGER NOT NULL DEFAULT -1, " +
                                "frequency INTEGER NOT NULL, msec INTEGER NOT NULL, " +
                                "FOREIGN KEY(departmentId) REFERENCES Department(id) ON DELETE SET DEFAULT)");
                        database.execSQL("INSERT INTO NewProduct(id, name, departmentId, frequency, msec) " +
                                "SELECT id, name, departmentId, frequency, msec FROM Product");
                        database.execSQL("DROP TABLE Product");
                        database.execSQL("ALTER TABLE NewProduct RENAME TO Product");

                        // Only the departmentId index comes back, since Product no longer has a
                        // unitId column.
                        database.execSQL("CREATE INDEX index_Product_departmentId ON Product (departmentId);");
                    }
                })
                .addMigrations(new Migration(12, 13) {
                    @Override
                    public void migrate(@NonNull SupportSQLiteDatabase database) {
                        // dbKey is a nullable text column on both tables, so existing lists and
                        // list items start with NULL.
                        database.execSQL("ALTER TABLE ShoppingList "
                                + " ADD COLUMN dbKey TEXT");
                        database.execSQL("ALTER TABLE ShoppingListProduct "
                                + " ADD COLUMN dbKey TEXT");
                    }
                })
                .addMigrations(new Migration(13, 14) {
                    @Override
                    public void migrate(@NonNull SupportSQLiteDatabase database) {
                        // Like dbKey, userKey here and sharedInfo in the next step are nullable
                        // with no default, so rows that predate them read NULL.
                        database.execSQL("ALTER TABLE ShoppingListProduct "
                                + " ADD COLUMN userKey TEXT");
                    }
                })
                .addMigrations(new Migration(14, 15) {
                    @Override
                    public void migrate(@NonNull SupportSQLiteDatabase database) {
                        database.execSQL("ALTER TABLE ShoppingList "
                                + " ADD COLUMN sharedInfo TEXT");
                    }
                })
                .addMigrations(new Migration(15, 16) {
                    @Override
                    public void migrate(@NonNull SupportSQLiteDatabase database) {
                        // Nullable BLOB, so existing products start with no picture.
                        database.execSQL("ALTER TABLE Product "
                                + " ADD COLUMN picture BLOB");
                    }
                })
                .addMigrations(new Migration(16, 17) {
                    @Override
                    public void migrate(@NonNull SupportSQLiteDatabase database) {
                        // REAL column with default 0, so every existing product reads a price of
                        // 0.0 until it is changed.
                        database.execSQL("ALTER TABLE Product "
                                + " ADD COLUMN price REAL NOT NULL DEFAULT 0");
                    }
                })
                .addMigrations(new Migration(17, 18) {
                    @Override
                    public void migrate(@NonNull SupportSQLiteDatabase database) {
                        // priceUnitId is 1 for every existing product. It is a plain integer
                        // column with no foreign key.
                        database.execSQL("ALTER TABLE Product "
                                + " ADD COLUMN priceUnitId INTEGER NOT NULL DEFAULT 1");
                    }
                })
                .addMigrations(new Migration(18, 19) {
                    @Override
                    public void migrate(@NonNull SupportSQLiteDatabase database) {
                        // Unit is dropped first, and ShoppingListProduct is rebuilt right after
                        // without its Unit foreign key. With Product's reference already removed
                        // in 11→12, nothing in the resulting schema refers to the dropped table.
                        database.execSQL("DROP TABLE Unit");
                        // qty changes from INTEGER to REAL. Through the REAL column affinity,
                        // copied whole numbers are stored as floating values, e.g. qty 2 becomes
                        // 2.0.
                        database.execSQL("CREATE TABLE NewShoppingListProduct (id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                                "shoppingListId INTEGER NOT NULL, productId INTEGER NOT NULL, qty REAL NOT NULL, " +
                                "unitId INTEGER NOT NULL DEFAULT 1, note TEXT, priority INTEGER NOT NULL, " +
                                "checked INTEGER NOT NULL, dbKey TEXT, userKey TEXT, msec INTEGER NOT NULL, " +
                                "FOREIGN KEY(shoppingListId) REFERENCES ShoppingList(id) ON DELETE CASCADE, " +
                                "FOREIGN KEY(productId) REFERENCES Product(id) ON DELETE CASCADE)");
                        // Every row's unitId is set to the literal 1 instead of copying the old
                        // value, so per-item units stored since 11→12 are replaced by 1.
                        database.execSQL("INSERT INTO NewShoppingListProduct(id, shoppingListId, productId, qty, unitId, note, priority, checked, dbKey, userKey, msec) "
                                + "SELECT id, shoppingListId, productId, qty, 1, note, priority, checked, dbKey, userKey, msec FROM ShoppingListProduct");
                        database.execSQL("DROP TABLE ShoppingListProduct");
                        database.execSQL("ALTER TABLE NewShoppingListProduct RENAME TO ShoppingListProduct");
                        database.execSQL("CREATE INDEX index_ShoppingListProduct_productId ON ShoppingListProduct (productId);");
                        // The composite index is UNIQUE here, so a list can hold a given product
                        // only once. Creating it fails if the copied rows already contain the same
                        // list and product pair twice.
                        database.execSQL("CREATE UNIQUE INDEX index_ShoppingListProduct_shoppingListId_productId ON ShoppingListProduct (shoppingListId, productId);");
                    }
                })
                .addMigrations(new Migration(19, 20) {
                    @Override
                    public void migrate(@NonNull SupportSQLiteDatabase database) {
                        // Products are deduplicated by name, keeping the lowest id in each group.
                        // With products (3, Milk), (8, Milk) and (5, Bread), the subquery yields 3
                        // and 5. List rows for product 8 are deleted here rather than moved to
                        // product 3, and product 8 itself goes in the next statement.
                        database.execSQL("DELETE FROM ShoppingListProduct WHERE productId NOT IN (SELECT MIN(id) FROM Product GROUP BY name) ");
                        // List rows are removed before their products, so none is left pointing at
                        // a removed product id whether or not foreign keys are enforced. GROUP BY
                        // puts all NULL names in one group, so only one nameless product survives.
                        database.execSQL("DELETE FROM Product WHERE id NOT IN (SELECT MIN(id) FROM Product GROUP BY name) ");
                        // Once duplicates are gone the unique name index can be built. From then
                        // on, inserting a second product with an existing name violates it.
                        database.execSQL("CREATE UNIQUE INDEX index_Product_name ON Product (name);");
                    }
                })
                .addMigrations(new Migration(20, 21) {
                    @Override
                    public void migrate(@NonNull SupportSQLiteDatabase database) {
                        database.execSQL("ALTER TABLE ShoppingList "
                                + " ADD COLUMN priority INTEGER NOT NULL DEFAULT 0");
                        // Existing lists get a priority equal to their id instead of all sharing
                        // the default 0, so they keep distinct values in id order; lists 1, 4 and
                        // 9 get priorities 1, 4 and 9.
                        database.execSQL("UPDATE ShoppingList SET priority = id");
                    }
                })
                .addMigrations(new Migration(21, 22) {
                    @Override
                    public void migrate(@NonNull SupportSQLiteDatabase database) {
                        // Every existing department starts with visibility 1. The onOpen callback
                        // then sets the row with id -1 to 0.
                        database.execSQL("ALTER TABLE Department "
                                + " ADD COLUMN visibility INTEGER NOT NULL DEFAULT 1");
                    }
                })
                .addMigrations(new Migration(22, 23) {
                    @Override
                    public void migrate(@NonNull SupportSQLiteDatabase database) {
                        // name, barcode and barcodeType are NOT NULL text columns with no default,
                        // so every insert into Card must supply them.
                        database.execSQL("CREATE TABLE Card (id INTEGER NOT NULL " +
                                "PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL, barcode TEXT NOT NULL, barcodeType TEXT NOT NULL, " +
                                "msec INTEGER NOT NULL)");
                    }
                })
                .addMigrations(new Migration(23, 24) {
                    @Override
                    public void migrate(@NonNull SupportSQLiteDatabase database) {
                        database.execSQL("ALTER TABLE Card "
                                + " ADD COLUMN picture BLOB");
                    }
                })
                .addMigrations(new Migration(24, 25) {
                    @Override
                    public void migrate(@NonNull SupportSQLiteDatabase database) {
                        // Unlike ShoppingList and Department, existing cards are not backfilled
                        // from their id, so all of them start with priority 0.
                        database.execSQL("ALTER TABLE Card "
                                + " ADD COLUMN priority INTEGER NOT NULL DEFAULT 0");
                    }
                })
                .addMigrations(new Migration(25, 26) {
                    @Override
                    public void migrate(@NonNull SupportSQLiteDatabase database) {
                        // Adds the soft-delete flag to the three tables the onOpen callback
                        // purges. All existing rows start with deleted = 0.
                        database.execSQL("ALTER TABLE Card "
                                + " ADD COLUMN deleted INTEGER NOT NULL DEFAULT 0");
                        database.execSQL("ALTER TABLE Department "
                                + " ADD COLUMN deleted INTEGER NOT NULL DEFAULT 0");
                        database.execSQL("ALTER TABLE Product "
                                + " ADD COLUMN deleted INTEGER NOT NULL DEFAULT 0");
                    }
                })
                .addMigrations(new Migration(26, 27) {
                    @Override
                    public void migrate(@NonNull SupportSQLiteDatabase database) {
                        // Nullable BLOB, so existing departments have no picture.
                        database.execSQL("ALTER TABLE Department "
                                + " ADD COLUMN picture BLOB");
                    }
                })
                .addMigrations(new Migration(27, 28) {
                    @Override
                    public void migrate(@NonNull SupportSQLiteDatabase database) {
                        // priority is backfilled from id, as for ShoppingList in 20→21; department
                        // 12 gets priority 12.
                        database.execSQL("ALTER TABLE Department "
                                + " ADD COLUMN priority INTEGER NOT NULL DEFAULT 0");
                        database.execSQL("UPDATE Department SET priority = id");
                    }
                })
                .addMigrations(new Migration(28, 29) {
                    @Override
                    public void migrate(@NonNull SupportSQLiteDatabase database) {
                        // Every existing list gets orderBy 2 and shopId 0. shopId is a plain
                        // integer column with no foreign key.
                        database.execSQL("ALTER TABLE ShoppingList "
                                + " ADD COLUMN orderBy INTEGER NOT NULL DEFAULT 2;");
                        database.execSQL("ALTER TABLE ShoppingList "
                                + " ADD COLUMN shopId INTEGER NOT NULL DEFAULT 0;");
                    }
                })
                .build();
    }

    /**
     * Returns the DAO implementation Room generates for the database. Taking IntelliListDatabase
     * as a parameter makes Dagger build the database before any DAO, and the same holds for each
     * DAO provider below.
     */
    @Provides
    @Singleton
    static ShoppingListDao provideShoppingListDao(IntelliListDatabase intelliListDatabase) {
        return intelliListDatabase.shoppingListDao();
    }

    /**
     * Repository providers wrap one DAO each. Dagger injects this cached instance wherever a
     * ShoppingListDaoRepository is requested, while the use-case providers call the method
     * directly and get a new wrapper around the same DAO.
     */
    @Provides
    @Singleton
    static ShoppingListDaoRepository provideShoppingListDaoRepository(ShoppingListDao shoppingListDao) {
        return new ShoppingListDaoRepository(shoppingListDao);
    }

    /**
     * The ProductDao comes from the singleton database, so every product repository created below,
     * cached or not, reads and writes through this one DAO.
     */
    @Provides
    @Singleton
    static ProductDao provideProductDao(IntelliListDatabase intelliListDatabase) {
        return intelliListDatabase.productDao();
    }

    @Provides
    @Singleton
    static ProductDaoRepository provideProductDaoRepository(ProductDao productDao) {
        return new ProductDaoRepository(productDao);
    }

    @Provides
    @Singleton
    static DepartmentDao provideDepartmentDao(IntelliListDatabase intelliListDatabase) {
        return intelliListDatabase.departmentDao();
    }

    @Provides
    @Singleton
    static DepartmentDaoRepository provideDepartmentDaoRepository(DepartmentDao departmentDao) {
        return new DepartmentDaoRepository(departmentDao);
    }

    /**
     * CardDao serves the Card table, which migrations 22→23 through 25→26 create and extend.
     */
    @Provides
    @Singleton
    static CardDao provideCardDao(IntelliListDatabase intelliListDatabase) {
        return intelliListDatabase.cardDao();
    }

    @Provides
    @Singleton
    static CardDaoRepository provideCardDaoRepository(CardDao cardDao) {
        return new CardDaoRepository(cardDao);
    }

    @Provides
    @Singleton
    static ShoppingListProductDao provideShoppingListProductDao(IntelliListDatabase intelliListDatabase) {
        return intelliListDatabase.shoppingListProductDao();
    }

    @Provides
    @Singleton
    static ShoppingListProductDaoRepository provideShoppingListProductDaoRepository(ShoppingListProductDao shoppingListProductDao) {
        return new ShoppingListProductDaoRepository(shoppingListProductDao);
    }

    /**
     * The shop DAO and shop-department DAO follow the same pattern and feed only the shop and
     * shop-department use cases near the end of the module.
     */
    @Provides
    @Singleton
    static ShopDao provideShopDao(IntelliListDatabase intelliListDatabase) {
        return intelliListDatabase.shopDao();
    }

    @Provides
    @Singleton
    static ShopDaoRepository provideShopDaoRepository(ShopDao shopDao) {
        return new ShopDaoRepository(shopDao);
    }

    @Provides
    @Singleton
    static ShopDepartmentDao provideShopDepartmentDao(IntelliListDatabase intelliListDatabase) {
        return intelliListDatabase.shopDepartmentDao();
    }

    @Provides
    @Singleton
    static ShopDepartmentDaoRepository provideShopDepartmentDaoRepository(ShopDepartmentDao shopDepartmentDao) {
        return new ShopDepartmentDaoRepository(shopDepartmentDao);
    }

    /**
     * Product use cases take the ProductDao rather than a repository and wrap it through
     * provideProductDaoRepository. Their repository object is not the injected singleton, but the
     * DAO underneath is the same.
     */
    @Provides
    @Singleton
    static DeleteProductUseCase provideDeleteProductUseCase(ProductDao productDao) {
        return new DeleteProductUseCase(provideProductDaoRepository(productDao));
    }

    @Provides
    @Singleton
    static DeleteProductVirtuallyUseCase provideDeleteProductVirtuallyUseCase(ProductDao productDao) {
        return new DeleteProductVirtuallyUseCase(provideProductDaoRepository(productDao));
    }

    @Provides
    @Singleton
    static InsertProductIfNotExistsUseCase provideInsertProductIfNotExistsUseCase(ProductDao productDao) {
        return new InsertProductIfNotExistsUseCase(provideProductDaoRepository(productDao));
    }

    @Provides
    @Singleton
    static UpdateProductIfNotExistsUseCase provideUpdateProductIfNotExistsUseCase(ProductDao productDao) {
        return new UpdateProductIfNotExistsUseCase(provideProductDaoRepository(productDao));
    }

    @Provides
    @Singleton
    static UpdateProductUseCase provideUpdateProductUseCase(ProductDao productDao) {
        return new UpdateProductUseCase(provideProductDaoRepository(productDao));
    }

    /**
     * The method name says NormalizePicture while it returns NormalizeProductPictureUseCase.
     * Dagger binds by return type, so the method name has no effect on injection.
     */
    @Provides
    @Singleton
    static NormalizeProductPictureUseCase provideNormalizePictureUseCase(ProductDao productDao) {
        return new NormalizeProductPictureUseCase(provideProductDaoRepository(productDao));
    }

    /**
     * List-item use cases wrap the single ShoppingListProductDao the same way, each in its own
     * ShoppingListProductDaoRepository.
     */
    @Provides
    @Singleton
    static UpdateShoppingListProductUseCase provideUpdateShoppingListProductUseCase(ShoppingListProductDao shoppingListProductDao) {
        return new UpdateShoppingListProductUseCase(provideShoppingListProductDaoRepository(shoppingListProductDao));
    }

    @Provides
    @Singleton
    static UpdateFirebaseProductUseCase provideUpdateFirebaseProductUseCase(ProductDao productDao, ShoppingListProductDao shoppingListProductDao) {
        return new UpdateFirebaseProductUseCase(provideShoppingListProductDaoRepository(shoppingListProductDao));
    }

    @Provides
    @Singleton
    static InsertShoppingListProductUseCase provideInsertShoppingListProductUseCase(ShoppingListProductDao shoppingListProductDao) {
        return new InsertShoppingListProductUseCase(provideShoppingListProductDaoRepository(shoppingListProductDao));
    }

    @Provides
    @Singleton
    static InsertFirebaseProductUseCase provideInsertFirebaseProductUseCase(ShoppingListProductDao shoppingListProductDao) {
        return new InsertFirebaseProductUseCase(provideShoppingListProductDaoRepository(shoppingListProductDao));
    }

    @Provides
    @Singleton
    static DeleteShoppingListProductUseCase provideDeleteShoppingListProductUseCase(ShoppingListProductDao shoppingListProductDao) {
        return new DeleteShoppingListProductUseCase(provideShoppingListProductDaoRepository(shoppingListProductDao));
    }

    /**
     * Built with no arguments, so this use case depends on no DAO or repository from this module.
     */
    @Provides
    @Singleton
    static DeleteFirebaseProductUseCase provideDeleteFirebaseProductUseCase() {
        return new DeleteFirebaseProductUseCase();
    }

    @Provides
    @Singleton
    static SelectShoppingListProductByDbKeyUseCase provideSelectShoppingListProductByDbKeyUseCase(ShoppingListProductDao shoppingListProductDao) {
        return new SelectShoppingListProductByDbKeyUseCase(provideShoppingListProductDaoRepository(shoppingListProductDao));
    }

    /**
     * Use cases that touch both products and list items get two repositories, product first, each
     * built fresh from the DAO Dagger injects.
     */
    @Provides
    @Singleton
    static InsertShoppingListProductIfNotExistsUseCase provideInsertShoppingListProductIfNotExistsUseCase(ProductDao productDao, ShoppingListProductDao shoppingListProductDao) {
        return new InsertShoppingListProductIfNotExistsUseCase(provideProductDaoRepository(productDao), provideShoppingListProductDaoRepository(shoppingListProductDao));
    }

    @Provides
    @Singleton
    static InsertProductAndShoppingListProductUseCase provideInsertProductAndShoppingListProductUseCase(ProductDao productDao, ShoppingListProductDao shoppingListProductDao) {
        return new InsertProductAndShoppingListProductUseCase(provideProductDaoRepository(productDao), provideShoppingListProductDaoRepository(shoppingListProductDao));
    }

    @Provides
    @Singleton
    static UpdateProductAndShoppingListProductUseCase provideUpdateProductAndShoppingListProductUseCase(ProductDao productDao, ShoppingListProductDao shoppingListProductDao) {
        return new UpdateProductAndShoppingListProductUseCase(provideProductDaoRepository(productDao), provideShoppingListProductDaoRepository(shoppingListProductDao));
    }

    @Provides
    @Singleton
    static UpdateProductAndShoppingListProductIfBothExistsUseCase provideUpdateProductAndShoppingListProductIfBothExistsUseCase(ProductDao productDao, ShoppingListProductDao shoppingListProductDao) {
        return new UpdateProductAndShoppingListProductIfBothExistsUseCase(provideProductDaoRepository(productDao), provideShoppingListProductDaoRepository(shoppingListProductDao));
    }

    /**
     * Receives the shopping-list repository and the list-item repository, in that order, as do the
     * share, export and new-list providers further down.
     */
    @Provides
    @Singleton
    static UnshareUseCase provideUnshareUseCase(ShoppingListDao shoppingListDao, ShoppingListProductDao shoppingListProductDao) {
        return new UnshareUseCase(provideShoppingListDaoRepository(shoppingListDao), provideShoppingListProductDaoRepository(shoppingListProductDao));
    }

    @Provides
    @Singleton
    static SelectShoppingListProductsByShoppingListIdUseCase provideSelectShoppingListProductsByShoppingListIdUseCase(ShoppingListProductDao shoppingListProductDao) {
        return new SelectShoppingListProductsByShoppingListIdUseCase(provideShoppingListProductDaoRepository(shoppingListProductDao));
    }

    @Provides
    @Singleton
    static ReflectShoppingListProductsChangesUseCase provideReflectShoppingListProductsChangesUseCase(ShoppingListProductDao shoppingListProductDao) {
        return new ReflectShoppingListProductsChangesUseCase(provideShoppingListProductDaoRepository(shoppingListProductDao));
    }

    @Provides
    @Singleton
    static ReflectShoppingListProductsDeleteUseCase provideReflectShoppingListProductsDeleteUseCase(ProductDao productDao, ShoppingListProductDao shoppingListProductDao) {
        return new ReflectShoppingListProductsDeleteUseCase(provideProductDaoRepository(productDao), provideShoppingListProductDaoRepository(shoppingListProductDao));
    }

    @Provides
    @Singleton
    static UncheckListUseCase provideUncheckListUseCase(ShoppingListProductDao shoppingListProductDao) {
        return new UncheckListUseCase(provideShoppingListProductDaoRepository(shoppingListProductDao));
    }

    @Provides
    @Singleton
    static DeleteUncheckedUseCase provideDeleteUncheckedUseCase(ShoppingListProductDao shoppingListProductDao) {
        return new DeleteUncheckedUseCase(provideShoppingListProductDaoRepository(shoppingListProductDao));
    }

    @Provides
    @Singleton
    static EndShoppingUseCase provideEndShoppingUseCase(ProductDao productDao, ShoppingListProductDao shoppingListProductDao) {
        return new EndShoppingUseCase(provideProductDaoRepository(productDao), provideShoppingListProductDaoRepository(shoppingListProductDao));
    }

    @Provides
    @Singleton
    static InsertShoppingListProductWithPriorityUseCase provideInsertShoppingListProductWithPriorityUseCase(ShoppingListProductDao shoppingListProductDao) {
        return new InsertShoppingListProductWithPriorityUseCase(provideShoppingListProductDaoRepository(shoppingListProductDao));
    }

    /**
     * Department use cases each wrap a new DepartmentDaoRepository around the one DepartmentDao.
     */
    @Provides
    @Singleton
    static DeleteDepartmentUseCase provideDeleteDepartmentUseCase(DepartmentDao departmentDao) {
        return new DeleteDepartmentUseCase(provideDepartmentDaoRepository(departmentDao));
    }

    @Provides
    @Singleton
    static DeleteDepartmentVirtuallyUseCase provideDeleteDepartmentVirtuallyUseCase(DepartmentDao departmentDao) {
        return new DeleteDepartmentVirtuallyUseCase(provideDepartmentDaoRepository(departmentDao));
    }

    @Provides
    @Singleton
    static InsertDepartmentIfNotExistsUseCase provideInsertDepartmentIfNotExistsUseCase(DepartmentDao departmentDao) {
        return new InsertDepartmentIfNotExistsUseCase(provideDepartmentDaoRepository(departmentDao));
    }

    @Provides
    @Singleton
    static InsertDepartmentUseCase provideInsertDepartmentUseCase(DepartmentDao departmentDao) {
        return new InsertDepartmentUseCase(provideDepartmentDaoRepository(departmentDao));
    }

    @Provides
    @Singleton
    static InsertDepartmentsUseCase provideInsertDepartmentsUseCase(DepartmentDao departmentDao) {
        return new InsertDepartmentsUseCase(provideDepartmentDaoRepository(departmentDao));
    }

    @Provides
    @Singleton
    static SelectDepartmentByNameUseCase provideSelectDepartmentByNameUseCase(DepartmentDao departmentDao) {
        return new SelectDepartmentByNameUseCase(provideDepartmentDaoRepository(departmentDao));
    }

    @Provides
    @Singleton
    static UpdateDepartmentIfNotExistsUseCase provideUpdateDepartmentIfNotExistsUseCase(DepartmentDao departmentDao) {
        return new UpdateDepartmentIfNotExistsUseCase(provideDepartmentDaoRepository(departmentDao));
    }

    @Provides
    @Singleton
    static UpdateDepartmentUseCase provideUpdateDepartmentUseCase(DepartmentDao departmentDao) {
        return new UpdateDepartmentUseCase(provideDepartmentDaoRepository(departmentDao));
    }

    @Provides
    @Singleton
    static UpdateDepartmentsUseCase provideUpdateDepartmentsUseCase(DepartmentDao departmentDao) {
        return new UpdateDepartmentsUseCase(provideDepartmentDaoRepository(departmentDao));
    }

    @Provides
    @Singleton
    static SelectAllVisibleDepartmentsUseCase provideSelectAllVisibleDepartmentsUseCase(DepartmentDao departmentDao) {
        return new SelectAllVisibleDepartmentsUseCase(provideDepartmentDaoRepository(departmentDao));
    }

    @Provides
    @Singleton
    static SelectAllDepartmentsUseCase provideSelectAllDepartmentsUseCase(DepartmentDao departmentDao) {
        return new SelectAllDepartmentsUseCase(provideDepartmentDaoRepository(departmentDao));
    }

    @Provides
    @Singleton
    static NormalizeDepartmentPictureUseCase provideNormalizeDepartmentPictureUseCase(DepartmentDao departmentDao) {
        return new NormalizeDepartmentPictureUseCase(provideDepartmentDaoRepository(departmentDao));
    }

    /**
     * The only provider that needs four DAOs; Dagger resolves each from the same database. The
     * repositories go in product, department, shopping list, list item order. Each argument has a
     * different type, so a wrong order fails to compile rather than mixing them up.
     */
    @Provides
    @Singleton
    static CreateShoppingListWithImportedProductsUseCase provideCreateShoppingListWithImportedProductsUseCase(
            ProductDao productDao, DepartmentDao departmentDao, ShoppingListDao shoppingListDao, ShoppingListProductDao shoppingListProductDao) {
        return new CreateShoppingListWithImportedProductsUseCase(
                provideProductDaoRepository(productDao),
                provideDepartmentDaoRepository(departmentDao),
                provideShoppingListDaoRepository(shoppingListDao),
                provideShoppingListProductDaoRepository(shoppingListProductDao));
    }

    @Provides
    @Singleton
    static ShareUseCase provideShareUseCase(ShoppingListDao shoppingListDao, ShoppingListProductDao shoppingListProductDao) {
        return new ShareUseCase(provideShoppingListDaoRepository(shoppingListDao), provideShoppingListProductDaoRepository(shoppingListProductDao));
    }

    @Provides
    @Singleton
    static ExportUseCase provideExportUseCase(ShoppingListDao shoppingListDao, ShoppingListProductDao shoppingListProductDao) {
        return new ExportUseCase(provideShoppingListDaoRepository(shoppingListDao), provideShoppingListProductDaoRepository(shoppingListProductDao));
    }

    /**
     * Shopping-list use cases that need only list rows get a single ShoppingListDaoRepository.
     */
    @Provides
    @Singleton
    static InsertShoppingListUseCase provideInsertShoppingListUseCase(ShoppingListDao shoppingListDao) {
        return new InsertShoppingListUseCase(provideShoppingListDaoRepository(shoppingListDao));
    }

    @Provides
    @Singleton
    static NewListWithUncheckedUseCase provideNewListWithUncheckedUseCase(ShoppingListDao shoppingListDao, ShoppingListProductDao shoppingListProductDao) {
        return new NewListWithUncheckedUseCase(provideShoppingListDaoRepository(shoppingListDao), provideShoppingListProductDaoRepository(shoppingListProductDao));
    }

    @Provides
    @Singleton
    static UpdateShoppingListUseCase provideUpdateShoppingListUseCase(ShoppingListDao shoppingListDao) {
        return new UpdateShoppingListUseCase(provideShoppingListDaoRepository(shoppingListDao));
    }

    @Provides
    @Singleton
    static DeleteShoppingListUseCase provideDeleteShoppingListUseCase(ShoppingListDao shoppingListDao) {
        return new DeleteShoppingListUseCase(provideShoppingListDaoRepository(shoppingListDao));
    }

    @Provides
    @Singleton
    static SelectShoppingListByIdUseCase provideSelectShoppingListByIdUseCase(ShoppingListDao shoppingListDao) {
        return new SelectShoppingListByIdUseCase(provideShoppingListDaoRepository(shoppingListDao));
    }

    @Provides
    @Singleton
    static InsertShoppingListFromFirebaseUseCase provideInsertShoppingListFromFirebaseUseCase(ShoppingListDao shoppingListDao) {
        return new InsertShoppingListFromFirebaseUseCase(provideShoppingListDaoRepository(shoppingListDao));
    }

    @Provides
    @Singleton
    static UpdateShoppingListOrderUseCase provideUpdateShoppingListOrderUseCase(ShoppingListDao shoppingListDao) {
        return new UpdateShoppingListOrderUseCase(provideShoppingListDaoRepository(shoppingListDao));
    }

    /**
     * Gets a repository over both the shop DAO and the shop-department DAO, shop first.
     */
    @Provides
    @Singleton
    static InsertMissingShopDepartmentsUseCase provideInsertMissingShopDepartmentsUseCase(ShopDao shopDao, ShopDepartmentDao shopDepartmentDao) {
        return new InsertMissingShopDepartmentsUseCase(provideShopDaoRepository(shopDao), provideShopDepartmentDaoRepository(shopDepartmentDao));
    }

    @Provides
    @Singleton
    static UpdatePrioritiesUseCase provideUpdatePrioritiesUseCase(ShopDepartmentDao shopDepartmentDao) {
        return new UpdatePrioritiesUseCase(provideShopDepartmentDaoRepository(shopDepartmentDao));
    }

    @Provides
    @Singleton
    static SelectMissingShopDepartmentsUseCase provideSelectMissingShopDepartmentsUseCase(ShopDepartmentDao shopDepartmentDao) {
        return new SelectMissingShopDepartmentsUseCase(provideShopDepartmentDaoRepository(shopDepartmentDao));
    }

    @Provides
    @Singleton
    static SelectShopByIdUseCase provideSelectShopByIdUseCase(ShopDao shopDao) {
        return new SelectShopByIdUseCase(provideShopDaoRepository(shopDao));
    }

    @Provides
    @Singleton
    static InsertShopUseCase provideInsertShopUseCase(ShopDao shopDao) {
        return new InsertShopUseCase(provideShopDaoRepository(shopDao));
    }

    @Provides
    @Singleton
    static UpdateShopUseCase provideUpdateShopUseCase(ShopDao shopDao) {
        return new UpdateShopUseCase(provideShopDaoRepository(shopDao));
    }

    /**
     * Deleting a shop gets a shopping-list repository as well as the shop repository.
     */
    @Provides
    @Singleton
    static DeleteShopUseCase provideDeleteShopUseCase(ShopDao shopDao, ShoppingListDao shoppingListDao) {
        return new DeleteShopUseCase(provideShopDaoRepository(shopDao), provideShoppingListDaoRepository(shoppingListDao));
    }

    /**
     * Card use cases follow the same single-repository pattern around CardDao.
     */
    @Provides
    @Singleton
    static InsertCardIfNotExistsUseCase provideInsertCardIfNotExistsUseCase(CardDao cardDao) {
        return new InsertCardIfNotExistsUseCase(provideCardDaoRepository(cardDao));
    }

    @Provides
    @Singleton
    static UpdateCardUseCase provideUpdateCardUseCase(CardDao cardDao) {
        return new UpdateCardUseCase(provideCardDaoRepository(cardDao));
    }

    @Provides
    @Singleton
    static UpdateCardsUseCase provideUpdateCardsUseCase(CardDao cardDao) {
        return new UpdateCardsUseCase(provideCardDaoRepository(cardDao));
    }

    @Provides
    @Singleton
    static DeleteCardUseCase provideDeleteCardUseCase(CardDao cardDao) {
        return new DeleteCardUseCase(provideCardDaoRepository(cardDao));
    }

    @Provides
    @Singleton
    static DeleteCardVirtuallyUseCase provideDeleteCardVirtuallyUseCase(CardDao cardDao) {
        return new DeleteCardVirtuallyUseCase(provideCardDaoRepository(cardDao));
    }
}
