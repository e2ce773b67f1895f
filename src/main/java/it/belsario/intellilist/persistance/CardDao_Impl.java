/*
 * Implements CardDao over Room: the constructor prepares one insert, one delete and one update
 * statement adapter, and every method wraps its SQL in an RxJava or LiveData source that does
 * nothing until subscribed or observed. Reads turn each cursor row into a Card by passing name,
 * barcode, barcode type, picture and priority to its constructor and copying id, msec and deleted
 * in through setters. selectAll is tied to the invalidation tracker, so each write through the
 * adapters to the Card table makes an observed list run its query again.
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

import it.belsario.intellilist.models.Card;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the Card table. Writes run in one transaction each when the returned Single is
 * subscribed; inserts abort on an existing id, updates match the row by id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CardDao_Impl implements CardDao {
  // Every statement, transaction and cursor in this class goes through this one database.
  private final RoomDatabase __db;

  // Insert statement shared by both insert methods; its bind order must match the column list in
  // createQuery.
  private final EntityInsertionAdapter<Card> __insertionAdapterOfCard;

  private final EntityDeletionOrUpdateAdapter<Card> __deletionAdapterOfCard;

  // Used by both update methods; delete has its own adapter above because it binds only the id.
  private final EntityDeletionOrUpdateAdapter<Card> __updateAdapterOfCard;

  public CardDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCard = new EntityInsertionAdapter<Card>(__db) {
      @Override
      public String createQuery() {
        // An unsaved card with id 0 binds as NULL through nullif, so the database picks its id;
        // any other id is written as it is.
        return "INSERT OR ABORT INTO `Card` (`id`,`name`,`barcode`,`barcodeType`,`msec`,`picture`,`priority`,`deleted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Card value) {
        // Index order follows the column list: 1 id, 2 name, 3 barcode, 4 barcodeType, 5 msec, 6
        // picture, 7 priority, 8 deleted. Nullable values get bindNull because bindString and
        // bindBlob do not take null.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getBarcode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBarcode());
        }
        if (value.getBarcodeType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBarcodeType());
        }
        stmt.bindLong(5, value.getMsec());
        if (value.getPicture() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindBlob(6, value.getPicture());
        }
        stmt.bindLong(7, value.getPriority());
        final int _tmp;
        // SQLite has no boolean type, so deleted is stored as 1 or 0; the readers turn it back
        // with != 0.
        _tmp = value.isDeleted() ? 1 : 0;
        stmt.bindLong(8, _tmp);
      }
    };
    this.__deletionAdapterOfCard = new EntityDeletionOrUpdateAdapter<Card>(__db) {
      @Override
      public String createQuery() {
        // Only the id decides which row goes; the card's other fields may differ from the stored
        // row.
        return "DELETE FROM `Card` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Card value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfCard = new EntityDeletionOrUpdateAdapter<Card>(__db) {
      @Override
      public String createQuery() {
        // id appears both in SET and in WHERE and both come from the same getter, so the SET part
        // rewrites it with its own value and never moves a row to another id.
        return "UPDATE OR ABORT `Card` SET `id` = ?,`name` = ?,`barcode` = ?,`barcodeType` = ?,`msec` = ?,`picture` = ?,`priority` = ?,`deleted` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Card value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getBarcode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBarcode());
        }
        if (value.getBarcodeType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBarcodeType());
        }
        stmt.bindLong(5, value.getMsec());
        if (value.getPicture() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindBlob(6, value.getPicture());
        }
        stmt.bindLong(7, value.getPriority());
        final int _tmp;
        _tmp = value.isDeleted() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        // Position 9 fills the WHERE clause; a card whose id matches no row updates nothing and
        // gives a count of 0.
        stmt.bindLong(9, value.getId());
      }
    };
  }

  @Override
  public LiveData<List<Card>> selectAll() {
    // A card flagged deleted drops out of this list at once (the update invalidates Card), and
    // comes back when the undo clears the flag.
    final String _sql = "SELECT * FROM Card WHERE deleted = 0 ORDER BY priority";
    // The query has no arguments, hence 0 bind slots; the pooled statement is given back only in
    // finalize, once the callable is garbage collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The array lists the tables whose changes make the query run again, and false means the query
    // is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Card"}, false, new Callable<List<Card>>() {
      @Override
      public List<Card> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
          final int _cursorIndexOfBarcodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodeType");
          final int _cursorIndexOfMsec = CursorUtil.getColumnIndexOrThrow(_cursor, "msec");
          final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          // Sized to the row count so the list does not regrow; an empty table yields an empty
          // list, not null.
          final List<Card> _result = new ArrayList<Card>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Card _item;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpBarcode;
            if (_cursor.isNull(_cursorIndexOfBarcode)) {
              _tmpBarcode = null;
            } else {
              _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
            }
            final String _tmpBarcodeType;
            if (_cursor.isNull(_cursorIndexOfBarcodeType)) {
              _tmpBarcodeType = null;
            } else {
              _tmpBarcodeType = _cursor.getString(_cursorIndexOfBarcodeType);
            }
            final byte[] _tmpPicture;
            if (_cursor.isNull(_cursorIndexOfPicture)) {
              _tmpPicture = null;
            } else {
              _tmpPicture = _cursor.getBlob(_cursorIndexOfPicture);
            }
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            // id, msec and deleted are not constructor arguments, so they are set right after;
            // dropping a setter would leave that field at whatever the Card constructor gives it.
            _item = new Card(_tmpName,_tmpBarcode,_tmpBarcodeType,_tmpPicture,_tmpPriority);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpMsec;
            _tmpMsec = _cursor.getLong(_cursorIndexOfMsec);
            _item.setMsec(_tmpMsec);
            final boolean _tmpDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp != 0;
            _item.setDeleted(_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled statement once this callable is collected, since the LiveData may run
      // the query many times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Long> insert(final Card card) {
    // fromCallable defers the insert to subscription time, and every new subscription runs it
    // again, so subscribing twice inserts the card twice.
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // A failure here skips setTransactionSuccessful, so endTransaction rolls back and the
          // exception reaches the Single's error path.
          long _result = __insertionAdapterOfCard.insertAndReturnId(card);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<long[]> insert(final List<Card> cardList) {
    return Single.fromCallable(new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        __db.beginTransaction();
        try {
          // All cards go in within one transaction: the returned ids follow the list order, and
          // one failed insert undoes the earlier ones. An empty list gives an empty array.
          long[] _result = __insertionAdapterOfCard.insertAndReturnIdsArray(cardList);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> update(final Card card) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle returns the number of rows changed, 0 when no card has this id; that is not
          // treated as an error.
          _total +=__updateAdapterOfCard.handle(card);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> update(final List<Card> cardList) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handleMultiple adds up the row counts of all cards, so three cards of which one has an
          // unknown id give 2.
          _total +=__updateAdapterOfCard.handleMultiple(cardList);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> delete(final Card card) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Counts the rows removed: 1 for a stored card, 0 if its id is not in the table.
          _total +=__deletionAdapterOfCard.handle(card);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<Card> selectByName(final String name) {
    final String _sql = "SELECT * FROM Card WHERE name = ?";
    // The name is bound once, when this method is called, not when the Maybe is subscribed. With
    // no deleted filter, a soft-deleted card is found as well.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, and name = NULL is never true in SQL, so the Maybe then completes
    // empty.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // Returning null from the callable completes the Maybe without a value; a found card is
    // emitted once.
    return Maybe.fromCallable(new Callable<Card>() {
      @Override
      public Card call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
          final int _cursorIndexOfBarcodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodeType");
          final int _cursorIndexOfMsec = CursorUtil.getColumnIndexOrThrow(_cursor, "msec");
          final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final Card _result;
          // Only the first row is read; the query has no ORDER BY, so with two cards of the same
          // name SQLite decides which one is returned.
          if(_cursor.moveToFirst()) {
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpBarcode;
            if (_cursor.isNull(_cursorIndexOfBarcode)) {
              _tmpBarcode = null;
            } else {
              _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
            }
            final String _tmpBarcodeType;
            if (_cursor.isNull(_cursorIndexOfBarcodeType)) {
              _tmpBarcodeType = null;
            } else {
              _tmpBarcodeType = _cursor.getString(_cursorIndexOfBarcodeType);
            }
            final byte[] _tmpPicture;
            if (_cursor.isNull(_cursorIndexOfPicture)) {
              _tmpPicture = null;
            } else {
              _tmpPicture = _cursor.getBlob(_cursorIndexOfPicture);
            }
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            _result = new Card(_tmpName,_tmpBarcode,_tmpBarcodeType,_tmpPicture,_tmpPriority);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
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

  @Override
  public Single<Integer> selectMaxPriority() {
    // One above the highest priority, deleted cards included; 1 on an empty table, so the Single
    // always has a value.
    final String _sql = "SELECT IFNULL(MAX(priority), 0) + 1 FROM Card";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // The aggregate always yields exactly one row: stored priorities 1, 2 and 5 give MAX 5,
          // so the value read is 6.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          // A Single cannot emit null, so a missing row or a NULL value would be turned into
          // EmptyResultSetException on the error path.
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

  // No TypeConverters are needed: every column maps straight to long, int, String or byte[], and
  // deleted is handled inline as 1 or 0.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
