/*
 * Implements ContentsDao over a single Contents table with nine reusable write statements and ten
 * one-shot SELECT queries; nine of those queries turn each row into a ContentsEntity, and getCount
 * returns a single number. Each method is a suspending call handed to CoroutinesRoom.execute.
 * Writes ask for the transaction path and wrap their one statement in beginTransaction,
 * setTransactionSuccessful and endTransaction. Reads pass a CancellationSignal and run without a
 * transaction. Soft deletion is the state the methods share: updateDelete writes del = 'YES', and
 * most reads filter on del != 'YES', while getAllContents, getContentsIncludingDeleted and
 * getContentsForImport still return those rows. AppOrder positions hold only as long as callers
 * combine incrementOrder, updateOrder and decrementOrderMoreThan in the right order; no method
 * here renumbers rows on its own.
 */
package com.jalvovan.infra.database.userinfo.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalvovan.infra.database.userinfo.entity.ContentsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Each instance holds one database and one shared statement per write method. The statements are
 * built once in the constructor and reused across calls through acquire/release, so their SQL text
 * is fixed for the life of the DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContentsDao_Impl implements ContentsDao {
  // The database that every statement and query in this class runs against. It also supplies
  // beginTransaction/endTransaction for the write paths and is handed to CoroutinesRoom.execute,
  // which uses it to run each Callable.
  private final RoomDatabase __db;

  // Shared INSERT with twelve placeholders. The column order in its SQL fixes the bind indexes
  // used in insert, so a column added or moved here must be matched there index for index.
  private final SharedSQLiteStatement __preparedStmtOfInsert;

  // Shared UPDATE of lkey matched on pkey. Placeholder 1 is the new key and placeholder 2 is the
  // product key, the reverse of the order in which updateLicenseKey takes its parameters.
  private final SharedSQLiteStatement __preparedStmtOfUpdateLicenseKey;

  // Shared UPDATE of the valid column for rows whose pkey equals the bound key. The value is bound
  // as text first and the product key second.
  private final SharedSQLiteStatement __preparedStmtOfUpdateValid;

  // Shared UPDATE of LastCheckDate by pkey. The date is bound as text exactly as the caller passes
  // it, with no formatting in this class.
  private final SharedSQLiteStatement __preparedStmtOfUpdateLastCheckDate;

  // Shared UPDATE that sets AppOrder on the rows matching one pkey. It leaves every other row's
  // position as it is.
  private final SharedSQLiteStatement __preparedStmtOfUpdateOrder;

  // Shared UPDATE with no placeholders and no WHERE clause. It adds one to AppOrder on every row
  // in the table, soft-deleted rows included.
  private final SharedSQLiteStatement __preparedStmtOfIncrementOrder;

  // Shared UPDATE with one placeholder. It lowers AppOrder by one on each row whose position is
  // strictly greater than the bound value.
  private final SharedSQLiteStatement __preparedStmtOfDecrementOrderMoreThan;

  // Shared soft-delete statement. It marks rows with del = 'YES' and keeps them in the table,
  // which is what the del != 'YES' filters in the read queries rely on.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDelete;

  // Shared hard-delete statement. It removes the rows for one pkey outright, so even
  // getAllContents and getContentsIncludingDeleted no longer see them.
  private final SharedSQLiteStatement __preparedStmtOfDeleteContents;

  // Builds one SharedSQLiteStatement subclass per write, each bound to the same database.
  // createQuery is only asked for its SQL when a statement is first compiled on acquire, so
  // constructing the DAO runs no SQL.
  public ContentsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfInsert = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "INSERT INTO Contents(pkey, name, lkey, mask, ver, del, valid, trialPeriod, trialRegistered, copyright, AppOrder, LastCheckDate) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
      }
    };
    this.__preparedStmtOfUpdateLicenseKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is lkey then pkey. Every row whose pkey matches is changed, and an
        // unknown pkey changes nothing.
        final String _query = "UPDATE Contents SET lkey = ? WHERE pkey = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateValid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is valid then pkey. The stored value is whatever string the caller
        // binds; nothing here checks it.
        final String _query = "UPDATE Contents SET valid = ? WHERE pkey = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastCheckDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is LastCheckDate then pkey. The column is plain text from this code's
        // point of view.
        final String _query = "UPDATE Contents SET LastCheckDate = ? WHERE pkey = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is the new position, bound as a long, then pkey. Nothing here stops
        // two rows from ending up with the same AppOrder.
        final String _query = "UPDATE Contents SET AppOrder = ? WHERE pkey = ?";
        return _query;
      }
    };
    this.__preparedStmtOfIncrementOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Example: positions 0, 1, 2 become 1, 2, 3, which leaves 0 unused. Rows whose AppOrder is
        // NULL stay NULL, since NULL + 1 is NULL in SQL.
        final String _query = "UPDATE Contents SET AppOrder = AppOrder + 1";
        return _query;
      }
    };
    this.__preparedStmtOfDecrementOrderMoreThan = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The comparison is strict. Example: positions 0, 1, 2, 3 with bound 1 become 0, 1, 1, 2,
        // so the row already at 1 is untouched and now shares its value with the row that moved
        // down. Rows with NULL AppOrder never match.
        final String _query = "UPDATE Contents SET AppOrder = AppOrder - 1 WHERE ? < AppOrder";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The literal 'YES' has to match the del != 'YES' filters in the read queries exactly.
        // Writing a different spelling here would leave "deleted" rows visible.
        final String _query = "UPDATE Contents SET del = 'YES' WHERE pkey = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteContents = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the rows with this pkey without touching other rows' AppOrder. Any gap left in
        // the positions stays until decrementOrderMoreThan is called.
        final String _query = "DELETE FROM Contents WHERE pkey = ?";
        return _query;
      }
    };
  }

  // Binds all twelve values in the column order of the INSERT, then runs the insert in its own
  // transaction. It completes with Unit through the continuation. trialPeriod and appOrder are
  // ints that widen to long when bound.
  @Override
  public Object insert(final String productKey, final String name, final String licenseKey,
      final String mask, final String version, final String delete, final String valid,
      final int trialPeriod, final String trialRegistered, final String copyright, final int appOrder,
      final String lastCheckDate, Continuation<? super Unit> continuation) {
    // Passing true sends the Callable down Room's transaction path. The caller suspends until the
    // insert has committed or thrown.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Takes the shared compiled statement. It is handed back with release in the outer finally
        // so the next insert can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfInsert.acquire();
        // Bind indexes are 1-based and follow the placeholder order of the INSERT. Index 1 is
        // pkey.
        int _argIndex = 1;
        _stmt.bindString(_argIndex, productKey);
        _argIndex = 2;
        _stmt.bindString(_argIndex, name);
        _argIndex = 3;
        _stmt.bindString(_argIndex, licenseKey);
        _argIndex = 4;
        _stmt.bindString(_argIndex, mask);
        _argIndex = 5;
        _stmt.bindString(_argIndex, version);
        _argIndex = 6;
        _stmt.bindString(_argIndex, delete);
        _argIndex = 7;
        _stmt.bindString(_argIndex, valid);
        _argIndex = 8;
        // trialPeriod goes in at index 8 as an integer, and getAllContents and the other readers
        // read it back as an Integer.
        _stmt.bindLong(_argIndex, trialPeriod);
        _argIndex = 9;
        _stmt.bindString(_argIndex, trialRegistered);
        _argIndex = 10;
        if (copyright == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, copyright);
        }
        _argIndex = 11;
        // appOrder is bound at index 11. Its value decides where the row lands in the AppOrder
        // sorts used by getContents and getContentsForSearchInfo.
        _stmt.bindLong(_argIndex, appOrder);
        _argIndex = 12;
        // lastCheckDate is the last placeholder. It is stored as text, in whatever form the caller
        // passes it.
        _stmt.bindString(_argIndex, lastCheckDate);
        try {
          // All binding happens before the transaction opens, so the transaction only wraps the
          // single executeInsert.
          __db.beginTransaction();
          try {
            // executeInsert returns the new rowid, which is dropped here. Callers that need the id
            // must look the row up again.
            _stmt.executeInsert();
            // Marks the transaction as good. If executeInsert throws, this line is skipped and the
            // endTransaction below rolls the insert back.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            // Runs on both the success and the failure path, so the transaction opened above is
            // always closed before the statement is released.
            __db.endTransaction();
          }
        } finally {
          // Gives the statement back to its SharedSQLiteStatement wrapper. Without this, later
          // calls would not get the cached compiled statement back.
          __preparedStmtOfInsert.release(_stmt);
        }
      }
    }, continuation);
  }

  // Replaces lkey on every row whose pkey equals productKey, in a transaction. An unknown
  // productKey updates zero rows and still completes normally.
  @Override
  public Object updateLicenseKey(final String productKey, final String licenseKey,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLicenseKey.acquire();
        int _argIndex = 1;
        // licenseKey goes first because the SQL reads SET lkey = ? WHERE pkey = ?. Swapping these
        // two binds would write the product key into lkey.
        _stmt.bindString(_argIndex, licenseKey);
        _argIndex = 2;
        _stmt.bindString(_argIndex, productKey);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the count of changed rows, which is discarded. The
            // caller cannot tell whether any row matched.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateLicenseKey.release(_stmt);
        }
      }
    }, continuation);
  }

  // Overwrites the valid column for the given pkey inside a transaction. It follows the same
  // acquire, bind, execute, release order as updateLicenseKey.
  @Override
  public Object updateValid(final String productKey, final String valid,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateValid.acquire();
        int _argIndex = 1;
        // The new value takes placeholder 1 and the product key placeholder 2, matching SET valid
        // = ? WHERE pkey = ?.
        _stmt.bindString(_argIndex, valid);
        _argIndex = 2;
        _stmt.bindString(_argIndex, productKey);
        try {
          __db.beginTransaction();
          try {
            // Zero matched rows are not an error. The count is ignored, just as in the other
            // update methods.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateValid.release(_stmt);
        }
      }
    }, continuation);
  }

  // Stores a new LastCheckDate for the given pkey in one transaction. The string is written
  // exactly as given.
  @Override
  public Object updateLastCheckDate(final String productKey, final String lastCheckDate,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastCheckDate.acquire();
        int _argIndex = 1;
        // The date string is bound first and productKey second, following the placeholder order of
        // the UPDATE.
        _stmt.bindString(_argIndex, lastCheckDate);
        _argIndex = 2;
        _stmt.bindString(_argIndex, productKey);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateLastCheckDate.release(_stmt);
        }
      }
    }, continuation);
  }

  // Sets AppOrder on the rows for one pkey. Because no other rows shift, keeping positions unique
  // is left to the caller, for example by running decrementOrderMoreThan or incrementOrder around
  // this call.
  @Override
  public Object updateOrder(final String productKey, final int order,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrder.acquire();
        int _argIndex = 1;
        // The int position is widened to long for binding. Negative values are stored as given.
        _stmt.bindLong(_argIndex, order);
        _argIndex = 2;
        _stmt.bindString(_argIndex, productKey);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateOrder.release(_stmt);
        }
      }
    }, continuation);
  }

  // Moves every row one position down the AppOrder sort, with no arguments and no filter. After
  // this call position 0 is free, for example for a row inserted with appOrder 0.
  @Override
  public Object incrementOrder(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // This statement has no placeholders, so it goes straight from acquire into the
        // transaction with nothing to bind.
        final SupportSQLiteStatement _stmt = __preparedStmtOfIncrementOrder.acquire();
        try {
          __db.beginTransaction();
          try {
            // Changes every row in a single statement, so inside this transaction the shift is all
            // or nothing.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfIncrementOrder.release(_stmt);
        }
      }
    }, continuation);
  }

  // Closes the gap above a position by lowering AppOrder on the rows placed after it. Example:
  // bound 2 with positions 0 to 4 turns 3 and 4 into 2 and 3, while 0, 1 and 2 stay.
  @Override
  public Object decrementOrderMoreThan(final int order, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDecrementOrderMoreThan.acquire();
        int _argIndex = 1;
        // order fills the lone placeholder on the left of ? < AppOrder, so only rows whose
        // AppOrder is strictly greater than order move.
        _stmt.bindLong(_argIndex, order);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDecrementOrderMoreThan.release(_stmt);
        }
      }
    }, continuation);
  }

  // Soft-deletes the rows for productKey by setting del to 'YES'. Their AppOrder and other columns
  // are kept, and the readers that skip deleted rows stop returning them.
  @Override
  public Object updateDelete(final String productKey, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDelete.acquire();
        int _argIndex = 1;
        // productKey fills the only placeholder. The 'YES' value is part of the SQL text itself,
        // not a bound value.
        _stmt.bindString(_argIndex, productKey);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateDelete.release(_stmt);
        }
      }
    }, continuation);
  }

  // Removes the rows for productKey outright in one transaction. Unlike updateDelete, nothing is
  // left for getContentsIncludingDeleted to find.
  @Override
  public Object deleteContents(final String productKey, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteContents.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, productKey);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete also runs DELETE statements. The number of removed rows is
            // discarded.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteContents.release(_stmt);
        }
      }
    }, continuation);
  }

  // Counts every row in Contents, soft-deleted ones included, and resumes the caller with that
  // count as an Integer.
  @Override
  public Object getCount(Continuation<? super Integer> continuation) {
    final String _sql = "SELECT COUNT(*) FROM Contents";
    // Takes a pooled query object sized for zero arguments. It is returned to the pool in the
    // finally block once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is handed to CoroutinesRoom.execute so that cancelling the calling coroutine can
    // cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction. The read runs through Room's query path, and the Callable's
    // return value becomes the suspend result.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Opens the cursor directly; the false argument asks Room not to copy the result into
        // memory first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always yields one row, so moveToFirst is expected to succeed. An empty cursor
          // falls back to 0 rather than failing.
          if(_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          // The cursor is closed first and the pooled query released after, on both the success
          // and the exception paths.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns every row in Contents, soft-deleted ones included, as ContentsEntity objects. There is
  // no ORDER BY, so the order is whatever SQLite produces.
  @Override
  public Object getAllContents(Continuation<? super List<ContentsEntity>> continuation) {
    final String _sql = "SELECT * FROM Contents";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ContentsEntity>>() {
      @Override
      public List<ContentsEntity> call() throws Exception {
        // The cursor holds every column from SELECT *. Each one is looked up by name below rather
        // than by position.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved once before the loop. getColumnIndexOrThrow throws if a
          // name such as rowid is absent from the result, so all thirteen names must be present.
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
          final int _cursorIndexOfPKey = CursorUtil.getColumnIndexOrThrow(_cursor, "pkey");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLKey = CursorUtil.getColumnIndexOrThrow(_cursor, "lkey");
          final int _cursorIndexOfMask = CursorUtil.getColumnIndexOrThrow(_cursor, "mask");
          final int _cursorIndexOfVer = CursorUtil.getColumnIndexOrThrow(_cursor, "ver");
          final int _cursorIndexOfDel = CursorUtil.getColumnIndexOrThrow(_cursor, "del");
          final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
          final int _cursorIndexOfTrialPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "trialPeriod");
          final int _cursorIndexOfTrialRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "trialRegistered");
          final int _cursorIndexOfCopyright = CursorUtil.getColumnIndexOrThrow(_cursor, "copyright");
          final int _cursorIndexOfAppOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "AppOrder");
          final int _cursorIndexOfLastCheckDate = CursorUtil.getColumnIndexOrThrow(_cursor, "LastCheckDate");
          // The list is presized to the cursor's row count. An empty table gives an empty list,
          // never null.
          final List<ContentsEntity> _result = new ArrayList<ContentsEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext both advances and ends the loop
          // after the last row.
          while(_cursor.moveToNext()) {
            final ContentsEntity _item;
            final int _tmpRowId;
            // rowid is read as a primitive int with no null check, unlike every other column
            // below.
            _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
            final String _tmpPKey;
            // Each text column is checked with isNull first, so SQL NULL becomes Java null instead
            // of whatever getString would give.
            if (_cursor.isNull(_cursorIndexOfPKey)) {
              _tmpPKey = null;
            } else {
              _tmpPKey = _cursor.getString(_cursorIndexOfPKey);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpLKey;
            if (_cursor.isNull(_cursorIndexOfLKey)) {
              _tmpLKey = null;
            } else {
              _tmpLKey = _cursor.getString(_cursorIndexOfLKey);
            }
            final String _tmpMask;
            if (_cursor.isNull(_cursorIndexOfMask)) {
              _tmpMask = null;
            } else {
              _tmpMask = _cursor.getString(_cursorIndexOfMask);
            }
            final String _tmpVer;
            if (_cursor.isNull(_cursorIndexOfVer)) {
              _tmpVer = null;
            } else {
              _tmpVer = _cursor.getString(_cursorIndexOfVer);
            }
            final String _tmpDel;
            if (_cursor.isNull(_cursorIndexOfDel)) {
              _tmpDel = null;
            } else {
              _tmpDel = _cursor.getString(_cursorIndexOfDel);
            }
            final String _tmpValid;
            if (_cursor.isNull(_cursorIndexOfValid)) {
              _tmpValid = null;
            } else {
              _tmpValid = _cursor.getString(_cursorIndexOfValid);
            }
            // trialPeriod is kept as an Integer so that a NULL column stays null rather than
            // turning into the 0 that getInt would return.
            final Integer _tmpTrialPeriod;
            if (_cursor.isNull(_cursorIndexOfTrialPeriod)) {
              _tmpTrialPeriod = null;
            } else {
              _tmpTrialPeriod = _cursor.getInt(_cursorIndexOfTrialPeriod);
            }
            final String _tmpTrialRegistered;
            if (_cursor.isNull(_cursorIndexOfTrialRegistered)) {
              _tmpTrialRegistered = null;
            } else {
              _tmpTrialRegistered = _cursor.getString(_cursorIndexOfTrialRegistered);
            }
            final String _tmpCopyright;
            if (_cursor.isNull(_cursorIndexOfCopyright)) {
              _tmpCopyright = null;
            } else {
              _tmpCopyright = _cursor.getString(_cursorIndexOfCopyright);
            }
            // AppOrder is read the same way as trialPeriod; a NULL position reaches the entity as
            // null.
            final Integer _tmpAppOrder;
            if (_cursor.isNull(_cursorIndexOfAppOrder)) {
              _tmpAppOrder = null;
            } else {
              _tmpAppOrder = _cursor.getInt(_cursorIndexOfAppOrder);
            }
            final String _tmpLastCheckDate;
            if (_cursor.isNull(_cursorIndexOfLastCheckDate)) {
              _tmpLastCheckDate = null;
            } else {
              _tmpLastCheckDate = _cursor.getString(_cursorIndexOfLastCheckDate);
            }
            // The arguments follow ContentsEntity's constructor order: rowid, then the twelve
            // INSERT columns in their INSERT order. Reordering them would silently swap fields.
            _item = new ContentsEntity(_tmpRowId,_tmpPKey,_tmpName,_tmpLKey,_tmpMask,_tmpVer,_tmpDel,_tmpValid,_tmpTrialPeriod,_tmpTrialRegistered,_tmpCopyright,_tmpAppOrder,_tmpLastCheckDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs whether mapping succeeds or throws, so neither the cursor nor the pooled query is
          // left open.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns the rows that are not soft-deleted, sorted by AppOrder ascending. This gives the list
  // in its stored positions.
  @Override
  public Object getContents(Continuation<? super List<ContentsEntity>> continuation) {
    // del != 'YES' also drops rows whose del is NULL, because a comparison with NULL is not true
    // in SQL. In an ascending sort SQLite places NULL AppOrder values before every number.
    final String _sql = "SELECT * FROM Contents WHERE del != 'YES' ORDER BY AppOrder";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ContentsEntity>>() {
      @Override
      public List<ContentsEntity> call() throws Exception {
        // Reads through the same column lookup and row mapping as getAllContents. Only the WHERE
        // and ORDER BY clauses differ.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
          final int _cursorIndexOfPKey = CursorUtil.getColumnIndexOrThrow(_cursor, "pkey");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLKey = CursorUtil.getColumnIndexOrThrow(_cursor, "lkey");
          final int _cursorIndexOfMask = CursorUtil.getColumnIndexOrThrow(_cursor, "mask");
          final int _cursorIndexOfVer = CursorUtil.getColumnIndexOrThrow(_cursor, "ver");
          final int _cursorIndexOfDel = CursorUtil.getColumnIndexOrThrow(_cursor, "del");
          final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
          final int _cursorIndexOfTrialPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "trialPeriod");
          final int _cursorIndexOfTrialRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "trialRegistered");
          final int _cursorIndexOfCopyright = CursorUtil.getColumnIndexOrThrow(_cursor, "copyright");
          final int _cursorIndexOfAppOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "AppOrder");
          final int _cursorIndexOfLastCheckDate = CursorUtil.getColumnIndexOrThrow(_cursor, "LastCheckDate");
          // Presized from getCount on this filtered cursor, so the capacity equals the number of
          // rows that passed the filter.
          final List<ContentsEntity> _result = new ArrayList<ContentsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContentsEntity _item;
            final int _tmpRowId;
            // rowid again goes into a primitive int; every other field keeps its nulls.
            _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
            final String _tmpPKey;
            if (_cursor.isNull(_cursorIndexOfPKey)) {
              _tmpPKey = null;
            } else {
              _tmpPKey = _cursor.getString(_cursorIndexOfPKey);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpLKey;
            if (_cursor.isNull(_cursorIndexOfLKey)) {
              _tmpLKey = null;
            } else {
              _tmpLKey = _cursor.getString(_cursorIndexOfLKey);
            }
            final String _tmpMask;
            if (_cursor.isNull(_cursorIndexOfMask)) {
              _tmpMask = null;
            } else {
              _tmpMask = _cursor.getString(_cursorIndexOfMask);
            }
            final String _tmpVer;
            if (_cursor.isNull(_cursorIndexOfVer)) {
              _tmpVer = null;
            } else {
              _tmpVer = _cursor.getString(_cursorIndexOfVer);
            }
            final String _tmpDel;
            if (_cursor.isNull(_cursorIndexOfDel)) {
              _tmpDel = null;
            } else {
              _tmpDel = _cursor.getString(_cursorIndexOfDel);
            }
            final String _tmpValid;
            if (_cursor.isNull(_cursorIndexOfValid)) {
              _tmpValid = null;
            } else {
              _tmpValid = _cursor.getString(_cursorIndexOfValid);
            }
            final Integer _tmpTrialPeriod;
            if (_cursor.isNull(_cursorIndexOfTrialPeriod)) {
              _tmpTrialPeriod = null;
            } else {
              _tmpTrialPeriod = _cursor.getInt(_cursorIndexOfTrialPeriod);
            }
            final String _tmpTrialRegistered;
            if (_cursor.isNull(_cursorIndexOfTrialRegistered)) {
              _tmpTrialRegistered = null;
            } else {
              _tmpTrialRegistered = _cursor.getString(_cursorIndexOfTrialRegistered);
            }
            final String _tmpCopyright;
            if (_cursor.isNull(_cursorIndexOfCopyright)) {
              _tmpCopyright = null;
            } else {
              _tmpCopyright = _cursor.getString(_cursorIndexOfCopyright);
            }
            final Integer _tmpAppOrder;
            if (_cursor.isNull(_cursorIndexOfAppOrder)) {
              _tmpAppOrder = null;
            } else {
              _tmpAppOrder = _cursor.getInt(_cursorIndexOfAppOrder);
            }
            final String _tmpLastCheckDate;
            if (_cursor.isNull(_cursorIndexOfLastCheckDate)) {
              _tmpLastCheckDate = null;
            } else {
              _tmpLastCheckDate = _cursor.getString(_cursorIndexOfLastCheckDate);
            }
            // Entities are added in cursor order, so the returned list keeps the AppOrder sort.
            _item = new ContentsEntity(_tmpRowId,_tmpPKey,_tmpName,_tmpLKey,_tmpMask,_tmpVer,_tmpDel,_tmpValid,_tmpTrialPeriod,_tmpTrialRegistered,_tmpCopyright,_tmpAppOrder,_tmpLastCheckDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Looks up the rows whose pkey equals productKey exactly, leaving out soft-deleted rows. It
  // returns a list, so no match gives an empty list and duplicate keys give several entries.
  @Override
  public Object getContents(final String productKey,
      Continuation<? super List<ContentsEntity>> continuation) {
    // Exact equality, not LIKE, so no wildcard handling applies. Compare
    // getContentsWithProductKey, which matches on a substring.
    final String _sql = "SELECT * FROM Contents WHERE del != 'YES' AND pkey = ?";
    // The pooled query is sized for one argument, matching the single ? in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The key is bound before execute is called. The Callable only runs the already bound query
    // and releases it afterwards.
    _statement.bindString(_argIndex, productKey);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ContentsEntity>>() {
      @Override
      public List<ContentsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
          final int _cursorIndexOfPKey = CursorUtil.getColumnIndexOrThrow(_cursor, "pkey");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLKey = CursorUtil.getColumnIndexOrThrow(_cursor, "lkey");
          final int _cursorIndexOfMask = CursorUtil.getColumnIndexOrThrow(_cursor, "mask");
          final int _cursorIndexOfVer = CursorUtil.getColumnIndexOrThrow(_cursor, "ver");
          final int _cursorIndexOfDel = CursorUtil.getColumnIndexOrThrow(_cursor, "del");
          final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
          final int _cursorIndexOfTrialPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "trialPeriod");
          final int _cursorIndexOfTrialRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "trialRegistered");
          final int _cursorIndexOfCopyright = CursorUtil.getColumnIndexOrThrow(_cursor, "copyright");
          final int _cursorIndexOfAppOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "AppOrder");
          final int _cursorIndexOfLastCheckDate = CursorUtil.getColumnIndexOrThrow(_cursor, "LastCheckDate");
          // Normally holds zero or one entity when pkeys are distinct, but nothing in this method
          // relies on that.
          final List<ContentsEntity> _result = new ArrayList<ContentsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContentsEntity _item;
            final int _tmpRowId;
            _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
            final String _tmpPKey;
            if (_cursor.isNull(_cursorIndexOfPKey)) {
              _tmpPKey = null;
            } else {
              _tmpPKey = _cursor.getString(_cursorIndexOfPKey);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpLKey;
            if (_cursor.isNull(_cursorIndexOfLKey)) {
              _tmpLKey = null;
            } else {
              _tmpLKey = _cursor.getString(_cursorIndexOfLKey);
            }
            final String _tmpMask;
            if (_cursor.isNull(_cursorIndexOfMask)) {
              _tmpMask = null;
            } else {
              _tmpMask = _cursor.getString(_cursorIndexOfMask);
            }
            final String _tmpVer;
            if (_cursor.isNull(_cursorIndexOfVer)) {
              _tmpVer = null;
            } else {
              _tmpVer = _cursor.getString(_cursorIndexOfVer);
            }
            final String _tmpDel;
            if (_cursor.isNull(_cursorIndexOfDel)) {
              _tmpDel = null;
            } else {
              _tmpDel = _cursor.getString(_cursorIndexOfDel);
            }
            final String _tmpValid;
            if (_cursor.isNull(_cursorIndexOfValid)) {
              _tmpValid = null;
            } else {
              _tmpValid = _cursor.getString(_cursorIndexOfValid);
            }
            final Integer _tmpTrialPeriod;
            if (_cursor.isNull(_cursorIndexOfTrialPeriod)) {
              _tmpTrialPeriod = null;
            } else {
              _tmpTrialPeriod = _cursor.getInt(_cursorIndexOfTrialPeriod);
            }
            final String _tmpTrialRegistered;
            if (_cursor.isNull(_cursorIndexOfTrialRegistered)) {
              _tmpTrialRegistered = null;
            } else {
              _tmpTrialRegistered = _cursor.getString(_cursorIndexOfTrialRegistered);
            }
            final String _tmpCopyright;
            if (_cursor.isNull(_cursorIndexOfCopyright)) {
              _tmpCopyright = null;
            } else {
              _tmpCopyright = _cursor.getString(_cursorIndexOfCopyright);
            }
            final Integer _tmpAppOrder;
            if (_cursor.isNull(_cursorIndexOfAppOrder)) {
              _tmpAppOrder = null;
            } else {
              _tmpAppOrder = _cursor.getInt(_cursorIndexOfAppOrder);
            }
            final String _tmpLastCheckDate;
            if (_cursor.isNull(_cursorIndexOfLastCheckDate)) {
              _tmpLastCheckDate = null;
            } else {
              _tmpLastCheckDate = _cursor.getString(_cursorIndexOfLastCheckDate);
            }
            // Built the same way as in the other readers; a soft-deleted row never reaches this
            // point because of the WHERE clause.
            _item = new ContentsEntity(_tmpRowId,_tmpPKey,_tmpName,_tmpLKey,_tmpMask,_tmpVer,_tmpDel,_tmpValid,_tmpTrialPeriod,_tmpTrialRegistered,_tmpCopyright,_tmpAppOrder,_tmpLastCheckDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Substring search on pkey among rows that are not soft-deleted. There is no ORDER BY, so the
  // result order is unspecified.
  @Override
  public Object getContentsWithProductKey(final String productKey,
      Continuation<? super List<ContentsEntity>> continuation) {
    // '%' || ? || '%' wraps the argument, so "12" matches "0123" and "120". Any % or _ inside
    // productKey acts as a wildcard, an empty string matches every non-null pkey, and SQLite's
    // LIKE ignores ASCII letter case by default.
    final String _sql = "SELECT * FROM Contents WHERE del != 'YES' AND pkey LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The search text is bound as a parameter, so it is never pasted into the SQL text. Only the
    // LIKE wildcards above have special meaning inside it.
    _statement.bindString(_argIndex, productKey);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ContentsEntity>>() {
      @Override
      public List<ContentsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
          final int _cursorIndexOfPKey = CursorUtil.getColumnIndexOrThrow(_cursor, "pkey");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLKey = CursorUtil.getColumnIndexOrThrow(_cursor, "lkey");
          final int _cursorIndexOfMask = CursorUtil.getColumnIndexOrThrow(_cursor, "mask");
          final int _cursorIndexOfVer = CursorUtil.getColumnIndexOrThrow(_cursor, "ver");
          final int _cursorIndexOfDel = CursorUtil.getColumnIndexOrThrow(_cursor, "del");
          final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
          final int _cursorIndexOfTrialPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "trialPeriod");
          final int _cursorIndexOfTrialRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "trialRegistered");
          final int _cursorIndexOfCopyright = CursorUtil.getColumnIndexOrThrow(_cursor, "copyright");
          final int _cursorIndexOfAppOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "AppOrder");
          final int _cursorIndexOfLastCheckDate = CursorUtil.getColumnIndexOrThrow(_cursor, "LastCheckDate");
          // Sized from the filtered cursor's count. A search that matches nothing returns an empty
          // list.
          final List<ContentsEntity> _result = new ArrayList<ContentsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContentsEntity _item;
            final int _tmpRowId;
            _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
            final String _tmpPKey;
            if (_cursor.isNull(_cursorIndexOfPKey)) {
              _tmpPKey = null;
            } else {
              _tmpPKey = _cursor.getString(_cursorIndexOfPKey);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpLKey;
            if (_cursor.isNull(_cursorIndexOfLKey)) {
              _tmpLKey = null;
            } else {
              _tmpLKey = _cursor.getString(_cursorIndexOfLKey);
            }
            final String _tmpMask;
            if (_cursor.isNull(_cursorIndexOfMask)) {
              _tmpMask = null;
            } else {
              _tmpMask = _cursor.getString(_cursorIndexOfMask);
            }
            final String _tmpVer;
            if (_cursor.isNull(_cursorIndexOfVer)) {
              _tmpVer = null;
            } else {
              _tmpVer = _cursor.getString(_cursorIndexOfVer);
            }
            final String _tmpDel;
            if (_cursor.isNull(_cursorIndexOfDel)) {
              _tmpDel = null;
            } else {
              _tmpDel = _cursor.getString(_cursorIndexOfDel);
            }
            final String _tmpValid;
            if (_cursor.isNull(_cursorIndexOfValid)) {
              _tmpValid = null;
            } else {
              _tmpValid = _cursor.getString(_cursorIndexOfValid);
            }
            final Integer _tmpTrialPeriod;
            if (_cursor.isNull(_cursorIndexOfTrialPeriod)) {
              _tmpTrialPeriod = null;
            } else {
              _tmpTrialPeriod = _cursor.getInt(_cursorIndexOfTrialPeriod);
            }
            final String _tmpTrialRegistered;
            if (_cursor.isNull(_cursorIndexOfTrialRegistered)) {
              _tmpTrialRegistered = null;
            } else {
              _tmpTrialRegistered = _cursor.getString(_cursorIndexOfTrialRegistered);
            }
            final String _tmpCopyright;
            if (_cursor.isNull(_cursorIndexOfCopyright)) {
              _tmpCopyright = null;
            } else {
              _tmpCopyright = _cursor.getString(_cursorIndexOfCopyright);
            }
            final Integer _tmpAppOrder;
            if (_cursor.isNull(_cursorIndexOfAppOrder)) {
              _tmpAppOrder = null;
            } else {
              _tmpAppOrder = _cursor.getInt(_cursorIndexOfAppOrder);
            }
            final String _tmpLastCheckDate;
            if (_cursor.isNull(_cursorIndexOfLastCheckDate)) {
              _tmpLastCheckDate = null;
            } else {
              _tmpLastCheckDate = _cursor.getString(_cursorIndexOfLastCheckDate);
            }
            // Each matching row maps to an entity in the order SQLite returns it.
            _item = new ContentsEntity(_tmpRowId,_tmpPKey,_tmpName,_tmpLKey,_tmpMask,_tmpVer,_tmpDel,_tmpValid,_tmpTrialPeriod,_tmpTrialRegistered,_tmpCopyright,_tmpAppOrder,_tmpLastCheckDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns the rows whose name contains the given text, except the pkey '900004' and the pkey
  // passed as excludeProductKey. Soft-deleted rows are not filtered out here, and no order is
  // imposed.
  @Override
  public Object getContentsForImport(final String name, final String excludeProductKey,
      Continuation<? super List<ContentsEntity>> continuation) {
    // Example: name "dict" and excludeProductKey "100" return every row whose name contains "dict"
    // in any ASCII case, except pkeys "100" and "900004". A row with a NULL pkey fails both !=
    // tests and is also left out.
    final String _sql = "SELECT * FROM Contents WHERE pkey != '900004' AND name LIKE '%' || ? || '%' AND pkey != ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // name fills the first placeholder inside the LIKE pattern. The bind indexes follow the
    // placeholders from left to right.
    _statement.bindString(_argIndex, name);
    _argIndex = 2;
    // excludeProductKey fills the second placeholder, in the final pkey != ? test.
    _statement.bindString(_argIndex, excludeProductKey);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ContentsEntity>>() {
      @Override
      public List<ContentsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
          final int _cursorIndexOfPKey = CursorUtil.getColumnIndexOrThrow(_cursor, "pkey");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLKey = CursorUtil.getColumnIndexOrThrow(_cursor, "lkey");
          final int _cursorIndexOfMask = CursorUtil.getColumnIndexOrThrow(_cursor, "mask");
          final int _cursorIndexOfVer = CursorUtil.getColumnIndexOrThrow(_cursor, "ver");
          final int _cursorIndexOfDel = CursorUtil.getColumnIndexOrThrow(_cursor, "del");
          final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
          final int _cursorIndexOfTrialPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "trialPeriod");
          final int _cursorIndexOfTrialRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "trialRegistered");
          final int _cursorIndexOfCopyright = CursorUtil.getColumnIndexOrThrow(_cursor, "copyright");
          final int _cursorIndexOfAppOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "AppOrder");
          final int _cursorIndexOfLastCheckDate = CursorUtil.getColumnIndexOrThrow(_cursor, "LastCheckDate");
          // The list is presized from this cursor's count; the mapping that follows is the same as
          // in every other reader.
          final List<ContentsEntity> _result = new ArrayList<ContentsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContentsEntity _item;
            final int _tmpRowId;
            _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
            final String _tmpPKey;
            if (_cursor.isNull(_cursorIndexOfPKey)) {
              _tmpPKey = null;
            } else {
              _tmpPKey = _cursor.getString(_cursorIndexOfPKey);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpLKey;
            if (_cursor.isNull(_cursorIndexOfLKey)) {
              _tmpLKey = null;
            } else {
              _tmpLKey = _cursor.getString(_cursorIndexOfLKey);
            }
            final String _tmpMask;
            if (_cursor.isNull(_cursorIndexOfMask)) {
              _tmpMask = null;
            } else {
              _tmpMask = _cursor.getString(_cursorIndexOfMask);
            }
            final String _tmpVer;
            if (_cursor.isNull(_cursorIndexOfVer)) {
              _tmpVer = null;
            } else {
              _tmpVer = _cursor.getString(_cursorIndexOfVer);
            }
            final String _tmpDel;
            if (_cursor.isNull(_cursorIndexOfDel)) {
              _tmpDel = null;
            } else {
              _tmpDel = _cursor.getString(_cursorIndexOfDel);
            }
            final String _tmpValid;
            if (_cursor.isNull(_cursorIndexOfValid)) {
              _tmpValid = null;
            } else {
              _tmpValid = _cursor.getString(_cursorIndexOfValid);
            }
            final Integer _tmpTrialPeriod;
            if (_cursor.isNull(_cursorIndexOfTrialPeriod)) {
              _tmpTrialPeriod = null;
            } else {
              _tmpTrialPeriod = _cursor.getInt(_cursorIndexOfTrialPeriod);
            }
            final String _tmpTrialRegistered;
            if (_cursor.isNull(_cursorIndexOfTrialRegistered)) {
              _tmpTrialRegistered = null;
            } else {
              _tmpTrialRegistered = _cursor.getString(_cursorIndexOfTrialRegistered);
            }
            final String _tmpCopyright;
            if (_cursor.isNull(_cursorIndexOfCopyright)) {
              _tmpCopyright = null;
            } else {
              _tmpCopyright = _cursor.getString(_cursorIndexOfCopyright);
            }
            final Integer _tmpAppOrder;
            if (_cursor.isNull(_cursorIndexOfAppOrder)) {
              _tmpAppOrder = null;
            } else {
              _tmpAppOrder = _cursor.getInt(_cursorIndexOfAppOrder);
            }
            final String _tmpLastCheckDate;
            if (_cursor.isNull(_cursorIndexOfLastCheckDate)) {
              _tmpLastCheckDate = null;
            } else {
              _tmpLastCheckDate = _cursor.getString(_cursorIndexOfLastCheckDate);
            }
            // Rows whose del is 'YES' can reach this point, since this query has no del filter.
            // Callers can check the del field on the entity.
            _item = new ContentsEntity(_tmpRowId,_tmpPKey,_tmpName,_tmpLKey,_tmpMask,_tmpVer,_tmpDel,_tmpValid,_tmpTrialPeriod,_tmpTrialRegistered,_tmpCopyright,_tmpAppOrder,_tmpLastCheckDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns the same rows as getContents(), sorted by AppOrder, except that rows with pkey
  // '900004' are also left out.
  @Override
  public Object getContentsForSearchInfo(
      Continuation<? super List<ContentsEntity>> continuation) {
    // Both exclusions apply together. A row must be neither soft-deleted nor pkey '900004' to be
    // returned, and NULL del or NULL pkey both fail their tests.
    final String _sql = "SELECT * FROM Contents WHERE pkey != '900004' AND del != 'YES' ORDER BY AppOrder";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ContentsEntity>>() {
      @Override
      public List<ContentsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
          final int _cursorIndexOfPKey = CursorUtil.getColumnIndexOrThrow(_cursor, "pkey");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLKey = CursorUtil.getColumnIndexOrThrow(_cursor, "lkey");
          final int _cursorIndexOfMask = CursorUtil.getColumnIndexOrThrow(_cursor, "mask");
          final int _cursorIndexOfVer = CursorUtil.getColumnIndexOrThrow(_cursor, "ver");
          final int _cursorIndexOfDel = CursorUtil.getColumnIndexOrThrow(_cursor, "del");
          final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
          final int _cursorIndexOfTrialPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "trialPeriod");
          final int _cursorIndexOfTrialRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "trialRegistered");
          final int _cursorIndexOfCopyright = CursorUtil.getColumnIndexOrThrow(_cursor, "copyright");
          final int _cursorIndexOfAppOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "AppOrder");
          final int _cursorIndexOfLastCheckDate = CursorUtil.getColumnIndexOrThrow(_cursor, "LastCheckDate");
          // With no argument to bind, the query object was acquired with a count of 0, and only
          // the column lookups and mapping run here.
          final List<ContentsEntity> _result = new ArrayList<ContentsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContentsEntity _item;
            final int _tmpRowId;
            _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
            final String _tmpPKey;
            if (_cursor.isNull(_cursorIndexOfPKey)) {
              _tmpPKey = null;
            } else {
              _tmpPKey = _cursor.getString(_cursorIndexOfPKey);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpLKey;
            if (_cursor.isNull(_cursorIndexOfLKey)) {
              _tmpLKey = null;
            } else {
              _tmpLKey = _cursor.getString(_cursorIndexOfLKey);
            }
            final String _tmpMask;
            if (_cursor.isNull(_cursorIndexOfMask)) {
              _tmpMask = null;
            } else {
              _tmpMask = _cursor.getString(_cursorIndexOfMask);
            }
            final String _tmpVer;
            if (_cursor.isNull(_cursorIndexOfVer)) {
              _tmpVer = null;
            } else {
              _tmpVer = _cursor.getString(_cursorIndexOfVer);
            }
            final String _tmpDel;
            if (_cursor.isNull(_cursorIndexOfDel)) {
              _tmpDel = null;
            } else {
              _tmpDel = _cursor.getString(_cursorIndexOfDel);
            }
            final String _tmpValid;
            if (_cursor.isNull(_cursorIndexOfValid)) {
              _tmpValid = null;
            } else {
              _tmpValid = _cursor.getString(_cursorIndexOfValid);
            }
            final Integer _tmpTrialPeriod;
            if (_cursor.isNull(_cursorIndexOfTrialPeriod)) {
              _tmpTrialPeriod = null;
            } else {
              _tmpTrialPeriod = _cursor.getInt(_cursorIndexOfTrialPeriod);
            }
            final String _tmpTrialRegistered;
            if (_cursor.isNull(_cursorIndexOfTrialRegistered)) {
              _tmpTrialRegistered = null;
            } else {
              _tmpTrialRegistered = _cursor.getString(_cursorIndexOfTrialRegistered);
            }
            final String _tmpCopyright;
            if (_cursor.isNull(_cursorIndexOfCopyright)) {
              _tmpCopyright = null;
            } else {
              _tmpCopyright = _cursor.getString(_cursorIndexOfCopyright);
            }
            final Integer _tmpAppOrder;
            if (_cursor.isNull(_cursorIndexOfAppOrder)) {
              _tmpAppOrder = null;
            } else {
              _tmpAppOrder = _cursor.getInt(_cursorIndexOfAppOrder);
            }
            final String _tmpLastCheckDate;
            if (_cursor.isNull(_cursorIndexOfLastCheckDate)) {
              _tmpLastCheckDate = null;
            } else {
              _tmpLastCheckDate = _cursor.getString(_cursorIndexOfLastCheckDate);
            }
            // Entities are added in AppOrder sequence, so the list order matches the stored
            // positions.
            _item = new ContentsEntity(_tmpRowId,_tmpPKey,_tmpName,_tmpLKey,_tmpMask,_tmpVer,_tmpDel,_tmpValid,_tmpTrialPeriod,_tmpTrialRegistered,_tmpCopyright,_tmpAppOrder,_tmpLastCheckDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Filters getContentsForSearchInfo() further by a substring match on name. It keeps the '900004'
  // and del exclusions and the AppOrder sort.
  @Override
  public Object getContentsForSearchInfo(final String name,
      Continuation<? super List<ContentsEntity>> continuation) {
    // Example: name "" keeps every non-deleted row with a non-null name except '900004', while
    // "ab" also matches "AB" and "cab". Any % or _ in name acts as a wildcard.
    final String _sql = "SELECT * FROM Contents WHERE pkey != '900004' AND name LIKE '%' || ? || '%' AND del != 'YES' ORDER BY AppOrder";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The only placeholder is the LIKE argument, so the query was sized for one argument.
    _statement.bindString(_argIndex, name);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ContentsEntity>>() {
      @Override
      public List<ContentsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
          final int _cursorIndexOfPKey = CursorUtil.getColumnIndexOrThrow(_cursor, "pkey");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLKey = CursorUtil.getColumnIndexOrThrow(_cursor, "lkey");
          final int _cursorIndexOfMask = CursorUtil.getColumnIndexOrThrow(_cursor, "mask");
          final int _cursorIndexOfVer = CursorUtil.getColumnIndexOrThrow(_cursor, "ver");
          final int _cursorIndexOfDel = CursorUtil.getColumnIndexOrThrow(_cursor, "del");
          final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
          final int _cursorIndexOfTrialPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "trialPeriod");
          final int _cursorIndexOfTrialRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "trialRegistered");
          final int _cursorIndexOfCopyright = CursorUtil.getColumnIndexOrThrow(_cursor, "copyright");
          final int _cursorIndexOfAppOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "AppOrder");
          final int _cursorIndexOfLastCheckDate = CursorUtil.getColumnIndexOrThrow(_cursor, "LastCheckDate");
          final List<ContentsEntity> _result = new ArrayList<ContentsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContentsEntity _item;
            final int _tmpRowId;
            _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
            final String _tmpPKey;
            if (_cursor.isNull(_cursorIndexOfPKey)) {
              _tmpPKey = null;
            } else {
              _tmpPKey = _cursor.getString(_cursorIndexOfPKey);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpLKey;
            if (_cursor.isNull(_cursorIndexOfLKey)) {
              _tmpLKey = null;
            } else {
              _tmpLKey = _cursor.getString(_cursorIndexOfLKey);
            }
            final String _tmpMask;
            if (_cursor.isNull(_cursorIndexOfMask)) {
              _tmpMask = null;
            } else {
              _tmpMask = _cursor.getString(_cursorIndexOfMask);
            }
            final String _tmpVer;
            if (_cursor.isNull(_cursorIndexOfVer)) {
              _tmpVer = null;
            } else {
              _tmpVer = _cursor.getString(_cursorIndexOfVer);
            }
            final String _tmpDel;
            if (_cursor.isNull(_cursorIndexOfDel)) {
              _tmpDel = null;
            } else {
              _tmpDel = _cursor.getString(_cursorIndexOfDel);
            }
            final String _tmpValid;
            if (_cursor.isNull(_cursorIndexOfValid)) {
              _tmpValid = null;
            } else {
              _tmpValid = _cursor.getString(_cursorIndexOfValid);
            }
            final Integer _tmpTrialPeriod;
            if (_cursor.isNull(_cursorIndexOfTrialPeriod)) {
              _tmpTrialPeriod = null;
            } else {
              _tmpTrialPeriod = _cursor.getInt(_cursorIndexOfTrialPeriod);
            }
            final String _tmpTrialRegistered;
            if (_cursor.isNull(_cursorIndexOfTrialRegistered)) {
              _tmpTrialRegistered = null;
            } else {
              _tmpTrialRegistered = _cursor.getString(_cursorIndexOfTrialRegistered);
            }
            final String _tmpCopyright;
            if (_cursor.isNull(_cursorIndexOfCopyright)) {
              _tmpCopyright = null;
            } else {
              _tmpCopyright = _cursor.getString(_cursorIndexOfCopyright);
            }
            final Integer _tmpAppOrder;
            if (_cursor.isNull(_cursorIndexOfAppOrder)) {
              _tmpAppOrder = null;
            } else {
              _tmpAppOrder = _cursor.getInt(_cursorIndexOfAppOrder);
            }
            final String _tmpLastCheckDate;
            if (_cursor.isNull(_cursorIndexOfLastCheckDate)) {
              _tmpLastCheckDate = null;
            } else {
              _tmpLastCheckDate = _cursor.getString(_cursorIndexOfLastCheckDate);
            }
            // Same mapping as the other readers; the result keeps ascending AppOrder order.
            _item = new ContentsEntity(_tmpRowId,_tmpPKey,_tmpName,_tmpLKey,_tmpMask,_tmpVer,_tmpDel,_tmpValid,_tmpTrialPeriod,_tmpTrialRegistered,_tmpCopyright,_tmpAppOrder,_tmpLastCheckDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Exact pkey lookup with no del filter, so it still finds rows hidden by updateDelete. A row
  // gone through deleteContents is not found.
  @Override
  public Object getContentsIncludingDeleted(final String productKey,
      Continuation<? super List<ContentsEntity>> continuation) {
    // Same lookup as getContents(productKey) without del != 'YES'. Rows whose del is NULL are
    // returned here but not there.
    final String _sql = "SELECT * FROM Contents WHERE pkey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The product key is bound before execution; the pooled query is released in the Callable's
    // finally block.
    _statement.bindString(_argIndex, productKey);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ContentsEntity>>() {
      @Override
      public List<ContentsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
          final int _cursorIndexOfPKey = CursorUtil.getColumnIndexOrThrow(_cursor, "pkey");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLKey = CursorUtil.getColumnIndexOrThrow(_cursor, "lkey");
          final int _cursorIndexOfMask = CursorUtil.getColumnIndexOrThrow(_cursor, "mask");
          final int _cursorIndexOfVer = CursorUtil.getColumnIndexOrThrow(_cursor, "ver");
          final int _cursorIndexOfDel = CursorUtil.getColumnIndexOrThrow(_cursor, "del");
          final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
          final int _cursorIndexOfTrialPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "trialPeriod");
          final int _cursorIndexOfTrialRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "trialRegistered");
          final int _cursorIndexOfCopyright = CursorUtil.getColumnIndexOrThrow(_cursor, "copyright");
          final int _cursorIndexOfAppOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "AppOrder");
          final int _cursorIndexOfLastCheckDate = CursorUtil.getColumnIndexOrThrow(_cursor, "LastCheckDate");
          final List<ContentsEntity> _result = new ArrayList<ContentsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContentsEntity _item;
            final int _tmpRowId;
            _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
            final String _tmpPKey;
            if (_cursor.isNull(_cursorIndexOfPKey)) {
              _tmpPKey = null;
            } else {
              _tmpPKey = _cursor.getString(_cursorIndexOfPKey);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpLKey;
            if (_cursor.isNull(_cursorIndexOfLKey)) {
              _tmpLKey = null;
            } else {
              _tmpLKey = _cursor.getString(_cursorIndexOfLKey);
            }
            final String _tmpMask;
            if (_cursor.isNull(_cursorIndexOfMask)) {
              _tmpMask = null;
            } else {
              _tmpMask = _cursor.getString(_cursorIndexOfMask);
            }
            final String _tmpVer;
            if (_cursor.isNull(_cursorIndexOfVer)) {
              _tmpVer = null;
            } else {
              _tmpVer = _cursor.getString(_cursorIndexOfVer);
            }
            final String _tmpDel;
            if (_cursor.isNull(_cursorIndexOfDel)) {
              _tmpDel = null;
            } else {
              _tmpDel = _cursor.getString(_cursorIndexOfDel);
            }
            final String _tmpValid;
            if (_cursor.isNull(_cursorIndexOfValid)) {
              _tmpValid = null;
            } else {
              _tmpValid = _cursor.getString(_cursorIndexOfValid);
            }
            final Integer _tmpTrialPeriod;
            if (_cursor.isNull(_cursorIndexOfTrialPeriod)) {
              _tmpTrialPeriod = null;
            } else {
              _tmpTrialPeriod = _cursor.getInt(_cursorIndexOfTrialPeriod);
            }
            final String _tmpTrialRegistered;
            if (_cursor.isNull(_cursorIndexOfTrialRegistered)) {
              _tmpTrialRegistered = null;
            } else {
              _tmpTrialRegistered = _cursor.getString(_cursorIndexOfTrialRegistered);
            }
            final String _tmpCopyright;
            if (_cursor.isNull(_cursorIndexOfCopyright)) {
              _tmpCopyright = null;
            } else {
              _tmpCopyright = _cursor.getString(_cursorIndexOfCopyright);
            }
            final Integer _tmpAppOrder;
            if (_cursor.isNull(_cursorIndexOfAppOrder)) {
              _tmpAppOrder = null;
            } else {
              _tmpAppOrder = _cursor.getInt(_cursorIndexOfAppOrder);
            }
            final String _tmpLastCheckDate;
            if (_cursor.isNull(_cursorIndexOfLastCheckDate)) {
              _tmpLastCheckDate = null;
            } else {
              _tmpLastCheckDate = _cursor.getString(_cursorIndexOfLastCheckDate);
            }
            // The del field carries the soft-delete state, so callers can tell hidden rows apart
            // from live ones.
            _item = new ContentsEntity(_tmpRowId,_tmpPKey,_tmpName,_tmpLKey,_tmpMask,_tmpVer,_tmpDel,_tmpValid,_tmpTrialPeriod,_tmpTrialRegistered,_tmpCopyright,_tmpAppOrder,_tmpLastCheckDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns the non-deleted rows whose name contains the given text, sorted with the largest
  // trialPeriod first. The head of the list is the first candidate under that ordering.
  @Override
  public Object getLatestContents(final String name,
      Continuation<? super List<ContentsEntity>> continuation) {
    // Ties on trialPeriod fall back to pkey descending. If pkeys are stored as text, the
    // comparison goes character by character, so "9" comes before "10". SQLite treats NULL as
    // smallest, so NULL trialPeriod rows come last in this descending sort.
    final String _sql = "SELECT * FROM Contents WHERE del != 'YES' AND name LIKE '%' || ? || '%' ORDER BY trialPeriod DESC, pkey DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // name goes into the LIKE pattern, where % and _ keep their wildcard meaning and ASCII case is
    // ignored.
    _statement.bindString(_argIndex, name);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ContentsEntity>>() {
      @Override
      public List<ContentsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
          final int _cursorIndexOfPKey = CursorUtil.getColumnIndexOrThrow(_cursor, "pkey");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLKey = CursorUtil.getColumnIndexOrThrow(_cursor, "lkey");
          final int _cursorIndexOfMask = CursorUtil.getColumnIndexOrThrow(_cursor, "mask");
          final int _cursorIndexOfVer = CursorUtil.getColumnIndexOrThrow(_cursor, "ver");
          final int _cursorIndexOfDel = CursorUtil.getColumnIndexOrThrow(_cursor, "del");
          final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
          final int _cursorIndexOfTrialPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "trialPeriod");
          final int _cursorIndexOfTrialRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "trialRegistered");
          final int _cursorIndexOfCopyright = CursorUtil.getColumnIndexOrThrow(_cursor, "copyright");
          final int _cursorIndexOfAppOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "AppOrder");
          final int _cursorIndexOfLastCheckDate = CursorUtil.getColumnIndexOrThrow(_cursor, "LastCheckDate");
          // Sized from the filtered cursor. If nothing matches, the list is empty and the caller
          // gets no first element.
          final List<ContentsEntity> _result = new ArrayList<ContentsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContentsEntity _item;
            final int _tmpRowId;
            _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
            final String _tmpPKey;
            if (_cursor.isNull(_cursorIndexOfPKey)) {
              _tmpPKey = null;
            } else {
              _tmpPKey = _cursor.getString(_cursorIndexOfPKey);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpLKey;
            if (_cursor.isNull(_cursorIndexOfLKey)) {
              _tmpLKey = null;
            } else {
              _tmpLKey = _cursor.getString(_cursorIndexOfLKey);
            }
            final String _tmpMask;
            if (_cursor.isNull(_cursorIndexOfMask)) {
              _tmpMask = null;
            } else {
              _tmpMask = _cursor.getString(_cursorIndexOfMask);
            }
            final String _tmpVer;
            if (_cursor.isNull(_cursorIndexOfVer)) {
              _tmpVer = null;
            } else {
              _tmpVer = _cursor.getString(_cursorIndexOfVer);
            }
            final String _tmpDel;
            if (_cursor.isNull(_cursorIndexOfDel)) {
              _tmpDel = null;
            } else {
              _tmpDel = _cursor.getString(_cursorIndexOfDel);
            }
            final String _tmpValid;
            if (_cursor.isNull(_cursorIndexOfValid)) {
              _tmpValid = null;
            } else {
              _tmpValid = _cursor.getString(_cursorIndexOfValid);
            }
            final Integer _tmpTrialPeriod;
            if (_cursor.isNull(_cursorIndexOfTrialPeriod)) {
              _tmpTrialPeriod = null;
            } else {
              _tmpTrialPeriod = _cursor.getInt(_cursorIndexOfTrialPeriod);
            }
            final String _tmpTrialRegistered;
            if (_cursor.isNull(_cursorIndexOfTrialRegistered)) {
              _tmpTrialRegistered = null;
            } else {
              _tmpTrialRegistered = _cursor.getString(_cursorIndexOfTrialRegistered);
            }
            final String _tmpCopyright;
            if (_cursor.isNull(_cursorIndexOfCopyright)) {
              _tmpCopyright = null;
            } else {
              _tmpCopyright = _cursor.getString(_cursorIndexOfCopyright);
            }
            final Integer _tmpAppOrder;
            if (_cursor.isNull(_cursorIndexOfAppOrder)) {
              _tmpAppOrder = null;
            } else {
              _tmpAppOrder = _cursor.getInt(_cursorIndexOfAppOrder);
            }
            final String _tmpLastCheckDate;
            if (_cursor.isNull(_cursorIndexOfLastCheckDate)) {
              _tmpLastCheckDate = null;
            } else {
              _tmpLastCheckDate = _cursor.getString(_cursorIndexOfLastCheckDate);
            }
            // Entities are added in the query's sort order, so index 0 holds the highest
            // trialPeriod, with ties going to the larger pkey.
            _item = new ContentsEntity(_tmpRowId,_tmpPKey,_tmpName,_tmpLKey,_tmpMask,_tmpVer,_tmpDel,_tmpValid,_tmpTrialPeriod,_tmpTrialRegistered,_tmpCopyright,_tmpAppOrder,_tmpLastCheckDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns an empty list because every column here maps to a String, an int or an Integer through
  // plain cursor getters, so this DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
