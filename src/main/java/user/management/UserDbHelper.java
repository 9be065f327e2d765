package user.management;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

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
            sqlitedatabase.execSQL(UserDbScripts.createTableSql);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqlitedatabase, int i, int j)
    {
    }

    public void saveUser(String... paramStrings)
    {
        try
        {
            if(!userExists(paramStrings[0]))
            {
                db = this.getWritableDatabase();
                ContentValues contentValues = new ContentValues();
                contentValues.put(UserDbContract.USER_ID_COLUMN, paramStrings[0]);
                contentValues.put(UserDbContract.USERNAME_COLUMN, paramStrings[1]);
                contentValues.put(UserDbContract.PASSWORD_COLUMN, paramStrings[2]);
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
                db.execSQL(query, new Object[] { String.valueOf(paramStrings[1]),
                        String.valueOf(paramStrings[2]), String.valueOf(paramStrings[0]) });
                db.close();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public boolean userExists(String s)
    {
        db = this.getReadableDatabase();
        boolean flag = false;
        Cursor cursor = db.rawQuery("SELECT * FROM " + UserDbContract.TABLE_NAME + " WHERE "
                                            + UserDbContract.USER_ID_COLUMN + " = ?", new String[] { String.valueOf(s) });
        if(cursor.getCount() != 0)
        {
            flag = true;
        }
        cursor.close();
        return flag;
    }
}
