/*
 * Holds the names UserDbHelper and UserDbScripts use for the user database file, its version,
 * table and columns. The fields are static but not final.
 */
package user.management;

public class UserDbContract {


    public static String DB_NAME = "usermgmt_db.db";
    public static int DB_VERSION=1;
    public static String TABLE_NAME = "usermgmt_table";

    public static String ID_COLUMN = "usermgmt_table_id";
    public static String USER_ID_COLUMN = "usermgmt_userid";
    public static String USERNAME_COLUMN = "usermgmt_username";
    public static String PASSWORD_COLUMN = "usermgmt_password";

}
