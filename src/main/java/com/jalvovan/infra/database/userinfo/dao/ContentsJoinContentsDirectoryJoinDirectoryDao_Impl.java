/*
 * Lists every Contents row with a checked flag that is 1 when the row belongs to the given folder
 * and 0 otherwise, in the contents' own AppOrder. The folder id is bound before
 * CoroutinesRoom.execute. A background Callable then maps the cursor to entities, closes the
 * cursor and releases the pooled query.
 */
package com.jalvovan.infra.database.userinfo.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.jalvovan.infra.database.userinfo.entity.ContentsJoinContentsDirectoryJoinDirectoryEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Every content with checked = 1 when it is in the given folder, for choosing a folder's contents.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContentsJoinContentsDirectoryJoinDirectoryDao_Impl implements ContentsJoinContentsDirectoryJoinDirectoryDao {
  private final RoomDatabase __db;

  public ContentsJoinContentsDirectoryJoinDirectoryDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public Object getEntities(final int folderId, final Continuation<? super List<ContentsJoinContentsDirectoryJoinDirectoryEntity>> $completion) {
    // The folder test sits in the ON clause, not in WHERE, so contents outside the folder still
    // come back with cd.pkey NULL and checked 0; moved to WHERE, those rows would vanish. A
    // content listed twice in that folder comes back twice.
    final String _sql = "SELECT c.pkey, c.name, CASE WHEN cd.pkey IS NULL THEN 0 ELSE 1 END AS checked FROM Contents c LEFT JOIN ContentsDirectory cd ON c.pkey = cd.pkey AND cd.DirectoryId = ? ORDER BY c.AppOrder";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ContentsJoinContentsDirectoryJoinDirectoryEntity>>() {
      @Override
      public List<ContentsJoinContentsDirectoryJoinDirectoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPkey = CursorUtil.getColumnIndexOrThrow(_cursor, "pkey");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
          // An empty Contents table gives an empty list.
          final List<ContentsJoinContentsDirectoryJoinDirectoryEntity> _result = new ArrayList<ContentsJoinContentsDirectoryJoinDirectoryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ContentsJoinContentsDirectoryJoinDirectoryEntity _item;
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
            final int _tmpChecked;
            // The CASE always yields 0 or 1, so checked is read as a plain int with no null check.
            _tmpChecked = _cursor.getInt(_cursorIndexOfChecked);
            _item = new ContentsJoinContentsDirectoryJoinDirectoryEntity(_tmpPkey,_tmpName,_tmpChecked);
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

  // Empty, because the columns read are only Strings and an int.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
