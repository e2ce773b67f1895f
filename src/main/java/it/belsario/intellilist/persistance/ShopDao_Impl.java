/*
 * Maps Shop objects to and from the Shop table with prepared SQL, and returns RxJava types for
 * one-shot work and LiveData for the observed list. The constructor builds three statement
 * adapters on the shared database. Insert, update and delete each wrap one adapter call in a
 * transaction inside a Callable, so nothing touches the database until the returned Single is
 * subscribed, and each new subscription runs the write again. The queries acquire and bind their
 * statement when the method is called, read rows into Shop objects inside the Callable, and give
 * the statement back only when that Callable is finalized.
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

import it.belsario.intellilist.models.Shop;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the Shop table. Writes run in one transaction each when the returned Single is
 * subscribed. Deleting a shop also deletes its ShopDepartment rows through ON DELETE CASCADE.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ShopDao_Impl implements ShopDao {
  // Database that the transactions, the adapters and every query of this DAO run on.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Shop> __insertionAdapterOfShop;

  private final EntityDeletionOrUpdateAdapter<Shop> __deletionAdapterOfShop;

  private final EntityDeletionOrUpdateAdapter<Shop> __updateAdapterOfShop;

  public ShopDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapters are built once here and reused by every later insert, update and delete call.
    this.__insertionAdapterOfShop = new EntityInsertionAdapter<Shop>(__db) {
      @Override
      public String createQuery() {
        // nullif maps an id of 0 to NULL, so SQLite picks the key for a new Shop: nullif(0, 0) is
        // NULL and gets a fresh rowid, while nullif(5, 0) stays 5 and is inserted as given. With
        // OR ABORT, a duplicate id fails the statement instead of overwriting the row.
        return "INSERT OR ABORT INTO `Shop` (`id`,`name`,`msec`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Shop value) {
        // Bind positions follow the column list of the INSERT text: 1 id, 2 name, 3 msec.
        stmt.bindLong(1, value.getId());
        // Only name can be NULL here; the readers below turn a NULL name back into a null String.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getMsec());
      }
    };
    this.__deletionAdapterOfShop = new EntityDeletionOrUpdateAdapter<Shop>(__db) {
      @Override
      public String createQuery() {
        // Only the id is matched, so the name and msec of the passed Shop play no part, and a Shop
        // whose id has no row deletes nothing.
        return "DELETE FROM `Shop` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Shop value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfShop = new EntityDeletionOrUpdateAdapter<Shop>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten from the object, id included. OR ABORT makes a constraint
        // conflict fail the statement rather than replace another row.
        return "UPDATE OR ABORT `Shop` SET `id` = ?,`name` = ?,`msec` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Shop value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getMsec());
        // Position 4 is the WHERE id. Because it repeats the id bound at 1, the row keeps its key
        // while name and msec change.
        stmt.bindLong(4, value.getId());
      }
    };
  }

  @Override
  public Single<Long> insert(final Shop shop) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the rowid of the new row, which is the key SQLite chose when the id was 0. If
          // this throws, setTransactionSuccessful is skipped, endTransaction rolls the write back,
          // and the Single emits the error.
          long _result = __insertionAdapterOfShop.insertAndReturnId(shop);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> update(final Shop shop) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle returns the number of changed rows: 1 when a row with the Shop's id exists, 0
          // otherwise. The Single then emits 0 rather than failing.
          _total +=__updateAdapterOfShop.handle(shop);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> delete(final Shop shop) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Emits 1 when the id matched a row and 0 when it did not; a missing row is not an
          // error.
          _total +=__deletionAdapterOfShop.handle(shop);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public LiveData<List<Shop>> selectAll() {
    // LOWER(name) sorts without regard to case, so "apple" comes before "Banana". LOWER of a NULL
    // name is NULL, which sorts ahead of every text.
    final String _sql = "SELECT * FROM Shop ORDER BY LOWER(name)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData runs the Callable again whenever the Shop table is written while it is
    // observed, and each run reuses the one statement acquired above.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Shop"}, false, new Callable<List<Shop>>() {
      @Override
      public List<Shop> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow fails if a column is missing from the result, so renaming a
          // column breaks here instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfMsec = CursorUtil.getColumnIndexOrThrow(_cursor, "msec");
          // The list is sized to the row count; an empty table yields an empty list, not null.
          final List<Shop> _result = new ArrayList<Shop>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Shop _item;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            // Shop is built from its name alone; id and msec are set afterwards from their
            // columns.
            _item = new Shop(_tmpName);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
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
        // The pooled statement is given back only when this Callable is collected, because the
        // LiveData may run it again at any time before that.
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<Shop> selectById(final long id) {
    final String _sql = "SELECT * FROM Shop WHERE id = ?";
    // The id is bound now, when selectById is called, so each subscription of the returned Maybe
    // repeats the same lookup.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return Maybe.fromCallable(new Callable<Shop>() {
      @Override
      public Shop call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfMsec = CursorUtil.getColumnIndexOrThrow(_cursor, "msec");
          final Shop _result;
          // Only the first row is read. With no row, the Callable returns null, and the Maybe
          // completes without a value instead of failing.
          if(_cursor.moveToFirst()) {
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result = new Shop(_tmpName);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final long _tmpMsec;
            _tmpMsec = _cursor.getLong(_cursorIndexOfMsec);
            _result.setMsec(_tmpMsec);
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
  public Maybe<List<Long>> selectMissingShopDepartment(final long shoppingListId, final long shopId) {
    // Departments used by the list's products that have no ShopDepartment row for the shop.
    final String _sql = "SELECT DISTINCT Department.id FROM Department " + 
            "INNER JOIN Product ON Department.id = Product.departmentId " + 
            "INNER JOIN ShoppingListProduct ON Product.id = ShoppingListProduct.productId " + 
            "WHERE ShoppingListProduct.shoppingListId = ? AND NOT EXISTS (SELECT departmentId FROM ShopDepartment WHERE departmentId = Department.id AND shopId = ?)";
    // Position 1 takes the shopping list id and position 2 the shop id, in the order in which they
    // appear in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, shoppingListId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, shopId);
    return Maybe.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // DISTINCT leaves one id per department even when several products on the list share it.
          // The Callable always returns a list, possibly empty, so the Maybe emits a value even
          // when nothing is missing. Any ShopDepartment row counts here, whatever its priority.
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Long _item;
            // The single result column is read by position 0.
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

  // An empty list means no type converters are involved: every Shop column is read and written as
  // a long or a string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
