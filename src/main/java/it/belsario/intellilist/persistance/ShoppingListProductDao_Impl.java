/*
 * Stores and reads shopping-list entries in a Room database. The constructor builds three
 * statement adapters that write whole ShoppingListProduct rows. Each query method binds its
 * arguments into a pooled RoomSQLiteQuery and maps cursor rows to ShoppingListProduct or
 * JoinShoppingListProductDepartment objects. Writes return RxJava Single sources that do nothing
 * until subscribed, then open a transaction, run one adapter and commit. Reads come back as Maybe
 * or Single sources that run the query once per subscription, or as LiveData that the database's
 * invalidation tracker re-runs whenever a listed table changes. The only state shared between
 * calls is the database handle and the three adapters.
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

import it.belsario.intellilist.models.JoinShoppingListProductDepartment;
import it.belsario.intellilist.models.ShoppingListProduct;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the ShoppingListProductDao contract. Every field is final and set once in the
 * constructor. Each method builds its own statement, callable and result objects, so nothing
 * changes on this instance after construction.
 */
@SuppressWarnings("unchecked")
public final class ShoppingListProductDao_Impl implements ShoppingListProductDao {
  /**
   * Database handle that every method uses for transactions, cursor queries and LiveData
   * invalidation. The three adapters are bound to this same instance, so their writes trigger the
   * trackers behind the LiveData queries below.
   */
  private final RoomDatabase __db;
  /**
   * Writes a full row with INSERT OR REPLACE. Both insert overloads use it, one row at a time or
   * as a batch, and read back the row ids it reports.
   */
  private final EntityInsertionAdapter<ShoppingListProduct> __insertionAdapterOfShoppingListProduct;
  /**
   * Removes rows by id alone. Whatever else the passed object holds plays no part in which row is
   * deleted.
   */
  private final EntityDeletionOrUpdateAdapter<ShoppingListProduct> __deletionAdapterOfShoppingListProduct;
  /**
   * Overwrites every column of the row whose id matches the object's id. Both update overloads use
   * it.
   */
  private final EntityDeletionOrUpdateAdapter<ShoppingListProduct> __updateAdapterOfShoppingListProduct;

