package app.fhb.cn.view.tencentx5;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import app.fhb.cn.utils.ToastUtils;

/**
 * Links a web page may open in another app.
 */
public class WebTools {

    /**
     * Hands any link that is not http(s) (tel:, weixin://, alipays://, ...) to the app that
     * handles it and returns true; web links return false and stay in the page.
     */
    public static boolean handleThirdApp(Activity activity, String url) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            ToastUtils.show("未安装相应的应用");
        }
        return true;
    }
}
