/*
 * Stores and reads workout tracking data in SQLite through Room: activities, the routes recorded
 * within them, and the GPS-like points within each route. Writes go through adapters built once in
 * the constructor, and each write method wraps its single adapter call in its own transaction.
 * Reads build a query, bind one argument and return an RxJava type whose Callable runs the query
 * when subscribed. Nested results are assembled in two stages: the parent rows are read, their ids
 * are collected into a map of empty lists, and a fetch helper fills those lists with child rows.
 * Only then are the result objects built from the parent rows.
 */
package com.norlebex.data.database.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norlebex.data.database.entity.TrackerActivityEntity;
import com.norlebex.data.database.entity.TrackerPointEntity;
import com.norlebex.data.database.entity.TrackerRouteEntity;
import com.norlebex.data.database.relation.TrackerActivityWithRoutesRelation;
import com.norlebex.data.database.relation.TrackerRouteWithPointsRelation;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Implements TrackerDao over one RoomDatabase. It has no mutable state besides the adapters, so
 * the same instance can serve every caller of that database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TrackerDao_Impl implements TrackerDao {
  // The database shared by every adapter, query and transaction in this class.
  private final RoomDatabase __db;

  // Binds an activity to the fourteen-column insert statement. insertActivity uses it.
  private final EntityInsertionAdapter<TrackerActivityEntity> __insertionAdapterOfTrackerActivityEntity;

  private final EntityInsertionAdapter<TrackerRouteEntity> __insertionAdapterOfTrackerRouteEntity;

  private final EntityInsertionAdapter<TrackerPointEntity> __insertionAdapterOfTrackerPointEntity;

  // Binds only the id, because the delete statement matches rows on `id` alone and ignores the
  // other fields.
  private final EntityDeletionOrUpdateAdapter<TrackerActivityEntity> __deletionAdapterOfTrackerActivityEntity;

  // Binds fifteen parameters: fourteen SET values followed by the id again for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<TrackerActivityEntity> __updateAdapterOfTrackerActivityEntity;

  private final EntityDeletionOrUpdateAdapter<TrackerRouteEntity> __updateAdapterOfTrackerRouteEntity;

  // Creates each adapter once, so every later call reuses the same SQL text and binding code
  // instead of rebuilding it.
  public TrackerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrackerActivityEntity = new EntityInsertionAdapter<TrackerActivityEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes on a unique key is deleted and the new row is
        // inserted in its place. Inserting an activity twice with the same id therefore overwrites
        // the first row instead of failing.
        return "INSERT OR REPLACE INTO `TrackerActivity` (`id`,`id_server`,`type`,`start`,`end`,`points`,`calories`,`km`,`pace`,`speed`,`time`,`altitude_up`,`altitude_down`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackerActivityEntity value) {
        // String columns can be null, so null goes through bindNull. Primitive getters below are
        // bound directly because they cannot be null.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getIdServer() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIdServer());
        }
        // Parameter indexes are 1-based and follow the column list in the query exactly. Adding or
        // reordering a column means shifting every index after it, here and in the update adapter.
        stmt.bindLong(3, value.getType());
        stmt.bindLong(4, value.getStart());
        stmt.bindLong(5, value.getEnd());
        stmt.bindLong(6, value.getPoints());
        stmt.bindDouble(7, value.getCalories());
        stmt.bindDouble(8, value.getKm());
        stmt.bindLong(9, value.getPace());
        stmt.bindDouble(10, value.getSpeed());
        stmt.bindLong(11, value.getTime());
        stmt.bindDouble(12, value.getAltitudeUp());
        stmt.bindDouble(13, value.getAltitudeDown());
        stmt.bindLong(14, value.getStatus());
      }
    };
    this.__insertionAdapterOfTrackerRouteEntity = new EntityInsertionAdapter<TrackerRouteEntity>(__db) {
      @Override
      public String createQuery() {
        // The entity's start and end map to the `time_start` and `time_end` columns. `id_activity`
        // links the route to its activity.
        return "INSERT OR REPLACE INTO `TrackerRoute` (`id`,`time_start`,`time_end`,`id_activity`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackerRouteEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // getStart and getEnd fill `time_start` and `time_end`, in the order the query lists them.
        stmt.bindLong(2, value.getStart());
        stmt.bindLong(3, value.getEnd());
        if (value.getIdActivity() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIdActivity());
        }
      }
    };
    this.__insertionAdapterOfTrackerPointEntity = new EntityInsertionAdapter<TrackerPointEntity>(__db) {
      @Override
      public String createQuery() {
        // Points are stored in the `TrackerPointModel` table. `id_route` ties each point to its
        // route.
        return "INSERT OR REPLACE INTO `TrackerPointModel` (`id`,`longitude`,`latitude`,`altitude`,`time`,`id_route`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackerPointEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindDouble(2, value.getLongitude());
        stmt.bindDouble(3, value.getLatitude());
        stmt.bindDouble(4, value.getAltitude());
        stmt.bindLong(5, value.getTime());
        if (value.getIdRoute() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIdRoute());
        }
      }
    };
    this.__deletionAdapterOfTrackerActivityEntity = new EntityDeletionOrUpdateAdapter<TrackerActivityEntity>(__db) {
      @Override
      public String createQuery() {
        // A delete whose id matches no row changes nothing and raises no error.
        return "DELETE FROM `TrackerActivity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackerActivityEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfTrackerActivityEntity = new EntityDeletionOrUpdateAdapter<TrackerActivityEntity>(__db) {
      @Override
      public String createQuery() {
        // Every column, id included, is rewritten. Since the WHERE id and the SET id are bound
        // from the same getter, the primary key keeps its value. OR REPLACE lets the update
        // overwrite a row that would otherwise clash on a unique key.
        return "UPDATE OR REPLACE `TrackerActivity` SET `id` = ?,`id_server` = ?,`type` = ?,`start` = ?,`end` = ?,`points` = ?,`calories` = ?,`km` = ?,`pace` = ?,`speed` = ?,`time` = ?,`altitude_up` = ?,`altitude_down` = ?,`status` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackerActivityEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getIdServer() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIdServer());
        }
        stmt.bindLong(3, value.getType());
        stmt.bindLong(4, value.getStart());
        stmt.bindLong(5, value.getEnd());
        stmt.bindLong(6, value.getPoints());
        stmt.bindDouble(7, value.getCalories());
        stmt.bindDouble(8, value.getKm());
        stmt.bindLong(9, value.getPace());
        stmt.bindDouble(10, value.getSpeed());
        stmt.bindLong(11, value.getTime());
        stmt.bindDouble(12, value.getAltitudeUp());
        stmt.bindDouble(13, value.getAltitudeDown());
        stmt.bindLong(14, value.getStatus());
        // Parameter 15 is the WHERE `id`. It repeats parameter 1 so the update targets the row
        // with this entity's own id.
        if (value.getId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getId());
        }
      }
    };
    this.__updateAdapterOfTrackerRouteEntity = new EntityDeletionOrUpdateAdapter<TrackerRouteEntity>(__db) {
      @Override
      public String createQuery() {
        // Same pattern as the activity update: four SET values, then the id again for the WHERE
        // clause.
        return "UPDATE OR REPLACE `TrackerRoute` SET `id` = ?,`time_start` = ?,`time_end` = ?,`id_activity` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackerRouteEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getStart());
        stmt.bindLong(3, value.getEnd());
        if (value.getIdActivity() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIdActivity());
        }
        // Parameter 5 is the WHERE `id` and must match parameter 1 to update the route in place.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
      }
    };
  }

  // Writes an activity together with its routes in one transaction. Either the activity and all
  // its routes are stored, or, if any insert throws, none of them are.
  @Override
  public void insertActivity(final TrackerActivityEntity trackerActivityEntity,
      final List<TrackerRouteEntity> routes) {
    // Room throws here if the call is made from inside a suspending transaction, where this
    // blocking transaction style cannot be used.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The activity row is written before its routes, which carry its id in `id_activity`. The
      // list overload of insert runs the same statement once per route.
      __insertionAdapterOfTrackerActivityEntity.insert(trackerActivityEntity);
      __insertionAdapterOfTrackerRouteEntity.insert(routes);
      // Marks the transaction to commit. If an exception skips this line, endTransaction rolls
      // back both inserts.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure, so the transaction is always closed.
      __db.endTransaction();
    }
  }

  // Returns the SQLite rowid of the inserted or replacing row, not the entity's string id.
  @Override
  public long insertRoute(final TrackerRouteEntity trackerRouteEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId yields the rowid that SQLite assigns to the row just written.
      final long _result = __insertionAdapterOfTrackerRouteEntity.insertAndReturnId(trackerRouteEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same shape as insertRoute, but for one point. The rowid is returned and the string id stays as
  // the entity set it.
  @Override
  public long insertPoint(final TrackerPointEntity trackerPointEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfTrackerPointEntity.insertAndReturnId(trackerPointEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes by the entity's id only. The number of rows removed is not reported to the caller.
  @Override
  public void removeActivity(final TrackerActivityEntity activityEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes the activity row; the foreign keys cascade to its routes and their points.
      __deletionAdapterOfTrackerActivityEntity.handle(activityEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites every column of the activity whose id matches. A missing id updates nothing.
  @Override
  public void updateActivityData(final TrackerActivityEntity trackerActivityEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTrackerActivityEntity.handle(trackerActivityEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the route's times and activity link. The route's points are not touched.
  @Override
  public void updateRouteData(final TrackerRouteEntity trackerRouteEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTrackerRouteEntity.handle(trackerRouteEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<TrackerActivityWithRoutesRelation> getPendingActivity(final int status) {
    // Selects the oldest activity with the given status. getFailedActivities runs the same query
    // without the limit and keeps all rows.
    final String _sql = "SELECT * FROM TrackerActivity WHERE status = ? ORDER BY start ASC LIMIT 1";
    // Takes a statement from Room's pool sized for one argument. It is returned to the pool in
    // finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, status);
    // The query runs on each subscription, not now. When the callable returns null because no row
    // matches, Maybe.fromCallable completes empty instead of emitting.
    return Maybe.fromCallable(new Callable<TrackerActivityWithRoutesRelation>() {
      @Override
      public TrackerActivityWithRoutesRelation call() throws Exception {
        // Opens the activity query with copying allowed. The cursor is walked twice, once to
        // collect keys and once to build results.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdServer = CursorUtil.getColumnIndexOrThrow(_cursor, "id_server");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
          final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
          final int _cursorIndexOfKm = CursorUtil.getColumnIndexOrThrow(_cursor, "km");
          final int _cursorIndexOfPace = CursorUtil.getColumnIndexOrThrow(_cursor, "pace");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfAltitudeUp = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude_up");
          final int _cursorIndexOfAltitudeDown = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude_down");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          // One entry per activity id, each starting with an empty route list. Duplicate ids share
          // a single list.
          final ArrayMap<String, ArrayList<TrackerRouteWithPointsRelation>> _collectionRoutes = new ArrayMap<String, ArrayList<TrackerRouteWithPointsRelation>>();
          while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
            ArrayList<TrackerRouteWithPointsRelation> _tmpRoutesCollection = _collectionRoutes.get(_tmpKey);
            if (_tmpRoutesCollection == null) {
              _tmpRoutesCollection = new ArrayList<TrackerRouteWithPointsRelation>();
              _collectionRoutes.put(_tmpKey, _tmpRoutesCollection);
            }
          }
          // Rewinds to before the first row so the second pass with moveToNext or moveToFirst
          // starts from row one.
          _cursor.moveToPosition(-1);
          // Fills every list in the map with that activity's routes, each route already carrying
          // its points.
          __fetchRelationshipTrackerRouteAscomNorlebexDataDatabaseRelationTrackerRouteWithPointsRelation(_collectionRoutes);
          final TrackerActivityWithRoutesRelation _result;
          // Because of LIMIT 1 there is at most one row. With no rows the result is null, which
          // makes the Maybe empty.
          if(_cursor.moveToFirst()) {
            final TrackerActivityEntity _tmpActivityEntity;
            // An activity entity is built unless every column is null. A row with any non-null
            // column produces an entity.
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIdServer) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfStart) && _cursor.isNull(_cursorIndexOfEnd) && _cursor.isNull(_cursorIndexOfPoints) && _cursor.isNull(_cursorIndexOfCalories) && _cursor.isNull(_cursorIndexOfKm) && _cursor.isNull(_cursorIndexOfPace) && _cursor.isNull(_cursorIndexOfSpeed) && _cursor.isNull(_cursorIndexOfTime) && _cursor.isNull(_cursorIndexOfAltitudeUp) && _cursor.isNull(_cursorIndexOfAltitudeDown) && _cursor.isNull(_cursorIndexOfStatus))) {
              _tmpActivityEntity = new TrackerActivityEntity();
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              _tmpActivityEntity.setId(_tmpId);
              final String _tmpIdServer;
              if (_cursor.isNull(_cursorIndexOfIdServer)) {
                _tmpIdServer = null;
              } else {
                _tmpIdServer = _cursor.getString(_cursorIndexOfIdServer);
              }
              _tmpActivityEntity.setIdServer(_tmpIdServer);
              final int _tmpType;
              _tmpType = _cursor.getInt(_cursorIndexOfType);
              _tmpActivityEntity.setType(_tmpType);
              final long _tmpStart;
              _tmpStart = _cursor.getLong(_cursorIndexOfStart);
              _tmpActivityEntity.setStart(_tmpStart);
              final long _tmpEnd;
              _tmpEnd = _cursor.getLong(_cursorIndexOfEnd);
              _tmpActivityEntity.setEnd(_tmpEnd);
              final int _tmpPoints;
              _tmpPoints = _cursor.getInt(_cursorIndexOfPoints);
              _tmpActivityEntity.setPoints(_tmpPoints);
              final float _tmpCalories;
              _tmpCalories = _cursor.getFloat(_cursorIndexOfCalories);
              _tmpActivityEntity.setCalories(_tmpCalories);
              final float _tmpKm;
              _tmpKm = _cursor.getFloat(_cursorIndexOfKm);
              _tmpActivityEntity.setKm(_tmpKm);
              final long _tmpPace;
              _tmpPace = _cursor.getLong(_cursorIndexOfPace);
              _tmpActivityEntity.setPace(_tmpPace);
              final double _tmpSpeed;
              _tmpSpeed = _cursor.getDouble(_cursorIndexOfSpeed);
              _tmpActivityEntity.setSpeed(_tmpSpeed);
              final long _tmpTime;
              _tmpTime = _cursor.getLong(_cursorIndexOfTime);
              _tmpActivityEntity.setTime(_tmpTime);
              final double _tmpAltitudeUp;
              _tmpAltitudeUp = _cursor.getDouble(_cursorIndexOfAltitudeUp);
              _tmpActivityEntity.setAltitudeUp(_tmpAltitudeUp);
              final double _tmpAltitudeDown;
              _tmpAltitudeDown = _cursor.getDouble(_cursorIndexOfAltitudeDown);
              _tmpActivityEntity.setAltitudeDown(_tmpAltitudeDown);
              final int _tmpStatus;
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
              _tmpActivityEntity.setStatus(_tmpStatus);
            }  else  {
              _tmpActivityEntity = null;
            }
            // Looks up the routes filled by the fetch helper. A key that has no map entry falls
            // back to an empty list, so routes are never null.
            ArrayList<TrackerRouteWithPointsRelation> _tmpRoutesCollection_1 = _collectionRoutes.get(_cursor.getString(_cursorIndexOfId));
            if (_tmpRoutesCollection_1 == null) {
              _tmpRoutesCollection_1 = new ArrayList<TrackerRouteWithPointsRelation>();
            }
            _result = new TrackerActivityWithRoutesRelation();
            _result.setActivityEntity(_tmpActivityEntity);
            _result.setRoutes(_tmpRoutesCollection_1);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Hands the pooled statement back only when the Callable is collected, so a Maybe can be
      // subscribed again and rerun with the same bound status.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns every activity with the given status, oldest start first, each with its routes and
  // their points. When nothing matches, it emits an empty list, because the list itself is never
  // null.
  @Override
  public Maybe<List<TrackerActivityWithRoutesRelation>> getFailedActivities(final int status) {
    final String _sql = "SELECT * FROM TrackerActivity WHERE status = ? ORDER BY start ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, status);
    return Maybe.fromCallable(new Callable<List<TrackerActivityWithRoutesRelation>>() {
      @Override
      public List<TrackerActivityWithRoutesRelation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdServer = CursorUtil.getColumnIndexOrThrow(_cursor, "id_server");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
          final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
          final int _cursorIndexOfKm = CursorUtil.getColumnIndexOrThrow(_cursor, "km");
          final int _cursorIndexOfPace = CursorUtil.getColumnIndexOrThrow(_cursor, "pace");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfAltitudeUp = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude_up");
          final int _cursorIndexOfAltitudeDown = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude_down");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final ArrayMap<String, ArrayList<TrackerRouteWithPointsRelation>> _collectionRoutes = new ArrayMap<String, ArrayList<TrackerRouteWithPointsRelation>>();
          while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
            ArrayList<TrackerRouteWithPointsRelation> _tmpRoutesCollection = _collectionRoutes.get(_tmpKey);
            if (_tmpRoutesCollection == null) {
              _tmpRoutesCollection = new ArrayList<TrackerRouteWithPointsRelation>();
              _collectionRoutes.put(_tmpKey, _tmpRoutesCollection);
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipTrackerRouteAscomNorlebexDataDatabaseRelationTrackerRouteWithPointsRelation(_collectionRoutes);
          // Sized to the row count, since each row adds exactly one item.
          final List<TrackerActivityWithRoutesRelation> _result = new ArrayList<TrackerActivityWithRoutesRelation>(_cursor.getCount());
          // The cursor was rewound before the fetch, so this loop visits every row again from the
          // start.
          while(_cursor.moveToNext()) {
            final TrackerActivityWithRoutesRelation _item;
            final TrackerActivityEntity _tmpActivityEntity;
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIdServer) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfStart) && _cursor.isNull(_cursorIndexOfEnd) && _cursor.isNull(_cursorIndexOfPoints) && _cursor.isNull(_cursorIndexOfCalories) && _cursor.isNull(_cursorIndexOfKm) && _cursor.isNull(_cursorIndexOfPace) && _cursor.isNull(_cursorIndexOfSpeed) && _cursor.isNull(_cursorIndexOfTime) && _cursor.isNull(_cursorIndexOfAltitudeUp) && _cursor.isNull(_cursorIndexOfAltitudeDown) && _cursor.isNull(_cursorIndexOfStatus))) {
              _tmpActivityEntity = new TrackerActivityEntity();
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              _tmpActivityEntity.setId(_tmpId);
              final String _tmpIdServer;
              if (_cursor.isNull(_cursorIndexOfIdServer)) {
                _tmpIdServer = null;
              } else {
                _tmpIdServer = _cursor.getString(_cursorIndexOfIdServer);
              }
              _tmpActivityEntity.setIdServer(_tmpIdServer);
              final int _tmpType;
              _tmpType = _cursor.getInt(_cursorIndexOfType);
              _tmpActivityEntity.setType(_tmpType);
              final long _tmpStart;
              _tmpStart = _cursor.getLong(_cursorIndexOfStart);
              _tmpActivityEntity.setStart(_tmpStart);
              final long _tmpEnd;
              _tmpEnd = _cursor.getLong(_cursorIndexOfEnd);
              _tmpActivityEntity.setEnd(_tmpEnd);
              final int _tmpPoints;
              _tmpPoints = _cursor.getInt(_cursorIndexOfPoints);
              _tmpActivityEntity.setPoints(_tmpPoints);
              final float _tmpCalories;
              _tmpCalories = _cursor.getFloat(_cursorIndexOfCalories);
              _tmpActivityEntity.setCalories(_tmpCalories);
              final float _tmpKm;
              _tmpKm = _cursor.getFloat(_cursorIndexOfKm);
              _tmpActivityEntity.setKm(_tmpKm);
              final long _tmpPace;
              _tmpPace = _cursor.getLong(_cursorIndexOfPace);
              _tmpActivityEntity.setPace(_tmpPace);
              final double _tmpSpeed;
              _tmpSpeed = _cursor.getDouble(_cursorIndexOfSpeed);
              _tmpActivityEntity.setSpeed(_tmpSpeed);
              final long _tmpTime;
              _tmpTime = _cursor.getLong(_cursorIndexOfTime);
              _tmpActivityEntity.setTime(_tmpTime);
              final double _tmpAltitudeUp;
              _tmpAltitudeUp = _cursor.getDouble(_cursorIndexOfAltitudeUp);
              _tmpActivityEntity.setAltitudeUp(_tmpAltitudeUp);
              final double _tmpAltitudeDown;
              _tmpAltitudeDown = _cursor.getDouble(_cursorIndexOfAltitudeDown);
              _tmpActivityEntity.setAltitudeDown(_tmpAltitudeDown);
              final int _tmpStatus;
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
              _tmpActivityEntity.setStatus(_tmpStatus);
            }  else  {
              _tmpActivityEntity = null;
            }
            ArrayList<TrackerRouteWithPointsRelation> _tmpRoutesCollection_1 = _collectionRoutes.get(_cursor.getString(_cursorIndexOfId));
            if (_tmpRoutesCollection_1 == null) {
              _tmpRoutesCollection_1 = new ArrayList<TrackerRouteWithPointsRelation>();
            }
            _item = new TrackerActivityWithRoutesRelation();
            _item.setActivityEntity(_tmpActivityEntity);
            _item.setRoutes(_tmpRoutesCollection_1);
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

  // Returns the routes of one activity, newest `time_start` first, each with its points. Unlike
  // the relation fetch, this path sorts the routes.
  @Override
  public Single<List<TrackerRouteWithPointsRelation>> getRoutesByActivity(final String activityId) {
    final String _sql = "SELECT * FROM TrackerRoute WHERE id_activity = ? ORDER BY time_start DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding null gives `id_activity = NULL`, which is never true in SQL, so a null id returns an
    // empty list.
    if (activityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, activityId);
    }
    // RxRoom wraps the callable in a Single that runs the query per subscription and emits the
    // list. The list may be empty.
    return RxRoom.createSingle(new Callable<List<TrackerRouteWithPointsRelation>>() {
      @Override
      public List<TrackerRouteWithPointsRelation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "time_start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "time_end");
          final int _cursorIndexOfIdActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "id_activity");
          // Keyed by route id. The helper fills each list with the points whose `id_route`
          // matches.
          final ArrayMap<String, ArrayList<TrackerPointEntity>> _collectionPoints = new ArrayMap<String, ArrayList<TrackerPointEntity>>();
          while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
            ArrayList<TrackerPointEntity> _tmpPointsCollection = _collectionPoints.get(_tmpKey);
            if (_tmpPointsCollection == null) {
              _tmpPointsCollection = new ArrayList<TrackerPointEntity>();
              _collectionPoints.put(_tmpKey, _tmpPointsCollection);
            }
          }
          _cursor.moveToPosition(-1);
          // Loads the points for all routes in one pass, using an IN query, before the route
          // objects are built.
          __fetchRelationshipTrackerPointModelAscomNorlebexDataDatabaseEntityTrackerPointEntity(_collectionPoints);
          final List<TrackerRouteWithPointsRelation> _result = new ArrayList<TrackerRouteWithPointsRelation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TrackerRouteWithPointsRelation _item;
            final TrackerRouteEntity _tmpRouteEntity;
            // A route entity is built unless all four columns are null. Its points list is
            // attached either way.
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfStart) && _cursor.isNull(_cursorIndexOfEnd) && _cursor.isNull(_cursorIndexOfIdActivity))) {
              _tmpRouteEntity = new TrackerRouteEntity();
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              _tmpRouteEntity.setId(_tmpId);
              final long _tmpStart;
              _tmpStart = _cursor.getLong(_cursorIndexOfStart);
              _tmpRouteEntity.setStart(_tmpStart);
              final long _tmpEnd;
              _tmpEnd = _cursor.getLong(_cursorIndexOfEnd);
              _tmpRouteEntity.setEnd(_tmpEnd);
              final String _tmpIdActivity;
              if (_cursor.isNull(_cursorIndexOfIdActivity)) {
                _tmpIdActivity = null;
              } else {
                _tmpIdActivity = _cursor.getString(_cursorIndexOfIdActivity);
              }
              _tmpRouteEntity.setIdActivity(_tmpIdActivity);
            }  else  {
              _tmpRouteEntity = null;
            }
            // A route id with no points maps to an empty list, so getPoints never returns null.
            ArrayList<TrackerPointEntity> _tmpPointsCollection_1 = _collectionPoints.get(_cursor.getString(_cursorIndexOfId));
            if (_tmpPointsCollection_1 == null) {
              _tmpPointsCollection_1 = new ArrayList<TrackerPointEntity>();
            }
            _item = new TrackerRouteWithPointsRelation();
            _item.setRouteEntity(_tmpRouteEntity);
            _item.setPoints(_tmpPointsCollection_1);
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

  // Emits the newest point of a route and emits again whenever `TrackerPointModel` changes. For
  // example, after insertPoint adds a later point, the query reruns and the new point is emitted.
  @Override
  public Flowable<TrackerPointEntity> observePoints(final String routeId) {
    final String _sql = "SELECT * FROM TrackerPointModel WHERE id_route = ? ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null routeId binds NULL, which matches no row, so nothing is found for a null id.
    if (routeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, routeId);
    }
    // The table list tells Room which table's changes rerun the query. The false argument runs the
    // query outside a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"TrackerPointModel"}, new Callable<TrackerPointEntity>() {
      @Override
      public TrackerPointEntity call() throws Exception {
        // Copying is off. Only the first row is read before the cursor is closed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfIdRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "id_route");
          final TrackerPointEntity _result;
          // With `ORDER BY time DESC`, the first row is the point with the largest time. An empty
          // route yields null, and the Flowable then has nothing to emit for that run.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpAltitude;
            _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final String _tmpIdRoute;
            if (_cursor.isNull(_cursorIndexOfIdRoute)) {
              _tmpIdRoute = null;
            } else {
              _tmpIdRoute = _cursor.getString(_cursorIndexOfIdRoute);
            }
            _result = new TrackerPointEntity(_tmpId,_tmpLongitude,_tmpLatitude,_tmpAltitude,_tmpTime,_tmpIdRoute);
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

  // No type converters are needed. Every column maps to a string or a primitive directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each list in the map with the points whose `id_route` equals that list's key. Both read
  // paths call it, before they build route objects.
  private void __fetchRelationshipTrackerPointModelAscomNorlebexDataDatabaseEntityTrackerPointEntity(
      final ArrayMap<String, ArrayList<TrackerPointEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to look up. Returning here also keeps an empty `IN ()` clause
    // from being built.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite caps the number of bound parameters, so large key sets are split. For example, if the
    // cap is 999, then 2100 keys run as batches of 999, 999 and 102.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<TrackerPointEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<TrackerPointEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The sub-map holds the same list objects as _map, so filling them through the recursive
        // call fills the caller's lists. Each batch is at most the cap, so the recursion goes one
        // level deep.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipTrackerPointModelAscomNorlebexDataDatabaseEntityTrackerPointEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<TrackerPointEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Flushes the last partial batch. When the key count is an exact multiple of the cap, this
      // is zero and is skipped.
      if(_tmpIndex > 0) {
        __fetchRelationshipTrackerPointModelAscomNorlebexDataDatabaseEntityTrackerPointEntity(_tmpInnerMap);
      }
      return;
    }
    // Builds `IN (?,?,...)` with one placeholder per key. For three keys the clause ends in `IN
    // (?,?,?)`.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`longitude`,`latitude`,`altitude`,`time`,`id_route` FROM `TrackerPointModel` WHERE `id_route` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bound argument per key. The statement has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the keys in key-set order. The order does not matter, because matches are found by map
    // lookup, not by position.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing. If the key column is missing, the lists
      // stay empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id_route");
      if (_itemKeyIndex == -1) {
        return;
      }
      // The SELECT lists its columns explicitly, so fixed positions 0 to 5 are used instead of
      // name lookups.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfLongitude = 1;
      final int _cursorIndexOfLatitude = 2;
      final int _cursorIndexOfAltitude = 3;
      final int _cursorIndexOfTime = 4;
      final int _cursorIndexOfIdRoute = 5;
      while(_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows are filed by `id_route`. A row is skipped only if its key has no list in the map.
        final ArrayList<TrackerPointEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final TrackerPointEntity _item_1;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final double _tmpLongitude;
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
          final double _tmpLatitude;
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
          final double _tmpAltitude;
          _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude);
          final long _tmpTime;
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
          final String _tmpIdRoute;
          if (_cursor.isNull(_cursorIndexOfIdRoute)) {
            _tmpIdRoute = null;
          } else {
            _tmpIdRoute = _cursor.getString(_cursorIndexOfIdRoute);
          }
          _item_1 = new TrackerPointEntity(_tmpId,_tmpLongitude,_tmpLatitude,_tmpAltitude,_tmpTime,_tmpIdRoute);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each activity's list with its routes, matched on `id_activity`. It first loads each
  // route's points through the point helper, so routes arrive complete.
  private void __fetchRelationshipTrackerRouteAscomNorlebexDataDatabaseRelationTrackerRouteWithPointsRelation(
      final ArrayMap<String, ArrayList<TrackerRouteWithPointsRelation>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<TrackerRouteWithPointsRelation>> _tmpInnerMap = new ArrayMap<String, ArrayList<TrackerRouteWithPointsRelation>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipTrackerRouteAscomNorlebexDataDatabaseRelationTrackerRouteWithPointsRelation(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<TrackerRouteWithPointsRelation>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipTrackerRouteAscomNorlebexDataDatabaseRelationTrackerRouteWithPointsRelation(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`time_start`,`time_end`,`id_activity` FROM `TrackerRoute` WHERE `id_activity` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Copying is allowed here because this cursor, like the top-level reads, is walked twice.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id_activity");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfStart = 1;
      final int _cursorIndexOfEnd = 2;
      final int _cursorIndexOfIdActivity = 3;
      // Gathers the ids of the routes just selected as keys for the nested point fetch.
      final ArrayMap<String, ArrayList<TrackerPointEntity>> _collectionPoints = new ArrayMap<String, ArrayList<TrackerPointEntity>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfId);
        ArrayList<TrackerPointEntity> _tmpPointsCollection = _collectionPoints.get(_tmpKey);
        if (_tmpPointsCollection == null) {
          _tmpPointsCollection = new ArrayList<TrackerPointEntity>();
          _collectionPoints.put(_tmpKey, _tmpPointsCollection);
        }
      }
      // Rewinds so the second loop can read every route row again after the points are loaded.
      _cursor.moveToPosition(-1);
      // Loads the points for the routes in this batch before any route object is built, so each
      // one gets its points attached.
      __fetchRelationshipTrackerPointModelAscomNorlebexDataDatabaseEntityTrackerPointEntity(_collectionPoints);
      while(_cursor.moveToNext()) {
        // Groups by `id_activity`, the parent key, while the points below are looked up by the
        // route's own `id`.
        final String _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        final ArrayList<TrackerRouteWithPointsRelation> _tmpRelation = _map.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final TrackerRouteWithPointsRelation _item_1;
          final TrackerRouteEntity _tmpRouteEntity;
          if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfStart) && _cursor.isNull(_cursorIndexOfEnd) && _cursor.isNull(_cursorIndexOfIdActivity))) {
            _tmpRouteEntity = new TrackerRouteEntity();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _tmpRouteEntity.setId(_tmpId);
            final long _tmpStart;
            _tmpStart = _cursor.getLong(_cursorIndexOfStart);
            _tmpRouteEntity.setStart(_tmpStart);
            final long _tmpEnd;
            _tmpEnd = _cursor.getLong(_cursorIndexOfEnd);
            _tmpRouteEntity.setEnd(_tmpEnd);
            final String _tmpIdActivity;
            if (_cursor.isNull(_cursorIndexOfIdActivity)) {
              _tmpIdActivity = null;
            } else {
              _tmpIdActivity = _cursor.getString(_cursorIndexOfIdActivity);
            }
            _tmpRouteEntity.setIdActivity(_tmpIdActivity);
          }  else  {
            _tmpRouteEntity = null;
          }
          // A route with no points gets an empty list. The route order inside each activity
          // follows the IN query, which has no ORDER BY.
          ArrayList<TrackerPointEntity> _tmpPointsCollection_1 = _collectionPoints.get(_cursor.getString(_cursorIndexOfId));
          if (_tmpPointsCollection_1 == null) {
            _tmpPointsCollection_1 = new ArrayList<TrackerPointEntity>();
          }
          _item_1 = new TrackerRouteWithPointsRelation();
          _item_1.setRouteEntity(_tmpRouteEntity);
          _item_1.setPoints(_tmpPointsCollection_1);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
