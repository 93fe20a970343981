/*
 * Stand-in for LitePal (org.litepal), which no package registry serves. Only what this app calls:
 * initialize(Context) and where(...).findFirst(Class). The query runs for real on the app's
 * SQLite database (litepal.db), in the table named after the class (lower case), and fills the
 * class's fields from the columns of the same names.
 */
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;

public class LitePal {

    public static final String DATABASE_NAME = "litepal.db";

    private static Context context;

    public static void initialize(Context appContext) {
        context = appContext.getApplicationContext();
    }

    /** conditions[0] is the WHERE clause with ? placeholders, the rest its arguments. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static class FluentQuery {
        private final String[] conditions;

        FluentQuery(String[] conditions) {
            this.conditions = conditions;
        }

        public <T> T findFirst(Class<T> modelClass) {
            SQLiteDatabase db = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
            String[] args = Arrays.copyOfRange(conditions, 1, conditions.length);
            try (Cursor cursor = db.query(modelClass.getSimpleName().toLowerCase(), null, conditions[0], args,
                    null, null, null, "1")) {
                if (!cursor.moveToFirst()) {
                    return null;
                }
                T row = modelClass.getDeclaredConstructor().newInstance();
                for (Field field : modelClass.getDeclaredFields()) {
                    int column = cursor.getColumnIndex(field.getName().toLowerCase());
                    if (column < 0 || Modifier.isStatic(field.getModifiers())) {
                        continue;
                    }
                    field.setAccessible(true);
                    if (field.getType() == String.class) {
                        field.set(row, cursor.getString(column));
                    } else if (field.getType() == int.class) {
                        field.setInt(row, cursor.getInt(column));
                    } else if (field.getType() == long.class) {
                        field.setLong(row, cursor.getLong(column));
                    }
                }
                return row;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            } finally {
                db.close();
            }
        }
    }
}
