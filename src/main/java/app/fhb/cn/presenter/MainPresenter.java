/*
 * Sends the home page's and the store's requests through one BaseProtocol. Each method pairs a
 * service call with the screen given to the constructor, a fixed request number and the class the
 * reply is parsed into. The screen's HttpCallback receives that number as what and uses it to tell
 * replies apart. A number changed here therefore has to change wherever a screen compares what
 * against it.
 */
package app.fhb.cn.presenter;

import app.fhb.cn.model.entity.BankAct;
import app.fhb.cn.model.entity.BankQryApply;
import app.fhb.cn.model.entity.BaseJson;
import app.fhb.cn.model.entity.DataBoardBean;
import app.fhb.cn.model.entity.EngoyFavourBean;
import app.fhb.cn.model.entity.LampMsg;
import app.fhb.cn.model.entity.Login;
import app.fhb.cn.model.entity.MrcDetail;
import app.fhb.cn.model.entity.RequestQryApply;
import app.fhb.cn.model.entity.SlideBean;
import app.fhb.cn.model.entity.StoreDetail;
import app.fhb.cn.model.entity.StoreInfo;
import app.fhb.cn.model.entity.WechatAuth;
import app.fhb.cn.model.protocol.BaseProtocol;
import app.fhb.cn.model.protocol.RetrofitClient;

/**
 * The home page's and the store's requests.
 */
public class MainPresenter {
    private final BaseView view;
    private final BaseProtocol protocol = new BaseProtocol();

    public MainPresenter(BaseView view) {
        this.view = view;
    }

    public void getStoreInfo(String storeName) {
        protocol.execute(protocol.getService().getStoreInfo(storeName), view, 8, StoreInfo.class);
    }

    public void mrcinfo(String merchantId) {
        protocol.execute(protocol.getService().mrcinfo(merchantId), view, 29, MrcDetail.class);
    }

    /**
     * Makes the same service call as mrcinfo but is tagged 157 instead of 29, so a screen that
     * makes both requests can tell the inspection reply from the plain merchant reply.
     */
    public void mrcinfoForInspection(String merchantId) {
        protocol.execute(protocol.getService().mrcinfo(merchantId), view, 157, MrcDetail.class);
    }

    public void storeDetail(String storeId) {
        protocol.execute(protocol.getService().storeDetail(storeId), view, 30, StoreDetail.class);
    }

    public void getWechatAuth(String storeNo) {
        protocol.execute(protocol.getService().getWechatAuth(storeNo), view, 35, WechatAuth.class);
    }

    public void lampMsgList(String type, String storeId) {
        protocol.execute(protocol.getService().lampMsgList(type, storeId), view, 151, LampMsg.class);
    }

    public void dataBoard(String storeId, Integer include, Integer userType) {
        protocol.execute(protocol.getService().dataBoard(storeId, include, userType), view, 40, DataBoardBean.class);
    }

    public void getHomeRedDot(Integer type) {
        protocol.execute(protocol.getService().getHomeRedDot(type), view, 54, BaseJson.class);
    }

    public void isBindEquip(String storeNo) {
        protocol.execute(protocol.getService().isBindEquip(storeNo), view, 147, BaseJson.class);
    }

    public void qryAppList(String deptId, String type, String storeId) {
        protocol.execute(protocol.getService().qryAppList(deptId, type, storeId), view, 137, BankAct.class);
    }

    public void getSlideshows(int type) {
        protocol.execute(protocol.getService().getSlideshows(type), view, 41, SlideBean.class);
    }

    /**
     * Sends the refresh token; the reply is parsed as a Login and tagged 88.
     */
    public void refreshToken(String refreshToken) {
        protocol.execute(protocol.getService().refreshToken(refreshToken), view, 88, Login.class);
    }

    public void engoyFavourLogin(String merchantId, String token) {
        // Unlike the other calls, this one is given a full address. The address is built from the
        // marketing host, which the fhb.marketing.host system property can replace, followed by
        // /merc/login. The request therefore reaches that platform rather than the base address.
        protocol.execute(protocol.getService().engoyFavourLogin(RetrofitClient.getMarketingApi() + "/merc/login", merchantId, token),
                view, 113, EngoyFavourBean.class);
    }

    public void checkMercAccountStatus(String merchantId) {
        protocol.execute(protocol.getService().checkMercAccountStatus(merchantId), view, 123, BaseJson.class);
    }

    public void qryApply(RequestQryApply request) {
        protocol.execute(protocol.getService().qryApply(request), view, 139, BankQryApply.class);
    }

    public void equipPayQuery(String payId) {
        protocol.execute(protocol.getService().equipPayQuery(payId), view, 67, BaseJson.class);
    }
}
