/*
 * Checks, on Robolectric's Android runtime, that UserDbHelper keeps one row per id across repeated
 * saves and stores the password in a form the test can recompute from the row alone.
 */
package user.management;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Base64;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

@RunWith(RobolectricTestRunner.class)
public class UserDbHelperTest {

    @Test
    public void savesAUserAndUpdatesTheSameRowOnTheNextSave() throws Exception {
        UserDbHelper helper = new UserDbHelper(RuntimeEnvironment.getApplication());
        assertFalse(helper.userExists("41"));
        helper.saveUser("41", "asha@mail.example", "first");
        // A second save with the same id must update the existing row rather than insert one,
        // which the count of 1 below proves.
        helper.saveUser("41", "asha@mail.example", "second");
        assertTrue(helper.userExists("41"));

        Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT " + UserDbContract.USERNAME_COLUMN + ", "
                + UserDbContract.PASSWORD_COLUMN + " FROM " + UserDbContract.TABLE_NAME, null);
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("asha@mail.example", cursor.getString(0));
        // "second" is stored as its salted PBKDF2 hash, "salt:hash", never as the password itself
        String stored = cursor.getString(1);
        assertFalse(stored.contains("second"));
        // Exactly two parts are expected, which holds because the Base64 alphabet has no colon.
        String[] saltAndHash = stored.split(":");
        assertEquals(2, saltAndHash.length);
        // Recomputing with the stored salt, 10000 iterations and a 256-bit key must give the
        // stored bytes, so changing any of these in UserDbHelper breaks this check.
        byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(new PBEKeySpec("second".toCharArray(),
                Base64.getDecoder().decode(saltAndHash[0]), 10000, 256)).getEncoded();
        assertArrayEquals(hash, Base64.getDecoder().decode(saltAndHash[1]));
        cursor.close();
    }
}
