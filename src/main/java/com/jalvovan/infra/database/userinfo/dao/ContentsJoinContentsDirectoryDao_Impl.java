/*
 * Lists the members of one folder by joining ContentsDirectory with Contents, in the folder's own
 * AppOrder. getContentsJoinContentsDirectoryEntities starts from the membership rows, keeps those
 * whose content is absent, and returns only pkey, name and valid. getContents starts from the same
 * rows but drops those orphans and returns whole ContentsEntity objects. Both bind the folder id
 * before CoroutinesRoom.execute and read the cursor in a background Callable. Each then closes the
 * cursor and releases the pooled query in finally.
 */
package com.jalvovan.infra.database.userinfo.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.jalvovan.infra.database.userinfo.entity.ContentsEntity;
import com.jalvovan.infra.database.userinfo.entity.ContentsJoinContentsDirectoryEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Contents placed in one folder, in the folder's order.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContentsJoinContentsDirectoryDao_Impl implements ContentsJoinContentsDirectoryDao {
  // Database both queries use; it is assigned once in the constructor.
  private final RoomDatabase __db;

  public ContentsJoinContentsDirectoryDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public Object getContentsJoinContentsDirectoryEntities(final int folderId, final Continuation<? super List<ContentsJoinContentsDirectoryEntity>> $completion) {
    // The LEFT JOIN starts from ContentsDirectory, so pkey comes from cd and is filled even when
    // no Contents row exists, while name and valid are then NULL. Example: folder 7 holds A at
    // AppOrder 2 and B at AppOrder 1, and B has no Contents row. This query returns B with a null
    // name and a null valid, then A.
    final String _sql = "SELECT cd.pkey, c.name, c.valid FROM ContentsDirectory cd LEFT JOIN Contents c ON cd.pkey = c.pkey WHERE cd.DirectoryId = ? ORDER BY cd.AppOrder";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // folderId is an int, so it is bound as a long with no null case; an id with no memberships
    // yields an empty list.
    _statement.bindLong(_argIndex, folderId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ContentsJoinContentsDirectoryEntity>>() {
      @Override
      public List<ContentsJoinContentsDirectoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPkey = CursorUtil.getColumnIndexOrThrow(_cursor, "pkey");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // valid is read as text, so whatever is stored is passed on as a String and not turned
          // into a boolean.
          final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
          final List<ContentsJoinContentsDirectoryEntity> _result = new ArrayList<ContentsJoinContentsDirectoryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ContentsJoinContentsDirectoryEntity _item;
            final String _tmpPkey;
            if (_cursor.isNull(_cursorIndexOfPkey)) {
              _tmpPkey = null;
            } else {
              _tmpPkey = _cursor.getString(_cursorIndexOfPkey);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpValid;
            if (_cursor.isNull(_cursorIndexOfValid)) {
              _tmpValid = null;
            } else {
              _tmpValid = _cursor.getString(_cursorIndexOfValid);
            }
            // Arguments go in pkey, name, valid order to match the selected columns.
            _item = new ContentsJoinContentsDirectoryEntity(_tmpPkey,_tmpName,_tmpValid);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getContents(final int folderId, final Continuation<? super List<ContentsEntity>> $completion) {
    // The INNER JOIN drops memberships that have no Contents row, so the folder 7 example returns
    // only A. Sorting uses cd.AppOrder, the position inside the folder, even though only c.* is
    // selected.
    final String _sql = "SELECT c.* FROM Contents c INNER JOIN ContentsDirectory cd ON c.pkey = cd.pkey WHERE cd.DirectoryId = ? ORDER BY cd.AppOrder";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ContentsEntity>>() {
      @Override
      public List<ContentsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
          final int _cursorIndexOfPkey = CursorUtil.getColumnIndexOrThrow(_cursor, "pkey");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLkey = CursorUtil.getColumnIndexOrThrow(_cursor, "lkey");
          final int _cursorIndexOfMask = CursorUtil.getColumnIndexOrThrow(_cursor, "mask");
          final int _cursorIndexOfVer = CursorUtil.getColumnIndexOrThrow(_cursor, "ver");
          final int _cursorIndexOfDel = CursorUtil.getColumnIndexOrThrow(_cursor, "del");
          final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
          // The cursor must hold all thirteen Contents columns from c.*; any missing one throws
          // here before a row is read.
          final int _cursorIndexOfTrialPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "trialPeriod");
          final int _cursorIndexOfTrialRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "trialRegistered");
          final int _cursorIndexOfCopyright = CursorUtil.getColumnIndexOrThrow(_cursor, "copyright");
          // This AppOrder is the one from Contents, since only c.* is selected; it can differ from
          // the cd.AppOrder the rows are sorted by.
          final int _cursorIndexOfAppOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "AppOrder");
          final int _cursorIndexOfLastCheckDate = CursorUtil.getColumnIndexOrThrow(_cursor, "LastCheckDate");
          final List<ContentsEntity> _result = new ArrayList<ContentsEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ContentsEntity _item;
            final int _tmpRowid;
            // rowid is read without a null check; the remaining columns keep SQL NULL as Java
            // null.
            _tmpRowid = _cursor.getInt(_cursorIndexOfRowid);
            final String _tmpPkey;
            if (_cursor.isNull(_cursorIndexOfPkey)) {
              _tmpPkey = null;
            } else {
              _tmpPkey = _cursor.getString(_cursorIndexOfPkey);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpLkey;
            if (_cursor.isNull(_cursorIndexOfLkey)) {
              _tmpLkey = null;
            } else {
              _tmpLkey = _cursor.getString(_cursorIndexOfLkey);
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
            // trialPeriod and AppOrder are Integer so that NULL stays null; the other nullable
            // fields are Strings.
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
            // The thirteen values are passed in the entity constructor's order; the String
            // arguments would accept one another without complaint if reordered.
            _item = new ContentsEntity(_tmpRowid,_tmpPkey,_tmpName,_tmpLkey,_tmpMask,_tmpVer,_tmpDel,_tmpValid,_tmpTrialPeriod,_tmpTrialRegistered,_tmpCopyright,_tmpAppOrder,_tmpLastCheckDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor and the pooled query are freed on a normal return and on an exception
          // alike.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Empty, because every column is read as a String or an int.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
