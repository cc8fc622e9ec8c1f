/*
 * Checks that rows written through Room survive a close and reopen of the database file. One bean
 * has every field set and one has only its timestamp; both go in through the application's shared
 * database, which is then closed. A second Room instance opened on the same file name reads them
 * back. A field-by-field comparison shows that every column is stored and that columns left unset
 * come back as null.
 */
package com.dk.betterbill.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import com.dk.betterbill.SnapApplication;

import java.util.List;

import jalvavan.AppRoomBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateRoomBaseTest {
    @Test
    public void insertedBeansAreReadBackAfterReopening() {
        AppRoomBean full = new AppRoomBean();
        full.setTimestamp(1700000000123L);
        full.setCount(3);
        full.level = 2;
        full.label = "food";
        full.note = "lunch";
        full.updatedAt = 1700000000456L;
        full.setVersion(7);
        full.position = 5;
        full.setTitle("title");
        full.setSummary("summary");
        full.setDescription("description");
        full.setAuthor("author");
        full.extra = "extra";
        AppRoomBean sparse = new AppRoomBean();
        sparse.setTimestamp(1700000000999L);

        // The application's database does the writing and is closed before the second instance
        // opens, so the read goes through a separate connection and not through the first one's
        // state.
        DateRoomBase database = SnapApplication.Companion.getDatabase();
        database.dateDao().insert(full);
        database.dateDao().insert(sparse);
        database.close();

        Context context = ApplicationProvider.getApplicationContext();
        // The file name must match the one the application's database uses; another name would
        // open an empty database and the size check would fail with 0. allowMainThreadQueries lets
        // getAll run synchronously on the test thread.
        DateRoomBase reopened = Room.databaseBuilder(context, DateRoomBase.class, "wealthSnap.db")
                .allowMainThreadQueries()
                .build();
        List<AppRoomBean> beans = reopened.dateDao().getAll();
        reopened.close();

        // The indices below rely on getAll returning rows in insertion order: full first, then
        // sparse.
        assertEquals(2, beans.size());
        assertSameBean(full, beans.get(0));
        assertSameBean(sparse, beans.get(1));
        // sparse never set title or extra, so these checks show that nullable columns stay null
        // instead of being filled with a default.
        assertNull(beans.get(1).getTitle());
        assertNull(beans.get(1).extra);
    }

    private static void assertSameBean(AppRoomBean expected, AppRoomBean actual) {
        assertEquals(expected.getTimestamp(), actual.getTimestamp());
        assertEquals(expected.getCount(), actual.getCount());
        assertEquals(expected.level, actual.level);
        assertEquals(expected.label, actual.label);
        assertEquals(expected.note, actual.note);
        assertEquals(expected.updatedAt, actual.updatedAt);
        assertEquals(expected.getVersion(), actual.getVersion());
        assertEquals(expected.position, actual.position);
        assertEquals(expected.getTitle(), actual.getTitle());
        assertEquals(expected.getSummary(), actual.getSummary());
        assertEquals(expected.getDescription(), actual.getDescription());
        assertEquals(expected.getAuthor(), actual.getAuthor());
        assertEquals(expected.extra, actual.extra);
    }
}
