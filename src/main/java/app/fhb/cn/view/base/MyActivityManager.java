package app.fhb.cn.view.base;

import android.app.Activity;
import android.content.Intent;

import app.fhb.cn.view.activity.home.EquipManageActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open pages, so that a flow can go back to one of them.
 */
public class MyActivityManager {

    private static final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(new WeakReference<>(activity));
    }

    /** Goes back to the equipment list, closing the pages opened above it. */
    public static void GoEquipManage() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i).get();
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                activity.startActivity(new Intent(activity, EquipManageActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                return;
            }
        }
    }
}
