/*
 * Keeps app values in one private SharedPreferences file. setData picks a typed put by the value's
 * runtime class, removes the key on null, and for any other object writes its serialized bytes as
 * a Base64 string. getData and getObjectData read them back, and both object paths use
 * Base64.NO_WRAP. Every call reaches the file through MyApplication.getInstance(), which must
 * already exist.
 */
package app.fhb.cn.model.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import app.fhb.cn.application.MyApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The app's key-value store. Strings, numbers and booleans are kept as they are; any other
 * Serializable object (the login) is kept as its serialized bytes in Base64.
 */
public class MySharedPreferences {

    private static final String FILE_NAME = "fhb_merchant";

    private static SharedPreferences sp() {
        // MODE_PRIVATE limits the file to this app.
        return MyApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getData(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    /**
     * Checks run in order, so a String, Integer, Boolean or Long is stored natively, while Float,
     * Double and other types are serialized. If serialization throws, the exception is only
     * printed and the key keeps its old value.
     */
    public static void setData(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value == null) {
            editor.remove(key);
        } else {
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                ObjectOutputStream out = new ObjectOutputStream(bytes);
                out.writeObject(value);
                out.close();
                editor.putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // apply writes asynchronously and reports no failure.
        editor.apply();
    }

    /** The object saved under key by setData, or null when none is saved. */
    public static Object getObjectData(String key) {
        String text = sp().getString(key, "");
        // A missing or empty value gives null; text that is not Base64 serialized data makes
        // decoding throw, which the catch turns into null.
        if (text.isEmpty()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)))) {
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
