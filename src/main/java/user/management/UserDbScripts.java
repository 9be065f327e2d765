/*
 * Builds the user table's CREATE statement from UserDbContract names. IF NOT EXISTS leaves an
 * existing table untouched when it runs again.
 */
package user.management;

public class UserDbScripts
{

    public static String createTableSql = "CREATE TABLE IF NOT EXISTS "+UserDbContract.TABLE_NAME+" ( "
            +UserDbContract.ID_COLUMN+" integer primary key autoincrement, "
            +UserDbContract.USER_ID_COLUMN+" varchar, "
            +UserDbContract.USERNAME_COLUMN+" varchar, "
            +UserDbContract.PASSWORD_COLUMN+" varchar )";


}
