/*
 * Stores, edits, reorders and reads rows of the Sticky table through Room, using the RoomDatabase
 * passed to the constructor. Each write method borrows one of eight shared prepared statements
 * built in the constructor. It binds its arguments, runs the statement in its own transaction on a
 * coroutine, and then hands the statement back. Each read method builds a pooled query and turns
 * every cursor row into a StickyEntity by looking up thirteen columns by name. Four statements
 * rewrite the StickyOrder position: one moves a single value, two shift values above or at a
 * threshold, and one shifts every row. Each call commits on its own, so a series of order changes
 * is only atomic one step at a time.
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

import com.jalvovan.infra.database.userinfo.entity.StickyEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements StickyDao by running fixed SQL against the Sticky table. Each method returns Object
 * by the Kotlin suspend-call convention: either the result itself, or a suspension marker when the
 * result arrives later through the continuation.
 */
public final class StickyDao_Impl implements StickyDao {
    /**
     * The one database every statement, query and transaction in this class runs on. It is also
     * what each SharedSQLiteStatement below is bound to.
     */
    private final RoomDatabase __db;
    /**
     * SharedSQLiteStatement caches one compiled statement and gives it out through acquire. If
     * that copy is already in use, a fresh one is compiled. Each write method therefore has to
     * release what it acquired, or the cached copy stays marked as busy.
     */
    private final SharedSQLiteStatement __preparedStmtOfDecrementOrderMoreThan;
    private final SharedSQLiteStatement __preparedStmtOfDeleteSticky;
    private final SharedSQLiteStatement __preparedStmtOfIncrementOrder;
    private final SharedSQLiteStatement __preparedStmtOfIncrementOrderOrMore;
    private final SharedSQLiteStatement __preparedStmtOfInsert;
    private final SharedSQLiteStatement __preparedStmtOfUpdateOrder;
    private final SharedSQLiteStatement __preparedStmtOfUpdatePoint;
    private final SharedSQLiteStatement __preparedStmtOfUpdateSticky;

