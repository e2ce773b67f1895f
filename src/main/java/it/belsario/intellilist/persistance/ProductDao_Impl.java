/*
 * Implements product storage over Room with three statement adapters, built once in the
 * constructor, that bind a Product's fields into insert, update and delete statements. Each write
 * wraps one adapter call in its own transaction inside a Single, so nothing touches the database
 * until subscription. Each read binds its arguments at once into a pooled query, runs it when the
 * Maybe is subscribed or the LiveData recomputes, and maps the cursor into model objects. A query
 * goes back to the pool only when its callable is finalized, because every run reuses the same
 * bound statement.
 */
package it.belsario.intellilist.persistance;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Maybe;
import io.reactivex.Single;

import it.belsario.intellilist.models.JoinProductDepartment;
import it.belsario.intellilist.models.Product;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the Product table. Writes run in one transaction each when the returned Single is
 * subscribed. Insert and update abort on a conflict (the unique name, an existing id): a REPLACE
 * would delete the clashing product and, through ON DELETE CASCADE, its shopping list entries.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductDao_Impl implements ProductDao {
  // Database that owns the transactions and cursors used by every method below.
  private final RoomDatabase __db;

  // Binds all nine Product columns for inserts; shared by every insert call.
  private final EntityInsertionAdapter<Product> __insertionAdapterOfProduct;

  // Matches rows by id alone; no other field of the passed Product is read.
  private final EntityDeletionOrUpdateAdapter<Product> __deletionAdapterOfProduct;

  // Rewrites all nine columns of the row whose id matches the passed Product.
  private final EntityDeletionOrUpdateAdapter<Product> __updateAdapterOfProduct;

  public ProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next rowid. Any other id is
    // inserted as given. Example: a new Product with id 0 gets a fresh id, but one with id 5 when
    // row 5 exists aborts with a constraint error.
    this.__insertionAdapterOfProduct = new EntityInsertionAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Product` (`id`,`name`,`departmentId`,`frequency`,`msec`,`picture`,`price`,`priceUnitId`,`deleted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        // Bind positions must follow the column list in createQuery: 1 id, 2 name, 3 departmentId,
        // 4 frequency, 5 msec, 6 picture, 7 price, 8 priceUnitId, 9 deleted.
        stmt.bindLong(1, value.getId());
        // Nullable object fields take the bindNull path rather than passing null to bindString or
        // bindBlob.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getDepartmentId());
        stmt.bindLong(4, value.getFrequency());
        stmt.bindLong(5, value.getMsec());
        if (value.getPicture() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindBlob(6, value.getPicture());
        }
        stmt.bindDouble(7, value.getPrice());
        stmt.bindLong(8, value.getPriceUnitId());
        final int _tmp;
        // The boolean is stored as an integer 1 or 0, and the readers below turn any non-zero
        // value back into true.
        _tmp = value.isDeleted() ? 1 : 0;
        stmt.bindLong(9, _tmp);
      }
    };
    // Because only the id is bound, a stale copy of a product still deletes the current row with
    // that id.
    this.__deletionAdapterOfProduct = new EntityDeletionOrUpdateAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Product` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // The id is bound twice: position 1 rewrites the id column and position 10 selects the row.
    // Both come from the same getter, so the id never changes. Example: id 7 becomes SET id = 7
    // ... WHERE id = 7.
    this.__updateAdapterOfProduct = new EntityDeletionOrUpdateAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Product` SET `id` = ?,`name` = ?,`departmentId` = ?,`frequency` = ?,`msec` = ?,`picture` = ?,`price` = ?,`priceUnitId` = ?,`deleted` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getDepartmentId());
        stmt.bindLong(4, value.getFrequency());
        stmt.bindLong(5, value.getMsec());
        if (value.getPicture() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindBlob(6, value.getPicture());
        }
        stmt.bindDouble(7, value.getPrice());
        stmt.bindLong(8, value.getPriceUnitId());
        final int _tmp;
        _tmp = value.isDeleted() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        // The WHERE clause takes the same id as position 1; if the id matches no row, nothing is
        // updated and the count is 0.
        stmt.bindLong(10, value.getId());
      }
    };
  }

  // insertAndReturnId yields the rowid SQLite assigned. If the insert aborts, the exception skips
  // setTransactionSuccessful, endTransaction rolls back, and the Single emits the error instead of
  // an id.
  @Override
  public Single<Long> insert(final Product product) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfProduct.insertAndReturnId(product);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // endTransaction commits only if setTransactionSuccessful ran first; otherwise it rolls
          // back.
          __db.endTransaction();
        }
      }
    });
  }

  // handle returns the number of rows changed: 1 when a product with that id exists, 0 when none
  // does. A missing product is not inserted.
  @Override
  public Single<Integer> update(final Product product) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__updateAdapterOfProduct.handle(product);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // handleMultiple runs the update statement once per product and sums the changed rows, so an
  // empty list emits 0. If any product aborts, the exception skips setTransactionSuccessful and
  // the earlier updates in the batch roll back too.
  @Override
  public Single<Integer> update(final List<Product> productList) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__updateAdapterOfProduct.handleMultiple(productList);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Emits 1 when the id existed and 0 when it did not. A row is removed here, unlike the deleted
  // flag that selectAll filters on.
  @Override
  public Single<Integer> delete(final Product product) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__deletionAdapterOfProduct.handle(product);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public LiveData<List<JoinProductDepartment>> selectAll() {
    // Products flagged deleted are left out, so a soft-deleted product drops out of the list at
    // once. Columns are read by position 0 to 11.
    final String _sql = "SELECT Product.id AS id, Product.name AS name, Department.name AS departmentName, Product.departmentId AS departmentId, " + 
            "Product.frequency AS frequency, Product.picture AS picture, Department.picture AS departmentPicture, Product.price AS price, " + 
            "Product.priceUnitId AS priceUnitId, Product.deleted AS deleted, Product.msec AS msec, Department.imageId AS departmentImageId " + 
            "FROM Product INNER JOIN Department ON Product.departmentId = Department.id " + 
            "WHERE Product.deleted = 0 ORDER BY LOWER(Product.name)";
    // No arguments are bound, so one acquired query serves every recomputation of the LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both tables are watched, so a change to a department's name or picture also refreshes the
    // product list. The false flag means the query runs without opening a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Product","Department"}, false, new Callable<List<JoinProductDepartment>>() {
      @Override
      public List<JoinProductDepartment> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // When nothing matches, an empty list is emitted rather than null.
          final List<JoinProductDepartment> _result = new ArrayList<JoinProductDepartment>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final JoinProductDepartment _item;
            _item = new JoinProductDepartment();
            final long _tmpId;
            // Indexes follow the SELECT's column order, so adding or reordering a selected column
            // shifts every index after it.
            _tmpId = _cursor.getLong(0);
            _item.setId(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(1)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(1);
            }
            _item.setName(_tmpName);
            final String _tmpDepartmentName;
            if (_cursor.isNull(2)) {
              _tmpDepartmentName = null;
            } else {
              _tmpDepartmentName = _cursor.getString(2);
            }
            _item.setDepartmentName(_tmpDepartmentName);
            final long _tmpDepartmentId;
            _tmpDepartmentId = _cursor.getLong(3);
            _item.setDepartmentId(_tmpDepartmentId);
            final int _tmpFrequency;
            _tmpFrequency = _cursor.getInt(4);
            _item.setFrequency(_tmpFrequency);
            final byte[] _tmpPicture;
            if (_cursor.isNull(5)) {
              _tmpPicture = null;
            } else {
              _tmpPicture = _cursor.getBlob(5);
            }
            _item.setPicture(_tmpPicture);
            final byte[] _tmpDepartmentPicture;
            if (_cursor.isNull(6)) {
              _tmpDepartmentPicture = null;
            } else {
              _tmpDepartmentPicture = _cursor.getBlob(6);
            }
            _item.setDepartmentPicture(_tmpDepartmentPicture);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(7);
            _item.setPrice(_tmpPrice);
            final long _tmpPriceUnitId;
            _tmpPriceUnitId = _cursor.getLong(8);
            _item.setPriceUnitId(_tmpPriceUnitId);
            final boolean _tmpDeleted;
            final int _tmp;
            // Always false here, because the WHERE clause keeps only rows whose deleted flag is 0.
            _tmp = _cursor.getInt(9);
            _tmpDeleted = _tmp != 0;
            _item.setDeleted(_tmpDeleted);
            final long _tmpMsec;
            _tmpMsec = _cursor.getLong(10);
            _item.setMsec(_tmpMsec);
            final int _tmpDepartmentImageId;
            _tmpDepartmentImageId = _cursor.getInt(11);
            _item.setDepartmentImageId(_tmpDepartmentImageId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when mapping throws. The statement stays acquired for the
          // next invalidation.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query goes back to the pool only when the callable is garbage-collected, because
        // each recomputation reruns the same statement.
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<Product> selectByExactName(final String name) {
    // Case-sensitive: the import matches stored products by the exact name it read.
    final String _sql = "SELECT * FROM Product WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds SQL NULL. Since NULL = NULL is not true in SQL, that lookup matches no row
    // and the Maybe completes empty.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // The name is bound before subscription, so every subscription repeats the same lookup with
    // the same argument.
    return Maybe.fromCallable(new Callable<Product>() {
      @Override
      public Product call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, because the SELECT * order follows the table definition.
          // getColumnIndexOrThrow fails fast if a column is missing from the table.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentId");
          final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
          final int _cursorIndexOfMsec = CursorUtil.getColumnIndexOrThrow(_cursor, "msec");
          final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfPriceUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "priceUnitId");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final Product _result;
          // Only the first row is read. If the cursor is empty, the result is null, which
          // Maybe.fromCallable turns into completion without a value.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpDepartmentId;
            _tmpDepartmentId = _cursor.getLong(_cursorIndexOfDepartmentId);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            final long _tmpPriceUnitId;
            _tmpPriceUnitId = _cursor.getLong(_cursorIndexOfPriceUnitId);
            final byte[] _tmpPicture;
            if (_cursor.isNull(_cursorIndexOfPicture)) {
              _tmpPicture = null;
            } else {
              _tmpPicture = _cursor.getBlob(_cursorIndexOfPicture);
            }
            // The constructor takes six fields; frequency, msec and deleted are applied afterwards
            // through setters.
            _result = new Product(_tmpId,_tmpName,_tmpDepartmentId,_tmpPrice,_tmpPriceUnitId,_tmpPicture);
            final int _tmpFrequency;
            _tmpFrequency = _cursor.getInt(_cursorIndexOfFrequency);
            _result.setFrequency(_tmpFrequency);
            final long _tmpMsec;
            _tmpMsec = _cursor.getLong(_cursorIndexOfMsec);
            _result.setMsec(_tmpMsec);
            final boolean _tmpDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDeleted);
            // Any non-zero stored value means deleted. Soft-deleted rows are returned like any
            // other row.
            _tmpDeleted = _tmp != 0;
            _result.setDeleted(_tmpDeleted);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<List<Long>> selectIdsWithPicture() {
    final String _sql = "SELECT id FROM Product WHERE picture IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Always emits a list, possibly empty, and never completes empty, because the callable never
    // returns null.
    return Maybe.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Presized to the row count, with one id added per row in cursor order.
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Long _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getLong(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Follows the same path as selectByExactName, but binds the id as a long, so there is no null
  // argument case.
  @Override
  public Maybe<Product> selectById(final long id) {
    final String _sql = "SELECT * FROM Product WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return Maybe.fromCallable(new Callable<Product>() {
      @Override
      public Product call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentId");
          final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
          final int _cursorIndexOfMsec = CursorUtil.getColumnIndexOrThrow(_cursor, "msec");
          final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfPriceUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "priceUnitId");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final Product _result;
          // An unknown id leaves the cursor empty, so the result is null and the Maybe completes
          // without a value.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpDepartmentId;
            _tmpDepartmentId = _cursor.getLong(_cursorIndexOfDepartmentId);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            final long _tmpPriceUnitId;
            _tmpPriceUnitId = _cursor.getLong(_cursorIndexOfPriceUnitId);
            final byte[] _tmpPicture;
            if (_cursor.isNull(_cursorIndexOfPicture)) {
              _tmpPicture = null;
            } else {
              _tmpPicture = _cursor.getBlob(_cursorIndexOfPicture);
            }
            _result = new Product(_tmpId,_tmpName,_tmpDepartmentId,_tmpPrice,_tmpPriceUnitId,_tmpPicture);
            final int _tmpFrequency;
            _tmpFrequency = _cursor.getInt(_cursorIndexOfFrequency);
            _result.setFrequency(_tmpFrequency);
            final long _tmpMsec;
            _tmpMsec = _cursor.getLong(_cursorIndexOfMsec);
            _result.setMsec(_tmpMsec);
            final boolean _tmpDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp != 0;
            _result.setDeleted(_tmpDeleted);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // No type converters are needed, because every column binds and reads as a primitive, a String
  // or a byte array.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
