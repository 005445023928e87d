/*
 * Stores and reads KvEntity rows in a Room database. The constructor builds three statement
 * adapters (insert, delete, update), each binding entity fields to positional parameters in a
 * fixed order. Every write method wraps one adapter or superclass call in a transaction so it
 * commits or rolls back as a unit. findByKey and count run pooled read queries, map cursor columns
 * by name or position, and release the cursor and statement in finally blocks.
 */
package app.cache.store;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.strings.codec.base64.Base64Decryptor;

import com.qds.h.StringDecoder;

import java.util.Collections;
import java.util.List;

public final class RecordDaoImpl extends KvDao {
  /**
   * Shared by all adapters and methods; every write here runs between beginTransaction and
   * endTransaction on this instance.
   */
  private final RoomDatabase database;

      private final EntityInsertionAdapter<KvEntity> insertAdapter;

      private final EntityDeletionOrUpdateAdapter<KvEntity> deleteAdapter;

      private final EntityDeletionOrUpdateAdapter<KvEntity> updateAdapter;

  public RecordDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<KvEntity>(database) {
      @Override
      public String createQuery() {
        return Base64Decryptor.decode(new byte[]{}, 243);
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final KvEntity entity) {
        if (entity.getKeyValue() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getKeyValue());
        }
        if (entity.getTextValue() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTextValue());
        }
        // int1Value is widened to long because bindLong is the statement's only integer binder.
        statement.bindLong(3, entity.getInt1Value());
        statement.bindLong(4, entity.getInt2());
        statement.bindLong(5, entity.getCreatedAt());
        statement.bindLong(6, entity.getUpdatedAt());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<KvEntity>(database) {
      @Override
      public String createQuery() {
        return Base64Decryptor.decode(new byte[]{}, 252);
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final KvEntity entity) {
        if (entity.getKeyValue() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getKeyValue());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<KvEntity>(database) {
      @Override
      public String createQuery() {
        return StringDecoder.decode(new byte[]{}, 90);
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final KvEntity entity) {
        if (entity.getKeyValue() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getKeyValue());
        }
        if (entity.getTextValue() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTextValue());
        }
        statement.bindLong(3, entity.getInt1Value());
        statement.bindLong(4, entity.getInt2());
        statement.bindLong(5, entity.getCreatedAt());
        statement.bindLong(6, entity.getUpdatedAt());
        if (entity.getKeyValue() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getKeyValue());
        }
      }
    };
  }

  /**
   * An empty list means this DAO declares no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final KvEntity val) {
    // Fails fast if the caller is inside a suspending transaction, before any transaction is
    // opened here.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertAdapter.insert(val);
      // Reached only if the insert did not throw; endTransaction in finally then commits, or rolls
      // back on an exception.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int updateAll(final List<KvEntity> entities) {
    int _total = 0;
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      _total += updateAdapter.handleMultiple(entities);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(final KvEntity entity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      updateAdapter.handle(entity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<KvEntity> entities) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // All entities are inserted in one transaction, so a failure partway through leaves none of
      // them written.
      insertAdapter.insert(entities);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<KvEntity> upsertAll(final List<KvEntity> entities) {
    // Runs the superclass upsertAll inside this transaction so all of its steps commit or roll
    // back together. The returned list is whatever the superclass produces.
    database.beginTransaction();
    try {
      final List<KvEntity> _result = super.upsertAll(entities);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public KvEntity findByKey(final String key) {
    final String _sql = StringDecoder.decode(new byte[]{}, 191);
    // The statement is pooled and declares one argument; it must be released in finally, below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode(new byte[]{}, 53), 1);
    if (key == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, key);
    }
    database.assertNotSuspendingTransaction();
    // The false argument keeps the live cursor instead of copying it into memory; null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Columns are resolved by name and throw if absent, so a schema mismatch fails here rather
      // than yielding misplaced values.
      final int _cursorIndexOfKeyValue = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 159));
      final int _cursorIndexOfTextValue = CursorUtil.getColumnIndexOrThrow(_cursor, Base64Decryptor.decode(new byte[]{}, 156));
      final int _cursorIndexOfInt1Value = CursorUtil.getColumnIndexOrThrow(_cursor, Base64Decryptor.decode(new byte[]{}, 210));
      final int _cursorIndexOfInt2 = CursorUtil.getColumnIndexOrThrow(_cursor, Base64Decryptor.decode(new byte[]{}, 76));
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, Base64Decryptor.decode(new byte[]{}, 109));
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 9));
      final KvEntity _result;
      // Only the first row is read; an empty result makes the method return null instead of
      // throwing.
      if (_cursor.moveToFirst()) {
        final String _tmpKeyValue;
        if (_cursor.isNull(_cursorIndexOfKeyValue)) {
          _tmpKeyValue = null;
        } else {
          _tmpKeyValue = _cursor.getString(_cursorIndexOfKeyValue);
        }
        final String _tmpTextValue;
        if (_cursor.isNull(_cursorIndexOfTextValue)) {
          _tmpTextValue = null;
        } else {
          _tmpTextValue = _cursor.getString(_cursorIndexOfTextValue);
        }
        final int _tmpInt1Value;
        // Read with getInt, unlike the other numeric columns, to match the KvEntity constructor
        // parameter it fills.
        _tmpInt1Value = _cursor.getInt(_cursorIndexOfInt1Value);
        final long _tmpInt2;
        _tmpInt2 = _cursor.getLong(_cursorIndexOfInt2);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _result = new KvEntity(_tmpKeyValue,_tmpTextValue,_tmpInt1Value,_tmpInt2,_tmpCreatedAt,_tmpUpdatedAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement returns to the pool, and both happen even when
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int delete(final KvEntity entity) {
    int _total = 0;
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle returns the number of rows removed, so 0 means no row matched the entity's key.
      _total += deleteAdapter.handle(entity);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public KvEntity upsert(final KvEntity entity) {
    // Wraps the superclass upsert in one transaction; unlike insert, this does not assert against
    // a suspending transaction first.
    database.beginTransaction();
    try {
      final KvEntity _result = super.upsert(entity);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int count() {
    final String _sql = Base64Decryptor.decode(new byte[]{}, 88);
    final String _sql_2 = Base64Decryptor.decode(new byte[]{}, 37);
    // Acquired with zero arguments, since nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql_2, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // An empty cursor yields 0; otherwise the value is the first column of the first row, read
      // as an int.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
