/*
 * Shows short or long toasts through the application context, so they do not depend on a live
 * screen; null or empty messages are dropped.
 */
package app.fhb.cn.utils;

import android.text.TextUtils;
import android.widget.Toast;

import app.fhb.cn.application.MyApplication;

public class ToastUtils {

    public static void show(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(String msg, int duration) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(MyApplication.getInstance(), msg, duration).show();
    }
}
