/*
 * Implements DepartmentDao over Room with one prepared statement adapter each for insert, delete
 * and update, and read methods that wrap their SQL in LiveData, Maybe or Single sources that run
 * nothing until observed or subscribed. Every row read builds a Department from id, name, imageId,
 * visibility, priority and picture, then copies msec and deleted in through setters. The two
 * LiveData lists share the Department table as their trigger, so any write through the adapters
 * makes both run again while observed; they differ only in the visibility filter.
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

import it.belsario.intellilist.models.Department;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the Department table. Writes run in one transaction each when the returned Single
 * is subscribed. nullif(?, 0) in the insert gives a department with id 0 a new id and stores any
 * other id as given, so the fallback department keeps id -1.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DepartmentDao_Impl implements DepartmentDao {
  // The single database behind every statement, transaction and cursor here.
  private final RoomDatabase __db;

  // Shared by both insert methods; its bind positions must keep the order of the columns named in
  // createQuery.
  private final EntityInsertionAdapter<Department> __insertionAdapterOfDepartment;

  private final EntityDeletionOrUpdateAdapter<Department> __deletionAdapterOfDepartment;

  // Serves both update methods; it writes all eight columns, so every field of the passed
  // Department overwrites the stored row, not just the changed ones.
  private final EntityDeletionOrUpdateAdapter<Department> __updateAdapterOfDepartment;

  public DepartmentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDepartment = new EntityInsertionAdapter<Department>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT a clash on id fails the statement with an exception; since that skips
        // setTransactionSuccessful, the whole batch in insert(List) is rolled back.
        return "INSERT OR ABORT INTO `Department` (`id`,`name`,`imageId`,`msec`,`visibility`,`deleted`,`picture`,`priority`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Department value) {
        // Bind order: 1 id, 2 name, 3 imageId, 4 msec, 5 visibility, 6 deleted, 7 picture, 8
        // priority. Only name and picture can be null, so only they have a bindNull branch.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getImageId());
        stmt.bindLong(4, value.getMsec());
        final int _tmp;
        // visibility and deleted are stored as 1 or 0; selectAllVisible relies on this, since it
        // tests visibility = 1 exactly.
        _tmp = value.isVisibility() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        if (value.getPicture() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindBlob(7, value.getPicture());
        }
        // priority is an int column written as long; selectMaxPriority reads its MAX to give the
        // next department its place.
        stmt.bindLong(8, value.getPriority());
      }
    };
    this.__deletionAdapterOfDepartment = new EntityDeletionOrUpdateAdapter<Department>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so the other fields of the passed Department are ignored; this
        // removes the row for good, unlike setting deleted and calling update.
        return "DELETE FROM `Department` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Department value) {
        // The same binding serves any Department object: a copy built with only the right id
        // deletes the stored row.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfDepartment = new EntityDeletionOrUpdateAdapter<Department>(__db) {
      @Override
      public String createQuery() {
        // id is both set and matched, and both slots come from getId, so an update never changes a
        // department's id; it only rewrites the other seven columns.
        return "UPDATE OR ABORT `Department` SET `id` = ?,`name` = ?,`imageId` = ?,`msec` = ?,`visibility` = ?,`deleted` = ?,`picture` = ?,`priority` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Department value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getImageId());
        stmt.bindLong(4, value.getMsec());
        final int _tmp;
        _tmp = value.isVisibility() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        if (value.getPicture() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindBlob(7, value.getPicture());
        }
        stmt.bindLong(8, value.getPriority());
        // Slot 9 is the WHERE id; a department with id 0, never inserted, matches no row and the
        // count is 0.
        stmt.bindLong(9, value.getId());
      }
    };
  }

  @Override
  public LiveData<List<Department>> selectAll() {
    // Hidden departments are included. A department flagged deleted drops out at once and comes
    // back when the undo clears the flag.
    final String _sql = "SELECT * FROM Department WHERE deleted = 0 ORDER BY priority";
    // No arguments, so 0 bind slots; the statement stays acquired until finalize below returns it
    // to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Any change to the Department table runs this query again while the LiveData is observed;
    // false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Department"}, false, new Callable<List<Department>>() {
      @Override
      public List<Department> call() throws Exception {
        // Runs each time the tracker fires; the cursor is closed in finally even if a column
        // lookup throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow fails fast if a column was renamed in the schema but not here.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
          final int _cursorIndexOfMsec = CursorUtil.getColumnIndexOrThrow(_cursor, "msec");
          final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          // Capacity set from the row count; no rows give an empty list, never null.
          final List<Department> _result = new ArrayList<Department>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Department _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpImageId;
            _tmpImageId = _cursor.getInt(_cursorIndexOfImageId);
            final boolean _tmpVisibility;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVisibility);
            // Any non-zero value reads as visible here, while selectAllVisible matches only 1, so
            // a stray 2 would count as visible in one list and be missing from the other.
            _tmpVisibility = _tmp != 0;
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final byte[] _tmpPicture;
            if (_cursor.isNull(_cursorIndexOfPicture)) {
              _tmpPicture = null;
            } else {
              _tmpPicture = _cursor.getBlob(_cursorIndexOfPicture);
            }
            // The constructor takes id, name, imageId, visibility, priority, picture, which is not
            // the column order; imageId and priority are both ints, so swapping them would still
            // compile and silently mix the two values.
            _item = new Department(_tmpId,_tmpName,_tmpImageId,_tmpVisibility,_tmpPriority,_tmpPicture);
            final long _tmpMsec;
            _tmpMsec = _cursor.getLong(_cursorIndexOfMsec);
            // msec and deleted are not constructor arguments, so they are set after construction;
            // leaving either setter out would drop the stored value.
            _item.setMsec(_tmpMsec);
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_1 != 0;
            _item.setDeleted(_tmpDeleted);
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
  public LiveData<List<Department>> selectAllVisible() {
    // Both conditions must hold: a hidden department (visibility 0) or one flagged deleted is left
    // out, and the rest keep the priority order of selectAll.
    final String _sql = "SELECT * FROM Department WHERE visibility = 1 AND deleted = 0 ORDER BY priority";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Registered on the same table as selectAll, so a write that only flips visibility refreshes
    // both lists.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Department"}, false, new Callable<List<Department>>() {
      @Override
      public List<Department> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
          final int _cursorIndexOfMsec = CursorUtil.getColumnIndexOrThrow(_cursor, "msec");
          final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final List<Department> _result = new ArrayList<Department>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Department _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpImageId;
            _tmpImageId = _cursor.getInt(_cursorIndexOfImageId);
            final boolean _tmpVisibility;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVisibility);
            _tmpVisibility = _tmp != 0;
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final byte[] _tmpPicture;
            if (_cursor.isNull(_cursorIndexOfPicture)) {
              _tmpPicture = null;
            } else {
              _tmpPicture = _cursor.getBlob(_cursorIndexOfPicture);
            }
            _item = new Department(_tmpId,_tmpName,_tmpImageId,_tmpVisibility,_tmpPriority,_tmpPicture);
            final long _tmpMsec;
            _tmpMsec = _cursor.getLong(_cursorIndexOfMsec);
            _item.setMsec(_tmpMsec);
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_1 != 0;
            _item.setDeleted(_tmpDeleted);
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
  public Single<Long> insert(final Department department) {
    // Nothing is inserted until subscription, and each further subscription inserts again.
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The transaction is opened on the subscribing thread, so the Single must be subscribed
        // off the main thread unless the database allows main-thread queries.
        __db.beginTransaction();
        try {
          // Returns the row id of the inserted department; an exception skips
          // setTransactionSuccessful, so the finally block rolls back.
          long _result = __insertionAdapterOfDepartment.insertAndReturnId(department);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<long[]> insert(final List<Department> departmentList) {
    return Single.fromCallable(new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        __db.beginTransaction();
        try {
          // One id per department in list order, all in one transaction; an empty list writes
          // nothing and returns an empty array.
          long[] _result = __insertionAdapterOfDepartment.insertAndReturnIdsArray(departmentList);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> update(final Department department) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Counts the rows changed: 1 when the id exists, 0 otherwise, which comes back as a
          // normal value, not an error.
          _total +=__updateAdapterOfDepartment.handle(department);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> update(final List<Department> departmentList) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // The counts of all departments are summed, so a list of four where one id is unknown
          // gives 3.
          _total +=__updateAdapterOfDepartment.handleMultiple(departmentList);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> delete(final Department department) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // 1 when a row with this id existed and was removed, 0 otherwise.
          _total +=__deletionAdapterOfDepartment.handle(department);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<Department> selectByExactName(final String name) {
    // Case-sensitive and without a visibility filter: "" finds the hidden fallback department.
    final String _sql = "SELECT * FROM Department WHERE name = ?";
    // The name is bound here at call time, so the Maybe always looks for the name given to this
    // call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL; since name = NULL matches nothing in SQL, the Maybe then completes
    // with no value.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // A null return from the callable completes the Maybe empty rather than with an error.
    return Maybe.fromCallable(new Callable<Department>() {
      @Override
      public Department call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
          final int _cursorIndexOfMsec = CursorUtil.getColumnIndexOrThrow(_cursor, "msec");
          final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final Department _result;
          // Only the first row is used; without ORDER BY, which of several same-named departments
          // comes back is left to SQLite. Deleted departments are not filtered out.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpImageId;
            _tmpImageId = _cursor.getInt(_cursorIndexOfImageId);
            final boolean _tmpVisibility;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVisibility);
            _tmpVisibility = _tmp != 0;
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final byte[] _tmpPicture;
            if (_cursor.isNull(_cursorIndexOfPicture)) {
              _tmpPicture = null;
            } else {
              _tmpPicture = _cursor.getBlob(_cursorIndexOfPicture);
            }
            _result = new Department(_tmpId,_tmpName,_tmpImageId,_tmpVisibility,_tmpPriority,_tmpPicture);
            final long _tmpMsec;
            _tmpMsec = _cursor.getLong(_cursorIndexOfMsec);
            _result.setMsec(_tmpMsec);
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_1 != 0;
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
    // Lists the ids of departments that have a stored picture, hidden and deleted ones included,
    // since neither flag is tested.
    final String _sql = "SELECT id FROM Department WHERE picture IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable always returns a list, possibly empty, so this Maybe emits a value even when no
    // department has a picture and never completes empty.
    return Maybe.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Long _item;
            // Each id is boxed into a Long; a NULL id would be added as null rather than skipped.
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
  public Single<Integer> selectMaxPriority() {
    // One above the highest priority; 1 on an empty table, so the Single always has a value.
    final String _sql = "SELECT IFNULL(MAX(priority), 0) + 1 FROM Department";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createSingle runs the query on subscription, so a new subscription reads the current maximum
    // again.
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // MAX covers the whole table, hidden and deleted departments included: priorities 3, 4
          // and 10 give 11.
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
          // A Single cannot carry null, so a missing row or a NULL value would become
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

  @Override
  public Maybe<Department> selectById(final long id) {
    final String _sql = "SELECT * FROM Department WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound at call time as a long; the query has no deleted or visibility filter, so a
    // soft-deleted or hidden department is still returned.
    _statement.bindLong(_argIndex, id);
    return Maybe.fromCallable(new Callable<Department>() {
      @Override
      public Department call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
          final int _cursorIndexOfMsec = CursorUtil.getColumnIndexOrThrow(_cursor, "msec");
          final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final Department _result;
          // When no row has this id the result is null and the Maybe completes empty.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpImageId;
            _tmpImageId = _cursor.getInt(_cursorIndexOfImageId);
            final boolean _tmpVisibility;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVisibility);
            _tmpVisibility = _tmp != 0;
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final byte[] _tmpPicture;
            if (_cursor.isNull(_cursorIndexOfPicture)) {
              _tmpPicture = null;
            } else {
              _tmpPicture = _cursor.getBlob(_cursorIndexOfPicture);
            }
            _result = new Department(_tmpId,_tmpName,_tmpImageId,_tmpVisibility,_tmpPriority,_tmpPicture);
            final long _tmpMsec;
            _tmpMsec = _cursor.getLong(_cursorIndexOfMsec);
            _result.setMsec(_tmpMsec);
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_1 != 0;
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
        // Returns the pooled statement once the callable is garbage collected; a Maybe that is
        // never subscribed still holds it until then.
        _statement.release();
      }
    });
  }

  // No TypeConverters are needed: the columns map to long, int, String and byte[], with booleans
  // stored inline as 1 or 0.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