  /**
   * Only captures the database and creates the adapters. No SQL runs here; statements execute
   * later, when a subscriber reaches one of the write methods.
   */
  public ShoppingListProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter. createQuery and bind must agree on the order of the eleven columns.
    this.__insertionAdapterOfShoppingListProduct = new EntityInsertionAdapter<ShoppingListProduct>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an object that was never saved gets a new
        // key from SQLite when id is the integer primary key, while any other id is written as
        // given. OR REPLACE resolves a uniqueness clash by deleting the old row first. Example:
        // inserting an object with id 42 when row 42 exists removes that row and stores the new
        // values under 42, instead of failing.
        return "INSERT OR REPLACE INTO `ShoppingListProduct` (`id`,`shoppingListId`,`productId`,`qty`,`unitId`,`note`,`priority`,`checked`,`dbKey`,`userKey`,`msec`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingListProduct value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getShoppingListId());
        stmt.bindLong(3, value.getProductId());
        // Quantity is bound as a floating-point number, so fractional amounts such as 1.5 are kept
        // exactly as the double holds them.
        stmt.bindDouble(4, value.getQty());
        stmt.bindLong(5, value.getUnitId());
        // A null note must go through bindNull, because the statement's bindString does not accept
        // null. The same pattern guards dbKey and userKey below.
        if (value.getNote() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNote());
        }
        stmt.bindLong(7, value.getPriority());
        final int _tmp;
        // SQLite has no boolean type, so checked is stored as 1 or 0. The readers below treat any
        // nonzero value as true.
        _tmp = value.isChecked() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        // dbKey may be absent, for example before the entry has been given a key, and is then
        // stored as SQL NULL.
        if (value.getDbKey() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDbKey());
        }
        if (value.getUserKey() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUserKey());
        }
        // msec is written as a plain long. The list queries below sort by it to break ties and to
        // give the time-ordered view.
        stmt.bindLong(11, value.getMsec());
      }
    };
    // Deletion adapter. Only the id of each object is read.
    this.__deletionAdapterOfShoppingListProduct = new EntityDeletionOrUpdateAdapter<ShoppingListProduct>(__db) {
      @Override
      public String createQuery() {
        // Deletes at most one row per object, since it matches on id. An id that matches no row
        // deletes nothing and adds 0 to the count.
        return "DELETE FROM `ShoppingListProduct` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingListProduct value) {
        // The single placeholder takes the object's id. An unsaved object with id 0 matches no
        // row, unless a row really does have id 0.
        stmt.bindLong(1, value.getId());
      }
    };
    // Update adapter. It binds all eleven columns plus the id again for the WHERE clause.
    this.__updateAdapterOfShoppingListProduct = new EntityDeletionOrUpdateAdapter<ShoppingListProduct>(__db) {
      @Override
      public String createQuery() {
        // id appears in both SET and WHERE, and both get the same value, so the row keeps its id.
        // OR REPLACE means that if the new values clash with another row on a unique column, that
        // other row is deleted instead of the update being rejected. A row whose id is absent from
        // the table is left alone and counts as 0 affected.
        return "UPDATE OR REPLACE `ShoppingListProduct` SET `id` = ?,`shoppingListId` = ?,`productId` = ?,`qty` = ?,`unitId` = ?,`note` = ?,`priority` = ?,`checked` = ?,`dbKey` = ?,`userKey` = ?,`msec` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingListProduct value) {
        // First eleven positions repeat the insert layout exactly. Any change to the column list
        // has to be made in both adapters.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getShoppingListId());
        stmt.bindLong(3, value.getProductId());
        stmt.bindDouble(4, value.getQty());
        stmt.bindLong(5, value.getUnitId());
        if (value.getNote() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNote());
        }
        stmt.bindLong(7, value.getPriority());
        final int _tmp;
        _tmp = value.isChecked() ? 1 : 0;
        // Same 1-or-0 encoding as the insert, so an update round-trips checked unchanged.
        stmt.bindLong(8, _tmp);
        if (value.getDbKey() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDbKey());
        }
        if (value.getUserKey() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUserKey());
        }
        stmt.bindLong(11, value.getMsec());
        // Position 12 is the WHERE id. It reuses the object's own id, which is why an update can
        // never move a row to a different key.
        stmt.bindLong(12, value.getId());
      }
    };
  }

  /**
   * Returns a Single that inserts one entry inside its own transaction on each subscription and
   * emits the row id that insertAndReturnId reports. Example: with id 0 on an empty table, SQLite
   * usually picks rowid 1, so the Single emits 1 and the caller can store it back on the object.
   */
  @Override
  public Single<Long> insert(final ShoppingListProduct shoppingListProduct) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The transaction starts on the subscribing thread. The statement and the commit therefore
        // run together, and the invalidation tracker sees one change.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfShoppingListProduct.insertAndReturnId(shoppingListProduct);
          // Marks the work to be committed. If insertAndReturnId throws, this line is skipped and
          // the finally block rolls back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Commits when the transaction was marked successful and rolls back otherwise. The
          // finally block ensures the transaction is closed even when the insert fails.
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Batch form of insert. All entries go in within one transaction, so a failure on any of them
   * rolls back the ones already written in this call. Example: if the third of five inserts
   * throws, none of the five remain and the Single signals the error.
   */
  @Override
  public Single<long[]> insert(final List<ShoppingListProduct> shoppingListProducts) {
    return Single.fromCallable(new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        __db.beginTransaction();
        try {
          // The returned array lines up with the input list: element i is the row id for entry i.
          // An empty list returns an empty array and commits an empty transaction.
          final long[] _result = __insertionAdapterOfShoppingListProduct.insertAndReturnIdsArray(shoppingListProducts);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Returns a Single that deletes one entry by id and emits how many rows went, which is 0 or 1
   * since the WHERE clause matches on id.
   */
  @Override
  public Single<Integer> delete(final ShoppingListProduct shoppingListProduct) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Counter starts at 0 so a delete that matches nothing still emits 0 rather than failing.
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle binds the object's id, runs the DELETE and returns the affected-row count,
          // which is added to the total.
          _total +=__deletionAdapterOfShoppingListProduct.handle(shoppingListProduct);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          // Closing the transaction in finally keeps the connection usable after a failed delete.
          // A missing endTransaction would leave later transactions nested inside this one.
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Deletes a batch in one transaction and emits the summed count. Example: three objects, one of
   * whose ids is no longer stored, emits 2.
   */
  @Override
  public Single<Integer> delete(final List<ShoppingListProduct> shoppingListProducts) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handleMultiple runs the DELETE once per element and adds up the counts. Duplicate ids
          // in the list are counted once, because the second delete finds no row.
          _total +=__deletionAdapterOfShoppingListProduct.handleMultiple(shoppingListProducts);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Returns a Single that overwrites one stored entry and emits 1 if a row with its id existed or
   * 0 if not. An update never creates a row, so a 0 result means the caller may need to insert
   * instead.
   */
  @Override
  public Single<Integer> update(final ShoppingListProduct shoppingListProduct) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle binds all twelve positions from the same object and returns how many rows the
          // UPDATE touched.
          _total +=__updateAdapterOfShoppingListProduct.handle(shoppingListProduct);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Updates a batch inside one transaction and emits the total count. An exception from any
   * element rolls back the updates already made by this call.
   */
  @Override
  public Single<Integer> update(final List<ShoppingListProduct> shoppingListProducts) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Each element is matched by its own id. Example: updating objects with ids 4, 9 and 12
          // where only 4 and 12 exist emits 2.
          _total +=__updateAdapterOfShoppingListProduct.handleMultiple(shoppingListProducts);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Finds every stored entry for one product, across all shopping lists. The statement is built
   * and bound here, but the query runs only when the Maybe is subscribed. Since the callable
   * always returns a list, the Maybe emits a possibly empty list and never completes without a
   * value.
   */
  @Override
  public Maybe<List<ShoppingListProduct>> selectByProductId(final long id) {
    // SELECT * hands back columns in the table's own order. That is why the reader below looks
    // each column up by name instead of by position.
    final String _sql = "SELECT * FROM ShoppingListProduct WHERE productId = ?";
    // Takes a pooled statement sized for one argument. The count must equal the number of ? in the
    // SQL, or binding position 1 would fall outside the statement's arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound once, at call time. Every subscription to the returned Maybe re-runs
    // the query with this same product id.
    _statement.bindLong(_argIndex, id);
    // The callable runs on whichever thread subscribes. It queries the database directly and does
    // not open a transaction, because it only reads.
    return Maybe.fromCallable(new Callable<List<ShoppingListProduct>>() {
      @Override
      public List<ShoppingListProduct> call() throws Exception {
        // Runs the bound statement without copying the cursor and with no cancellation signal. The
        // cursor stays open until the finally block below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looks up each column index by name once, before the loop. If a column is missing from
          // the result, getColumnIndexOrThrow throws, and the Maybe then signals an error instead
          // of returning half-filled objects.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfShoppingListId = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingListId");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
          final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
          final int _cursorIndexOfDbKey = CursorUtil.getColumnIndexOrThrow(_cursor, "dbKey");
          final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "userKey");
          final int _cursorIndexOfMsec = CursorUtil.getColumnIndexOrThrow(_cursor, "msec");
          // The list is sized from the cursor's row count, so it does not need to grow while rows
          // are added.
          final List<ShoppingListProduct> _result = new ArrayList<ShoppingListProduct>(_cursor.getCount());
          // A fresh cursor sits before the first row, so moveToNext reaches every row and returns
          // false on an empty result, which leaves the list empty.
          while(_cursor.moveToNext()) {
            final long _tmpShoppingListId;
            _tmpShoppingListId = _cursor.getLong(_cursorIndexOfShoppingListId);
            final long _tmpProductId;
            _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
            final double _tmpQty;
            // qty is read as a double to match how the insert adapter bound it.
            _tmpQty = _cursor.getDouble(_cursorIndexOfQty);
            final long _tmpUnitId;
            _tmpUnitId = _cursor.getLong(_cursorIndexOfUnitId);
            final String _tmpNote;
            // Checks for SQL NULL first so that a missing note becomes Java null explicitly.
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            // Five fields go through the constructor. id, priority, checked, dbKey, userKey and
            // msec are then set through setters, so the object is complete only after the setters
            // below have run.
            final ShoppingListProduct _item = new ShoppingListProduct(_tmpShoppingListId,_tmpProductId,_tmpQty,_tmpUnitId,_tmpNote);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            // Setting the stored id here means a later update or delete built from this object
            // targets the same row.
            _item.setId(_tmpId);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            _item.setPriority(_tmpPriority);
            final boolean _tmpChecked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfChecked);
            // Any nonzero integer counts as checked. Example: a stored 1 gives true, 0 gives
            // false, and a stray 2 would also give true.
            _tmpChecked = _tmp != 0;
            _item.setChecked(_tmpChecked);
            final String _tmpDbKey;
            if (_cursor.isNull(_cursorIndexOfDbKey)) {
              _tmpDbKey = null;
            } else {
              _tmpDbKey = _cursor.getString(_cursorIndexOfDbKey);
            }
            _item.setDbKey(_tmpDbKey);
            final String _tmpUserKey;
            if (_cursor.isNull(_cursorIndexOfUserKey)) {
              _tmpUserKey = null;
            } else {
              _tmpUserKey = _cursor.getString(_cursorIndexOfUserKey);
            }
            _item.setUserKey(_tmpUserKey);
            final long _tmpMsec;
            // msec comes back as written. A NULL in that column would read as 0.
            _tmpMsec = _cursor.getLong(_cursorIndexOfMsec);
            _item.setMsec(_tmpMsec);
            _result.add(_item);
          }
          // The returned list belongs to the caller, who may modify it. A new list is built on
          // every subscription.
          return _result;
        } finally {
          // The cursor is closed in finally so a failure partway through mapping still releases
          // it.
          _cursor.close();
        }
      }

      // Returns the pooled statement only when this callable is garbage-collected. The Maybe may
      // be subscribed many times or long after the call, so the statement cannot be released when
      // one query finishes.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<List<ShoppingListProduct>> selectByShoppingListIdAsMaybe(final long shoppingListId) {
    // Filters on the entry's shoppingListId column only. Entries whose product or department rows
    // are missing still appear here, unlike in the joined queries below.
    final String _sql = "SELECT * FROM ShoppingListProduct WHERE shoppingListId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, shoppingListId);
    return Maybe.fromCallable(new Callable<List<ShoppingListProduct>>() {
      @Override
      public List<ShoppingListProduct> call() throws Exception {
        // Same read path as the product-id lookup: the cursor opens at subscription time and is
        // mapped by column name.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfShoppingListId = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingListId");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
          final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
          final int _cursorIndexOfDbKey = CursorUtil.getColumnIndexOrThrow(_cursor, "dbKey");
          final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "userKey");
          final int _cursorIndexOfMsec = CursorUtil.getColumnIndexOrThrow(_cursor, "msec");
          // An empty list, or an unknown list id, gives an empty ArrayList. The Maybe therefore
          // emits an empty list rather than completing without a value.
          final List<ShoppingListProduct> _result = new ArrayList<ShoppingListProduct>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final long _tmpShoppingListId;
            _tmpShoppingListId = _cursor.getLong(_cursorIndexOfShoppingListId);
            final long _tmpProductId;
            _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
            final double _tmpQty;
            _tmpQty = _cursor.getDouble(_cursorIndexOfQty);
            final long _tmpUnitId;
            _tmpUnitId = _cursor.getLong(_cursorIndexOfUnitId);
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            // The five constructor fields come from the cursor in the same order the constructor
            // takes them: list id, product id, quantity, unit id, note.
            final ShoppingListProduct _item = new ShoppingListProduct(_tmpShoppingListId,_tmpProductId,_tmpQty,_tmpUnitId,_tmpNote);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            _item.setPriority(_tmpPriority);
            final boolean _tmpChecked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfChecked);
            // Same nonzero-is-true reading of checked as the other entity readers.
            _tmpChecked = _tmp != 0;
            _item.setChecked(_tmpChecked);
            final String _tmpDbKey;
            if (_cursor.isNull(_cursorIndexOfDbKey)) {
              _tmpDbKey = null;
            } else {
              _tmpDbKey = _cursor.getString(_cursorIndexOfDbKey);
            }
            _item.setDbKey(_tmpDbKey);
            final String _tmpUserKey;
            if (_cursor.isNull(_cursorIndexOfUserKey)) {
              _tmpUserKey = null;
            } else {
              _tmpUserKey = _cursor.getString(_cursorIndexOfUserKey);
            }
            _item.setUserKey(_tmpUserKey);
            final long _tmpMsec;
            _tmpMsec = _cursor.getLong(_cursorIndexOfMsec);
            _item.setMsec(_tmpMsec);
            _result.add(_item);
          }
          // The result holds every matching row, each mapped to a new ShoppingListProduct.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the one-argument statement when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Looks up the entry that pairs a given list with a given product. No row gives a null result,
   * which makes the Maybe complete empty. If several rows match, only the first one the cursor
   * yields is mapped.
   */
  @Override
  public Maybe<ShoppingListProduct> selectByShoppingListIdAndProductId(final long shoppingListId,
      final long productId) {
    // Both conditions must hold. Example: list 3 and product 8 match only an entry stored with
    // shoppingListId 3 and productId 8.
    final String _sql = "SELECT * FROM ShoppingListProduct WHERE shoppingListId = ? AND productId = ?";
    // Two placeholders, so the pooled statement is acquired with room for two arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, shoppingListId);
    // The second ? takes the product id. The bind order must follow the order of the placeholders
    // in the SQL text.
    _argIndex = 2;
    _statement.bindLong(_argIndex, productId);
    return Maybe.fromCallable(new Callable<ShoppingListProduct>() {
      @Override
      public ShoppingListProduct call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfShoppingListId = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingListId");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
          final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
          final int _cursorIndexOfDbKey = CursorUtil.getColumnIndexOrThrow(_cursor, "dbKey");
          final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "userKey");
          final int _cursorIndexOfMsec = CursorUtil.getColumnIndexOrThrow(_cursor, "msec");
          final ShoppingListProduct _result;
          // Only the first row is examined. moveToFirst returns false on an empty cursor, which
          // takes the null branch.
          if(_cursor.moveToFirst()) {
            final long _tmpShoppingListId;
            _tmpShoppingListId = _cursor.getLong(_cursorIndexOfShoppingListId);
            final long _tmpProductId;
            _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
            final double _tmpQty;
            _tmpQty = _cursor.getDouble(_cursorIndexOfQty);
            final long _tmpUnitId;
            _tmpUnitId = _cursor.getLong(_cursorIndexOfUnitId);
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            // The result object is built with the same constructor-then-setters sequence as the
            // list readers.
            _result = new ShoppingListProduct(_tmpShoppingListId,_tmpProductId,_tmpQty,_tmpUnitId,_tmpNote);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            _result.setPriority(_tmpPriority);
            final boolean _tmpChecked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfChecked);
            _tmpChecked = _tmp != 0;
            _result.setChecked(_tmpChecked);
            final String _tmpDbKey;
            if (_cursor.isNull(_cursorIndexOfDbKey)) {
              _tmpDbKey = null;
            } else {
              _tmpDbKey = _cursor.getString(_cursorIndexOfDbKey);
            }
            _result.setDbKey(_tmpDbKey);
            final String _tmpUserKey;
            if (_cursor.isNull(_cursorIndexOfUserKey)) {
              _tmpUserKey = null;
            } else {
              _tmpUserKey = _cursor.getString(_cursorIndexOfUserKey);
            }
            _result.setUserKey(_tmpUserKey);
            final long _tmpMsec;
            _tmpMsec = _cursor.getLong(_cursorIndexOfMsec);
            _result.setMsec(_tmpMsec);
          } else {
            // A null result is how an empty Maybe is signalled. Maybe.fromCallable completes
            // without a value when the callable returns null.
            _result = null;
          }
          // Holds either the fully populated entry or null, never a partly filled object.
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

  /**
   * Live view of one shopping list joined with its list, product and department data, ordered with
   * unchecked entries first and then by msec. Observers receive a fresh list each time any of the
   * four joined tables is invalidated.
   */
  @Override
  public LiveData<List<JoinShoppingListProductDepartment>> selectAllByShoppingListOrderByCheckedAndMsec(
      final long shoppingListId) {
    // Inner joins drop an entry whose shopping list, product or department row is missing. Aliased
    // columns come back in SELECT order: id 0, checked 1, priority 2, dbKey 3, userKey 4, msec 5,
    // shoppingListId 6, shoppingListName 7, shoppingListDbKey 8, productId 9, productName 10,
    // frequency 11, picture 12, price 13, priceUnitId 14, qty 15, note 16, unitId 17, departmentId
    // 18, departmentName 19, departmentImageId 20, departmentPicture 21. ORDER BY checked puts 0
    // rows before 1 rows.
    final String _sql = "SELECT ShoppingListProduct.id AS id, ShoppingListProduct.checked AS checked, ShoppingListProduct.priority AS priority, ShoppingListProduct.dbKey AS dbKey, ShoppingListProduct.userKey AS userKey, ShoppingListProduct.msec AS msec, ShoppingList.id AS shoppingListId, ShoppingList.name AS shoppingListName, ShoppingList.dbKey AS shoppingListDbKey, Product.id AS productId, Product.name AS productName, Product.frequency AS frequency, Product.picture AS picture, Product.price AS price, Product.priceUnitId AS priceUnitId, ShoppingListProduct.qty AS qty, ShoppingListProduct.note AS note, ShoppingListProduct.unitId AS unitId, Department.id AS departmentId, Department.name AS departmentName, Department.imageId AS departmentImageId, Department.picture as departmentPicture FROM ShoppingList INNER JOIN ShoppingListProduct ON ShoppingList.id = ShoppingListProduct.shoppingListId INNER JOIN Product ON ShoppingListProduct.productId = Product.id INNER JOIN Department ON Product.departmentId = Department.id WHERE ShoppingListProduct.shoppingListId = ? ORDER BY ShoppingListProduct.checked, ShoppingListProduct.msec";
    // The statement lives as long as the LiveData and is re-executed on each refresh with the same
    // bound list id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, shoppingListId);
    // The table names tell the invalidation tracker which writes should trigger a re-query. false
    // means the query is not wrapped in a transaction. A write to any other table does not refresh
    // this LiveData, even if it affects the data shown.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ShoppingList","ShoppingListProduct","Product","Department"}, false, new Callable<List<JoinShoppingListProductDepartment>>() {
      @Override
      public List<JoinShoppingListProductDepartment> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // A new list is built on every refresh, so observers never see an earlier result change
          // underneath them.
          final List<JoinShoppingListProductDepartment> _result = new ArrayList<JoinShoppingListProductDepartment>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final JoinShoppingListProductDepartment _item;
            _item = new JoinShoppingListProductDepartment();
            final long _tmpId;
            // Columns are read by fixed position, which depends on the SELECT list above. Adding
            // or reordering a selected column shifts every index after it.
            _tmpId = _cursor.getLong(0);
            _item.setId(_tmpId);
            final boolean _tmpChecked;
            final int _tmp;
            // Position 1 is the entry's checked flag, decoded with the same nonzero-is-true rule.
            _tmp = _cursor.getInt(1);
            _tmpChecked = _tmp != 0;
            _item.setChecked(_tmpChecked);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(2);
            _item.setPriority(_tmpPriority);
            final String _tmpDbKey;
            if (_cursor.isNull(3)) {
              _tmpDbKey = null;
            } else {
              _tmpDbKey = _cursor.getString(3);
            }
            _item.setDbKey(_tmpDbKey);
            final String _tmpUserKey;
            if (_cursor.isNull(4)) {
              _tmpUserKey = null;
            } else {
              _tmpUserKey = _cursor.getString(4);
            }
            _item.setUserKey(_tmpUserKey);
            final long _tmpMsec;
            _tmpMsec = _cursor.getLong(5);
            _item.setMsec(_tmpMsec);
            final long _tmpShoppingListId;
            _tmpShoppingListId = _cursor.getLong(6);
            _item.setShoppingListId(_tmpShoppingListId);
            final String _tmpShoppingListDbKey;
            // Position 7, the shopping list name, is selected but not read, so the reader goes
            // from 6 straight to the list's dbKey at 8.
            if (_cursor.isNull(8)) {
              _tmpShoppingListDbKey = null;
            } else {
              _tmpShoppingListDbKey = _cursor.getString(8);
            }
            _item.setShoppingListDbKey(_tmpShoppingListDbKey);
            final long _tmpProductId;
            // productId comes from Product.id. Because of the inner join on productId, it equals
            // the entry's own productId.
            _tmpProductId = _cursor.getLong(9);
            _item.setProductId(_tmpProductId);
            final String _tmpProductName;
            if (_cursor.isNull(10)) {
              _tmpProductName = null;
            } else {
              _tmpProductName = _cursor.getString(10);
            }
            _item.setProductName(_tmpProductName);
            final int _tmpFrequency;
            _tmpFrequency = _cursor.getInt(11);
            _item.setFrequency(_tmpFrequency);
            final byte[] _tmpPicture;
            // Product pictures are stored as blobs. A NULL column gives a null array rather than
            // an empty one.
            if (_cursor.isNull(12)) {
              _tmpPicture = null;
            } else {
              _tmpPicture = _cursor.getBlob(12);
            }
            _item.setPicture(_tmpPicture);
            final double _tmpPrice;
            // Price is read as a double. A NULL stored price would read as 0.0.
            _tmpPrice = _cursor.getDouble(13);
            _item.setPrice(_tmpPrice);
            final long _tmpPriceUnitId;
            _tmpPriceUnitId = _cursor.getLong(14);
            _item.setPriceUnitId(_tmpPriceUnitId);
            final double _tmpQty;
            // Quantity sits at 15, after the product fields, because the SELECT list places the
            // entry's qty, note and unitId after the product columns.
            _tmpQty = _cursor.getDouble(15);
            _item.setQty(_tmpQty);
            final String _tmpNote;
            if (_cursor.isNull(16)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(16);
            }
            _item.setNote(_tmpNote);
            final long _tmpUnitId;
            _tmpUnitId = _cursor.getLong(17);
            _item.setUnitId(_tmpUnitId);
            final long _tmpDepartmentId;
            // Department id comes from the department joined through Product.departmentId, not
            // from the entry itself.
            _tmpDepartmentId = _cursor.getLong(18);
            _item.setDepartmentId(_tmpDepartmentId);
            final String _tmpDepartmentName;
            if (_cursor.isNull(19)) {
              _tmpDepartmentName = null;
            } else {
              _tmpDepartmentName = _cursor.getString(19);
            }
            _item.setDepartmentName(_tmpDepartmentName);
            final int _tmpDepartmentImageId;
            // departmentImageId is read as an int. A NULL column reads as 0.
            _tmpDepartmentImageId = _cursor.getInt(20);
            _item.setDepartmentImageId(_tmpDepartmentImageId);
            final byte[] _tmpDepartmentPicture;
            // Position 21 is the last selected column, and the department picture is read as a
            // nullable blob.
            if (_cursor.isNull(21)) {
              _tmpDepartmentPicture = null;
            } else {
              _tmpDepartmentPicture = _cursor.getBlob(21);
            }
            _item.setDepartmentPicture(_tmpDepartmentPicture);
            _result.add(_item);
          }
          // Each item combines entry, list, product and department fields. A product whose
          // department row is missing never reaches this list because of the inner join.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released once the LiveData's callable is collected, which is normally
      // after the LiveData itself is no longer referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Live view of one list grouped by department order: unchecked entries first, then ascending
   * Department.priority. Nothing breaks ties within a department, so entries from one department
   * may come back in any order between refreshes.
   */
  @Override
  public LiveData<List<JoinShoppingListProductDepartment>> selectAllByShoppingListOrderByCheckedAndDepartment(
      final long shoppingListId) {
    // Same columns and joins as the msec-ordered view. Only the ORDER BY differs, using the
    // department's priority instead of the entry's msec.
    final String _sql = "SELECT ShoppingListProduct.id AS id, ShoppingListProduct.checked AS checked, ShoppingListProduct.priority AS priority, ShoppingListProduct.dbKey AS dbKey, ShoppingListProduct.userKey AS userKey, ShoppingListProduct.msec AS msec, ShoppingList.id AS shoppingListId, ShoppingList.name AS shoppingListName, ShoppingList.dbKey AS shoppingListDbKey, Product.id AS productId, Product.name AS productName, Product.frequency AS frequency, Product.picture AS picture, Product.price AS price, Product.priceUnitId AS priceUnitId, ShoppingListProduct.qty AS qty, ShoppingListProduct.note AS note, ShoppingListProduct.unitId AS unitId, Department.id AS departmentId, Department.name AS departmentName, Department.imageId AS departmentImageId, Department.picture as departmentPicture FROM ShoppingList INNER JOIN ShoppingListProduct ON ShoppingList.id = ShoppingListProduct.shoppingListId INNER JOIN Product ON ShoppingListProduct.productId = Product.id INNER JOIN Department ON Product.departmentId = Department.id WHERE ShoppingListProduct.shoppingListId = ? ORDER BY ShoppingListProduct.checked, Department.priority";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, shoppingListId);
    // Same four tables are tracked, so reordering departments refreshes this view as well as edits
    // to entries or products.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ShoppingList","ShoppingListProduct","Product","Department"}, false, new Callable<List<JoinShoppingListProductDepartment>>() {
      @Override
      public List<JoinShoppingListProductDepartment> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Capacity comes from the cursor's row count. It is only a sizing hint for the list.
          final List<JoinShoppingListProductDepartment> _result = new ArrayList<JoinShoppingListProductDepartment>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final JoinShoppingListProductDepartment _item;
            _item = new JoinShoppingListProductDepartment();
            final long _tmpId;
            _tmpId = _cursor.getLong(0);
            _item.setId(_tmpId);
            final boolean _tmpChecked;
            final int _tmp;
            // Checked flag again at position 1. Entries marked checked sort after all unchecked
            // ones, whatever their department.
            _tmp = _cursor.getInt(1);
            _tmpChecked = _tmp != 0;
            _item.setChecked(_tmpChecked);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(2);
            _item.setPriority(_tmpPriority);
            final String _tmpDbKey;
            if (_cursor.isNull(3)) {
              _tmpDbKey = null;
            } else {
              _tmpDbKey = _cursor.getString(3);
            }
            _item.setDbKey(_tmpDbKey);
            final String _tmpUserKey;
            if (_cursor.isNull(4)) {
              _tmpUserKey = null;
            } else {
              _tmpUserKey = _cursor.getString(4);
            }
            _item.setUserKey(_tmpUserKey);
            final long _tmpMsec;
            _tmpMsec = _cursor.getLong(5);
            _item.setMsec(_tmpMsec);
            final long _tmpShoppingListId;
            // Position 6 is ShoppingList.id. The join makes it equal to the entry's
            // shoppingListId, which is the bound argument.
            _tmpShoppingListId = _cursor.getLong(6);
            _item.setShoppingListId(_tmpShoppingListId);
            final String _tmpShoppingListDbKey;
            // The list's dbKey is nullable and is copied to the item as null when the column is
            // NULL.
            if (_cursor.isNull(8)) {
              _tmpShoppingListDbKey = null;
            } else {
              _tmpShoppingListDbKey = _cursor.getString(8);
            }
            _item.setShoppingListDbKey(_tmpShoppingListDbKey);
            final long _tmpProductId;
            _tmpProductId = _cursor.getLong(9);
            _item.setProductId(_tmpProductId);
            final String _tmpProductName;
            if (_cursor.isNull(10)) {
              _tmpProductName = null;
            } else {
              _tmpProductName = _cursor.getString(10);
            }
            _item.setProductName(_tmpProductName);
            final int _tmpFrequency;
            _tmpFrequency = _cursor.getInt(11);
            _item.setFrequency(_tmpFrequency);
            final byte[] _tmpPicture;
            if (_cursor.isNull(12)) {
              _tmpPicture = null;
            } else {
              // The product picture blob is read only when present. Otherwise the item's picture
              // stays null.
              _tmpPicture = _cursor.getBlob(12);
            }
            _item.setPicture(_tmpPicture);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(13);
            _item.setPrice(_tmpPrice);
            final long _tmpPriceUnitId;
            _tmpPriceUnitId = _cursor.getLong(14);
            _item.setPriceUnitId(_tmpPriceUnitId);
            final double _tmpQty;
            _tmpQty = _cursor.getDouble(15);
            _item.setQty(_tmpQty);
            final String _tmpNote;
            if (_cursor.isNull(16)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(16);
            }
            _item.setNote(_tmpNote);
            final long _tmpUnitId;
            _tmpUnitId = _cursor.getLong(17);
            _item.setUnitId(_tmpUnitId);
            final long _tmpDepartmentId;
            // departmentId is read right after unitId, following the selected column order.
            _tmpDepartmentId = _cursor.getLong(18);
            _item.setDepartmentId(_tmpDepartmentId);
            final String _tmpDepartmentName;
            if (_cursor.isNull(19)) {
              _tmpDepartmentName = null;
            } else {
              _tmpDepartmentName = _cursor.getString(19);
            }
            _item.setDepartmentName(_tmpDepartmentName);
            final int _tmpDepartmentImageId;
            _tmpDepartmentImageId = _cursor.getInt(20);
            _item.setDepartmentImageId(_tmpDepartmentImageId);
            final byte[] _tmpDepartmentPicture;
            if (_cursor.isNull(21)) {
              _tmpDepartmentPicture = null;
            } else {
              _tmpDepartmentPicture = _cursor.getBlob(21);
            }
            _item.setDepartmentPicture(_tmpDepartmentPicture);
            _result.add(_item);
          }
          // Returns the department-ordered list for observers. An unknown list id produces an
          // empty list.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the one-argument statement tied to this LiveData.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Live view ordered by the entry's own priority: unchecked first, then ascending priority, with
   * msec breaking ties. Example: unchecked entries with priorities 2, 1 and 1 and msec 500 and 300
   * for the two 1s come out as (1, 300), (1, 500), (2, …).
   */
  @Override
  public LiveData<List<JoinShoppingListProductDepartment>> selectAllByShoppingListOrderByCheckedAndPriority(
      final long shoppingListId) {
    // Identical joins and column list to the other list views. Only the three-key ORDER BY
    // differs, and it is the same SQL that the manual-order Maybe query uses.
    final String _sql = "SELECT ShoppingListProduct.id AS id, ShoppingListProduct.checked AS checked, ShoppingListProduct.priority AS priority, ShoppingListProduct.dbKey AS dbKey, ShoppingListProduct.userKey AS userKey, ShoppingListProduct.msec AS msec, ShoppingList.id AS shoppingListId, ShoppingList.name AS shoppingListName, ShoppingList.dbKey AS shoppingListDbKey, Product.id AS productId, Product.name AS productName, Product.frequency AS frequency, Product.picture AS picture, Product.price AS price, Product.priceUnitId AS priceUnitId, ShoppingListProduct.qty AS qty, ShoppingListProduct.note AS note, ShoppingListProduct.unitId AS unitId, Department.id AS departmentId, Department.name AS departmentName, Department.imageId AS departmentImageId, Department.picture as departmentPicture FROM ShoppingList INNER JOIN ShoppingListProduct ON ShoppingList.id = ShoppingListProduct.shoppingListId INNER JOIN Product ON ShoppingListProduct.productId = Product.id INNER JOIN Department ON Product.departmentId = Department.id WHERE ShoppingListProduct.shoppingListId = ? ORDER BY ShoppingListProduct.checked, ShoppingListProduct.priority, ShoppingListProduct.msec";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, shoppingListId);
    // Tracked tables match those joined in the SQL, so entry priority changes written through
    // update refresh observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ShoppingList","ShoppingListProduct","Product","Department"}, false, new Callable<List<JoinShoppingListProductDepartment>>() {
      @Override
      public List<JoinShoppingListProductDepartment> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<JoinShoppingListProductDepartment> _result = new ArrayList<JoinShoppingListProductDepartment>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final JoinShoppingListProductDepartment _item;
            _item = new JoinShoppingListProductDepartment();
            final long _tmpId;
            _tmpId = _cursor.getLong(0);
            _item.setId(_tmpId);
            final boolean _tmpChecked;
            final int _tmp;
            _tmp = _cursor.getInt(1);
            // checked decoded before priority, mirroring the SELECT order and the first sort key.
            _tmpChecked = _tmp != 0;
            _item.setChecked(_tmpChecked);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(2);
            _item.setPriority(_tmpPriority);
            final String _tmpDbKey;
            if (_cursor.isNull(3)) {
              _tmpDbKey = null;
            } else {
              _tmpDbKey = _cursor.getString(3);
            }
            _item.setDbKey(_tmpDbKey);
            final String _tmpUserKey;
            if (_cursor.isNull(4)) {
              _tmpUserKey = null;
            } else {
              _tmpUserKey = _cursor.getString(4);
            }
            _item.setUserKey(_tmpUserKey);
            final long _tmpMsec;
            _tmpMsec = _cursor.getLong(5);
            _item.setMsec(_tmpMsec);
            final long _tmpShoppingListId;
            _tmpShoppingListId = _cursor.getLong(6);
            // shoppingListId is taken from the joined ShoppingList row at position 6.
            _item.setShoppingListId(_tmpShoppingListId);
            final String _tmpShoppingListDbKey;
            if (_cursor.isNull(8)) {
              _tmpShoppingListDbKey = null;
            } else {
              _tmpShoppingListDbKey = _cursor.getString(8);
            }
            _item.setShoppingListDbKey(_tmpShoppingListDbKey);
            final long _tmpProductId;
            _tmpProductId = _cursor.getLong(9);
            _item.setProductId(_tmpProductId);
            final String _tmpProductName;
            if (_cursor.isNull(10)) {
              _tmpProductName = null;
            } else {
              _tmpProductName = _cursor.getString(10);
            }
            _item.setProductName(_tmpProductName);
            final int _tmpFrequency;
            _tmpFrequency = _cursor.getInt(11);
            _item.setFrequency(_tmpFrequency);
            final byte[] _tmpPicture;
            if (_cursor.isNull(12)) {
              _tmpPicture = null;
            } else {
              _tmpPicture = _cursor.getBlob(12);
            }
            _item.setPicture(_tmpPicture);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(13);
            // Price at 13 and priceUnitId at 14 come from the Product row, not from the entry.
            _item.setPrice(_tmpPrice);
            final long _tmpPriceUnitId;
            _tmpPriceUnitId = _cursor.getLong(14);
            _item.setPriceUnitId(_tmpPriceUnitId);
            final double _tmpQty;
            _tmpQty = _cursor.getDouble(15);
            _item.setQty(_tmpQty);
            final String _tmpNote;
            if (_cursor.isNull(16)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(16);
            }
            _item.setNote(_tmpNote);
            final long _tmpUnitId;
            _tmpUnitId = _cursor.getLong(17);
            _item.setUnitId(_tmpUnitId);
            final long _tmpDepartmentId;
            _tmpDepartmentId = _cursor.getLong(18);
            // Department id at position 18 starts the department block, which runs through
            // position 21.
            _item.setDepartmentId(_tmpDepartmentId);
            final String _tmpDepartmentName;
            if (_cursor.isNull(19)) {
              _tmpDepartmentName = null;
            } else {
              _tmpDepartmentName = _cursor.getString(19);
            }
            _item.setDepartmentName(_tmpDepartmentName);
            final int _tmpDepartmentImageId;
            _tmpDepartmentImageId = _cursor.getInt(20);
            _item.setDepartmentImageId(_tmpDepartmentImageId);
            final byte[] _tmpDepartmentPicture;
            if (_cursor.isNull(21)) {
              _tmpDepartmentPicture = null;
            } else {
              _tmpDepartmentPicture = _cursor.getBlob(21);
            }
            _item.setDepartmentPicture(_tmpDepartmentPicture);
            _result.add(_item);
          }
          // Result is ordered by the SQL itself. No sorting happens in Java.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Statement release tied to collection of the callable, as in the other LiveData queries.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Live view ordered alphabetically by product name within the unchecked and checked groups, with
   * msec breaking ties between equal names.
   */
  @Override
  public LiveData<List<JoinShoppingListProductDepartment>> selectAllByShoppingListOrderByCheckedAndName(
      final long shoppingListId) {
    // LOWER makes the comparison ignore ASCII case. Example: "apple" sorts before "Banana", while
    // a plain comparison would put "Banana" first because uppercase letters sort before lowercase.
    // SQLite's built-in LOWER only folds ASCII letters, so accented capitals still sort by their
    // own codes.
    final String _sql = "SELECT ShoppingListProduct.id AS id, ShoppingListProduct.checked AS checked, ShoppingListProduct.priority AS priority, ShoppingListProduct.dbKey AS dbKey, ShoppingListProduct.userKey AS userKey, ShoppingListProduct.msec AS msec, ShoppingList.id AS shoppingListId, ShoppingList.name AS shoppingListName, ShoppingList.dbKey AS shoppingListDbKey, Product.id AS productId, Product.name AS productName, Product.frequency AS frequency, Product.picture AS picture, Product.price AS price, Product.priceUnitId AS priceUnitId, ShoppingListProduct.qty AS qty, ShoppingListProduct.note AS note, ShoppingListProduct.unitId AS unitId, Department.id AS departmentId, Department.name AS departmentName, Department.imageId AS departmentImageId, Department.picture as departmentPicture FROM ShoppingList INNER JOIN ShoppingListProduct ON ShoppingList.id = ShoppingListProduct.shoppingListId INNER JOIN Product ON ShoppingListProduct.productId = Product.id INNER JOIN Department ON Product.departmentId = Department.id WHERE ShoppingListProduct.shoppingListId = ? ORDER BY ShoppingListProduct.checked, LOWER(Product.name), ShoppingListProduct.msec";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, shoppingListId);
    // Changes to Product names trigger a refresh because Product is among the tracked tables.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ShoppingList","ShoppingListProduct","Product","Department"}, false, new Callable<List<JoinShoppingListProductDepartment>>() {
      @Override
      public List<JoinShoppingListProductDepartment> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<JoinShoppingListProductDepartment> _result = new ArrayList<JoinShoppingListProductDepartment>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final JoinShoppingListProductDepartment _item;
            _item = new JoinShoppingListProductDepartment();
            final long _tmpId;
            _tmpId = _cursor.getLong(0);
            _item.setId(_tmpId);
            final boolean _tmpChecked;
            final int _tmp;
            _tmp = _cursor.getInt(1);
            // Position 1 holds the checked flag, which is the primary sort key of this view.
            _tmpChecked = _tmp != 0;
            _item.setChecked(_tmpChecked);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(2);
            _item.setPriority(_tmpPriority);
            final String _tmpDbKey;
            if (_cursor.isNull(3)) {
              _tmpDbKey = null;
            } else {
              _tmpDbKey = _cursor.getString(3);
            }
            _item.setDbKey(_tmpDbKey);
            final String _tmpUserKey;
            if (_cursor.isNull(4)) {
              _tmpUserKey = null;
            } else {
              _tmpUserKey = _cursor.getString(4);
            }
            _item.setUserKey(_tmpUserKey);
            final long _tmpMsec;
            _tmpMsec = _cursor.getLong(5);
            _item.setMsec(_tmpMsec);
            final long _tmpShoppingListId;
            _tmpShoppingListId = _cursor.getLong(6);
            _item.setShoppingListId(_tmpShoppingListId);
            final String _tmpShoppingListDbKey;
            if (_cursor.isNull(8)) {
              _tmpShoppingListDbKey = null;
            } else {
              _tmpShoppingListDbKey = _cursor.getString(8);
            }
            _item.setShoppingListDbKey(_tmpShoppingListDbKey);
            final long _tmpProductId;
            _tmpProductId = _cursor.getLong(9);
            _item.setProductId(_tmpProductId);
            final String _tmpProductName;
            if (_cursor.isNull(10)) {
              _tmpProductName = null;
            } else {
              // productName at 10 is nullable. A product without a name is kept and carries a null
              // name.
              _tmpProductName = _cursor.getString(10);
            }
            _item.setProductName(_tmpProductName);
            final int _tmpFrequency;
            _tmpFrequency = _cursor.getInt(11);
            _item.setFrequency(_tmpFrequency);
            final byte[] _tmpPicture;
            if (_cursor.isNull(12)) {
              _tmpPicture = null;
            } else {
              // Picture bytes at 12 are copied into the item as a whole array.
              _tmpPicture = _cursor.getBlob(12);
            }
            _item.setPicture(_tmpPicture);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(13);
            _item.setPrice(_tmpPrice);
            final long _tmpPriceUnitId;
            _tmpPriceUnitId = _cursor.getLong(14);
            _item.setPriceUnitId(_tmpPriceUnitId);
            final double _tmpQty;
            _tmpQty = _cursor.getDouble(15);
            _item.setQty(_tmpQty);
            final String _tmpNote;
            if (_cursor.isNull(16)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(16);
            }
            _item.setNote(_tmpNote);
            final long _tmpUnitId;
            _tmpUnitId = _cursor.getLong(17);
            _item.setUnitId(_tmpUnitId);
            final long _tmpDepartmentId;
            _tmpDepartmentId = _cursor.getLong(18);
            _item.setDepartmentId(_tmpDepartmentId);
            final String _tmpDepartmentName;
            if (_cursor.isNull(19)) {
              _tmpDepartmentName = null;
            } else {
              _tmpDepartmentName = _cursor.getString(19);
            }
            _item.setDepartmentName(_tmpDepartmentName);
            final int _tmpDepartmentImageId;
            _tmpDepartmentImageId = _cursor.getInt(20);
            _item.setDepartmentImageId(_tmpDepartmentImageId);
            final byte[] _tmpDepartmentPicture;
            if (_cursor.isNull(21)) {
              _tmpDepartmentPicture = null;
            } else {
              // Department picture at 21, read as a nullable blob like the product picture.
              _tmpDepartmentPicture = _cursor.getBlob(21);
            }
            _item.setDepartmentPicture(_tmpDepartmentPicture);
            _result.add(_item);
          }
          // Rows arrive already sorted by name, so the list can be shown as is.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the name-ordered view's statement on collection.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Live view ordered by how one shop arranges its departments: unchecked first, then the shop's
   * ShopDepartment.priority, then msec. Both the list id and the shop id are fixed when this is
   * called.
   */
  @Override
  public LiveData<List<JoinShoppingListProductDepartment>> selectAllByShoppingListOrderByCheckedAndShop(
      final long shoppingListId, final long shopId) {
    // The left join pairs each department with its ShopDepartment rows. The WHERE keeps rows for
    // the given shop or rows with no ShopDepartment at all. SQLite sorts NULL before any number,
    // so departments the shop never ordered come first among unchecked entries. A department
    // linked only to other shops matches neither test and its entries are left out. Example: shop
    // 2, department A with priority 5 for shop 2, department B with none gives B's entries, then
    // A's.
    final String _sql = "SELECT ShoppingListProduct.id AS id, ShoppingListProduct.checked AS checked, ShoppingListProduct.priority AS priority, ShoppingListProduct.dbKey AS dbKey, ShoppingListProduct.userKey AS userKey, ShoppingListProduct.msec AS msec, ShoppingList.id AS shoppingListId, ShoppingList.name AS shoppingListName, ShoppingList.dbKey AS shoppingListDbKey, Product.id AS productId, Product.name AS productName, Product.frequency AS frequency, Product.picture AS picture, Product.price AS price, Product.priceUnitId AS priceUnitId, ShoppingListProduct.qty AS qty, ShoppingListProduct.note AS note, ShoppingListProduct.unitId AS unitId, Department.id AS departmentId, Department.name AS departmentName, Department.imageId AS departmentImageId, Department.picture as departmentPicture FROM ShoppingList INNER JOIN ShoppingListProduct ON ShoppingList.id = ShoppingListProduct.shoppingListId INNER JOIN Product ON ShoppingListProduct.productId = Product.id INNER JOIN Department ON Product.departmentId = Department.id LEFT JOIN ShopDepartment ON Department.id = ShopDepartment.departmentId WHERE ShoppingListProduct.shoppingListId = ? AND (ShopDepartment.shopId = ? OR ShopDepartment.shopId IS NULL) ORDER BY ShoppingListProduct.checked, ShopDepartment.priority, ShoppingListProduct.msec";
    // Two placeholders: the list id and then the shop id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, shoppingListId);
    _argIndex = 2;
    // The shop id goes to the second ?, matching the ShopDepartment.shopId test in the WHERE
    // clause.
    _statement.bindLong(_argIndex, shopId);
    // ShopDepartment is tracked along with the other four tables, so rearranging a shop's
    // departments refreshes this view without any other change.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ShoppingList","ShoppingListProduct","Product","Department","ShopDepartment"}, false, new Callable<List<JoinShoppingListProductDepartment>>() {
      @Override
      public List<JoinShoppingListProductDepartment> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Row count from the filtered join sizes the list. A department paired with the shop by
          // more than one ShopDepartment row yields one row per pairing.
          final List<JoinShoppingListProductDepartment> _result = new ArrayList<JoinShoppingListProductDepartment>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final JoinShoppingListProductDepartment _item;
            _item = new JoinShoppingListProductDepartment();
            final long _tmpId;
            _tmpId = _cursor.getLong(0);
            _item.setId(_tmpId);
            final boolean _tmpChecked;
            final int _tmp;
            _tmp = _cursor.getInt(1);
            // Checked at position 1. Unchecked entries lead the list before the shop-based
            // ordering applies.
            _tmpChecked = _tmp != 0;
            _item.setChecked(_tmpChecked);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(2);
            _item.setPriority(_tmpPriority);
            final String _tmpDbKey;
            if (_cursor.isNull(3)) {
              _tmpDbKey = null;
            } else {
              _tmpDbKey = _cursor.getString(3);
            }
            _item.setDbKey(_tmpDbKey);
            final String _tmpUserKey;
            if (_cursor.isNull(4)) {
              _tmpUserKey = null;
            } else {
              _tmpUserKey = _cursor.getString(4);
            }
            _item.setUserKey(_tmpUserKey);
            final long _tmpMsec;
            _tmpMsec = _cursor.getLong(5);
            _item.setMsec(_tmpMsec);
            final long _tmpShoppingListId;
            _tmpShoppingListId = _cursor.getLong(6);
            _item.setShoppingListId(_tmpShoppingListId);
            final String _tmpShoppingListDbKey;
            if (_cursor.isNull(8)) {
              _tmpShoppingListDbKey = null;
            } else {
              // The ShopDepartment columns are not selected, so positions stay identical to the
              // other views and the same reader layout applies.
              _tmpShoppingListDbKey = _cursor.getString(8);
            }
            _item.setShoppingListDbKey(_tmpShoppingListDbKey);
            final long _tmpProductId;
            _tmpProductId = _cursor.getLong(9);
            _item.setProductId(_tmpProductId);
            final String _tmpProductName;
            if (_cursor.isNull(10)) {
              _tmpProductName = null;
            } else {
              _tmpProductName = _cursor.getString(10);
            }
            _item.setProductName(_tmpProductName);
            final int _tmpFrequency;
            _tmpFrequency = _cursor.getInt(11);
            _item.setFrequency(_tmpFrequency);
            final byte[] _tmpPicture;
            if (_cursor.isNull(12)) {
              _tmpPicture = null;
            } else {
              // Product picture blob at 12.
              _tmpPicture = _cursor.getBlob(12);
            }
            _item.setPicture(_tmpPicture);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(13);
            _item.setPrice(_tmpPrice);
            final long _tmpPriceUnitId;
            _tmpPriceUnitId = _cursor.getLong(14);
            _item.setPriceUnitId(_tmpPriceUnitId);
            final double _tmpQty;
            _tmpQty = _cursor.getDouble(15);
            _item.setQty(_tmpQty);
            final String _tmpNote;
            if (_cursor.isNull(16)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(16);
            }
            _item.setNote(_tmpNote);
            final long _tmpUnitId;
            _tmpUnitId = _cursor.getLong(17);
            _item.setUnitId(_tmpUnitId);
            final long _tmpDepartmentId;
            // departmentId at 18 identifies which shop section the item belongs to.
            _tmpDepartmentId = _cursor.getLong(18);
            _item.setDepartmentId(_tmpDepartmentId);
            final String _tmpDepartmentName;
            if (_cursor.isNull(19)) {
              _tmpDepartmentName = null;
            } else {
              _tmpDepartmentName = _cursor.getString(19);
            }
            _item.setDepartmentName(_tmpDepartmentName);
            final int _tmpDepartmentImageId;
            _tmpDepartmentImageId = _cursor.getInt(20);
            _item.setDepartmentImageId(_tmpDepartmentImageId);
            final byte[] _tmpDepartmentPicture;
            if (_cursor.isNull(21)) {
              _tmpDepartmentPicture = null;
            } else {
              _tmpDepartmentPicture = _cursor.getBlob(21);
            }
            _item.setDepartmentPicture(_tmpDepartmentPicture);
            _result.add(_item);
          }
          // Returns rows in shop order for the given list and shop pair.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the two-argument statement when this LiveData's callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Loads one joined entry by its id. The Maybe completes empty when no entry has that id, or when
   * the inner joins drop it because its list, product or department row is missing.
   */
  @Override
  public Maybe<JoinShoppingListProductDepartment> selectJoinShoppingListProductDepartmentById(
      final long id) {
    // The left join to ShopDepartment has no shop filter here, so an entry can appear once per
    // ShopDepartment row of its department. None of the ShopDepartment columns are selected, so
    // those repeats are identical and reading only the first row loses nothing.
    final String _sql = "SELECT ShoppingListProduct.id AS id, ShoppingListProduct.checked AS checked, ShoppingListProduct.priority AS priority, ShoppingListProduct.dbKey AS dbKey, ShoppingListProduct.userKey AS userKey, ShoppingListProduct.msec AS msec, ShoppingList.id AS shoppingListId, ShoppingList.name AS shoppingListName, ShoppingList.dbKey AS shoppingListDbKey, Product.id AS productId, Product.name AS productName, Product.frequency AS frequency, Product.picture AS picture, Product.price AS price, Product.priceUnitId AS priceUnitId, ShoppingListProduct.qty AS qty, ShoppingListProduct.note AS note, ShoppingListProduct.unitId AS unitId, Department.id AS departmentId, Department.name AS departmentName, Department.imageId AS departmentImageId, Department.picture as departmentPicture FROM ShoppingList INNER JOIN ShoppingListProduct ON ShoppingList.id = ShoppingListProduct.shoppingListId INNER JOIN Product ON ShoppingListProduct.productId = Product.id INNER JOIN Department ON Product.departmentId = Department.id LEFT JOIN ShopDepartment ON Department.id = ShopDepartment.departmentId WHERE ShoppingListProduct.id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the entry id to the single placeholder in the WHERE clause.
    _statement.bindLong(_argIndex, id);
    // Runs the lookup once per subscription. No LiveData tracking is involved, so later changes
    // are not pushed.
    return Maybe.fromCallable(new Callable<JoinShoppingListProductDepartment>() {
      @Override
      public JoinShoppingListProductDepartment call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final JoinShoppingListProductDepartment _result;
          // Only the first cursor row is mapped. Any identical repeats from the left join are
          // skipped.
          if(_cursor.moveToFirst()) {
            _result = new JoinShoppingListProductDepartment();
            final long _tmpId;
            _tmpId = _cursor.getLong(0);
            // The id at position 0 is the entry's id and equals the bound argument.
            _result.setId(_tmpId);
            final boolean _tmpChecked;
            final int _tmp;
            _tmp = _cursor.getInt(1);
            _tmpChecked = _tmp != 0;
            _result.setChecked(_tmpChecked);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(2);
            _result.setPriority(_tmpPriority);
            final String _tmpDbKey;
            if (_cursor.isNull(3)) {
              _tmpDbKey = null;
            } else {
              _tmpDbKey = _cursor.getString(3);
            }
            _result.setDbKey(_tmpDbKey);
            final String _tmpUserKey;
            if (_cursor.isNull(4)) {
              _tmpUserKey = null;
            } else {
              _tmpUserKey = _cursor.getString(4);
            }
            _result.setUserKey(_tmpUserKey);
            final long _tmpMsec;
            _tmpMsec = _cursor.getLong(5);
            _result.setMsec(_tmpMsec);
            final long _tmpShoppingListId;
            _tmpShoppingListId = _cursor.getLong(6);
            _result.setShoppingListId(_tmpShoppingListId);
            final String _tmpShoppingListDbKey;
            if (_cursor.isNull(8)) {
              _tmpShoppingListDbKey = null;
            } else {
              _tmpShoppingListDbKey = _cursor.getString(8);
            }
            // The list's dbKey at position 8 is copied onto the entry object.
            _result.setShoppingListDbKey(_tmpShoppingListDbKey);
            final long _tmpProductId;
            _tmpProductId = _cursor.getLong(9);
            _result.setProductId(_tmpProductId);
            final String _tmpProductName;
            if (_cursor.isNull(10)) {
              _tmpProductName = null;
            } else {
              _tmpProductName = _cursor.getString(10);
            }
            _result.setProductName(_tmpProductName);
            final int _tmpFrequency;
            _tmpFrequency = _cursor.getInt(11);
            _result.setFrequency(_tmpFrequency);
            final byte[] _tmpPicture;
            if (_cursor.isNull(12)) {
              _tmpPicture = null;
            } else {
              _tmpPicture = _cursor.getBlob(12);
            }
            _result.setPicture(_tmpPicture);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(13);
            _result.setPrice(_tmpPrice);
            final long _tmpPriceUnitId;
            _tmpPriceUnitId = _cursor.getLong(14);
            _result.setPriceUnitId(_tmpPriceUnitId);
            final double _tmpQty;
            _tmpQty = _cursor.getDouble(15);
            _result.setQty(_tmpQty);
            final String _tmpNote;
            if (_cursor.isNull(16)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(16);
            }
            _result.setNote(_tmpNote);
            final long _tmpUnitId;
            _tmpUnitId = _cursor.getLong(17);
            _result.setUnitId(_tmpUnitId);
            final long _tmpDepartmentId;
            _tmpDepartmentId = _cursor.getLong(18);
            _result.setDepartmentId(_tmpDepartmentId);
            final String _tmpDepartmentName;
            if (_cursor.isNull(19)) {
              _tmpDepartmentName = null;
            } else {
              _tmpDepartmentName = _cursor.getString(19);
            }
            _result.setDepartmentName(_tmpDepartmentName);
            final int _tmpDepartmentImageId;
            _tmpDepartmentImageId = _cursor.getInt(20);
            _result.setDepartmentImageId(_tmpDepartmentImageId);
            final byte[] _tmpDepartmentPicture;
            if (_cursor.isNull(21)) {
              _tmpDepartmentPicture = null;
            } else {
              _tmpDepartmentPicture = _cursor.getBlob(21);
            }
            // Department picture is the last field set, completing the item.
            _result.setDepartmentPicture(_tmpDepartmentPicture);
          } else {
            // No matching row gives null, which Maybe.fromCallable turns into an empty completion.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the statement once the Maybe's callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Finds one joined entry on a given list by the entry's dbKey. No match, or a null key, makes
   * the Maybe complete empty.
   */
  @Override
  public Maybe<JoinShoppingListProductDepartment> selectByDbKey(final long shoppingListId,
      final String dbKey) {
    // ShoppingList.id = ? restricts results to the entry's own list through the join. Like the id
    // lookup, it carries an unfiltered left join to ShopDepartment, which can repeat rows; only
    // the first is read.
    final String _sql = "SELECT ShoppingListProduct.id AS id, ShoppingListProduct.checked AS checked, ShoppingListProduct.priority AS priority, ShoppingListProduct.dbKey AS dbKey, ShoppingListProduct.userKey AS userKey, ShoppingListProduct.msec AS msec, ShoppingList.id AS shoppingListId, ShoppingList.name AS shoppingListName, ShoppingList.dbKey AS shoppingListDbKey, Product.id AS productId, Product.name AS productName, Product.frequency AS frequency, Product.picture AS picture, Product.price AS price, Product.priceUnitId AS priceUnitId, ShoppingListProduct.qty AS qty, ShoppingListProduct.note AS note, ShoppingListProduct.unitId AS unitId, Department.id AS departmentId, Department.name AS departmentName, Department.imageId AS departmentImageId, Department.picture as departmentPicture FROM ShoppingList INNER JOIN ShoppingListProduct ON ShoppingList.id = ShoppingListProduct.shoppingListId INNER JOIN Product ON ShoppingListProduct.productId = Product.id INNER JOIN Department ON Product.departmentId = Department.id LEFT JOIN ShopDepartment ON Department.id = ShopDepartment.departmentId WHERE ShoppingList.id = ? AND ShoppingListProduct.dbKey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, shoppingListId);
    _argIndex = 2;
    // A null key is bound as SQL NULL. In SQL, "dbKey = NULL" is never true, so a null argument
    // matches no row, even one whose dbKey is NULL.
    if (dbKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dbKey);
    }
    return Maybe.fromCallable(new Callable<JoinShoppingListProductDepartment>() {
      @Override
      public JoinShoppingListProductDepartment call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final JoinShoppingListProductDepartment _result;
          // The first matching row wins. If two entries on the list share a dbKey, which one is
          // returned depends on cursor order.
          if(_cursor.moveToFirst()) {
            _result = new JoinShoppingListProductDepartment();
            final long _tmpId;
            _tmpId = _cursor.getLong(0);
            _result.setId(_tmpId);
            final boolean _tmpChecked;
            final int _tmp;
            _tmp = _cursor.getInt(1);
            _tmpChecked = _tmp != 0;
            _result.setChecked(_tmpChecked);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(2);
            _result.setPriority(_tmpPriority);
            final String _tmpDbKey;
            if (_cursor.isNull(3)) {
              _tmpDbKey = null;
            } else {
              _tmpDbKey = _cursor.getString(3);
            }
            // The dbKey read back equals the bound key whenever a row matched.
            _result.setDbKey(_tmpDbKey);
            final String _tmpUserKey;
            if (_cursor.isNull(4)) {
              _tmpUserKey = null;
            } else {
              _tmpUserKey = _cursor.getString(4);
            }
            _result.setUserKey(_tmpUserKey);
            final long _tmpMsec;
            _tmpMsec = _cursor.getLong(5);
            _result.setMsec(_tmpMsec);
            final long _tmpShoppingListId;
            _tmpShoppingListId = _cursor.getLong(6);
            _result.setShoppingListId(_tmpShoppingListId);
            final String _tmpShoppingListDbKey;
            if (_cursor.isNull(8)) {
              _tmpShoppingListDbKey = null;
            } else {
              _tmpShoppingListDbKey = _cursor.getString(8);
            }
            // shoppingListDbKey at 8 lets the caller relate the entry to its list's key without a
            // second query.
            _result.setShoppingListDbKey(_tmpShoppingListDbKey);
            final long _tmpProductId;
            _tmpProductId = _cursor.getLong(9);
            _result.setProductId(_tmpProductId);
            final String _tmpProductName;
            if (_cursor.isNull(10)) {
              _tmpProductName = null;
            } else {
              _tmpProductName = _cursor.getString(10);
            }
            _result.setProductName(_tmpProductName);
            final int _tmpFrequency;
            _tmpFrequency = _cursor.getInt(11);
            _result.setFrequency(_tmpFrequency);
            final byte[] _tmpPicture;
            if (_cursor.isNull(12)) {
              _tmpPicture = null;
            } else {
              _tmpPicture = _cursor.getBlob(12);
            }
            _result.setPicture(_tmpPicture);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(13);
            _result.setPrice(_tmpPrice);
            final long _tmpPriceUnitId;
            _tmpPriceUnitId = _cursor.getLong(14);
            _result.setPriceUnitId(_tmpPriceUnitId);
            final double _tmpQty;
            _tmpQty = _cursor.getDouble(15);
            _result.setQty(_tmpQty);
            final String _tmpNote;
            if (_cursor.isNull(16)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(16);
            }
            _result.setNote(_tmpNote);
            final long _tmpUnitId;
            _tmpUnitId = _cursor.getLong(17);
            _result.setUnitId(_tmpUnitId);
            final long _tmpDepartmentId;
            _tmpDepartmentId = _cursor.getLong(18);
            _result.setDepartmentId(_tmpDepartmentId);
            final String _tmpDepartmentName;
            if (_cursor.isNull(19)) {
              _tmpDepartmentName = null;
            } else {
              _tmpDepartmentName = _cursor.getString(19);
            }
            _result.setDepartmentName(_tmpDepartmentName);
            final int _tmpDepartmentImageId;
            _tmpDepartmentImageId = _cursor.getInt(20);
            _result.setDepartmentImageId(_tmpDepartmentImageId);
            final byte[] _tmpDepartmentPicture;
            if (_cursor.isNull(21)) {
              _tmpDepartmentPicture = null;
            } else {
              _tmpDepartmentPicture = _cursor.getBlob(21);
            }
            _result.setDepartmentPicture(_tmpDepartmentPicture);
          } else {
            // An empty cursor produces null and therefore an empty Maybe.
            _result = null;
          }
          // Returns either the populated item or null.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Statement release on collection of the callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * One-shot version of the priority-ordered list view: the same SQL, run once per subscription,
   * emitting a possibly empty list without tracking later changes.
   */
  @Override
  public Maybe<List<JoinShoppingListProductDepartment>> selectAllManualOrderAsMaybe(
      final long shoppingListId) {
    // Orders unchecked before checked, then by the entry's priority, then by msec. This matches
    // the LiveData priority view exactly.
    final String _sql = "SELECT ShoppingListProduct.id AS id, ShoppingListProduct.checked AS checked, ShoppingListProduct.priority AS priority, ShoppingListProduct.dbKey AS dbKey, ShoppingListProduct.userKey AS userKey, ShoppingListProduct.msec AS msec, ShoppingList.id AS shoppingListId, ShoppingList.name AS shoppingListName, ShoppingList.dbKey AS shoppingListDbKey, Product.id AS productId, Product.name AS productName, Product.frequency AS frequency, Product.picture AS picture, Product.price AS price, Product.priceUnitId AS priceUnitId, ShoppingListProduct.qty AS qty, ShoppingListProduct.note AS note, ShoppingListProduct.unitId AS unitId, Department.id AS departmentId, Department.name AS departmentName, Department.imageId AS departmentImageId, Department.picture as departmentPicture FROM ShoppingList INNER JOIN ShoppingListProduct ON ShoppingList.id = ShoppingListProduct.shoppingListId INNER JOIN Product ON ShoppingListProduct.productId = Product.id INNER JOIN Department ON Product.departmentId = Department.id WHERE ShoppingListProduct.shoppingListId = ? ORDER BY ShoppingListProduct.checked, ShoppingListProduct.priority, ShoppingListProduct.msec";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, shoppingListId);
    // The callable never returns null, so this Maybe always emits a list.
    return Maybe.fromCallable(new Callable<List<JoinShoppingListProductDepartment>>() {
      @Override
      public List<JoinShoppingListProductDepartment> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // List sized from the cursor count before mapping.
          final List<JoinShoppingListProductDepartment> _result = new ArrayList<JoinShoppingListProductDepartment>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final JoinShoppingListProductDepartment _item;
            _item = new JoinShoppingListProductDepartment();
            final long _tmpId;
            _tmpId = _cursor.getLong(0);
            _item.setId(_tmpId);
            final boolean _tmpChecked;
            final int _tmp;
            _tmp = _cursor.getInt(1);
            // Checked flag decoded from the integer at position 1.
            _tmpChecked = _tmp != 0;
            _item.setChecked(_tmpChecked);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(2);
            _item.setPriority(_tmpPriority);
            final String _tmpDbKey;
            if (_cursor.isNull(3)) {
              _tmpDbKey = null;
            } else {
              _tmpDbKey = _cursor.getString(3);
            }
            _item.setDbKey(_tmpDbKey);
            final String _tmpUserKey;
            if (_cursor.isNull(4)) {
              _tmpUserKey = null;
            } else {
              _tmpUserKey = _cursor.getString(4);
            }
            _item.setUserKey(_tmpUserKey);
            final long _tmpMsec;
            _tmpMsec = _cursor.getLong(5);
            _item.setMsec(_tmpMsec);
            final long _tmpShoppingListId;
            _tmpShoppingListId = _cursor.getLong(6);
            _item.setShoppingListId(_tmpShoppingListId);
            final String _tmpShoppingListDbKey;
            if (_cursor.isNull(8)) {
              _tmpShoppingListDbKey = null;
            } else {
              _tmpShoppingListDbKey = _cursor.getString(8);
            }
            // shoppingListDbKey at 8. The name at 7 is skipped, as in every joined reader with
            // this column layout.
            _item.setShoppingListDbKey(_tmpShoppingListDbKey);
            final long _tmpProductId;
            _tmpProductId = _cursor.getLong(9);
            _item.setProductId(_tmpProductId);
            final String _tmpProductName;
            if (_cursor.isNull(10)) {
              _tmpProductName = null;
            } else {
              _tmpProductName = _cursor.getString(10);
            }
            _item.setProductName(_tmpProductName);
            final int _tmpFrequency;
            _tmpFrequency = _cursor.getInt(11);
            _item.setFrequency(_tmpFrequency);
            final byte[] _tmpPicture;
            if (_cursor.isNull(12)) {
              _tmpPicture = null;
            } else {
              _tmpPicture = _cursor.getBlob(12);
            }
            // Picture assigned from the nullable blob at position 12.
            _item.setPicture(_tmpPicture);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(13);
            _item.setPrice(_tmpPrice);
            final long _tmpPriceUnitId;
            _tmpPriceUnitId = _cursor.getLong(14);
            _item.setPriceUnitId(_tmpPriceUnitId);
            final double _tmpQty;
            _tmpQty = _cursor.getDouble(15);
            _item.setQty(_tmpQty);
            final String _tmpNote;
            if (_cursor.isNull(16)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(16);
            }
            _item.setNote(_tmpNote);
            final long _tmpUnitId;
            _tmpUnitId = _cursor.getLong(17);
            _item.setUnitId(_tmpUnitId);
            final long _tmpDepartmentId;
            _tmpDepartmentId = _cursor.getLong(18);
            _item.setDepartmentId(_tmpDepartmentId);
            final String _tmpDepartmentName;
            if (_cursor.isNull(19)) {
              _tmpDepartmentName = null;
            } else {
              _tmpDepartmentName = _cursor.getString(19);
            }
            _item.setDepartmentName(_tmpDepartmentName);
            final int _tmpDepartmentImageId;
            _tmpDepartmentImageId = _cursor.getInt(20);
            _item.setDepartmentImageId(_tmpDepartmentImageId);
            final byte[] _tmpDepartmentPicture;
            if (_cursor.isNull(21)) {
              _tmpDepartmentPicture = null;
            } else {
              _tmpDepartmentPicture = _cursor.getBlob(21);
            }
            _item.setDepartmentPicture(_tmpDepartmentPicture);
            _result.add(_item);
          }
          // Snapshot of the list at the moment of the query.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the statement when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * One-shot version of the shop-ordered view. It uses the same filter on the given shop or no
   * ShopDepartment row, and the same NULL-first ordering of unarranged departments.
   */
  @Override
  public Maybe<List<JoinShoppingListProductDepartment>> selectAllShopOrderAsMaybe(
      final long shoppingListId, final long shopId) {
    // Departments linked only to other shops drop out, as in the LiveData form. Example: shop 4
    // with department C assigned only to shop 7 yields none of C's entries.
    final String _sql = "SELECT ShoppingListProduct.id AS id, ShoppingListProduct.checked AS checked, ShoppingListProduct.priority AS priority, ShoppingListProduct.dbKey AS dbKey, ShoppingListProduct.userKey AS userKey, ShoppingListProduct.msec AS msec, ShoppingList.id AS shoppingListId, ShoppingList.name AS shoppingListName, ShoppingList.dbKey AS shoppingListDbKey, Product.id AS productId, Product.name AS productName, Product.frequency AS frequency, Product.picture AS picture, Product.price AS price, Product.priceUnitId AS priceUnitId, ShoppingListProduct.qty AS qty, ShoppingListProduct.note AS note, ShoppingListProduct.unitId AS unitId, Department.id AS departmentId, Department.name AS departmentName, Department.imageId AS departmentImageId, Department.picture as departmentPicture FROM ShoppingList INNER JOIN ShoppingListProduct ON ShoppingList.id = ShoppingListProduct.shoppingListId INNER JOIN Product ON ShoppingListProduct.productId = Product.id INNER JOIN Department ON Product.departmentId = Department.id LEFT JOIN ShopDepartment ON Department.id = ShopDepartment.departmentId WHERE ShoppingListProduct.shoppingListId = ? AND (ShopDepartment.shopId = ? OR ShopDepartment.shopId IS NULL) ORDER BY ShoppingListProduct.checked, ShopDepartment.priority, ShoppingListProduct.msec";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, shoppingListId);
    _argIndex = 2;
    // Second argument is the shop id. Its position follows the placeholder order in the SQL.
    _statement.bindLong(_argIndex, shopId);
    // Runs once per subscription with the two bound ids.
    return Maybe.fromCallable(new Callable<List<JoinShoppingListProductDepartment>>() {
      @Override
      public List<JoinShoppingListProductDepartment> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // One row per surviving pairing of entry and ShopDepartment row.
          final List<JoinShoppingListProductDepartment> _result = new ArrayList<JoinShoppingListProductDepartment>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final JoinShoppingListProductDepartment _item;
            _item = new JoinShoppingListProductDepartment();
            final long _tmpId;
            _tmpId = _cursor.getLong(0);
            _item.setId(_tmpId);
            final boolean _tmpChecked;
            final int _tmp;
            _tmp = _cursor.getInt(1);
            _tmpChecked = _tmp != 0;
            _item.setChecked(_tmpChecked);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(2);
            _item.setPriority(_tmpPriority);
            final String _tmpDbKey;
            if (_cursor.isNull(3)) {
              _tmpDbKey = null;
            } else {
              _tmpDbKey = _cursor.getString(3);
            }
            _item.setDbKey(_tmpDbKey);
            final String _tmpUserKey;
            if (_cursor.isNull(4)) {
              _tmpUserKey = null;
            } else {
              _tmpUserKey = _cursor.getString(4);
            }
            _item.setUserKey(_tmpUserKey);
            final long _tmpMsec;
            _tmpMsec = _cursor.getLong(5);
            _item.setMsec(_tmpMsec);
            final long _tmpShoppingListId;
            _tmpShoppingListId = _cursor.getLong(6);
            _item.setShoppingListId(_tmpShoppingListId);
            final String _tmpShoppingListDbKey;
            if (_cursor.isNull(8)) {
              _tmpShoppingListDbKey = null;
            } else {
              _tmpShoppingListDbKey = _cursor.getString(8);
            }
            // List dbKey at 8, nullable.
            _item.setShoppingListDbKey(_tmpShoppingListDbKey);
            final long _tmpProductId;
            _tmpProductId = _cursor.getLong(9);
            _item.setProductId(_tmpProductId);
            final String _tmpProductName;
            if (_cursor.isNull(10)) {
              _tmpProductName = null;
            } else {
              _tmpProductName = _cursor.getString(10);
            }
            _item.setProductName(_tmpProductName);
            final int _tmpFrequency;
            _tmpFrequency = _cursor.getInt(11);
            _item.setFrequency(_tmpFrequency);
            final byte[] _tmpPicture;
            if (_cursor.isNull(12)) {
              _tmpPicture = null;
            } else {
              _tmpPicture = _cursor.getBlob(12);
            }
            _item.setPicture(_tmpPicture);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(13);
            _item.setPrice(_tmpPrice);
            final long _tmpPriceUnitId;
            _tmpPriceUnitId = _cursor.getLong(14);
            _item.setPriceUnitId(_tmpPriceUnitId);
            final double _tmpQty;
            _tmpQty = _cursor.getDouble(15);
            _item.setQty(_tmpQty);
            final String _tmpNote;
            if (_cursor.isNull(16)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(16);
            }
            _item.setNote(_tmpNote);
            final long _tmpUnitId;
            _tmpUnitId = _cursor.getLong(17);
            _item.setUnitId(_tmpUnitId);
            final long _tmpDepartmentId;
            _tmpDepartmentId = _cursor.getLong(18);
            _item.setDepartmentId(_tmpDepartmentId);
            final String _tmpDepartmentName;
            if (_cursor.isNull(19)) {
              _tmpDepartmentName = null;
            } else {
              _tmpDepartmentName = _cursor.getString(19);
            }
            _item.setDepartmentName(_tmpDepartmentName);
            final int _tmpDepartmentImageId;
            _tmpDepartmentImageId = _cursor.getInt(20);
            _item.setDepartmentImageId(_tmpDepartmentImageId);
            final byte[] _tmpDepartmentPicture;
            if (_cursor.isNull(21)) {
              _tmpDepartmentPicture = null;
            } else {
              _tmpDepartmentPicture = _cursor.getBlob(21);
            }
            _item.setDepartmentPicture(_tmpDepartmentPicture);
            _result.add(_item);
          }
          // Rows arrive in shop order.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the two-argument statement on collection.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * One-shot alphabetical snapshot of a list, with the same ordering as the LiveData name view.
   */
  @Override
  public Maybe<List<JoinShoppingListProductDepartment>> selectAllNameOrderAsMaybe(
      final long shoppingListId) {
    // LOWER(Product.name) gives case-insensitive ASCII ordering, and msec breaks ties between
    // equal names.
    final String _sql = "SELECT ShoppingListProduct.id AS id, ShoppingListProduct.checked AS checked, ShoppingListProduct.priority AS priority, ShoppingListProduct.dbKey AS dbKey, ShoppingListProduct.userKey AS userKey, ShoppingListProduct.msec AS msec, ShoppingList.id AS shoppingListId, ShoppingList.name AS shoppingListName, ShoppingList.dbKey AS shoppingListDbKey, Product.id AS productId, Product.name AS productName, Product.frequency AS frequency, Product.picture AS picture, Product.price AS price, Product.priceUnitId AS priceUnitId, ShoppingListProduct.qty AS qty, ShoppingListProduct.note AS note, ShoppingListProduct.unitId AS unitId, Department.id AS departmentId, Department.name AS departmentName, Department.imageId AS departmentImageId, Department.picture as departmentPicture FROM ShoppingList INNER JOIN ShoppingListProduct ON ShoppingList.id = ShoppingListProduct.shoppingListId INNER JOIN Product ON ShoppingListProduct.productId = Product.id INNER JOIN Department ON Product.departmentId = Department.id WHERE ShoppingListProduct.shoppingListId = ? ORDER BY ShoppingListProduct.checked, LOWER(Product.name), ShoppingListProduct.msec";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, shoppingListId);
    // Emits one list per subscription and does not observe later writes.
    return Maybe.fromCallable(new Callable<List<JoinShoppingListProductDepartment>>() {
      @Override
      public List<JoinShoppingListProductDepartment> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<JoinShoppingListProductDepartment> _result = new ArrayList<JoinShoppingListProductDepartment>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final JoinShoppingListProductDepartment _item;
            _item = new JoinShoppingListProductDepartment();
            final long _tmpId;
            _tmpId = _cursor.getLong(0);
            _item.setId(_tmpId);
            final boolean _tmpChecked;
            final int _tmp;
            _tmp = _cursor.getInt(1);
            _tmpChecked = _tmp != 0;
            _item.setChecked(_tmpChecked);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(2);
            _item.setPriority(_tmpPriority);
            final String _tmpDbKey;
            if (_cursor.isNull(3)) {
              _tmpDbKey = null;
            } else {
              _tmpDbKey = _cursor.getString(3);
            }
            _item.setDbKey(_tmpDbKey);
            final String _tmpUserKey;
            if (_cursor.isNull(4)) {
              _tmpUserKey = null;
            } else {
              _tmpUserKey = _cursor.getString(4);
            }
            _item.setUserKey(_tmpUserKey);
            final long _tmpMsec;
            _tmpMsec = _cursor.getLong(5);
            _item.setMsec(_tmpMsec);
            final long _tmpShoppingListId;
            _tmpShoppingListId = _cursor.getLong(6);
            _item.setShoppingListId(_tmpShoppingListId);
            final String _tmpShoppingListDbKey;
            if (_cursor.isNull(8)) {
              _tmpShoppingListDbKey = null;
            } else {
              _tmpShoppingListDbKey = _cursor.getString(8);
            }
            _item.setShoppingListDbKey(_tmpShoppingListDbKey);
            final long _tmpProductId;
            _tmpProductId = _cursor.getLong(9);
            _item.setProductId(_tmpProductId);
            final String _tmpProductName;
            if (_cursor.isNull(10)) {
              _tmpProductName = null;
            } else {
              _tmpProductName = _cursor.getString(10);
            }
            // A product name of NULL becomes null on the item. In ascending order SQLite sorts
            // NULL names before any text.
            _item.setProductName(_tmpProductName);
            final int _tmpFrequency;
            _tmpFrequency = _cursor.getInt(11);
            _item.setFrequency(_tmpFrequency);
            final byte[] _tmpPicture;
            if (_cursor.isNull(12)) {
              _tmpPicture = null;
            } else {
              _tmpPicture = _cursor.getBlob(12);
            }
            _item.setPicture(_tmpPicture);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(13);
            _item.setPrice(_tmpPrice);
            final long _tmpPriceUnitId;
            _tmpPriceUnitId = _cursor.getLong(14);
            _item.setPriceUnitId(_tmpPriceUnitId);
            final double _tmpQty;
            _tmpQty = _cursor.getDouble(15);
            _item.setQty(_tmpQty);
            final String _tmpNote;
            if (_cursor.isNull(16)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(16);
            }
            _item.setNote(_tmpNote);
            final long _tmpUnitId;
            _tmpUnitId = _cursor.getLong(17);
            _item.setUnitId(_tmpUnitId);
            final long _tmpDepartmentId;
            _tmpDepartmentId = _cursor.getLong(18);
            _item.setDepartmentId(_tmpDepartmentId);
            final String _tmpDepartmentName;
            if (_cursor.isNull(19)) {
              _tmpDepartmentName = null;
            } else {
              _tmpDepartmentName = _cursor.getString(19);
            }
            _item.setDepartmentName(_tmpDepartmentName);
            final int _tmpDepartmentImageId;
            _tmpDepartmentImageId = _cursor.getInt(20);
            _item.setDepartmentImageId(_tmpDepartmentImageId);
            final byte[] _tmpDepartmentPicture;
            if (_cursor.isNull(21)) {
              _tmpDepartmentPicture = null;
            } else {
              _tmpDepartmentPicture = _cursor.getBlob(21);
            }
            _item.setDepartmentPicture(_tmpDepartmentPicture);
            _result.add(_item);
          }
          // Sorted snapshot returned to the subscriber.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the statement on collection.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * One-shot snapshot ordered only by checked and msec, the same order as the first LiveData view.
   */
  @Override
  public Maybe<List<JoinShoppingListProductDepartment>> selectAllTimeOrderAsMaybe(
      final long shoppingListId) {
    // With no priority or name key, entries with equal checked state come out by ascending msec.
    // Example: unchecked entries with msec 900 and 100 come out 100 then 900.
    final String _sql = "SELECT ShoppingListProduct.id AS id, ShoppingListProduct.checked AS checked, ShoppingListProduct.priority AS priority, ShoppingListProduct.dbKey AS dbKey, ShoppingListProduct.userKey AS userKey, ShoppingListProduct.msec AS msec, ShoppingList.id AS shoppingListId, ShoppingList.name AS shoppingListName, ShoppingList.dbKey AS shoppingListDbKey, Product.id AS productId, Product.name AS productName, Product.frequency AS frequency, Product.picture AS picture, Product.price AS price, Product.priceUnitId AS priceUnitId, ShoppingListProduct.qty AS qty, ShoppingListProduct.note AS note, ShoppingListProduct.unitId AS unitId, Department.id AS departmentId, Department.name AS departmentName, Department.imageId AS departmentImageId, Department.picture as departmentPicture FROM ShoppingList INNER JOIN ShoppingListProduct ON ShoppingList.id = ShoppingListProduct.shoppingListId INNER JOIN Product ON ShoppingListProduct.productId = Product.id INNER JOIN Department ON Product.departmentId = Department.id WHERE ShoppingListProduct.shoppingListId = ? ORDER BY ShoppingListProduct.checked, ShoppingListProduct.msec";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, shoppingListId);
    // Runs once per subscription.
    return Maybe.fromCallable(new Callable<List<JoinShoppingListProductDepartment>>() {
      @Override
      public List<JoinShoppingListProductDepartment> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<JoinShoppingListProductDepartment> _result = new ArrayList<JoinShoppingListProductDepartment>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final JoinShoppingListProductDepartment _item;
            _item = new JoinShoppingListProductDepartment();
            final long _tmpId;
            _tmpId = _cursor.getLong(0);
            _item.setId(_tmpId);
            final boolean _tmpChecked;
            final int _tmp;
            _tmp = _cursor.getInt(1);
            _tmpChecked = _tmp != 0;
            _item.setChecked(_tmpChecked);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(2);
            _item.setPriority(_tmpPriority);
            final String _tmpDbKey;
            if (_cursor.isNull(3)) {
              _tmpDbKey = null;
            } else {
              _tmpDbKey = _cursor.getString(3);
            }
            _item.setDbKey(_tmpDbKey);
            final String _tmpUserKey;
            if (_cursor.isNull(4)) {
              _tmpUserKey = null;
            } else {
              _tmpUserKey = _cursor.getString(4);
            }
            _item.setUserKey(_tmpUserKey);
            final long _tmpMsec;
            _tmpMsec = _cursor.getLong(5);
            // msec at position 5, the secondary sort key of this query.
            _item.setMsec(_tmpMsec);
            final long _tmpShoppingListId;
            _tmpShoppingListId = _cursor.getLong(6);
            _item.setShoppingListId(_tmpShoppingListId);
            final String _tmpShoppingListDbKey;
            if (_cursor.isNull(8)) {
              _tmpShoppingListDbKey = null;
            } else {
              _tmpShoppingListDbKey = _cursor.getString(8);
            }
            _item.setShoppingListDbKey(_tmpShoppingListDbKey);
            final long _tmpProductId;
            _tmpProductId = _cursor.getLong(9);
            _item.setProductId(_tmpProductId);
            final String _tmpProductName;
            if (_cursor.isNull(10)) {
              _tmpProductName = null;
            } else {
              _tmpProductName = _cursor.getString(10);
            }
            _item.setProductName(_tmpProductName);
            final int _tmpFrequency;
            _tmpFrequency = _cursor.getInt(11);
            _item.setFrequency(_tmpFrequency);
            final byte[] _tmpPicture;
            if (_cursor.isNull(12)) {
              _tmpPicture = null;
            } else {
              _tmpPicture = _cursor.getBlob(12);
            }
            _item.setPicture(_tmpPicture);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(13);
            _item.setPrice(_tmpPrice);
            final long _tmpPriceUnitId;
            _tmpPriceUnitId = _cursor.getLong(14);
            _item.setPriceUnitId(_tmpPriceUnitId);
            final double _tmpQty;
            _tmpQty = _cursor.getDouble(15);
            _item.setQty(_tmpQty);
            final String _tmpNote;
            if (_cursor.isNull(16)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(16);
            }
            _item.setNote(_tmpNote);
            final long _tmpUnitId;
            _tmpUnitId = _cursor.getLong(17);
            _item.setUnitId(_tmpUnitId);
            final long _tmpDepartmentId;
            _tmpDepartmentId = _cursor.getLong(18);
            _item.setDepartmentId(_tmpDepartmentId);
            final String _tmpDepartmentName;
            if (_cursor.isNull(19)) {
              _tmpDepartmentName = null;
            } else {
              _tmpDepartmentName = _cursor.getString(19);
            }
            _item.setDepartmentName(_tmpDepartmentName);
            final int _tmpDepartmentImageId;
            _tmpDepartmentImageId = _cursor.getInt(20);
            _item.setDepartmentImageId(_tmpDepartmentImageId);
            final byte[] _tmpDepartmentPicture;
            if (_cursor.isNull(21)) {
              _tmpDepartmentPicture = null;
            } else {
              _tmpDepartmentPicture = _cursor.getBlob(21);
            }
            _item.setDepartmentPicture(_tmpDepartmentPicture);
            _result.add(_item);
          }
          // List in checked-then-msec order.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the statement on collection.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Finds a joined entry by dbKey across every shopping list. Unlike selectByDbKey it takes no
   * list id.
   */
  @Override
  public Maybe<JoinShoppingListProductDepartment> selectShoppingListProductByDbKey(
      final String dbKey) {
    // If several entries share the key, the ORDER BY decides which comes first: an unchecked one
    // before a checked one, then the smallest msec.
    final String _sql = "SELECT ShoppingListProduct.id AS id, ShoppingListProduct.checked AS checked, ShoppingListProduct.priority AS priority, ShoppingListProduct.dbKey AS dbKey, ShoppingListProduct.userKey AS userKey, ShoppingListProduct.msec AS msec, ShoppingList.id AS shoppingListId, ShoppingList.name AS shoppingListName, ShoppingList.dbKey AS shoppingListDbKey, Product.id AS productId, Product.name AS productName, Product.frequency AS frequency, Product.picture AS picture, Product.price AS price, Product.priceUnitId AS priceUnitId, ShoppingListProduct.qty AS qty, ShoppingListProduct.note AS note, ShoppingListProduct.unitId AS unitId, Department.id AS departmentId, Department.name AS departmentName, Department.imageId AS departmentImageId, Department.picture as departmentPicture FROM ShoppingList INNER JOIN ShoppingListProduct ON ShoppingList.id = ShoppingListProduct.shoppingListId INNER JOIN Product ON ShoppingListProduct.productId = Product.id INNER JOIN Department ON Product.departmentId = Department.id WHERE ShoppingListProduct.dbKey = ? ORDER BY ShoppingListProduct.checked, ShoppingListProduct.msec";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds SQL NULL, which the equality test never matches, so the Maybe completes
    // empty.
    if (dbKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dbKey);
    }
    return Maybe.fromCallable(new Callable<JoinShoppingListProductDepartment>() {
      @Override
      public JoinShoppingListProductDepartment call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final JoinShoppingListProductDepartment _result;
          // Only the top row by checked and msec is mapped.
          if(_cursor.moveToFirst()) {
            _result = new JoinShoppingListProductDepartment();
            final long _tmpId;
            _tmpId = _cursor.getLong(0);
            _result.setId(_tmpId);
            final boolean _tmpChecked;
            final int _tmp;
            _tmp = _cursor.getInt(1);
            _tmpChecked = _tmp != 0;
            _result.setChecked(_tmpChecked);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(2);
            _result.setPriority(_tmpPriority);
            final String _tmpDbKey;
            if (_cursor.isNull(3)) {
              _tmpDbKey = null;
            } else {
              _tmpDbKey = _cursor.getString(3);
            }
            _result.setDbKey(_tmpDbKey);
            final String _tmpUserKey;
            if (_cursor.isNull(4)) {
              _tmpUserKey = null;
            } else {
              _tmpUserKey = _cursor.getString(4);
            }
            _result.setUserKey(_tmpUserKey);
            final long _tmpMsec;
            _tmpMsec = _cursor.getLong(5);
            _result.setMsec(_tmpMsec);
            final long _tmpShoppingListId;
            _tmpShoppingListId = _cursor.getLong(6);
            _result.setShoppingListId(_tmpShoppingListId);
            final String _tmpShoppingListDbKey;
            if (_cursor.isNull(8)) {
              _tmpShoppingListDbKey = null;
            } else {
              _tmpShoppingListDbKey = _cursor.getString(8);
            }
            _result.setShoppingListDbKey(_tmpShoppingListDbKey);
            final long _tmpProductId;
            _tmpProductId = _cursor.getLong(9);
            _result.setProductId(_tmpProductId);
            final String _tmpProductName;
            if (_cursor.isNull(10)) {
              _tmpProductName = null;
            } else {
              _tmpProductName = _cursor.getString(10);
            }
            _result.setProductName(_tmpProductName);
            final int _tmpFrequency;
            _tmpFrequency = _cursor.getInt(11);
            _result.setFrequency(_tmpFrequency);
            final byte[] _tmpPicture;
            if (_cursor.isNull(12)) {
              _tmpPicture = null;
            } else {
              _tmpPicture = _cursor.getBlob(12);
            }
            _result.setPicture(_tmpPicture);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(13);
            _result.setPrice(_tmpPrice);
            final long _tmpPriceUnitId;
            _tmpPriceUnitId = _cursor.getLong(14);
            _result.setPriceUnitId(_tmpPriceUnitId);
            final double _tmpQty;
            _tmpQty = _cursor.getDouble(15);
            _result.setQty(_tmpQty);
            final String _tmpNote;
            if (_cursor.isNull(16)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(16);
            }
            _result.setNote(_tmpNote);
            final long _tmpUnitId;
            _tmpUnitId = _cursor.getLong(17);
            _result.setUnitId(_tmpUnitId);
            final long _tmpDepartmentId;
            _tmpDepartmentId = _cursor.getLong(18);
            _result.setDepartmentId(_tmpDepartmentId);
            final String _tmpDepartmentName;
            if (_cursor.isNull(19)) {
              _tmpDepartmentName = null;
            } else {
              _tmpDepartmentName = _cursor.getString(19);
            }
            _result.setDepartmentName(_tmpDepartmentName);
            final int _tmpDepartmentImageId;
            _tmpDepartmentImageId = _cursor.getInt(20);
            _result.setDepartmentImageId(_tmpDepartmentImageId);
            final byte[] _tmpDepartmentPicture;
            if (_cursor.isNull(21)) {
              _tmpDepartmentPicture = null;
            } else {
              _tmpDepartmentPicture = _cursor.getBlob(21);
            }
            _result.setDepartmentPicture(_tmpDepartmentPicture);
          } else {
            // No entry with that key gives null and an empty Maybe.
            _result = null;
          }
          // Returns the preferred entry or null.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the statement on collection.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Live list of products with their entry data for one shopping list, including products not on
   * any list. Rows are ordered by department priority and then name.
   */
  @Override
  public LiveData<List<JoinShoppingListProductDepartment>> selectMultiProductsOri(
      final long shoppingListId) {
    // Starts from Product and left-joins the entries, so a product with no entry still gives one
    // row with NULL entry columns. AND binds tighter than OR, so a row is kept when its entry is
    // on this list, when it has no entry, or when the entry is on another list and the subquery
    // finds nothing. Inside the subquery the test likewise groups as (same product and this list)
    // or any row with a NULL shoppingListId. Example, with no NULL list ids stored: product P on
    // lists 3 and 5, queried for 5, keeps only its list-5 row.
    final String _sql = "SELECT ShoppingListProduct.id AS id, ShoppingListProduct.checked AS checked, ShoppingListProduct.priority AS priority, ShoppingListProduct.dbKey AS dbKey, ShoppingListProduct.userKey AS userKey, ShoppingListProduct.msec AS msec, ShoppingListProduct.shoppingListId AS shoppingListId, Product.id AS productId, Product.name AS productName, Product.frequency AS frequency, Product.picture AS picture, Product.price AS price, Product.priceUnitId AS priceUnitId, ShoppingListProduct.qty AS qty, ShoppingListProduct.note AS note, ShoppingListProduct.unitId AS unitId, Department.id AS departmentId, Department.name AS departmentName, Department.imageId AS departmentImageId, Department.picture as departmentPicture FROM Product LEFT JOIN ShoppingListProduct ON Product.id = ShoppingListProduct.productId INNER JOIN Department ON Product.departmentId = Department.id WHERE (ShoppingListProduct.shoppingListId = ?  OR ShoppingListProduct.shoppingListId IS NULL OR ShoppingListProduct.shoppingListId != ? AND NOT EXISTS (SELECT * FROM ShoppingListProduct AS SLP WHERE SLP.productId = ShoppingListProduct.productId AND SLP.shoppingListId = ? OR SLP.shoppingListId IS NULL )) ORDER BY Department.priority, LOWER(Product.name)";
    // Three placeholders, all for the same list id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Each of the three ? receives the list id in turn. The count of binds must match the three
    // placeholders or the query fails.
    _statement.bindLong(_argIndex, shoppingListId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, shoppingListId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, shoppingListId);
    // Only Product, ShoppingListProduct and Department are tracked, matching the tables this query
    // reads.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Product","ShoppingListProduct","Department"}, false, new Callable<List<JoinShoppingListProductDepartment>>() {
      @Override
      public List<JoinShoppingListProductDepartment> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Row count covers both products with entries and products without any.
          final List<JoinShoppingListProductDepartment> _result = new ArrayList<JoinShoppingListProductDepartment>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final JoinShoppingListProductDepartment _item;
            _item = new JoinShoppingListProductDepartment();
            final long _tmpId;
            // For a product with no entry, the left join leaves id NULL, and the cursor reads NULL
            // as 0. Such items therefore carry id 0, the same value the insert adapter turns into
            // a fresh key.
            _tmpId = _cursor.getLong(0);
            _item.setId(_tmpId);
            final boolean _tmpChecked;
            final int _tmp;
            // A NULL checked column reads as 0 and so decodes to false for products that are not
            // on any list.
            _tmp = _cursor.getInt(1);
            _tmpChecked = _tmp != 0;
            _item.setChecked(_tmpChecked);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(2);
            _item.setPriority(_tmpPriority);
            final String _tmpDbKey;
            if (_cursor.isNull(3)) {
              _tmpDbKey = null;
            } else {
              _tmpDbKey = _cursor.getString(3);
            }
            _item.setDbKey(_tmpDbKey);
            final String _tmpUserKey;
            if (_cursor.isNull(4)) {
              _tmpUserKey = null;
            } else {
              _tmpUserKey = _cursor.getString(4);
            }
            _item.setUserKey(_tmpUserKey);
            final long _tmpMsec;
            _tmpMsec = _cursor.getLong(5);
            _item.setMsec(_tmpMsec);
            final long _tmpShoppingListId;
            // This layout differs from the other joined queries: position 6 is the entry's
            // shoppingListId, reading 0 when there is no entry, and no list name or list dbKey
            // columns follow.
            _tmpShoppingListId = _cursor.getLong(6);
            _item.setShoppingListId(_tmpShoppingListId);
            final long _tmpProductId;
            // productId at 7 comes from Product.id, so it is set even for products without an
            // entry.
            _tmpProductId = _cursor.getLong(7);
            _item.setProductId(_tmpProductId);
            final String _tmpProductName;
            if (_cursor.isNull(8)) {
              _tmpProductName = null;
            } else {
              _tmpProductName = _cursor.getString(8);
            }
            _item.setProductName(_tmpProductName);
            final int _tmpFrequency;
            _tmpFrequency = _cursor.getInt(9);
            _item.setFrequency(_tmpFrequency);
            final byte[] _tmpPicture;
            if (_cursor.isNull(10)) {
              _tmpPicture = null;
            } else {
              _tmpPicture = _cursor.getBlob(10);
            }
            _item.setPicture(_tmpPicture);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(11);
            _item.setPrice(_tmpPrice);
            final long _tmpPriceUnitId;
            _tmpPriceUnitId = _cursor.getLong(12);
            _item.setPriceUnitId(_tmpPriceUnitId);
            final double _tmpQty;
            // qty at 13 reads 0.0 for products without an entry, and unitId at 15 reads 0.
            _tmpQty = _cursor.getDouble(13);
            _item.setQty(_tmpQty);
            final String _tmpNote;
            if (_cursor.isNull(14)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(14);
            }
            _item.setNote(_tmpNote);
            final long _tmpUnitId;
            _tmpUnitId = _cursor.getLong(15);
            _item.setUnitId(_tmpUnitId);
            final long _tmpDepartmentId;
            _tmpDepartmentId = _cursor.getLong(16);
            _item.setDepartmentId(_tmpDepartmentId);
            final String _tmpDepartmentName;
            if (_cursor.isNull(17)) {
              _tmpDepartmentName = null;
            } else {
              _tmpDepartmentName = _cursor.getString(17);
            }
            _item.setDepartmentName(_tmpDepartmentName);
            final int _tmpDepartmentImageId;
            _tmpDepartmentImageId = _cursor.getInt(18);
            _item.setDepartmentImageId(_tmpDepartmentImageId);
            final byte[] _tmpDepartmentPicture;
            if (_cursor.isNull(19)) {
              _tmpDepartmentPicture = null;
            } else {
              _tmpDepartmentPicture = _cursor.getBlob(19);
            }
            _item.setDepartmentPicture(_tmpDepartmentPicture);
            _result.add(_item);
          }
          // Sorted by Department.priority and then by lowercase product name.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the three-argument statement on collection.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Live list of every product joined with each of its entries, across all lists. The list id is
   * used only to decide whether anything is returned.
   */
  @Override
  public LiveData<List<JoinShoppingListProductDepartment>> selectMultiProducts(
      final long shoppingListId) {
    // WHERE ? > 0 tests only the bound number. Example: list id 5 returns every product and entry
    // pairing, while 0 or a negative id returns an empty list. A product on two lists appears
    // twice, and a product on none appears once with NULL entry columns.
    final String _sql = "SELECT ShoppingListProduct.id AS id, ShoppingListProduct.checked AS checked, ShoppingListProduct.priority AS priority, ShoppingListProduct.dbKey AS dbKey, ShoppingListProduct.userKey AS userKey, ShoppingListProduct.msec AS msec, ShoppingListProduct.shoppingListId AS shoppingListId, Product.id AS productId, Product.name AS productName, Product.frequency AS frequency, Product.picture AS picture, Product.price AS price, Product.priceUnitId AS priceUnitId, ShoppingListProduct.qty AS qty, ShoppingListProduct.note AS note, ShoppingListProduct.unitId AS unitId, Department.id AS departmentId, Department.name AS departmentName, Department.imageId AS departmentImageId, Department.picture as departmentPicture FROM Product LEFT JOIN ShoppingListProduct ON Product.id = ShoppingListProduct.productId INNER JOIN Department ON Product.departmentId = Department.id WHERE ? > 0 ORDER BY Department.priority, LOWER(Product.name)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The list id is bound once, to the single placeholder compared with 0.
    _statement.bindLong(_argIndex, shoppingListId);
    // Refreshes on writes to products, entries or departments. Because no list filter applies, any
    // entry change on any list triggers a refresh.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Product","ShoppingListProduct","Department"}, false, new Callable<List<JoinShoppingListProductDepartment>>() {
      @Override
      public List<JoinShoppingListProductDepartment> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized from the full join's row count, which can exceed the number of products when
          // products sit on several lists.
          final List<JoinShoppingListProductDepartment> _result = new ArrayList<JoinShoppingListProductDepartment>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final JoinShoppingListProductDepartment _item;
            _item = new JoinShoppingListProductDepartment();
            final long _tmpId;
            // An absent entry reads as id 0 here too, so callers can tell from the id that no
            // entry row was joined.
            _tmpId = _cursor.getLong(0);
            _item.setId(_tmpId);
            final boolean _tmpChecked;
            final int _tmp;
            _tmp = _cursor.getInt(1);
            _tmpChecked = _tmp != 0;
            _item.setChecked(_tmpChecked);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(2);
            _item.setPriority(_tmpPriority);
            final String _tmpDbKey;
            if (_cursor.isNull(3)) {
              _tmpDbKey = null;
            } else {
              _tmpDbKey = _cursor.getString(3);
            }
            _item.setDbKey(_tmpDbKey);
            final String _tmpUserKey;
            if (_cursor.isNull(4)) {
              _tmpUserKey = null;
            } else {
              _tmpUserKey = _cursor.getString(4);
            }
            _item.setUserKey(_tmpUserKey);
            final long _tmpMsec;
            _tmpMsec = _cursor.getLong(5);
            _item.setMsec(_tmpMsec);
            final long _tmpShoppingListId;
            // shoppingListId at 6 shows which list each row's entry belongs to, or 0 when there is
            // none. Rows from different lists are mixed in one result.
            _tmpShoppingListId = _cursor.getLong(6);
            _item.setShoppingListId(_tmpShoppingListId);
            final long _tmpProductId;
            _tmpProductId = _cursor.getLong(7);
            _item.setProductId(_tmpProductId);
            final String _tmpProductName;
            if (_cursor.isNull(8)) {
              _tmpProductName = null;
            } else {
              _tmpProductName = _cursor.getString(8);
            }
            _item.setProductName(_tmpProductName);
            final int _tmpFrequency;
            _tmpFrequency = _cursor.getInt(9);
            _item.setFrequency(_tmpFrequency);
            final byte[] _tmpPicture;
            if (_cursor.isNull(10)) {
              _tmpPicture = null;
            } else {
              _tmpPicture = _cursor.getBlob(10);
            }
            _item.setPicture(_tmpPicture);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(11);
            _item.setPrice(_tmpPrice);
            final long _tmpPriceUnitId;
            _tmpPriceUnitId = _cursor.getLong(12);
            _item.setPriceUnitId(_tmpPriceUnitId);
            final double _tmpQty;
            // Quantity from the joined entry. Without an entry it reads 0.0.
            _tmpQty = _cursor.getDouble(13);
            _item.setQty(_tmpQty);
            final String _tmpNote;
            if (_cursor.isNull(14)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(14);
            }
            _item.setNote(_tmpNote);
            final long _tmpUnitId;
            _tmpUnitId = _cursor.getLong(15);
            _item.setUnitId(_tmpUnitId);
            final long _tmpDepartmentId;
            _tmpDepartmentId = _cursor.getLong(16);
            _item.setDepartmentId(_tmpDepartmentId);
            final String _tmpDepartmentName;
            if (_cursor.isNull(17)) {
              _tmpDepartmentName = null;
            } else {
              _tmpDepartmentName = _cursor.getString(17);
            }
            _item.setDepartmentName(_tmpDepartmentName);
            final int _tmpDepartmentImageId;
            _tmpDepartmentImageId = _cursor.getInt(18);
            _item.setDepartmentImageId(_tmpDepartmentImageId);
            final byte[] _tmpDepartmentPicture;
            if (_cursor.isNull(19)) {
              _tmpDepartmentPicture = null;
            } else {
              _tmpDepartmentPicture = _cursor.getBlob(19);
            }
            _item.setDepartmentPicture(_tmpDepartmentPicture);
            _result.add(_item);
          }
          // Ordered by department priority and then lowercase product name, with no grouping by
          // list.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the statement when this LiveData's callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the highest entry priority on a list, or 0 for a list with no entries. A caller can add
   * one to it to place a new entry after all existing ones.
   */
  @Override
  public Single<Integer> selectMaxPriority(final long shoppingListId) {
    // An aggregate without GROUP BY always returns one row, and IFNULL turns an empty list's NULL
    // maximum into 0. Example: priorities 1, 4 and 2 give 4, and no entries gives 0.
    final String _sql = "SELECT IFNULL(MAX(priority), 0) as maxPriority FROM ShoppingListProduct WHERE shoppingListId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, shoppingListId);
    // RxRoom.createSingle wraps the callable in a Single that runs the query on each subscription.
    // A thrown exception reaches the subscriber as an error.
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // moveToFirst is expected to succeed because the aggregate always yields a row.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // A NULL value would map to a null Integer here. With IFNULL in the SQL, an empty list
            // produces 0 instead.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          // A null result is turned into an explicit exception because a Single must emit a
          // non-null value or fail.
          if(_result == null) {
            // The message includes the SQL text so the failing query can be identified from the
            // error alone.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          // Unboxed by the subscriber as the maximum priority.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the statement when the Single's callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reports the type converters this DAO needs, which is none: every column it reads or writes
   * maps directly to a long, int, double, String, boolean stored as an integer, or byte array.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
