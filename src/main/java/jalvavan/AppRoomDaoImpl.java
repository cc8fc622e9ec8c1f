/*
 * Room data access for AppRoomBean rows. The constructor prepares a reusable insert statement tied
 * to the given RoomDatabase. insert writes one bean through that statement inside a transaction,
 * and getAll reads every row back into new beans inside its own transaction. Both directions share
 * one column layout: the bean's timestamp goes to the id column and the other twelve fields follow
 * in a fixed order. The INSERT column list, the bind positions and the cursor lookups must
 * therefore change together, and null strings are stored as SQL NULL and come back as null.
 */
package jalvavan;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

public final class AppRoomDaoImpl implements AppRoomDao {
   private final RoomDatabase database;

   private final EntityInsertionAdapter insertionAdapter;

   private final SharedSQLiteStatement deleteAdapter;

   public AppRoomDaoImpl(RoomDatabase database) {
      this.database = database;
      // EntityInsertionAdapter takes its SQL from createQuery and calls bind with the entity
      // before each insert it runs.
      this.insertionAdapter = new EntityInsertionAdapter(database) {
      	 @Override
      	 public String createQuery() {
      	    // OR REPLACE makes SQLite remove any existing row that conflicts on a unique or
      	    // primary key before inserting. nullif(?, 0) turns a timestamp of 0 into NULL for the
      	    // id column, so a fresh bean (timestamp 0) inserts id NULL, while a timestamp of 42 is
      	    // stored as 42.
      	    return "INSERT OR REPLACE INTO `AppRoomBean` (`id`,`NSclAlRHwa84c3457a`,`NSclAlRHwe535ff57d`,`NSclAlRHw09e2b7a2a`,`NSclAlRHwda7ddc780`,`NSclAlRHw4dc4d0c26`,`NSclAlRHwe727014fb`,`NSclAlRHw5690a7d93`,`NSclAlRHw82bcc1b7d`,`NSclAlRHwf35570a26`,`NSclAlRHw6eb6426bb`,`NSclAlRHwb11068b53`,`NSclAlRHw74b04a509`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(final SupportSQLiteStatement statement, final Object item) {
            // The cast requires that the adapter is handed AppRoomBean objects; any other type
            // throws ClassCastException here.
            bindAppRoomBean(statement, (AppRoomBean)item);
         }

         public void bindAppRoomBean(final SupportSQLiteStatement stmt, final AppRoomBean value) {
            // Bind positions are 1-based and follow the column list: position 1 is id, and
            // positions 2 to 13 take the remaining columns from left to right.
            stmt.bindLong(1, value.getTimestamp());
            stmt.bindLong(2, value.getCount());
            stmt.bindLong(3, value.level);
            // Each string field is checked first, so a null value is stored as SQL NULL instead of
            // being passed to bindString.
            if (value.label == null) {
               stmt.bindNull(4);
            }
            else {
               stmt.bindString(4, value.label);
            }
            if (value.note == null) {
               stmt.bindNull(5);
            }
            else {
               stmt.bindString(5, value.note);
            }
            stmt.bindLong(6, value.updatedAt);
            stmt.bindLong(7, value.getVersion());
            stmt.bindLong(8, value.position);
            if (value.getTitle() == null) {
               stmt.bindNull(9);
            }
            else {
               stmt.bindString(9, value.getTitle());
            }
            if (value.getSummary() == null) {
               stmt.bindNull(10);
            }
            else {
               stmt.bindString(10, value.getSummary());
            }
            if (value.getDescription() == null) {
               stmt.bindNull(11);
            }
            else {
               stmt.bindString(11, value.getDescription());
            }
            if (value.getAuthor() == null) {
               stmt.bindNull(12);
            }
            else {
               stmt.bindString(12, value.getAuthor());
            }
            if (value.extra == null) {
               stmt.bindNull(13);
            }
            else {
               stmt.bindString(13, value.extra);
            }
         }
      };
      this.deleteAdapter = new SharedSQLiteStatement(database) {
      	 @Override
      	 public String createQuery() {
      	    return "DELETE FROM AppRoomBean";
      	 }
      };
   }

