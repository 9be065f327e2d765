package user.management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserDbHelperTest {

    @Test
    public void savesAUserAndUpdatesTheSameRowOnTheNextSave() {
        UserDbHelper helper = new UserDbHelper(RuntimeEnvironment.getApplication());
        assertFalse(helper.userExists("41"));
        helper.saveUser("41", "asha@mail.example", "first");
        helper.saveUser("41", "asha@mail.example", "second");
        assertTrue(helper.userExists("41"));

        Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT " + UserDbContract.USERNAME_COLUMN + ", "
                + UserDbContract.PASSWORD_COLUMN + " FROM " + UserDbContract.TABLE_NAME, null);
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("asha@mail.example", cursor.getString(0));
        assertEquals("second", cursor.getString(1));
        cursor.close();
    }
}
