/*
 * Keeps user records in the usermgmt SQLite database through SQLiteOpenHelper. onCreate runs the
 * table script from UserDbScripts. saveUser checks userExists, then inserts or updates the row
 * keyed by user id. Before a password is written it passes through hashPassword, which salts it
 * and runs PBKDF2. Each call reassigns the shared db field, and saveUser closes it after every
 * write.
 */
package user.management;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class UserDbHelper extends SQLiteOpenHelper
{

    public SQLiteDatabase db;

    public UserDbHelper(Context context)
    {
       super( context, UserDbContract.DB_NAME, null, UserDbContract.DB_VERSION);
    }


    @Override
    public void onCreate(SQLiteDatabase sqlitedatabase)
    {
        try
        {
            // Exceptions are printed and swallowed. A failed create still lets the helper record
            // version 1, so onCreate will not run again for that file.
            sqlitedatabase.execSQL(UserDbScripts.createTableSql);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Empty. With DB_VERSION at 1, this is not called until the version is raised.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqlitedatabase, int i, int j)
    {
    }

    /**
     * Expects the user id, username and password in that order. Fewer than three values cause an
     * index exception, which the catch prints, and nothing is written.
     */
    public void saveUser(String... paramStrings)
    {
        try
        {
            // A new id is inserted, while an existing id has its username and password
            // overwritten. Saving twice with the same id therefore does not add a second row.
            if(!userExists(paramStrings[0]))
            {
                db = this.getWritableDatabase();
                ContentValues contentValues = new ContentValues();
                contentValues.put(UserDbContract.USER_ID_COLUMN, paramStrings[0]);
                contentValues.put(UserDbContract.USERNAME_COLUMN, paramStrings[1]);
                contentValues.put(UserDbContract.PASSWORD_COLUMN, hashPassword(paramStrings[2]));
                db.insert(UserDbContract.TABLE_NAME, null, contentValues);
                db.close();
            }
            else
            {
                db = this.getWritableDatabase();
                // Values are bound as arguments instead of being concatenated into the statement
                String query = "UPDATE " + UserDbContract.TABLE_NAME + " SET " + UserDbContract.USERNAME_COLUMN
                        + " = ? , " + UserDbContract.PASSWORD_COLUMN
                        + " = ?" + " WHERE " + UserDbContract.USER_ID_COLUMN
                        + " = ?";
                // hashPassword draws a fresh salt each time, so saving the same password twice
                // stores two different strings.
                db.execSQL(query, new Object[] { String.valueOf(paramStrings[1]),
                        hashPassword(String.valueOf(paramStrings[2])), String.valueOf(paramStrings[0]) });
                db.close();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /** A salted PBKDF2 hash of the password, kept as "salt:hash" (both Base64) so the plain password is never stored. */
    static String hashPassword(String password) throws GeneralSecurityException
    {
        // 16 salt bytes Base64-encode to 24 characters and the 32-byte hash encodes to 44, so each
        // stored value is 69 characters including the colon.
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        return Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(hash(password, salt), Base64.NO_WRAP);
    }

    /**
     * Uses HMAC-SHA1, 10000 iterations and a 256-bit key length, giving 32 bytes. The same
     * password and salt always produce the same bytes, which is what lets a stored value be
     * checked later.
     */
    static byte[] hash(String password, byte[] salt) throws GeneralSecurityException
    {
        return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                .generateSecret(new PBEKeySpec(password.toCharArray(), salt, 10000, 256)).getEncoded();
    }

    public boolean userExists(String s)
    {
        db = this.getReadableDatabase();
        boolean flag = false;
        Cursor cursor = db.rawQuery("SELECT * FROM " + UserDbContract.TABLE_NAME + " WHERE "
                                            + UserDbContract.USER_ID_COLUMN + " = ?", new String[] { String.valueOf(s) });
        // Any matching row counts, so a true result does not mean the id occurs only once.
        if(cursor.getCount() != 0)
        {
            flag = true;
        }
        cursor.close();
        return flag;
    }
}
