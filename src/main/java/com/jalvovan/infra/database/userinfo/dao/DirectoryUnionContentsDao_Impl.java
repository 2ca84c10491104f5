/*
 * Builds the home list in one SQL query that stacks every Directory row on top of the Contents
 * rows not linked to any folder, then maps each result row into a DirectoryUnionContentsEntity.
 * The only read runs the query off the caller's thread through CoroutinesRoom and delivers the
 * list through the Continuation. Both row kinds share one sixteen-column layout, so folder rows
 * carry NULL in every content column and content rows carry NULL in directoryId and folderName.
 * Apart from the database handle, no state is kept between calls.
 */
package com.jalvovan.infra.database.userinfo.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.jalvovan.infra.database.userinfo.entity.DirectoryUnionContentsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * The home list: folders, then contents that are in no folder, each by its own order.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DirectoryUnionContentsDao_Impl implements DirectoryUnionContentsDao {
  // Database handle the query runs against; it is set once at construction and used for every
  // read.
  private final RoomDatabase __db;

  public DirectoryUnionContentsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
  }

  // Suspending read that returns a new list, which is empty when there are neither folders nor
  // unfiled contents. The false flag runs the query outside a transaction, and the cancellation
  // signal lets the running query stop when the calling coroutine is cancelled.
  @Override
  public Object getDirectoryUnionContents(final Continuation<? super List<DirectoryUnionContentsEntity>> $completion) {
    // Column names come from the first SELECT, so the second SELECT must list its values in the
    // same sixteen positions. ORDER BY applies to the whole union. isFolder DESC puts all folder
    // rows first, then displayOrder (DispOrder for folders, AppOrder for contents) rises within
    // each group. For example, folders with DispOrder 2 and 1 and a content with AppOrder 0 come
    // back as folder 1, folder 2, content 0. The IS NOT NULL filter matters because NOT IN against
    // a list that holds a NULL yields NULL, which would drop every content row.
    final String _sql = "SELECT 1 AS isFolder, NULL AS pkey, NULL AS lkey, NULL AS name, NULL AS mask, NULL AS ver, NULL AS trialPeriod, NULL AS trialRegistered, NULL AS valid, Id AS directoryId, Title AS folderName, DispOrder AS displayOrder, NULL AS del, NULL AS copyright, NULL AS AppOrder, NULL AS LastCheckDate FROM Directory UNION ALL SELECT 0, pkey, lkey, name, mask, ver, trialPeriod, trialRegistered, valid, NULL, NULL, AppOrder, del, copyright, AppOrder, LastCheckDate FROM Contents WHERE pkey NOT IN (SELECT pkey FROM ContentsDirectory WHERE pkey IS NOT NULL) ORDER BY isFolder DESC, displayOrder";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DirectoryUnionContentsEntity>>() {
      @Override
      public List<DirectoryUnionContentsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before the loop. Each lookup throws if the
          // query result lacks that column.
          final int _cursorIndexOfIsFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "isFolder");
          final int _cursorIndexOfPkey = CursorUtil.getColumnIndexOrThrow(_cursor, "pkey");
          final int _cursorIndexOfLkey = CursorUtil.getColumnIndexOrThrow(_cursor, "lkey");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfMask = CursorUtil.getColumnIndexOrThrow(_cursor, "mask");
          final int _cursorIndexOfVer = CursorUtil.getColumnIndexOrThrow(_cursor, "ver");
          final int _cursorIndexOfTrialPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "trialPeriod");
          final int _cursorIndexOfTrialRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "trialRegistered");
          final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
          final int _cursorIndexOfDirectoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "directoryId");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
          final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
          final int _cursorIndexOfDel = CursorUtil.getColumnIndexOrThrow(_cursor, "del");
          final int _cursorIndexOfCopyright = CursorUtil.getColumnIndexOrThrow(_cursor, "copyright");
          // AppOrder is read again into its own field, so content rows carry the same number in
          // displayOrder and appOrder, while folder rows get null in appOrder.
          final int _cursorIndexOfAppOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "AppOrder");
          final int _cursorIndexOfLastCheckDate = CursorUtil.getColumnIndexOrThrow(_cursor, "LastCheckDate");
          // Capacity is the cursor's row count, so the list does not grow while it fills.
          final List<DirectoryUnionContentsEntity> _result = new ArrayList<DirectoryUnionContentsEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DirectoryUnionContentsEntity _item;
            final int _tmpIsFolder;
            // isFolder is read without a null check because both SELECTs put a literal 1 or 0
            // there; content rows yield 0.
            _tmpIsFolder = _cursor.getInt(_cursorIndexOfIsFolder);
            final String _tmpPkey;
            // Every other column is NULL for one of the two row kinds, so each is checked with
            // isNull first and kept as null. Without the check, getInt would turn a NULL into 0.
            if (_cursor.isNull(_cursorIndexOfPkey)) {
              _tmpPkey = null;
            } else {
              _tmpPkey = _cursor.getString(_cursorIndexOfPkey);
            }
            final String _tmpLkey;
            if (_cursor.isNull(_cursorIndexOfLkey)) {
              _tmpLkey = null;
            } else {
              _tmpLkey = _cursor.getString(_cursorIndexOfLkey);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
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
            final String _tmpValid;
            if (_cursor.isNull(_cursorIndexOfValid)) {
              _tmpValid = null;
            } else {
              _tmpValid = _cursor.getString(_cursorIndexOfValid);
            }
            final Integer _tmpDirectoryId;
            if (_cursor.isNull(_cursorIndexOfDirectoryId)) {
              _tmpDirectoryId = null;
            } else {
              _tmpDirectoryId = _cursor.getInt(_cursorIndexOfDirectoryId);
            }
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            final Integer _tmpDisplayOrder;
            if (_cursor.isNull(_cursorIndexOfDisplayOrder)) {
              _tmpDisplayOrder = null;
            } else {
              _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
            }
            final String _tmpDel;
            if (_cursor.isNull(_cursorIndexOfDel)) {
              _tmpDel = null;
            } else {
              _tmpDel = _cursor.getString(_cursorIndexOfDel);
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
            _item = new DirectoryUnionContentsEntity(_tmpIsFolder,_tmpPkey,_tmpLkey,_tmpName,_tmpMask,_tmpVer,_tmpTrialPeriod,_tmpTrialRegistered,_tmpValid,_tmpDirectoryId,_tmpFolderName,_tmpDisplayOrder,_tmpDel,_tmpCopyright,_tmpAppOrder,_tmpLastCheckDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the statement released even when mapping throws. The
          // statement is acquired once per call, so it is not reused after this point.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list because none of the mapped columns needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
