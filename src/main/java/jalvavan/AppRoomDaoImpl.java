package jalvavan;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rdrliuii.bbk_2;
import rdrliuii.teeil_2;
import tkei.bet;
import tkei.btki_2;
import tkei.ltirdlb_2;

/**
 * Writes and reads every bean field, using the column order fixed in the INSERT statement.
 */
public final class AppRoomDaoImpl implements AppRoomDao {
   private final RoomDatabase database;

   private final ltirdlb_2 insertionAdapter;

   private final btki_2 deleteAdapter;

   public AppRoomDaoImpl(RoomDatabase database) {
      this.database = database;
      this.insertionAdapter = new ltirdlb_2(database) {
      	 @Override
      	 public String ibtteur() {
      	    // INSERT OR REPLACE overwrites a row with the same key. nullif(?, 0) stores a
      	    // timestamp of 0 as NULL in `id`.
      	    return "INSERT OR REPLACE INTO `AppRoomBean` (`id`,`NSclAlRHwa84c3457a`,`NSclAlRHwe535ff57d`,`NSclAlRHw09e2b7a2a`,`NSclAlRHwda7ddc780`,`NSclAlRHw4dc4d0c26`,`NSclAlRHwe727014fb`,`NSclAlRHw5690a7d93`,`NSclAlRHw82bcc1b7d`,`NSclAlRHwf35570a26`,`NSclAlRHw6eb6426bb`,`NSclAlRHwb11068b53`,`NSclAlRHw74b04a509`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void brktlrk(final utitb.btki_2 statement, final Object item) {
            bindAppRoomBean(statement, (AppRoomBean)item);
         }

         // Bind indexes are 1-based and must match the column list: 1 is `id`, 2 is count, 13 is
         // extra.
         public void bindAppRoomBean(final utitb.btki_2 stmt, final AppRoomBean value) {
            stmt.eltbk(1, value.getTimestamp());
            stmt.eltbk(2, value.getCount());
            stmt.eltbk(3, value.level);
            // A null field is bound as SQL NULL instead of its string value.
            if (value.label == null) {
               stmt.btbbir(4);
            }
            else {
               stmt.ldid(4, value.label);
            }
            if (value.note == null) {
               stmt.btbbir(5);
            }
            else {
               stmt.ldid(5, value.note);
            }
            stmt.eltbk(6, value.updatedAt);
            stmt.eltbk(7, value.getVersion());
            stmt.eltbk(8, value.position);
            if (value.getTitle() == null) {
               stmt.btbbir(9);
            }
            else {
               stmt.ldid(9, value.getTitle());
            }
            if (value.getSummary() == null) {
               stmt.btbbir(10);
            }
            else {
               stmt.ldid(10, value.getSummary());
            }
            if (value.getDescription() == null) {
               stmt.btbbir(11);
            }
            else {
               stmt.ldid(11, value.getDescription());
            }
            if (value.getAuthor() == null) {
               stmt.btbbir(12);
            }
            else {
               stmt.ldid(12, value.getAuthor());
            }
            if (value.extra == null) {
               stmt.btbbir(13);
            }
            else {
               stmt.ldid(13, value.extra);
            }
         }
      };
      this.deleteAdapter = new btki_2(database) {
      	 @Override
      	 public String ibtteur() {
      	    return "DELETE FROM AppRoomBean";
      	 }
      };
   }

   @Override
   public List getAll() {
      final String sql = "SELECT * FROM AppRoomBean";
      // The 0 means this query has no bind arguments.
      final bet statement = bet.ielieibl(sql, 0);
      this.database.ibtteur();
      this.database.iek();
      try {
         final Cursor cursor = bbk_2.teeil(this.database, statement, false, null);
         try {
            // Columns are found by name, so the SELECT * column order does not matter.
            final int idIndex = teeil_2.iek(cursor, "id");
            final int countIndex = teeil_2.iek(cursor, "NSclAlRHwa84c3457a");
            final int levelIndex = teeil_2.iek(cursor, "NSclAlRHwe535ff57d");
            final int labelIndex = teeil_2.iek(cursor, "NSclAlRHw09e2b7a2a");
            final int noteIndex = teeil_2.iek(cursor, "NSclAlRHwda7ddc780");
            final int updatedAtIndex = teeil_2.iek(cursor, "NSclAlRHw4dc4d0c26");
            final int versionIndex = teeil_2.iek(cursor, "NSclAlRHwe727014fb");
            final int positionIndex = teeil_2.iek(cursor, "NSclAlRHw5690a7d93");
            final int titleIndex = teeil_2.iek(cursor, "NSclAlRHw82bcc1b7d");
            final int summaryIndex = teeil_2.iek(cursor, "NSclAlRHwf35570a26");
            final int descriptionIndex = teeil_2.iek(cursor, "NSclAlRHw6eb6426bb");
            final int authorIndex = teeil_2.iek(cursor, "NSclAlRHwb11068b53");
            final int extraIndex = teeil_2.iek(cursor, "NSclAlRHw74b04a509");
            // Sized to the row count; an empty table gives an empty list, not null.
            final List _result = new ArrayList(cursor.getCount());
            while(cursor.moveToNext()) {
               final AppRoomBean _item;
               _item = new AppRoomBean();
               // The `id` column is copied back into timestamp.
               _item.setTimestamp(cursor.getLong(idIndex));
               _item.setCount(cursor.getInt(countIndex));
               _item.level = cursor.getInt(levelIndex);
               // A stored NULL stays null here, even though the field defaults to "0".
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
            // Reached only after every row is read; an exception skips it but still runs both
            // finally blocks.
            this.database.eb();
            return _result;
         } finally {
            // Closes the cursor and releases the statement before the outer finally runs.
            cursor.close();
            statement.release();
         }
      } finally {
         this.database.krtulieru();
      }
   }

   @Override
   public void insert(final AppRoomBean data) {
      this.database.ibtteur();
      this.database.iek();
      try {
         // Binds and writes through the same INSERT OR REPLACE statement, so reinserting a key
         // replaces the existing row.
         this.insertionAdapter.ttk(data);
         this.database.eb();
      } finally {
         this.database.krtulieru();
      }
   }

   public static List<Object> emptyList() {
      return Collections.emptyList();
   }
}
