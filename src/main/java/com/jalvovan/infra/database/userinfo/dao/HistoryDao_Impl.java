/*
 * Writes and prunes rows of the History table, and each method runs a single SQLite statement as a
 * suspending call. The constructor builds every statement once as a SharedSQLiteStatement held in
 * a final field. Each method then acquires its statement, binds the arguments, runs it inside a
 * database transaction and releases it, so repeated calls can reuse one compiled statement. insert
 * and upsert stamp Date with SQLite's datetime('now') and updateDate refreshes that stamp. The
 * delete methods remove rows wholesale, by AppID, by AppID and UID, or by age rank.
 */
package com.jalvovan.infra.database.userinfo.dao;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryDao_Impl implements HistoryDao {
  // Database that every statement is compiled against and whose transactions wrap each write
  // below.
  private final RoomDatabase db;

  // Plain INSERT: if the new row conflicts with a unique or primary key constraint on History,
  // executeInsert throws and the transaction is rolled back.
  private final SharedSQLiteStatement insertStatement;

  // INSERT OR REPLACE: on such a conflict SQLite deletes the existing row and writes the new one,
  // which also gives it a fresh Date.
  private final SharedSQLiteStatement upsertStatement;

  private final SharedSQLiteStatement updateDateStatement;

  private final SharedSQLiteStatement deleteAllStatement;

  private final SharedSQLiteStatement deleteHistoriesStatement;

  private final SharedSQLiteStatement deleteHistoriesByUidStatement;

  private final SharedSQLiteStatement deleteHistoriesOlderThanStatement;

  public HistoryDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Date never comes from the caller. datetime('now') yields UTC text in the form YYYY-MM-DD
        // HH:MM:SS, which sorts in time order and matches the datetime(Date) comparisons used when
        // pruning and reading.
        final String _query = "INSERT INTO History(AppID, UID, PageAnchor, Title, Date, Page, Nombre) VALUES(?, ?, ?, ?, datetime('now'), ?, ?)";
        return _query;
      }
    };
    this.upsertStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "INSERT OR REPLACE INTO History(AppID, UID, PageAnchor, Title, Date, Page, Nombre) VALUES(?, ?, ?, ?, datetime('now'), ?, ?)";
        return _query;
      }
    };
    this.updateDateStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE History SET Date = datetime('now') WHERE AppID = ? AND Page = ?";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM History";
        return _query;
      }
    };
    this.deleteHistoriesStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM History WHERE AppID = ?";
        return _query;
      }
    };
    this.deleteHistoriesByUidStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM History WHERE AppID = ? AND UID = ?";
        return _query;
      }
    };
    this.deleteHistoriesOlderThanStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The cut-off is the oldest Date among the count newest rows, and only rows strictly older
        // than it are removed. With count = 3 and five rows dated D1 > D2 > D3 > D4 > D5, the
        // cut-off is D3, so D4 and D5 go and count rows remain. Rows sharing the cut-off Date are
        // all kept. A count of 0 makes the cut-off NULL, so nothing is deleted.
        final String _query = "DELETE FROM History WHERE datetime(Date) < (SELECT MIN(d) FROM (SELECT datetime(Date) AS d FROM History ORDER BY datetime(Date) DESC LIMIT ?))";
        return _query;
      }
    };
  }

  // The six strings fill the placeholders in the column order AppID, UID, PageAnchor, Title, Page,
  // Nombre. Date is the fifth column but SQLite fills it, so page is bound at index 5.
  @Override
  public Object insert(final String productKey, final String uid, final String pageAnchor,
      final String title, final String page, final String nombre,
      final Continuation<? super Unit> $completion) {
    // The true flag sends the callable to Room's transaction executor rather than its query
    // executor.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = insertStatement.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, productKey);
        _argIndex = 2;
        _stmt.bindString(_argIndex, uid);
        _argIndex = 3;
        _stmt.bindString(_argIndex, pageAnchor);
        _argIndex = 4;
        _stmt.bindString(_argIndex, title);
        _argIndex = 5;
        _stmt.bindString(_argIndex, page);
        _argIndex = 6;
        _stmt.bindString(_argIndex, nombre);
        try {
          db.beginTransaction();
          try {
            _stmt.executeInsert();
            // The transaction is marked successful only after the statement has run. If
            // executeInsert throws, endTransaction rolls the write back.
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            db.endTransaction();
          }
        } finally {
          // The outer finally returns the statement to its SharedSQLiteStatement even when
          // execution or the commit throws, so a later call can reuse it.
          insertStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  // Binds its arguments in the same order as insert. Only the conflict handling of the statement
  // differs.
  @Override
  public Object upsert(final String productKey, final String uid, final String pageAnchor,
      final String title, final String page, final String nombre,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = upsertStatement.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, productKey);
        _argIndex = 2;
        _stmt.bindString(_argIndex, uid);
        _argIndex = 3;
        _stmt.bindString(_argIndex, pageAnchor);
        _argIndex = 4;
        _stmt.bindString(_argIndex, title);
        _argIndex = 5;
        _stmt.bindString(_argIndex, page);
        _argIndex = 6;
        _stmt.bindString(_argIndex, nombre);
        try {
          db.beginTransaction();
          try {
            _stmt.executeInsert();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            db.endTransaction();
          }
        } finally {
          upsertStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  // Sets Date to now on every row that matches both AppID and Page. If no row matches, nothing
  // changes and no error is raised.
  @Override
  public Object updateDate(final String productKey, final String page,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = updateDateStatement.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, productKey);
        _argIndex = 2;
        _stmt.bindString(_argIndex, page);
        try {
          db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            db.endTransaction();
          }
        } finally {
          updateDateStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  // Empties History entirely, because the statement has no WHERE clause.
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        try {
          db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            db.endTransaction();
          }
        } finally {
          deleteAllStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  // Removes every row for one AppID, whatever its UID. The overload below narrows this to a single
  // UID.
  @Override
  public Object deleteHistories(final String productKey, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteHistoriesStatement.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, productKey);
        try {
          db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            db.endTransaction();
          }
        } finally {
          deleteHistoriesStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteHistories(final String productKey, final String uid,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteHistoriesByUidStatement.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, productKey);
        _argIndex = 2;
        _stmt.bindString(_argIndex, uid);
        try {
          db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            db.endTransaction();
          }
        } finally {
          deleteHistoriesByUidStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  // Keeps at least count rows when History has that many, and more when Dates tie at the cut-off.
  // For example, with count = 2 and dates D1 > D2 = D3, the cut-off is D2 and all three rows stay.
  // A negative count means no LIMIT in SQLite, so the cut-off is the oldest Date of all and
  // nothing is deleted.
  @Override
  public Object deleteHistoriesOlderThan(final int count,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteHistoriesOlderThanStatement.acquire();
        int _argIndex = 1;
        // count is widened to long because bindLong takes a long.
        _stmt.bindLong(_argIndex, count);
        try {
          db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            db.endTransaction();
          }
        } finally {
          deleteHistoriesOlderThanStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  // No type converters are needed, because every parameter here is bound directly as text or an
  // integer.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
