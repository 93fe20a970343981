/*
 * Keeps one process-wide instance reachable through getInstance. That instance carries the
 * selected store's id, count and details, a few flags and an image Uri for the session. onCreate
 * also builds the WeChat API client into the static Global.api and registers the app id with it.
 */
package app.fhb.cn.application;

import android.app.Application;
import android.net.Uri;

import app.fhb.cn.model.entity.StoreInfo;
import app.fhb.cn.utils.Global;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The app's Application: holds the current store's state for the session and sets up the
 * app-wide WeChat client.
 */
public class MyApplication extends Application {

    /** 微信开放平台 AppID，与 MyJavascriptInterface 使用的相同 */
    public static final String WECHAT_APP_ID = "WECHAT_APP_ID";

    /**
     * Set in onCreate; getInstance returns null until the platform has created the Application.
     */
    private static MyApplication instance;

    /**
     * Defaults are an empty id, zero count and a blank StoreListBean, so readers get a non-null
     * store object unless a setter passes null.
     */
    private String storeId = "";
    private int storeNum = 0;
    private StoreInfo.DataBean.StoreListBean storeMsg = new StoreInfo.DataBean.StoreListBean();
    private boolean inspectionShow = false;
    private boolean okEngoy = false;
    /**
     * Stays null until setImageUri is called.
     */
    private Uri imageUri;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The client is stored first because registerApp is then called on that same stored
        // object; both calls use WECHAT_APP_ID.
        Global.api = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID, true);
        Global.api.registerApp(WECHAT_APP_ID);
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public int getStoreNum() {
        return storeNum;
    }

    public void setStoreNum(int storeNum) {
        this.storeNum = storeNum;
    }

    public StoreInfo.DataBean.StoreListBean getStoreMsg() {
        return storeMsg;
    }

    public void setStoreMsg(StoreInfo.DataBean.StoreListBean storeMsg) {
        this.storeMsg = storeMsg;
    }

    public boolean isInspectionShow() {
        return inspectionShow;
    }

    public void setInspectionShow(boolean inspectionShow) {
        this.inspectionShow = inspectionShow;
    }

    public void setOkEngoy(boolean okEngoy) {
        this.okEngoy = okEngoy;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }
}
