/*
 * Implements the ShopDepartment data-access interface on top of a RoomDatabase. The constructor
 * builds three statement adapters once: insert, delete by id, and update by id. Each write method
 * runs its adapter inside a transaction, wrapped in an RxJava Single that does nothing until
 * subscribed. Each read method acquires a RoomSQLiteQuery and binds its arguments immediately,
 * then maps cursor rows to ShopDepartment, JoinShopDepartment or Long values. Reads return either
 * a Maybe that queries once or a LiveData that re-queries whenever one of its listed tables
 * changes. Each query statement is released only in its callable's finalize.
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

import it.belsario.intellilist.models.JoinShopDepartment;
import it.belsario.intellilist.models.ShopDepartment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ShopDepartmentDao_Impl implements ShopDepartmentDao {
  // Database shared by all adapters and queries; every write begins and ends its transaction here.
  private final RoomDatabase __db;

  // Built once and reused for every insert, so the INSERT statement text and bind order are fixed
  // here.
  private final EntityInsertionAdapter<ShopDepartment> __insertionAdapterOfShopDepartment;

  private final EntityDeletionOrUpdateAdapter<ShopDepartment> __deletionAdapterOfShopDepartment;

  private final EntityDeletionOrUpdateAdapter<ShopDepartment> __updateAdapterOfShopDepartment;

  public ShopDepartmentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShopDepartment = new EntityInsertionAdapter<ShopDepartment>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so the database assigns a fresh key. For
        // example, an entity with id 0 gets the next free id, while an entity with id 7 is
        // inserted as 7. With OR ABORT, the insert fails if a row with id 7 already exists.
        return "INSERT OR ABORT INTO `ShopDepartment` (`id`,`shopId`,`departmentId`,`priority`,`msec`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShopDepartment value) {
        // Bind indexes are 1-based and follow the column list of the INSERT text above, so the two
        // must be changed together.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getShopId());
        stmt.bindLong(3, value.getDepartmentId());
        stmt.bindLong(4, value.getPriority());
        stmt.bindLong(5, value.getMsec());
      }
    };
    this.__deletionAdapterOfShopDepartment = new EntityDeletionOrUpdateAdapter<ShopDepartment>(__db) {
      @Override
      public String createQuery() {
        // Only the id identifies the row to delete; the entity's other fields are never read.
        return "DELETE FROM `ShopDepartment` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShopDepartment value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfShopDepartment = new EntityDeletionOrUpdateAdapter<ShopDepartment>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that if the new values break a uniqueness constraint held by another
        // row, SQLite deletes that other row instead of failing the update.
        return "UPDATE OR REPLACE `ShopDepartment` SET `id` = ?,`shopId` = ?,`departmentId` = ?,`priority` = ?,`msec` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShopDepartment value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getShopId());
        stmt.bindLong(3, value.getDepartmentId());
        stmt.bindLong(4, value.getPriority());
        stmt.bindLong(5, value.getMsec());
        // Slot 6 is the WHERE id and gets the same value as slot 1, so the row is found by its
        // current id and keeps it.
        stmt.bindLong(6, value.getId());
      }
    };
  }

  @Override
  public Single<Long> insert(final ShopDepartment shopDepartment) {
    // Single.fromCallable defers the transaction until subscription and emits the row id returned
    // by the insert.
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // Commit happens only if setTransactionSuccessful runs before endTransaction. An exception
        // skips it, so endTransaction in the finally block rolls the insert back.
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfShopDepartment.insertAndReturnId(shopDepartment);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<long[]> insert(final List<ShopDepartment> shopDepartmentList) {
    return Single.fromCallable(new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list is inserted in one transaction, so one aborted row rolls back every
          // row; the returned ids follow the list order.
          long[] _result = __insertionAdapterOfShopDepartment.insertAndReturnIdsArray(shopDepartmentList);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> delete(final ShopDepartment shopDepartment) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // _total receives the number of rows removed, which is 0 when no row has the entity's id.
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__deletionAdapterOfShopDepartment.handle(shopDepartment);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> delete(final List<ShopDepartment> shopDepartmentList) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handleMultiple runs the delete once per entity and sums the affected rows. For
          // example, three entities of which one is already gone give 2.
          _total +=__deletionAdapterOfShopDepartment.handleMultiple(shopDepartmentList);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> update(final ShopDepartment shopDepartment) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Returns the number of rows changed; an id with no row gives 0 and inserts nothing.
          _total +=__updateAdapterOfShopDepartment.handle(shopDepartment);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> update(final List<ShopDepartment> shopDepartmentList) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__updateAdapterOfShopDepartment.handleMultiple(shopDepartmentList);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public LiveData<List<ShopDepartment>> selectAll() {
    // Rows come back sorted by ascending priority across all shops.
    final String _sql = "SELECT * FROM ShopDepartment ORDER BY priority";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches only the ShopDepartment table and re-runs call after each write to it.
    // The false flag means the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ShopDepartment"}, false, new Callable<List<ShopDepartment>>() {
      @Override
      public List<ShopDepartment> call() throws Exception {
        // The query runs on the statement acquired above, with no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, and a missing column throws
          // instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
          final int _cursorIndexOfDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentId");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfMsec = CursorUtil.getColumnIndexOrThrow(_cursor, "msec");
          // The row count only presizes the list; rows are added in cursor order.
          final List<ShopDepartment> _result = new ArrayList<ShopDepartment>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ShopDepartment _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpShopId;
            _tmpShopId = _cursor.getLong(_cursorIndexOfShopId);
            final long _tmpDepartmentId;
            _tmpDepartmentId = _cursor.getLong(_cursorIndexOfDepartmentId);
            final long _tmpPriority;
            _tmpPriority = _cursor.getLong(_cursorIndexOfPriority);
            // The constructor takes four values; msec is not among them and is set through its
            // setter just below.
            _item = new ShopDepartment(_tmpId,_tmpShopId,_tmpDepartmentId,_tmpPriority);
            final long _tmpMsec;
            _tmpMsec = _cursor.getLong(_cursorIndexOfMsec);
            _item.setMsec(_tmpMsec);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when the callable is collected, because LiveData may run
        // call many times. Releasing it after the first run would leave later runs without their
        // query.
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<List<ShopDepartment>> selectByShopId(final long shopId) {
    // There is no ORDER BY, so rows come back in whatever order SQLite produces.
    final String _sql = "SELECT * FROM ShopDepartment WHERE shopId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // shopId is bound now, so every subscription to the returned Maybe queries the value passed to
    // this call.
    _statement.bindLong(_argIndex, shopId);
    // call always returns a list, possibly empty, so this Maybe emits a value and never completes
    // empty.
    return Maybe.fromCallable(new Callable<List<ShopDepartment>>() {
      @Override
      public List<ShopDepartment> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
          final int _cursorIndexOfDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentId");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfMsec = CursorUtil.getColumnIndexOrThrow(_cursor, "msec");
          final List<ShopDepartment> _result = new ArrayList<ShopDepartment>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ShopDepartment _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpShopId;
            _tmpShopId = _cursor.getLong(_cursorIndexOfShopId);
            final long _tmpDepartmentId;
            _tmpDepartmentId = _cursor.getLong(_cursorIndexOfDepartmentId);
            final long _tmpPriority;
            _tmpPriority = _cursor.getLong(_cursorIndexOfPriority);
            _item = new ShopDepartment(_tmpId,_tmpShopId,_tmpDepartmentId,_tmpPriority);
            final long _tmpMsec;
            _tmpMsec = _cursor.getLong(_cursorIndexOfMsec);
            _item.setMsec(_tmpMsec);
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

  @Override
  public Maybe<ShopDepartment> selectById(final long id) {
    final String _sql = "SELECT * FROM ShopDepartment WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return Maybe.fromCallable(new Callable<ShopDepartment>() {
      @Override
      public ShopDepartment call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
          final int _cursorIndexOfDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentId");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfMsec = CursorUtil.getColumnIndexOrThrow(_cursor, "msec");
          final ShopDepartment _result;
          // Only the first row is read; any further row with the same id would be ignored.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpShopId;
            _tmpShopId = _cursor.getLong(_cursorIndexOfShopId);
            final long _tmpDepartmentId;
            _tmpDepartmentId = _cursor.getLong(_cursorIndexOfDepartmentId);
            final long _tmpPriority;
            _tmpPriority = _cursor.getLong(_cursorIndexOfPriority);
            _result = new ShopDepartment(_tmpId,_tmpShopId,_tmpDepartmentId,_tmpPriority);
            final long _tmpMsec;
            _tmpMsec = _cursor.getLong(_cursorIndexOfMsec);
            _result.setMsec(_tmpMsec);
          } else {
            // Returning null makes Maybe.fromCallable complete without emitting, which signals
            // that no row has this id.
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
  public LiveData<List<JoinShopDepartment>> selectShopDepartmentsByShopId(final long shopId) {
    // Returns the shop's departments joined with department details. Rows with a negative
    // departmentId are excluded. Results are sorted by ShopDepartment priority, then by department
    // name ignoring case.
    final String _sql = "SELECT Shop.id AS shopId, Department.id AS departmentId, Department.name AS departmentName, Department.imageId AS departmentImageId, Department.picture as picture, ShopDepartment.priority AS priority, ShopDepartment.id as id FROM ShopDepartment " + 
            "INNER JOIN Shop ON ShopDepartment.shopId = Shop.id INNER JOIN Department ON ShopDepartment.departmentId = Department.id " + 
            "WHERE Shop.id = ? AND ShopDepartment.departmentId >= 0 ORDER BY ShopDepartment.priority, LOWER(Department.name) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, shopId);
    // The LiveData re-queries when any of the three joined tables changes, not only
    // ShopDepartment.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ShopDepartment","Shop","Department"}, false, new Callable<List<JoinShopDepartment>>() {
      @Override
      public List<JoinShopDepartment> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<JoinShopDepartment> _result = new ArrayList<JoinShopDepartment>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final JoinShopDepartment _item;
            _item = new JoinShopDepartment();
            final long _tmpShopId;
            // Columns are read by position, and positions 0 to 6 follow the SELECT list: shopId,
            // departmentId, departmentName, departmentImageId, picture, priority, id. Reordering
            // the SELECT requires renumbering these reads.
            _tmpShopId = _cursor.getLong(0);
            _item.setShopId(_tmpShopId);
            final long _tmpDepartmentId;
            _tmpDepartmentId = _cursor.getLong(1);
            _item.setDepartmentId(_tmpDepartmentId);
            final String _tmpDepartmentName;
            // Name and picture may be NULL and are checked before reading; the numeric columns are
            // read directly.
            if (_cursor.isNull(2)) {
              _tmpDepartmentName = null;
            } else {
              _tmpDepartmentName = _cursor.getString(2);
            }
            _item.setDepartmentName(_tmpDepartmentName);
            final int _tmpDepartmentImageId;
            _tmpDepartmentImageId = _cursor.getInt(3);
            _item.setDepartmentImageId(_tmpDepartmentImageId);
            final byte[] _tmpPicture;
            if (_cursor.isNull(4)) {
              _tmpPicture = null;
            } else {
              _tmpPicture = _cursor.getBlob(4);
            }
            _item.setPicture(_tmpPicture);
            final int _tmpPriority;
            // Priority is read as an int here, while ShopDepartment itself stores it as a long.
            _tmpPriority = _cursor.getInt(5);
            _item.setPriority(_tmpPriority);
            final long _tmpId;
            _tmpId = _cursor.getLong(6);
            _item.setId(_tmpId);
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

  @Override
  public Maybe<List<Long>> selectMissingDepartments(final long shopId, final long shoppingListId) {
    // Lists departments of products on the shopping list that have no ShopDepartment row for this
    // shop with priority above 0. For example, if list products fall in departments 3 and 5, and
    // the shop has rows (3, priority 2) and (5, priority 0), the result is [5].
    final String _sql = "SELECT DISTINCT Department.id FROM Department " + 
            "INNER JOIN Product ON Department.id = Product.departmentId " + 
            "INNER JOIN ShoppingListProduct ON Product.id = ShoppingListProduct.productId " + 
            "WHERE ShoppingListProduct.shoppingListId = ? AND NOT EXISTS (SELECT departmentId FROM ShopDepartment WHERE departmentId = Department.id AND shopId = ? AND priority > 0);";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The first placeholder is the shopping list and the second is the shop, the reverse of the
    // parameter order.
    _statement.bindLong(_argIndex, shoppingListId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, shopId);
    return Maybe.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Long _item;
            // A NULL id is kept in the list as null instead of being skipped.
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

  @Override
  public LiveData<List<Long>> selectMissingDepartmentsLiveData(final long shopId,
      final long shoppingListId) {
    // Unlike selectMissingDepartments, any ShopDepartment row for the shop excludes a department,
    // whatever its priority. With the same rows (3, priority 2) and (5, priority 0), the result is
    // empty.
    final String _sql = "SELECT DISTINCT Department.id FROM Department " + 
            "INNER JOIN Product ON Department.id = Product.departmentId " + 
            "INNER JOIN ShoppingListProduct ON Product.id = ShoppingListProduct.productId " + 
            "WHERE ShoppingListProduct.shoppingListId = ? AND NOT EXISTS (SELECT departmentId FROM ShopDepartment WHERE departmentId = Department.id AND shopId = ?);";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, shoppingListId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, shopId);
    // All four tables used by the query are watched, so adding a product to the list or mapping a
    // department to the shop re-runs it.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Department","Product","ShoppingListProduct","ShopDepartment"}, false, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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

  // These queries use no type converters, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
