/*
 * Declares the app's Room database over the Product, Department, ShoppingList,
 * ShoppingListProduct, Shop, ShopDepartment and Card tables at schema version 29, with one
 * abstract accessor per DAO. IntelliListDatabase_Impl supplies the schema handling and the
 * accessor bodies.
 */
package it.belsario.intellilist.persistance;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import it.belsario.intellilist.models.Card;
import it.belsario.intellilist.models.Department;
import it.belsario.intellilist.models.Product;
import it.belsario.intellilist.models.Shop;
import it.belsario.intellilist.models.ShopDepartment;
import it.belsario.intellilist.models.ShoppingList;
import it.belsario.intellilist.models.ShoppingListProduct;

/**
 * The app's Room database, file "intellilist", built in AppModule with the migrations from
 * version 1. Room instantiates IntelliListDatabase_Impl for it.
 */
@Database(entities = {Product.class, Department.class, ShoppingList.class, ShoppingListProduct.class,
        Shop.class, ShopDepartment.class, Card.class}, version = 29)
public abstract class IntelliListDatabase extends RoomDatabase {

    // Each accessor returns one DAO instance per database object, created on the first call and
    // reused on every later call.
    public abstract ShoppingListDao shoppingListDao();

    public abstract ProductDao productDao();

    public abstract DepartmentDao departmentDao();

    public abstract CardDao cardDao();

    public abstract ShoppingListProductDao shoppingListProductDao();

    public abstract ShopDao shopDao();

    public abstract ShopDepartmentDao shopDepartmentDao();
}