    /**
     * Only builds the statement holders. Their SQL comes from createQuery and is not compiled
     * until the first acquire, so this constructor does no database work.
     */
    public StickyDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Shared by insert. The ten placeholders are bound in the listed column order, from pkey
        // (1) through StickyOrder (10).
        this.__preparedStmtOfInsert = new SharedSQLiteStatement(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Id gets a literal NULL rather than a bound value. CDate and UDate both get the
                // same local-time text of the form 'YYYY-MM-DD HH:MM:SS' at the moment of
                // insertion.
                return "INSERT INTO Sticky(Id, pkey, Page, Nombre, Name, Title, Text, Color, X, Y, CDate, UDate, StickyOrder) VALUES(NULL, ?, ?, ?, ?, ?, ?, ?, ?, ?, datetime('now','localtime'), datetime('now','localtime'), ?)";
            }
        };
        // Shared by updateSticky. Placeholder 1 is Text, 2 is Color and 3 is the Id being matched.
        this.__preparedStmtOfUpdateSticky = new SharedSQLiteStatement(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Refreshes UDate to the current local time. CDate is left as it is, so the two
                // columns differ once a note has been edited.
                return "UPDATE Sticky SET Text = ?, Color = ?, UDate = datetime('now','localtime') WHERE Id = ?";
            }
        };
        // Shared by updatePoint. Placeholder 1 is X, 2 is Y and 3 is the Id.
        this.__preparedStmtOfUpdatePoint = new SharedSQLiteStatement(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Like the text update, this moves UDate forward. Changes to order made by the
                // statements below never touch UDate.
                return "UPDATE Sticky SET X = ?, Y = ?, UDate = datetime('now','localtime') WHERE Id = ?";
            }
        };
        // Shared by updateOrder. Placeholder 1 is the new order and 2 is the old one.
        this.__preparedStmtOfUpdateOrder = new SharedSQLiteStatement(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Matches on the order value, not on Id. Every row that holds the old value is
                // moved, and rows already holding the new value are left alone. For orders 0,1,2,
                // moving 2 to 0 gives 0,1,0.
                return "UPDATE Sticky SET StickyOrder = ? WHERE StickyOrder = ?";
            }
        };
        // Shared by decrementOrderMoreThan. The test is strict: the row holding exactly the bound
        // value keeps it.
        this.__preparedStmtOfDecrementOrderMoreThan = new SharedSQLiteStatement(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Closes a gap above the bound value. For orders 0,2,3 with 1 bound, 2 becomes 1
                // and 3 becomes 2, giving 0,1,2.
                return "UPDATE Sticky SET StickyOrder = StickyOrder - 1 WHERE ? < StickyOrder";
            }
        };
        // Shared by incrementOrderOrMore. The test includes the bound value itself.
        this.__preparedStmtOfIncrementOrderOrMore = new SharedSQLiteStatement(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Opens a free slot at the bound value. For orders 0,1,2,3 with 2 bound, the
                // result is 0,1,3,4, and no row holds 2 until a caller puts one there.
                return "UPDATE Sticky SET StickyOrder = StickyOrder + 1 WHERE ? <= StickyOrder";
            }
        };
        // Shared by incrementOrder. It has no placeholders, so nothing is bound before it runs.
        this.__preparedStmtOfIncrementOrder = new SharedSQLiteStatement(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Has no WHERE clause, so every row moves up by one. When the lowest order is 0,
                // this leaves 0 free.
                return "UPDATE Sticky SET StickyOrder = StickyOrder + 1";
            }
        };
        // Shared by deleteSticky. It matches a single Id, and orders above the deleted row keep
        // their values until decrementOrderMoreThan is called.
        this.__preparedStmtOfDeleteSticky = new SharedSQLiteStatement(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM Sticky WHERE Id = ?";
            }
        };
    }

    /**
     * Adds one row. The CoroutinesRoom.execute flag is true, so the Callable is dispatched as a
     * transactional write rather than a plain read.
     */
    @Override // com.jalvovan.infra.database.userinfo.dao.StickyDao
    public Object insert(final String productKey, final String page, final String nombre, final String name, final String title, final String text, final String color, final String x, final String y, final int stickyOrder, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                // The statement is acquired and bound before the transaction starts. The outer
                // finally then releases it even if beginTransaction or the insert throws.
                SupportSQLiteStatement acquire = StickyDao_Impl.this.__preparedStmtOfInsert.acquire();
                acquire.bindString(1, productKey);
                acquire.bindString(2, page);
                acquire.bindString(3, nombre);
                acquire.bindString(4, name);
                acquire.bindString(5, title);
                acquire.bindString(6, text);
                acquire.bindString(7, color);
                acquire.bindString(8, x);
                acquire.bindString(9, y);
                // StickyOrder is the only value bound as a number. X and Y are bound as text, just
                // like the string columns.
                acquire.bindLong(10, stickyOrder);
                try {
                    // Wraps the single insert in an explicit transaction so that Room sees a
                    // completed write on this database.
                    StickyDao_Impl.this.__db.beginTransaction();
                    try {
                        acquire.executeInsert();
                        // Only reached if the insert did not throw. Without this call, the
                        // endTransaction below would roll the insert back.
                        StickyDao_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        // Runs whether or not the insert succeeded. It commits if the transaction
                        // was marked successful and rolls back otherwise.
                        StickyDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    // Gives the shared statement back in all cases, after the transaction has
                    // ended.
                    StickyDao_Impl.this.__preparedStmtOfInsert.release(acquire);
                }
            }
        }, continuation);
    }

    /**
     * Replaces Text and Color on the row with the given Id. If no row has that Id, nothing changes
     * and no error is raised.
     */
    @Override // com.jalvovan.infra.database.userinfo.dao.StickyDao
    public Object updateSticky(final int id, final String text, final String color, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                SupportSQLiteStatement acquire = StickyDao_Impl.this.__preparedStmtOfUpdateSticky.acquire();
                acquire.bindString(1, text);
                acquire.bindString(2, color);
                // The Id is bound last because its placeholder comes after the two SET values in
                // the SQL.
                acquire.bindLong(3, id);
                try {
                    StickyDao_Impl.this.__db.beginTransaction();
                    try {
                        // executeUpdateDelete returns the number of rows changed, but this method
                        // drops that count and always returns Unit.
                        acquire.executeUpdateDelete();
                        StickyDao_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        StickyDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    StickyDao_Impl.this.__preparedStmtOfUpdateSticky.release(acquire);
                }
            }
        }, continuation);
    }

    /**
     * Moves a note by rewriting X and Y for one Id, and stamps UDate with the current time. As
     * with updateSticky, an unknown Id changes nothing.
     */
    @Override // com.jalvovan.infra.database.userinfo.dao.StickyDao
    public Object updatePoint(final int id, final String x, final String y, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                SupportSQLiteStatement acquire = StickyDao_Impl.this.__preparedStmtOfUpdatePoint.acquire();
                acquire.bindString(1, x);
                acquire.bindString(2, y);
                acquire.bindLong(3, id);
                try {
                    StickyDao_Impl.this.__db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        StickyDao_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        StickyDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    StickyDao_Impl.this.__preparedStmtOfUpdatePoint.release(acquire);
                }
            }
        }, continuation);
    }

    /**
     * Rewrites every row whose StickyOrder equals from so that it holds to. No other row is
     * shifted to make room, so the caller must free the target slot first.
     */
    @Override // com.jalvovan.infra.database.userinfo.dao.StickyDao
    public Object updateOrder(final int from, final int to, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                SupportSQLiteStatement acquire = StickyDao_Impl.this.__preparedStmtOfUpdateOrder.acquire();
                // The new value takes placeholder 1 and the old value placeholder 2, matching
                // their order in the SQL. Swapping them reverses the direction of the move.
                acquire.bindLong(1, to);
                acquire.bindLong(2, from);
                try {
                    StickyDao_Impl.this.__db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        StickyDao_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        StickyDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    StickyDao_Impl.this.__preparedStmtOfUpdateOrder.release(acquire);
                }
            }
        }, continuation);
    }

    /**
     * Lowers by one every StickyOrder strictly greater than the given order. After a row at that
     * position is removed, this closes the gap.
     */
    @Override // com.jalvovan.infra.database.userinfo.dao.StickyDao
    public Object decrementOrderMoreThan(final int order, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                SupportSQLiteStatement acquire = StickyDao_Impl.this.__preparedStmtOfDecrementOrderMoreThan.acquire();
                acquire.bindLong(1, order);
                try {
                    StickyDao_Impl.this.__db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        StickyDao_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        StickyDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    StickyDao_Impl.this.__preparedStmtOfDecrementOrderMoreThan.release(acquire);
                }
            }
        }, continuation);
    }

    /**
     * Raises by one every StickyOrder at or above the given order. This frees that position so a
     * row can be inserted or moved into it.
     */
    @Override // com.jalvovan.infra.database.userinfo.dao.StickyDao
    public Object incrementOrderOrMore(final int order, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                SupportSQLiteStatement acquire = StickyDao_Impl.this.__preparedStmtOfIncrementOrderOrMore.acquire();
                acquire.bindLong(1, order);
                try {
                    StickyDao_Impl.this.__db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        StickyDao_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        StickyDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    StickyDao_Impl.this.__preparedStmtOfIncrementOrderOrMore.release(acquire);
                }
            }
        }, continuation);
    }

    /**
     * Raises every row's StickyOrder by one. On an empty table it changes nothing.
     */
    @Override // com.jalvovan.infra.database.userinfo.dao.StickyDao
    public Object incrementOrder(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                SupportSQLiteStatement acquire = StickyDao_Impl.this.__preparedStmtOfIncrementOrder.acquire();
                try {
                    StickyDao_Impl.this.__db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        StickyDao_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        StickyDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    StickyDao_Impl.this.__preparedStmtOfIncrementOrder.release(acquire);
                }
            }
        }, continuation);
    }

    /**
     * Removes the row with the given Id. Order values of the other rows are not adjusted here.
     */
    @Override // com.jalvovan.infra.database.userinfo.dao.StickyDao
    public Object deleteSticky(final int id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                SupportSQLiteStatement acquire = StickyDao_Impl.this.__preparedStmtOfDeleteSticky.acquire();
                acquire.bindLong(1, id);
                try {
                    StickyDao_Impl.this.__db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        StickyDao_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        StickyDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    StickyDao_Impl.this.__preparedStmtOfDeleteSticky.release(acquire);
                }
            }
        }, continuation);
    }

    /**
     * Reads back the row with the rowid most recently inserted on the connection that runs this
     * query. If no such row exists, the result is null.
     */
    @Override // com.jalvovan.infra.database.userinfo.dao.StickyDao
    public Object getLatestSticky(Continuation<? super StickyEntity> continuation) {
        // last_insert_rowid() is tied to the SQLite connection, so the row found depends on which
        // connection last inserted and on which connection this read runs. The query has no
        // arguments, so its size is 0.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM Sticky WHERE rowid = last_insert_rowid()", 0);
        // The signal is passed to execute so that cancelling the calling coroutine can also cancel
        // the running query.
        CancellationSignal signal = DBUtil.createCancellationSignal();
        // The flag is false, so this read runs without opening a transaction.
        return CoroutinesRoom.execute(this.__db, false, signal, new Callable<StickyEntity>() {
            @Override // java.util.concurrent.Callable
            public StickyEntity call() throws Exception {
                StickyEntity stickyEntity;
                // The cursor is not copied (false), and no signal is passed here. Its rows are
                // read directly while the cursor is open.
                Cursor query = DBUtil.query(StickyDao_Impl.this.__db, acquire, false, null);
                try {
                    // Looks up each column by name once, before reading any row. Each call throws
                    // if the result lacks that column, so a schema without one of the thirteen
                    // columns fails here.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "Id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "pkey");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "Page");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "Nombre");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "Name");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "Title");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "Text");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "Color");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "X");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "Y");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "CDate");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "UDate");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "StickyOrder");
                    // Only the first row is used. An empty result leads to the null branch.
                    if (query.moveToFirst()) {
                        // Every column is checked with isNull first. SQL NULL becomes a Java null,
                        // Id and StickyOrder are boxed as Integer, and the other eleven columns
                        // are read as text.
                        stickyEntity = new StickyEntity(query.isNull(columnIndexOrThrow) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow)), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6), query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7), query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8), query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9), query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10), query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11), query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12), query.isNull(columnIndexOrThrow13) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow13)));
                    } else {
                        stickyEntity = null;
                    }
                    return stickyEntity;
                } finally {
                    query.close();
                    // The pooled query goes back to Room's pool only after the cursor is closed,
                    // on both the normal path and the exception path.
                    acquire.release();
                }
            }
        }, continuation);
    }

    /**
     * Fetches the row for one Id, or null if none matches. If several rows ever shared the Id,
     * only the first one returned would be kept.
     */
    @Override // com.jalvovan.infra.database.userinfo.dao.StickyDao
    public Object getSticky(final int id, Continuation<? super StickyEntity> continuation) {
        // The 1 is the number of placeholders. Binding happens here, on the caller's thread,
        // before the Callable runs.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM Sticky WHERE Id = ?", 1);
        acquire.bindLong(1, id);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, signal, new Callable<StickyEntity>() {
            @Override // java.util.concurrent.Callable
            public StickyEntity call() throws Exception {
                StickyEntity stickyEntity;
                Cursor query = DBUtil.query(StickyDao_Impl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "Id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "pkey");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "Page");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "Nombre");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "Name");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "Title");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "Text");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "Color");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "X");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "Y");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "CDate");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "UDate");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "StickyOrder");
                    // moveToFirst returns false on an empty result, which is how an unknown Id
                    // becomes a null result.
                    if (query.moveToFirst()) {
                        stickyEntity = new StickyEntity(query.isNull(columnIndexOrThrow) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow)), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6), query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7), query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8), query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9), query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10), query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11), query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12), query.isNull(columnIndexOrThrow13) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow13)));
                    } else {
                        stickyEntity = null;
                    }
                    return stickyEntity;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns every row, sorted by ascending StickyOrder. An empty table gives an empty list, not
     * null.
     */
    @Override // com.jalvovan.infra.database.userinfo.dao.StickyDao
    public Object getStickies(Continuation<? super List<StickyEntity>> continuation) {
        // The SQL does not break ties, so rows with equal StickyOrder come back in whatever order
        // SQLite produces.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM Sticky ORDER BY StickyOrder", 0);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, signal, new Callable<List<StickyEntity>>() {
            @Override // java.util.concurrent.Callable
            public List<StickyEntity> call() throws Exception {
                Cursor query = DBUtil.query(StickyDao_Impl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "Id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "pkey");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "Page");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "Nombre");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "Name");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "Title");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "Text");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "Color");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "X");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "Y");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "CDate");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "UDate");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "StickyOrder");
                    // The list is sized to the cursor's row count up front, so it does not grow
                    // while rows are added.
                    ArrayList<StickyEntity> arrayList = new ArrayList<>(query.getCount());
                    // moveToNext starts just before the first row. The loop therefore visits each
                    // row once and does not run at all for an empty result.
                    while (query.moveToNext()) {
                        arrayList.add(new StickyEntity(query.isNull(columnIndexOrThrow) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow)), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6), query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7), query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8), query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9), query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10), query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11), query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12), query.isNull(columnIndexOrThrow13) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow13))));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns the rows whose pkey equals productKey, sorted by StickyOrder. The result is empty,
     * never null, when nothing matches.
     */
    @Override // com.jalvovan.infra.database.userinfo.dao.StickyDao
    public Object getStickiesByProductKey(final String productKey, Continuation<? super List<StickyEntity>> continuation) {
        // The SQL says Pkey while the mapping reads pkey. SQLite column names ignore case, so both
        // refer to the same column.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM Sticky WHERE Pkey = ? ORDER BY StickyOrder", 1);
        acquire.bindString(1, productKey);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, signal, new Callable<List<StickyEntity>>() {
            @Override // java.util.concurrent.Callable
            public List<StickyEntity> call() throws Exception {
                Cursor query = DBUtil.query(StickyDao_Impl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "Id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "pkey");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "Page");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "Nombre");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "Name");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "Title");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "Text");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "Color");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "X");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "Y");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "CDate");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "UDate");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "StickyOrder");
                    ArrayList<StickyEntity> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(new StickyEntity(query.isNull(columnIndexOrThrow) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow)), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6), query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7), query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8), query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9), query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10), query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11), query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12), query.isNull(columnIndexOrThrow13) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow13))));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns the rows whose Name equals name exactly. Unlike the other list reads, these are
     * sorted by Id, highest first.
     */
    @Override // com.jalvovan.infra.database.userinfo.dao.StickyDao
    public Object getStickiesByName(final String name, Continuation<? super List<StickyEntity>> continuation) {
        // Sorting on Id DESC ignores StickyOrder entirely. Reordering notes has no effect on this
        // list.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM Sticky WHERE Name = ? ORDER BY Id DESC", 1);
        acquire.bindString(1, name);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, signal, new Callable<List<StickyEntity>>() {
            @Override // java.util.concurrent.Callable
            public List<StickyEntity> call() throws Exception {
                Cursor query = DBUtil.query(StickyDao_Impl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "Id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "pkey");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "Page");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "Nombre");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "Name");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "Title");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "Text");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "Color");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "X");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "Y");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "CDate");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "UDate");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "StickyOrder");
                    ArrayList<StickyEntity> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(new StickyEntity(query.isNull(columnIndexOrThrow) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow)), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6), query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7), query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8), query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9), query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10), query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11), query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12), query.isNull(columnIndexOrThrow13) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow13))));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns the rows whose Text contains word anywhere, sorted by StickyOrder.
     */
    @Override // com.jalvovan.infra.database.userinfo.dao.StickyDao
    public Object getStickiesByWord(final String word, Continuation<? super List<StickyEntity>> continuation) {
        // The pattern is built in SQL as '%' + word + '%', so % and _ inside word act as
        // wildcards. SQLite LIKE ignores ASCII case by default, an empty word matches every
        // non-NULL Text, and rows with NULL Text never match.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM Sticky WHERE Text LIKE '%' || ? || '%' ORDER BY StickyOrder", 1);
        acquire.bindString(1, word);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, signal, new Callable<List<StickyEntity>>() {
            @Override // java.util.concurrent.Callable
            public List<StickyEntity> call() throws Exception {
                Cursor query = DBUtil.query(StickyDao_Impl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "Id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "pkey");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "Page");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "Nombre");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "Name");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "Title");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "Text");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "Color");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "X");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "Y");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "CDate");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "UDate");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "StickyOrder");
                    ArrayList<StickyEntity> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(new StickyEntity(query.isNull(columnIndexOrThrow) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow)), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6), query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7), query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8), query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9), query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10), query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11), query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12), query.isNull(columnIndexOrThrow13) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow13))));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    /**
     * Reports that this DAO needs no type converters. Every column is bound and read as plain text
     * or integers.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
