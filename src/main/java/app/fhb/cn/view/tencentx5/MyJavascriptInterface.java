/*
 * Bridge object that page JavaScript calls by name (the activity below registers it as
 * "injectedObject") to reach native features. Most methods do not act themselves: they package
 * their arguments into an Intent with a fixed action string and broadcast it through the stored
 * context, so any receiver registered for that action does the work. The two share methods parse a
 * JSON string into ShareBean with fastjson, and the inspection method parses into InspectionBean,
 * before broadcasting. The mini-program method calls the WeChat SDK directly. The page-opening
 * method launches an activity directly.
 */
package app.fhb.cn.view.tencentx5;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import app.fhb.cn.application.MyApplication;
import app.fhb.cn.model.entity.InspectionBean;
import app.fhb.cn.model.entity.Login;
import app.fhb.cn.model.entity.ShareBean;
import app.fhb.cn.utils.ToastUtils;
import app.fhb.cn.view.activity.me.WalletCollectActivity;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

/**
 * 与js交互时用到的方法，在这里面的方法都要加@JavascriptInterface注解
 */

public class MyJavascriptInterface {

    /**
     * Context passed in by the host; every broadcast and activity start in this class goes through
     * it.
     */
    private Context context;

    public MyJavascriptInterface(Context context) {
        this.context = context;
    }

    /**
     * 在js中调用window.injectedObject.imageClick(data)就会触发此方法，data是在js中放进去的图片
     *
     * @param data 图片地址路径
     */
    @JavascriptInterface
    public void imageClick(String data) {
        // Only logs the image address; nothing is sent back to the page or broadcast.
        Log.e("imageClick", "----点击了图片");
        Log.e("src", data);
    }

