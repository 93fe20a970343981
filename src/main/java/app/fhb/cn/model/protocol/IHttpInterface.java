/*
 * Declares the server's endpoints as Retrofit calls. Every call except downloadFile returns a raw
 * Gson JsonObject, which the caller parses into the entity classes; downloadFile returns the raw
 * body. Paths are relative to the base URL set where the Retrofit instance is built.
 * engoyFavourLogin and downloadFile are the exceptions: they take their address through @Url.
 */
package app.fhb.cn.model.protocol;

import app.fhb.cn.model.entity.MrcChangeVO;
import app.fhb.cn.model.entity.RequestQryApply;
import app.fhb.cn.model.entity.UserDeviceDto;

import com.google.gson.JsonObject;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The server's endpoints, relative to Api.HOST; the marketing login takes its full address.
 */
public interface IHttpInterface {

    @GET("merchant/store/list")
    Call<JsonObject> getStoreInfo(@Query("storeName") String storeName);

    @GET("merchant/info")
    Call<JsonObject> mrcinfo(@Query("merchantId") String merchantId);

    @GET("store/detail")
    Call<JsonObject> storeDetail(@Query("storeId") String storeId);

    @GET("store/wechat-auth")
    Call<JsonObject> getWechatAuth(@Query("storeNo") String storeNo);

    @GET("lamp/list")
    Call<JsonObject> lampMsgList(@Query("type") String type, @Query("storeId") String storeId);

    /**
     * include and userType are Integer, so passing null leaves that parameter out of the request.
     */
    @GET("trade/data-board")
    Call<JsonObject> dataBoard(@Query("storeId") String storeId, @Query("include") Integer include, @Query("userType") Integer userType);

    @GET("message/red-dot")
    Call<JsonObject> getHomeRedDot(@Query("type") Integer type);

    @GET("equip/is-bind")
    Call<JsonObject> isBindEquip(@Query("storeNo") String storeNo);

    @GET("bank-act/list")
    Call<JsonObject> qryAppList(@Query("deptId") String deptId, @Query("type") String type, @Query("storeId") String storeId);

    /**
     * type is a primitive int, so it is always sent, unlike the Integer parameters elsewhere.
     */
    @GET("slideshow/list")
    Call<JsonObject> getSlideshows(@Query("type") int type);

    /**
     * grant_type is fixed in the path, and Retrofit appends refresh_token after it, giving
     * auth/token?grant_type=refresh_token&refresh_token=<value>.
     */
    @POST("auth/token?grant_type=refresh_token")
    Call<JsonObject> refreshToken(@Query("refresh_token") String refreshToken);

    @POST
    Call<JsonObject> engoyFavourLogin(@Url String url, @Query("merchantId") String merchantId, @Query("token") String token);

    @GET("merchant/account-status")
    Call<JsonObject> checkMercAccountStatus(@Query("merchantId") String merchantId);

    @POST("bank-act/qry-apply")
    Call<JsonObject> qryApply(@Body RequestQryApply request);

    @GET("equip/pay-query")
    Call<JsonObject> equipPayQuery(@Query("payId") String payId);

    /**
     * Removes a device registration by its id; this is the counterpart of msgDeviceSave.
     */
    @POST("device/delete")
    Call<JsonObject> deviceDelete(@Query("registrationId") String registrationId);

    @POST("device/save")
    Call<JsonObject> msgDeviceSave(@Body UserDeviceDto userDeviceDto);

    @GET("sensitive/check")
    Call<JsonObject> checkWord(@Query("word") String word);

    @POST("merchant/change")
    Call<JsonObject> mrcinfochange(@Body MrcChangeVO mrcChangeVO);

    @POST("store/change")
    Call<JsonObject> storechange(@Body MrcChangeVO mrcChangeVO);

    @GET("settle/tx-type")
    Call<JsonObject> getTxType();

    /**
     * The platform is fixed in the path; versionNo is appended as a second query parameter.
     */
    @GET("app/version?platform=android")
    Call<JsonObject> checkVersion(@Query("versionNo") String versionNo);

    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String url);
}
