/*
 * Reads, for one AppID and one ImageBlock uid, the line numbers stored in ImageLineNumber, each
 * paired with the ImageBlock file name it links to. A line-number row links to a block when its
 * UID equals the block's fileName and its AppID equals the block's pkey. Each call runs one query
 * through CoroutinesRoom.execute and maps every cursor row to a two-field entity.
 */
package com.jalvovan.infra.database.userinfo.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.jalvovan.infra.database.userinfo.entity.ImageLineNumberJoinImageBlockEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * ImageLineNumberとImageBlockを結合して行番号とファイル名を取得するDao
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ImageLineNumberJoinImageBlockDao_Impl implements ImageLineNumberJoinImageBlockDao {
  // The join query and its cursor run on this database; no statement is kept between calls.
  private final RoomDatabase db;

  public ImageLineNumberJoinImageBlockDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
  }

  @Override
  public Object getImageLineNumberJoinImageBlock(final String appId, final String uid,
      final Continuation<? super List<ImageLineNumberJoinImageBlockEntity>> $completion) {
    // Because WHERE tests B.pkey and B.uid, a line-number row with no matching block has NULL
    // there and is dropped, so only linked rows come back and fileName always equals that row's
    // UID; rows keep ImageLineNumber rowid order.
    final String _sql = "SELECT L.LineNumber, B.fileName FROM ImageLineNumber AS L LEFT JOIN ImageBlock AS B ON L.UID = B.fileName AND L.AppID = B.pkey WHERE B.pkey = ? AND B.uid = ? ORDER BY L.rowid";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, appId);
    _argIndex = 2;
    _statement.bindString(_argIndex, uid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<ImageLineNumberJoinImageBlockEntity>>() {
      @Override
      @NonNull
      public List<ImageLineNumberJoinImageBlockEntity> call() throws Exception {
        // Columns are read by position, 0 for LineNumber and 1 for fileName, so the SELECT list
        // must keep this order.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<ImageLineNumberJoinImageBlockEntity> _result = new ArrayList<ImageLineNumberJoinImageBlockEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpLineNumber;
            _tmpLineNumber = _cursor.getString(0);
            final String _tmpFileName;
            _tmpFileName = _cursor.getString(1);
            _result.add(new ImageLineNumberJoinImageBlockEntity(_tmpLineNumber,_tmpFileName));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list, since both mapped values are plain strings and need no type converters.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