    /**
     * 在js中调用 window.injectedObject.textClick(type,item_pk)就会触发此方法，
     * type ="" item_pk=""
     */
    @JavascriptInterface
    public void textClick(String type, String item_pk) {
        // Logs only when both arguments are non-empty; otherwise the call does nothing.
        if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(item_pk)) {
            Log.e("textClick", "----点击了文字");
            Log.e("type", type);
            Log.e("item_pk", item_pk);
        }
    }

    /**
     * Two overloads share the JavaScript name startFunction, with and without a string; both only
     * log.
     */
    @JavascriptInterface
    public void startFunction() {
        Log.e("startFunction", "----无参");
    }

    @JavascriptInterface
    public void startFunction(String msg) {
        Log.e("startFunction", "----有参" + msg);
    }

    /**
     * H5扫一扫
     */
    @JavascriptInterface
    public void UseScan() {
        // Carries no extras; the receiver reacts to the action alone.
        Intent intent = new Intent();
        intent.setAction("UseScan");
        context.sendBroadcast(intent);
    }

    /**
     * H5下载图片
     */
    @JavascriptInterface
    public void downloadImg(String url) {
        Intent intent = new Intent();
        intent.putExtra("imgUrl", url);
        intent.setAction("downloadImg");
        context.sendBroadcast(intent);
    }

    /**
     * H5打开我的收款账户
     */
    @JavascriptInterface
    public void payeeAccount() {
        // Starts the collection-account screen through the stored context instead of sending a
        // broadcast.
        context.startActivity(new Intent(context, WalletCollectActivity.class));
    }

    /**
     * 打开结算配置页面
     */
    @JavascriptInterface
    public void settlementSetUp() {
        Intent intent = new Intent();
        intent.setAction("settlementSetUp");
        context.sendBroadcast(intent);
    }

    /**
     * 该方法主要用于传递分享内容
     *
     * @param json 格式如下：
     * {"title":"分享标题","desc":"分享描述","imgUrl":"分享小图标","link":"分享链接"}
     */
    @JavascriptInterface
    public void h5Share(String json) {
        Log.i("TAG", "传递分享参数 : " + json);
        if (!TextUtils.isEmpty(json)) {
            // The parsed bean travels as an Intent extra, so ShareBean must be Serializable or
            // Parcelable for putExtra to accept it.
            ShareBean bean = JSON.parseObject(json, ShareBean.class);
            Intent intent = new Intent();
            intent.putExtra("shareBean", bean);
            intent.setAction("H5_WeChat_Share");
            context.sendBroadcast(intent);
        } else {
            // An empty or null string sends no broadcast and only shows an error toast.
            ToastUtils.show("获取分享内容出错，请重试！");
        }
    }

    /**
     * 合同签署
     */
    @JavascriptInterface
    public void signatureDialog() {
        Intent intent = new Intent();
        intent.setAction("consent_agreement");
        context.sendBroadcast(intent);
    }

    /**
     * 短码绑定参数 CodeScanVerify
     * CodeScanPay   云喇叭配置参数
     */
    @JavascriptInterface
    public void CodeScanVerify() {
        Intent intent = new Intent();
        intent.setAction("CodeScanVerify");
        context.sendBroadcast(intent);
    }

    @JavascriptInterface
    public void CodeScanPay() {
        Intent intent = new Intent();
        intent.setAction("CodeScanPay");
        context.sendBroadcast(intent);
    }

    /**
     * 自定义表单
     * 该方法主要用于传递自定义表单的分享内容
     *
     * @param json 格式如下：
     *             {"title":"分享标题","desc":"分享描述","imgUrl":"分享小图标","link":"分享链接"}
     */
    @JavascriptInterface
    public void CusFormShare(String json) {
        // Same flow as h5Share, but under its own action, so form shares and ordinary shares can
        // be told apart by receivers.
        Log.i("dd", "自定义表单: " + json);
        if (!TextUtils.isEmpty(json)) {
            ShareBean bean = JSON.parseObject(json, ShareBean.class);
            Intent intent = new Intent();
            intent.putExtra("shareBean", bean);
            intent.setAction("H5_WeChat_Share_Form");
            context.sendBroadcast(intent);
        } else {
            ToastUtils.show("获取分享内容出错，请重试！");
        }
    }


    /**
     * 小程序
     *
     * @param json {id:'',path:'',version:1}
     */
    @JavascriptInterface
    public void handleJumpPubMerchantMiniProgram(String json) {
        // Any exception, for example malformed or null JSON, is caught here and reported to the
        // user as a parameter error.
        try {
            JSONObject object = new JSONObject(json);
            String id = object.optString("id");
            String path = object.optString("path");
            // optInt returns 0 when "version" is missing or not a number, which selects type 0 in
            // the mapping noted below.
            int version = object.optInt("version");

            IWXAPI api = WXAPIFactory.createWXAPI(context, MyApplication.WECHAT_APP_ID);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = id;
            // The login fields are added as a query string, e.g. path "pages/a" becomes
            // "pages/a?phone=…&pubDomainBusinessId=…&scope=pubDomainBusinessApp&userId=…"; the
            // path itself must not already carry a query.
            req.path = path + "?phone=" + Login.getInstance().getPhone() + "&pubDomainBusinessId=" + Login.getInstance().getMerchant_id() + "&scope=pubDomainBusinessApp" + "&userId=" + Login.getInstance().getUser_id();
            req.miniprogramType = version;     //拉起小程序的类型 0-正式 1-开发 2-体验
            api.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("参数错误，请重试！");
        }

    }

    /**
     * 商户进件
     */
    @JavascriptInterface
    public void inspectionUpdate(String json) {
        // Parses into InspectionBean and broadcasts it under "code_inspection_update"; empty input
        // only shows a toast.
        Log.i("javascript_i_", "海科巡检-商户进件: " + json);
        if (!TextUtils.isEmpty(json)) {
            InspectionBean bean = JSON.parseObject(json, InspectionBean.class);
            Intent intent = new Intent();
            intent.putExtra("inspectionBean", bean);
            intent.setAction("code_inspection_update");
            context.sendBroadcast(intent);
        } else {
            ToastUtils.show("参数错误，请重试！");
        }
    }

    /**
     * 获取定位
     */
    @JavascriptInterface
    public void locationStart() {
        Log.i("javascript_i_", "----定位----");
        Intent intent = new Intent();
        intent.setAction("locationStart");
        context.sendBroadcast(intent);
    }

    /**
     * 统一页面跳转 path openPageView(page,id)
     * id:参数
     * close:是否关闭
     */
    @JavascriptInterface
    public boolean openPageView(String page, String id, boolean close) {
        // Path, id and close flag are sent as extras "path", "data" and "close"; the JavaScript
        // caller always gets true, whatever any receiver does.
        Intent intent = new Intent();
        intent.setAction("open_pageView");
        intent.putExtra("data", id);
        intent.putExtra("path", page);
        intent.putExtra("close", close);
        context.sendBroadcast(intent);
        return true;
    }
}