   @Override
   public List getAll() {
      final String sql = "SELECT * FROM AppRoomBean";
      // Acquires a pooled query with zero bind arguments; it has to be released again, which the
      // inner finally does.
      final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
      // Room checks that no suspending transaction is active before this blocking transaction is
      // opened.
      this.database.assertNotSuspendingTransaction();
      // All rows are read inside one transaction. setTransactionSuccessful is reached only if
      // mapping completes, and the outer finally always ends the transaction.
      this.database.beginTransaction();
      try {
         final Cursor cursor = DBUtil.query(this.database, statement, false, null);
         try {
            // Every index is looked up by name once per call. A missing column throws
            // IllegalArgumentException, so the table schema and these names must stay in step.
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int countIndex = CursorUtil.getColumnIndexOrThrow(cursor, "NSclAlRHwa84c3457a");
            final int levelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "NSclAlRHwe535ff57d");
            final int labelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "NSclAlRHw09e2b7a2a");
            final int noteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "NSclAlRHwda7ddc780");
            final int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "NSclAlRHw4dc4d0c26");
            final int versionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "NSclAlRHwe727014fb");
            final int positionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "NSclAlRHw5690a7d93");
            final int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "NSclAlRHw82bcc1b7d");
            final int summaryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "NSclAlRHwf35570a26");
            final int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "NSclAlRHw6eb6426bb");
            final int authorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "NSclAlRHwb11068b53");
            final int extraIndex = CursorUtil.getColumnIndexOrThrow(cursor, "NSclAlRHw74b04a509");
            // The list is presized to the row count, so an empty table yields an empty list rather
            // than null.
            final List _result = new ArrayList(cursor.getCount());
            while(cursor.moveToNext()) {
               final AppRoomBean _item;
               _item = new AppRoomBean();
               // The id column is read back into timestamp, mirroring bind position 1 on insert.
               _item.setTimestamp(cursor.getLong(idIndex));
               _item.setCount(cursor.getInt(countIndex));
               _item.level = cursor.getInt(levelIndex);
               // A NULL column sets the field to null, overriding the bean's "0" default; note is
               // handled the same way below.
               if (cursor.isNull(labelIndex)) {
                  _item.label = null;
               }
               else {
                  _item.label = cursor.getString(labelIndex);
               }
               if (cursor.isNull(noteIndex)) {
                  _item.note = null;
               }
               else {
                  _item.note = cursor.getString(noteIndex);
               }
               _item.updatedAt = cursor.getLong(updatedAtIndex);
               _item.setVersion(cursor.getInt(versionIndex));
               _item.position = cursor.getInt(positionIndex);
               _item.setTitle(cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex));
               _item.setSummary(cursor.isNull(summaryIndex) ? null : cursor.getString(summaryIndex));
               _item.setDescription(cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex));
               _item.setAuthor(cursor.isNull(authorIndex) ? null : cursor.getString(authorIndex));
               if (cursor.isNull(extraIndex)) {
                  _item.extra = null;
               }
               else {
                  _item.extra = cursor.getString(extraIndex);
               }
               _result.add(_item);
            }
            // Success is marked only after the loop, so an exception while mapping leaves the
            // transaction unmarked and endTransaction rolls it back.
            this.database.setTransactionSuccessful();
            return _result;
         } finally {
            // The cursor and the pooled query are freed even if mapping throws, and this happens
            // before the outer endTransaction runs.
            cursor.close();
            statement.release();
         }
      } finally {
         this.database.endTransaction();
      }
   }

   @Override
   public void insert(final AppRoomBean data) {
      this.database.assertNotSuspendingTransaction();
      // The adapter's insert is committed only after setTransactionSuccessful; if it throws,
      // endTransaction in the finally rolls the write back.
      this.database.beginTransaction();
      try {
         this.insertionAdapter.insert(data);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }
   }

   /**
    * No type converters are needed because every bean field is a long, an int or a String.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }
}
