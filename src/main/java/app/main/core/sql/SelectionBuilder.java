/*
 * Collects WHERE conditions with their bound '?' arguments, then runs a query or delete on the
 * table held in the table field. Callers set table, then chain where() calls in the order their
 * arguments must bind, then call query or delete. Both throw if no table was set.
 */
package app.main.core.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds a WHERE clause from parts joined with AND, their values kept as bound arguments, for one
 * table of MSJobProvider.
 */
public class SelectionBuilder {
    public String table;
    public final StringBuilder selection = new StringBuilder();
    public final List<String> selectionArgs = new ArrayList<>();

    /** Adds "(part)" with its arguments; an empty part adds nothing. */
    public SelectionBuilder where(String part, String... args) {
        if (TextUtils.isEmpty(part)) {
            return this;
        }
        // For example, where("a=?", "1") then where("b=?", "2") gives "(a=?) AND (b=?)" with
        // arguments [1, 2].
        if (selection.length() > 0) {
            selection.append(" AND ");
        }
        // The brackets keep an OR inside one part from spreading across the AND.
        selection.append("(").append(part).append(")");
        if (args != null) {
            selectionArgs.addAll(Arrays.asList(args));
        }
        return this;
    }

    public void checkTable() {
        if (table == null) {
            throw new IllegalStateException("Table not specified");
        }
    }

    public String getSelection() {
        return selection.toString();
    }

    public String[] getSelectionArgs() {
        return selectionArgs.toArray(new String[0]);
    }

    public Cursor query(SQLiteDatabase db, String[] columns, String orderBy) {
        checkTable();
        // With no parts added, the selection is empty and SQLiteDatabase adds no WHERE, so every
        // row matches.
        return db.query(table, columns, getSelection(), getSelectionArgs(), null, null, orderBy);
    }

    public int delete(SQLiteDatabase db) {
        checkTable();
        // Returns the number of rows deleted; with no parts added, every row of the table is
        // deleted.
        return db.delete(table, getSelection(), getSelectionArgs());
    }

    @Override
    public String toString() {
        return "SelectionBuilder[table=" + table + ", selection=" + getSelection() + ", selectionArgs=" + selectionArgs + "]";
    }
}
