package app.fhb.cn.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import app.fhb.cn.presenter.BaseView;
import app.fhb.cn.presenter.MyPresenter;
import app.fhb.cn.view.base.BaseActivity;

/**
 * Asks the server whether a newer version than this one exists. The UpdateBean reply goes to the
 * calling screen's onHttpSuccess, which shows the result.
 */
public class UpdateManager {

    /**
     * @param context  the calling screen, which receives the reply
     * @param fromHome the check runs from the home page
     * @param isManual the user asked for it: the loading dialog shows until the reply
     */
    public UpdateManager(Context context, boolean fromHome, boolean isManual) {
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (isManual && context instanceof BaseActivity) {
            ((BaseActivity) context).showLoading();
        }
        new MyPresenter((BaseView) context).checkVersion(versionName);
    }
}
