/*
 * Maps ShoppingList rows to and from the ShoppingList table, and computes per-list totals from
 * ShoppingListProduct for the counters view. Each write wraps one adapter call in a transaction
 * inside a Callable, so it runs only when the returned Single is subscribed. Each query binds its
 * statement when the method is called. The LiveData queries run again when their tables change and
 * keep that statement until the Callable is finalized; the Maybe and Single ones run once per
 * subscription. Every query that returns ShoppingList builds it from id and name, then sets the
 * other six columns through setters.
 */
package it.belsario.intellilist.persistance;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Maybe;
import io.reactivex.Single;

import it.belsario.intellilist.ui.IntelliListConstants;

import it.belsario.intellilist.models.ShoppingList;
import it.belsario.intellilist.models.ShoppingListCounter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the ShoppingList table. Writes run in one transaction each when the returned Single
 * is subscribed. selectCounters, selectMaxPriority and selectSharedList run SQL that fits the
 * schema and ShoppingListCounter instead of the @Query text of ShoppingListDao, which names columns
 * the table does not have (title, sharing, count) and yields NULL on an empty table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ShoppingListDao_Impl implements ShoppingListDao {
  // Database that all transactions and queries here run on.
  private final RoomDatabase __db;

  // Prepared once in the constructor and reused by every insert.
  private final EntityInsertionAdapter<ShoppingList> __insertionAdapterOfShoppingList;

  private final EntityDeletionOrUpdateAdapter<ShoppingList> __deletionAdapterOfShoppingList;

  // Shared by the single and the list form of update.
  private final EntityDeletionOrUpdateAdapter<ShoppingList> __updateAdapterOfShoppingList;

  public ShoppingListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShoppingList = new EntityInsertionAdapter<ShoppingList>(__db) {
      @Override
      public String createQuery() {
        // Eight columns, bound in this order. nullif(?, 0) turns id 0 into NULL so SQLite assigns
        // the key. A nonzero id such as 12 is kept; if 12 already exists, OR ABORT fails the
        // insert and the Single emits the error.
        return "INSERT OR ABORT INTO `ShoppingList` (`id`,`name`,`msec`,`dbKey`,`sharedInfo`,`priority`,`orderBy`,`shopId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingList value) {
        // Positions 1 to 8 follow the column list: id, name, msec, dbKey, sharedInfo, priority,
        // orderBy, shopId. Only the three text columns can be NULL.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getMsec());
        if (value.getDbKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDbKey());
        }
        if (value.getSharedInfo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSharedInfo());
        }
        stmt.bindLong(6, value.getPriority());
        stmt.bindLong(7, value.getOrderBy());
        stmt.bindLong(8, value.getShopId());
      }
    };
    this.__deletionAdapterOfShoppingList = new EntityDeletionOrUpdateAdapter<ShoppingList>(__db) {
      @Override
      public String createQuery() {
        // Matched on id alone; the other fields of the passed list are ignored.
        return "DELETE FROM `ShoppingList` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingList value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfShoppingList = new EntityDeletionOrUpdateAdapter<ShoppingList>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: if the new values clash with a unique constraint held by another row, that
        // row is deleted and this update goes through, rather than failing as the Shop update
        // does.
        return "UPDATE OR REPLACE `ShoppingList` SET `id` = ?,`name` = ?,`msec` = ?,`dbKey` = ?,`sharedInfo` = ?,`priority` = ?,`orderBy` = ?,`shopId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingList value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getMsec());
        if (value.getDbKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDbKey());
        }
        if (value.getSharedInfo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSharedInfo());
        }
        stmt.bindLong(6, value.getPriority());
        stmt.bindLong(7, value.getOrderBy());
        stmt.bindLong(8, value.getShopId());
        // Position 9 is the WHERE id. It repeats the id bound at 1, so the row keeps its key.
        stmt.bindLong(9, value.getId());
      }
    };
  }

  @Override
  public Single<Long> insert(final ShoppingList shoppingList) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Yields the row id, including the one SQLite chose for id 0. An exception skips
          // setTransactionSuccessful, so endTransaction rolls back.
          long _result = __insertionAdapterOfShoppingList.insertAndReturnId(shoppingList);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> update(final ShoppingList shoppingList) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // 1 when a row with the list's id exists, 0 otherwise; a missing row is not an error.
          _total +=__updateAdapterOfShoppingList.handle(shoppingList);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> update(final List<ShoppingList> shoppingListList) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handleMultiple runs the statement once per element and adds up the changed rows, so
          // three lists of which two exist give 2. All of them share this transaction, so if one
          // throws, none of the earlier updates is kept.
          _total +=__updateAdapterOfShoppingList.handleMultiple(shoppingListList);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> delete(final ShoppingList shoppingList) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Count of deleted rows, 0 when no row had the id.
          _total +=__deletionAdapterOfShoppingList.handle(shoppingList);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public LiveData<List<ShoppingList>> selectAll() {
    // Ascending priority; lists with equal priority come back in no set order.
    final String _sql = "SELECT * FROM ShoppingList ORDER BY priority";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData runs again whenever ShoppingList is written while it is observed, reusing the
    // statement acquired above.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ShoppingList"}, false, new Callable<List<ShoppingList>>() {
      @Override
      public List<ShoppingList> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow fails if a column is absent, so a renamed column breaks here
          // instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfMsec = CursorUtil.getColumnIndexOrThrow(_cursor, "msec");
          final int _cursorIndexOfDbKey = CursorUtil.getColumnIndexOrThrow(_cursor, "dbKey");
          final int _cursorIndexOfSharedInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedInfo");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfOrderBy = CursorUtil.getColumnIndexOrThrow(_cursor, "orderBy");
          final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
          final List<ShoppingList> _result = new ArrayList<ShoppingList>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ShoppingList _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            // The constructor takes id and name; the remaining six columns are set below.
            _item = new ShoppingList(_tmpId,_tmpName);
            final long _tmpMsec;
            _tmpMsec = _cursor.getLong(_cursorIndexOfMsec);
            _item.setMsec(_tmpMsec);
            final String _tmpDbKey;
            if (_cursor.isNull(_cursorIndexOfDbKey)) {
              _tmpDbKey = null;
            } else {
              _tmpDbKey = _cursor.getString(_cursorIndexOfDbKey);
            }
            _item.setDbKey(_tmpDbKey);
            final String _tmpSharedInfo;
            if (_cursor.isNull(_cursorIndexOfSharedInfo)) {
              _tmpSharedInfo = null;
            } else {
              _tmpSharedInfo = _cursor.getString(_cursorIndexOfSharedInfo);
            }
            _item.setSharedInfo(_tmpSharedInfo);
            final int _tmpPriority;
            // priority and orderBy are read as int, while ids, shopId and msec are read as long.
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            _item.setPriority(_tmpPriority);
            final int _tmpOrderBy;
            _tmpOrderBy = _cursor.getInt(_cursorIndexOfOrderBy);
            _item.setOrderBy(_tmpOrderBy);
            final long _tmpShopId;
            _tmpShopId = _cursor.getLong(_cursorIndexOfShopId);
            _item.setShopId(_tmpShopId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is given back to the pool only when this Callable is collected, since the
        // LiveData may run it again before then.
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<List<ShoppingList>> selectAllShoppingLists() {
    // No ORDER BY, so rows come in no set order. The Callable always returns a list, so the Maybe
    // emits a value even for an empty table.
    final String _sql = "SELECT * FROM ShoppingList";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<ShoppingList>>() {
      @Override
      public List<ShoppingList> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfMsec = CursorUtil.getColumnIndexOrThrow(_cursor, "msec");
          final int _cursorIndexOfDbKey = CursorUtil.getColumnIndexOrThrow(_cursor, "dbKey");
          final int _cursorIndexOfSharedInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedInfo");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfOrderBy = CursorUtil.getColumnIndexOrThrow(_cursor, "orderBy");
          final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
          final List<ShoppingList> _result = new ArrayList<ShoppingList>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ShoppingList _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item = new ShoppingList(_tmpId,_tmpName);
            final long _tmpMsec;
            _tmpMsec = _cursor.getLong(_cursorIndexOfMsec);
            _item.setMsec(_tmpMsec);
            final String _tmpDbKey;
            if (_cursor.isNull(_cursorIndexOfDbKey)) {
              _tmpDbKey = null;
            } else {
              _tmpDbKey = _cursor.getString(_cursorIndexOfDbKey);
            }
            _item.setDbKey(_tmpDbKey);
            final String _tmpSharedInfo;
            if (_cursor.isNull(_cursorIndexOfSharedInfo)) {
              _tmpSharedInfo = null;
            } else {
              _tmpSharedInfo = _cursor.getString(_cursorIndexOfSharedInfo);
            }
            _item.setSharedInfo(_tmpSharedInfo);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            _item.setPriority(_tmpPriority);
            final int _tmpOrderBy;
            _tmpOrderBy = _cursor.getInt(_cursorIndexOfOrderBy);
            _item.setOrderBy(_tmpOrderBy);
            final long _tmpShopId;
            _tmpShopId = _cursor.getLong(_cursorIndexOfShopId);
            _item.setShopId(_tmpShopId);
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
  public LiveData<List<ShoppingListCounter>> selectCounters() {
    // One row per list, lists without entries included (LEFT JOIN; their sums and counts are 0).
    // ItemsUnique counts entries. QtyPz sums the quantities of entries in pieces (unit 1);
    // QtyNotPz counts the other entries once each, since grams and pounds do not add up to a
    // number of items. maxPriority is the highest entry priority, 0 for an empty list.
    // Columns are read by position 0 to 17.
    final String _sql = "SELECT ShoppingList.id AS id, ShoppingList.name AS name, ShoppingList.dbKey AS dbKey, ShoppingList.sharedInfo AS sharedInfo, " + 
            "ShoppingList.priority AS priority, ShoppingList.orderBy AS orderBy, ShoppingList.shopId AS shopId, ShoppingList.msec AS msec, " + 
            "IFNULL(MAX(ShoppingListProduct.priority), 0) AS maxPriority, " + 
            "SUM(CASE WHEN ShoppingListProduct.checked <> 0 THEN 1 ELSE 0 END) AS checkedItemsUnique, " + 
            "SUM(CASE WHEN ShoppingListProduct.checked = 0 THEN 1 ELSE 0 END) AS uncheckedItemsUnique, " + 
            "COUNT(ShoppingListProduct.id) AS allItemsUnique, " + 
            "SUM(CASE WHEN ShoppingListProduct.checked <> 0 AND ShoppingListProduct.unitId = ? THEN ShoppingListProduct.qty ELSE 0 END) AS checkedQtyPz, " + 
            "SUM(CASE WHEN ShoppingListProduct.checked = 0 AND ShoppingListProduct.unitId = ? THEN ShoppingListProduct.qty ELSE 0 END) AS uncheckedQtyPz, " + 
            "SUM(CASE WHEN ShoppingListProduct.unitId = ? THEN ShoppingListProduct.qty ELSE 0 END) AS allQtyPz, " + 
            "SUM(CASE WHEN ShoppingListProduct.checked <> 0 AND ShoppingListProduct.unitId <> ? THEN 1 ELSE 0 END) AS checkedQtyNotPz, " + 
            "SUM(CASE WHEN ShoppingListProduct.checked = 0 AND ShoppingListProduct.unitId <> ? THEN 1 ELSE 0 END) AS uncheckedQtyNotPz, " + 
            "SUM(CASE WHEN ShoppingListProduct.unitId <> ? THEN 1 ELSE 0 END) AS allQtyNotPz " + 
            "FROM ShoppingList LEFT JOIN ShoppingListProduct ON ShoppingList.id = ShoppingListProduct.shoppingListId " + 
            "GROUP BY ShoppingList.id ORDER BY ShoppingList.priority";
    // Six placeholders, all set to the pieces unit id. Positions 1 to 3 feed the three QtyPz sums
    // and 4 to 6 the three QtyNotPz counts, in the order they appear in the SELECT.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, IntelliListConstants.UNIT_PZ_ID);
    _argIndex = 2;
    _statement.bindLong(_argIndex, IntelliListConstants.UNIT_PZ_ID);
    _argIndex = 3;
    _statement.bindLong(_argIndex, IntelliListConstants.UNIT_PZ_ID);
    _argIndex = 4;
    _statement.bindLong(_argIndex, IntelliListConstants.UNIT_PZ_ID);
    _argIndex = 5;
    _statement.bindLong(_argIndex, IntelliListConstants.UNIT_PZ_ID);
    _argIndex = 6;
    _statement.bindLong(_argIndex, IntelliListConstants.UNIT_PZ_ID);
    // Watches both tables, so the counters refresh when an entry is added, checked or removed.
    // Example: entry A checked with qty 3 in pieces, B unchecked with qty 2 in pieces, and C
    // unchecked with 500 in another unit give items checked/unchecked/all 1/2/3, QtyPz 3/2/5,
    // QtyNotPz 0/1/1, and maxPriority equal to the largest of the three priorities.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ShoppingList","ShoppingListProduct"}, false, new Callable<List<ShoppingListCounter>>() {
      @Override
      public List<ShoppingListCounter> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // No name lookups here: the columns are read by position.
          final List<ShoppingListCounter> _result = new ArrayList<ShoppingListCounter>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ShoppingListCounter _item;
            _item = new ShoppingListCounter();
            final long _tmpId;
            // Indexes 0 to 17 match the order of the SELECT list. Reordering or inserting a column
            // there shifts every read below it.
            _tmpId = _cursor.getLong(0);
            _item.setId(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(1)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(1);
            }
            _item.setName(_tmpName);
            final String _tmpDbKey;
            if (_cursor.isNull(2)) {
              _tmpDbKey = null;
            } else {
              _tmpDbKey = _cursor.getString(2);
            }
            _item.setDbKey(_tmpDbKey);
            final String _tmpSharedInfo;
            if (_cursor.isNull(3)) {
              _tmpSharedInfo = null;
            } else {
              _tmpSharedInfo = _cursor.getString(3);
            }
            _item.setSharedInfo(_tmpSharedInfo);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(4);
            _item.setPriority(_tmpPriority);
            final int _tmpOrderBy;
            _tmpOrderBy = _cursor.getInt(5);
            _item.setOrderBy(_tmpOrderBy);
            final long _tmpShopId;
            _tmpShopId = _cursor.getLong(6);
            _item.setShopId(_tmpShopId);
            final long _tmpMsec;
            _tmpMsec = _cursor.getLong(7);
            _item.setMsec(_tmpMsec);
            final long _tmpMaxPriority;
            // maxPriority and the counters are read as long, even though priority itself is read
            // as int.
            _tmpMaxPriority = _cursor.getLong(8);
            _item.setMaxPriority(_tmpMaxPriority);
            final long _tmpCheckedItemsUnique;
            _tmpCheckedItemsUnique = _cursor.getLong(9);
            _item.setCheckedItemsUnique(_tmpCheckedItemsUnique);
            final long _tmpUncheckedItemsUnique;
            _tmpUncheckedItemsUnique = _cursor.getLong(10);
            _item.setUncheckedItemsUnique(_tmpUncheckedItemsUnique);
            final long _tmpAllItemsUnique;
            _tmpAllItemsUnique = _cursor.getLong(11);
            _item.setAllItemsUnique(_tmpAllItemsUnique);
            final long _tmpCheckedQtyPz;
            _tmpCheckedQtyPz = _cursor.getLong(12);
            _item.setCheckedQtyPz(_tmpCheckedQtyPz);
            final long _tmpUncheckedQtyPz;
            _tmpUncheckedQtyPz = _cursor.getLong(13);
            _item.setUncheckedQtyPz(_tmpUncheckedQtyPz);
            final long _tmpAllQtyPz;
            _tmpAllQtyPz = _cursor.getLong(14);
            _item.setAllQtyPz(_tmpAllQtyPz);
            final long _tmpCheckedQtyNotPz;
            _tmpCheckedQtyNotPz = _cursor.getLong(15);
            _item.setCheckedQtyNotPz(_tmpCheckedQtyNotPz);
            final long _tmpUncheckedQtyNotPz;
            _tmpUncheckedQtyNotPz = _cursor.getLong(16);
            _item.setUncheckedQtyNotPz(_tmpUncheckedQtyNotPz);
            final long _tmpAllQtyNotPz;
            _tmpAllQtyNotPz = _cursor.getLong(17);
            _item.setAllQtyNotPz(_tmpAllQtyNotPz);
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
  public Maybe<ShoppingList> selectById(final long id) {
    final String _sql = "SELECT * FROM ShoppingList WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound when selectById is called, so every subscription repeats the same lookup.
    _statement.bindLong(_argIndex, id);
    return Maybe.fromCallable(new Callable<ShoppingList>() {
      @Override
      public ShoppingList call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfMsec = CursorUtil.getColumnIndexOrThrow(_cursor, "msec");
          final int _cursorIndexOfDbKey = CursorUtil.getColumnIndexOrThrow(_cursor, "dbKey");
          final int _cursorIndexOfSharedInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedInfo");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfOrderBy = CursorUtil.getColumnIndexOrThrow(_cursor, "orderBy");
          final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
          final ShoppingList _result;
          // Only the first row is read. With no match, the Callable returns null and the Maybe
          // completes empty.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result = new ShoppingList(_tmpId,_tmpName);
            final long _tmpMsec;
            _tmpMsec = _cursor.getLong(_cursorIndexOfMsec);
            _result.setMsec(_tmpMsec);
            final String _tmpDbKey;
            if (_cursor.isNull(_cursorIndexOfDbKey)) {
              _tmpDbKey = null;
            } else {
              _tmpDbKey = _cursor.getString(_cursorIndexOfDbKey);
            }
            _result.setDbKey(_tmpDbKey);
            final String _tmpSharedInfo;
            if (_cursor.isNull(_cursorIndexOfSharedInfo)) {
              _tmpSharedInfo = null;
            } else {
              _tmpSharedInfo = _cursor.getString(_cursorIndexOfSharedInfo);
            }
            _result.setSharedInfo(_tmpSharedInfo);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            _result.setPriority(_tmpPriority);
            final int _tmpOrderBy;
            _tmpOrderBy = _cursor.getInt(_cursorIndexOfOrderBy);
            _result.setOrderBy(_tmpOrderBy);
            final long _tmpShopId;
            _tmpShopId = _cursor.getLong(_cursorIndexOfShopId);
            _result.setShopId(_tmpShopId);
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
  public Maybe<ShoppingList> selectByDbKey(final String dbKey) {
    final String _sql = "SELECT * FROM ShoppingList WHERE dbKey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null dbKey binds NULL, and dbKey = NULL is never true in SQL, so a null key always gives
    // an empty Maybe.
    if (dbKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dbKey);
    }
    return Maybe.fromCallable(new Callable<ShoppingList>() {
      @Override
      public ShoppingList call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfMsec = CursorUtil.getColumnIndexOrThrow(_cursor, "msec");
          final int _cursorIndexOfDbKey = CursorUtil.getColumnIndexOrThrow(_cursor, "dbKey");
          final int _cursorIndexOfSharedInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedInfo");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfOrderBy = CursorUtil.getColumnIndexOrThrow(_cursor, "orderBy");
          final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
          final ShoppingList _result;
          // If several lists share a dbKey, only the first row returned is used, and which one
          // comes first is not set.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result = new ShoppingList(_tmpId,_tmpName);
            final long _tmpMsec;
            _tmpMsec = _cursor.getLong(_cursorIndexOfMsec);
            _result.setMsec(_tmpMsec);
            final String _tmpDbKey;
            if (_cursor.isNull(_cursorIndexOfDbKey)) {
              _tmpDbKey = null;
            } else {
              _tmpDbKey = _cursor.getString(_cursorIndexOfDbKey);
            }
            _result.setDbKey(_tmpDbKey);
            final String _tmpSharedInfo;
            if (_cursor.isNull(_cursorIndexOfSharedInfo)) {
              _tmpSharedInfo = null;
            } else {
              _tmpSharedInfo = _cursor.getString(_cursorIndexOfSharedInfo);
            }
            _result.setSharedInfo(_tmpSharedInfo);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            _result.setPriority(_tmpPriority);
            final int _tmpOrderBy;
            _tmpOrderBy = _cursor.getInt(_cursorIndexOfOrderBy);
            _result.setOrderBy(_tmpOrderBy);
            final long _tmpShopId;
            _tmpShopId = _cursor.getLong(_cursorIndexOfShopId);
            _result.setShopId(_tmpShopId);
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
  public Single<Integer> selectMaxPriority() {
    // IFNULL turns the NULL maximum of an empty table into 0, so the first list can be created
    // (its callers add 1).
    final String _sql = "SELECT IFNULL(MAX(priority), 0) FROM ShoppingList";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom.createSingle throws EmptyResultSetException on a null result. This aggregate always
    // yields one row, and IFNULL keeps it non-null, so the Single emits a number: 0 for an empty
    // table, otherwise the largest priority, such as 5 for priorities 2, 5 and 3.
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // getInt reads the single column; with IFNULL in the SQL, the null branch is not
            // reached for this query.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
  public LiveData<List<ShoppingList>> selectSharedList() {
    // A list is shared when it has a dbKey that is not blank (as ShoppingList.isShared); NULL
    // keys fail the comparison, so only shared lists come back.
    final String _sql = "SELECT * FROM ShoppingList WHERE LENGTH(TRIM(dbKey)) > 0 ORDER BY priority";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs again on every ShoppingList write, so a list appears here once its dbKey is set and
    // drops out when the key is cleared. Example: a dbKey of two spaces trims to '' of length 0
    // and is left out, while "abc" has length 3 and is included.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ShoppingList"}, false, new Callable<List<ShoppingList>>() {
      @Override
      public List<ShoppingList> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfMsec = CursorUtil.getColumnIndexOrThrow(_cursor, "msec");
          final int _cursorIndexOfDbKey = CursorUtil.getColumnIndexOrThrow(_cursor, "dbKey");
          final int _cursorIndexOfSharedInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedInfo");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfOrderBy = CursorUtil.getColumnIndexOrThrow(_cursor, "orderBy");
          final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
          // An empty list, not null, when no list is shared.
          final List<ShoppingList> _result = new ArrayList<ShoppingList>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ShoppingList _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item = new ShoppingList(_tmpId,_tmpName);
            final long _tmpMsec;
            _tmpMsec = _cursor.getLong(_cursorIndexOfMsec);
            _item.setMsec(_tmpMsec);
            final String _tmpDbKey;
            if (_cursor.isNull(_cursorIndexOfDbKey)) {
              _tmpDbKey = null;
            } else {
              _tmpDbKey = _cursor.getString(_cursorIndexOfDbKey);
            }
            _item.setDbKey(_tmpDbKey);
            final String _tmpSharedInfo;
            if (_cursor.isNull(_cursorIndexOfSharedInfo)) {
              _tmpSharedInfo = null;
            } else {
              _tmpSharedInfo = _cursor.getString(_cursorIndexOfSharedInfo);
            }
            _item.setSharedInfo(_tmpSharedInfo);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            _item.setPriority(_tmpPriority);
            final int _tmpOrderBy;
            _tmpOrderBy = _cursor.getInt(_cursorIndexOfOrderBy);
            _item.setOrderBy(_tmpOrderBy);
            final long _tmpShopId;
            _tmpShopId = _cursor.getLong(_cursorIndexOfShopId);
            _item.setShopId(_tmpShopId);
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

  // No type converters are involved: every column is read and written as a long, an int or a
  // string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
