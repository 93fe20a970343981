/*
 * Sends Retrofit calls asynchronously and turns each outcome into one of two callback methods,
 * tagged with the caller's request type. execute parses a successful JSON body, checks the
 * business code inside it, and converts accepted bodies into the target class with lenient number
 * adapters, wrapping the object in an android Message. Error bodies and session codes go either to
 * error callbacks or to an application-wide broadcast. Network failures are retried on a cloned
 * call before an error is reported, while downloadFile returns the raw response unparsed.
 */
package app.fhb.cn.model.protocol;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import app.fhb.cn.application.Constant;
import app.fhb.cn.application.MyApplication;
import app.fhb.cn.model.entity.BaseJson;
import app.fhb.cn.model.entity.ErrorJson;
import app.fhb.cn.model.entity.LoginError;
import app.fhb.cn.utils.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseProtocol {

    private static final String TAG = "BaseProtocol";
    private final IHttpInterface httpService;

    /**
     * With the post-increment test in onFailure, a failing call is retried at most twice, so up to
     * three attempts are made before an error is reported.
     */
    private static final int TOTAL_RETRIES = 2; // 最多需要重试的次数


    public BaseProtocol() {
        this.httpService = RetrofitClient.getRetrofit();
    }

    public IHttpInterface getService() {
        return httpService;
    }

    /**
     * 目的：请求数据并处理
     *
     * @param call       被请求的数据链接
     * @param callback   回调接口
     * @param reqType    请求类型，不同的请求类型 ，请求的接口不同
     * @param targetType 请求返回的数据类型
     * @param <T>        泛型
     */
    public <T> void execute(final Call<JsonObject> call, final HttpCallback callback, final int reqType, final Class<T> targetType, final int msgId) {
        call.enqueue(new Callback<JsonObject>() {
            /**
             * Counts this request's retries alone: each execute call has its own callback, which
             * its retried clones reuse.
             */
            private int retryCount = 0; // 重试的计数

            @Override
            public void onResponse(final Call<JsonObject> call, final Response<JsonObject> response) {
                // While the global token-timeout flag is set, replies are dropped and the callback
                // is never called.
                if (Constant.TOKEN_TIMEOUT) return;
                // A null body, as in a non-2xx reply, is handled from errorBody; for request types
                // 1 and 161 it is parsed as LoginError and its error_description is reported with
                // an empty code.
                if (response.body() == null && (reqType == 1 || reqType == 161)) {
                    try {
                        // A missing or unparseable error body ends in the catch, which reports the
                        // exception message instead.
                        LoginError errorResult = new Gson().fromJson(response.errorBody().string(), LoginError.class);
                        callback.onHttpError(reqType, "", errorResult.getError_description());
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onHttpError(reqType, "", e.getMessage());
                    }
                    return;
                }

                // 请求失败，从errorBody中解析错误信息
                if (response.body() == null) {
                    try {
                        String errorResult = response.errorBody().string();
                        Log.i(TAG, "onResponse-error: " + errorResult);
                        Gson gson = new Gson();
                        // The reply's HTTP status picks the branch, whatever digits the error
                        // text holds. Neither 401 nor 410 reaches the callback; both are broadcast
                        // with the server's message.
                        if (response.code() == 401) {
                            ErrorJson errorJson = gson.fromJson(errorResult, ErrorJson.class);
                            Intent i = new Intent();
                            i.putExtra("message", errorJson.getMessage());
                            i.putExtra("code", "401");
                            // Every session broadcast in this class uses this action and differs
                            // only in the code extra.
                            i.setAction("1556836891523338241");
                            MyApplication.getInstance().sendBroadcast(i);
                        } else if (response.code() == 410) {
                            ErrorJson errorJson = gson.fromJson(errorResult, ErrorJson.class);
                            Intent i = new Intent();
                            i.putExtra("message", errorJson.getMessage());
                            i.putExtra("code", "410");
                            i.setAction("1556836891523338241");
                            MyApplication.getInstance().sendBroadcast(i);
                        } else if (response.code() == 400 || response.code() == 500) {
                            // A 400 or 500 reply is parsed as BaseJson and always reported with
                            // code "400".
                            BaseJson errorJson = gson.fromJson(errorResult, BaseJson.class);
                            callback.onHttpError(reqType, "400", errorJson.getMsg());
                        } else if (response.code() == 404) {
                            callback.onHttpError(reqType, "404", "服务器正在维护中，请稍后再试！");
                        } else {
                            // Request types 8, 29 and 30 receive code "001" instead of "500" here,
                            // the same special case applied in onFailure.
                            if (reqType == 8 || reqType == 29 || reqType == 30) {
                                callback.onHttpError(reqType, "001", "服务器繁忙，请稍后再试！");
                            } else {
                                callback.onHttpError(reqType, "500", "服务器繁忙，请稍后再试！");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onHttpError(reqType, "", e.getMessage());
                    }
                    return;
                }
                // The body's toString gives JSON text that is parsed twice: once by org.json to
                // read the code, and once by Gson into targetType.
                String result = response.body().toString();
                try {
                    JSONObject r = new JSONObject(result);
                    // Types 1 and 161 skip the code check, so any well-formed body is converted
                    // and delivered as success.
                    if (reqType == 1 || reqType == 161) {
                        try {
                            // The adapters read numbers through nextString, so quoted numbers such
                            // as "12" parse, and empty strings or JSON null become null instead of
                            // failing the whole conversion.
                            Gson notNullGson = new GsonBuilder()
                                    .registerTypeAdapter(long.class, new LongTypeAdapter())
                                    .registerTypeAdapter(Long.class, new LongTypeAdapter())
                                    .registerTypeAdapter(double.class, new DoubleTypeAdapter())
                                    .registerTypeAdapter(Double.class, new DoubleTypeAdapter())
                                    .registerTypeAdapter(int.class, new IntTypeAdapter())
                                    .registerTypeAdapter(Integer.class, new IntTypeAdapter()).create();
                            T s = notNullGson.fromJson(result, targetType);
                            if (null != callback) {
                                Message msg = new Message();
                                msg.obj = s;
                                msg.what = msgId;
                                callback.onHttpSuccess(reqType, msg);
                            }
                        } catch (Exception ex) {
                            if (null != callback) {
                                callback.onHttpError(reqType, "", ex.getMessage());
                            }
                            ex.printStackTrace();
                        }

                    } else {
                        // optString returns "" when code is absent, which falls to the default
                        // branch and reports an error with an empty code.
                        String code = r.optString("code");
                        switch (code) {
                            // Both "200" and "0" count as success; a conversion failure is
                            // reported as an error that carries that same code.
                            case "200":
                            case "0":
                                try {
                                    Gson notNullGson = new GsonBuilder()
                                            .registerTypeAdapter(long.class, new LongTypeAdapter())
                                            .registerTypeAdapter(Long.class, new LongTypeAdapter())
                                            .registerTypeAdapter(double.class, new DoubleTypeAdapter())
                                            .registerTypeAdapter(Double.class, new DoubleTypeAdapter())
                                            .registerTypeAdapter(int.class, new IntTypeAdapter())
                                            .registerTypeAdapter(Integer.class, new IntTypeAdapter()).create();
                                    T s = notNullGson.fromJson(result, targetType);
                                    if (null != callback) {
                                        Message msg = new Message();
                                        msg.obj = s;
                                        msg.what = msgId;
                                        callback.onHttpSuccess(reqType, msg);
                                    }
                                } catch (Exception ex) {
                                    if (null != callback) {
                                        callback.onHttpError(reqType, code, ex.getMessage());
                                    }
                                    ex.printStackTrace();
                                }
                                break;
                            // Codes 180001 and 40002 broadcast instead of calling the callback;
                            // 180001 forwards the server's message, falling back to msg when
                            // message is empty, while 40002 always sends a fixed text.
                            case "180001":
                                Intent i = new Intent();
                                if (!TextUtils.isEmpty(r.optString("message"))) {
                                    i.putExtra("message", r.optString("message"));
                                } else {
                                    i.putExtra("message", r.optString("msg"));
                                }
                                i.putExtra("code", "180001");
                                i.setAction("1556836891523338241");
                                MyApplication.getInstance().sendBroadcast(i);
                                break;
                            case "40002":
                                Intent i1 = new Intent();
                                i1.putExtra("message", "登录信息已过期，请重新登录");
                                i1.putExtra("code", "40002");
                                i1.setAction("1556836891523338241");
                                MyApplication.getInstance().sendBroadcast(i1);
                                break;
                            default:
                                String msg = r.optString("msg");
                                if (null != callback) {
                                    callback.onHttpError(reqType, code, msg);
                                }
                                break;
                        }
                    }
                } catch (JSONException e) {
                    // Reached when the body text is not a JSON object; it is reported with an
                    // empty code.
                    if (null != callback) {
                        callback.onHttpError(reqType, "", e.getMessage());
                    }
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(final Call<JsonObject> call, final Throwable t) {
                // Failures of request type 85, and any failure during a token timeout, are dropped
                // with no retry and no callback.
                if (Constant.TOKEN_TIMEOUT || reqType == 85) return;
                if (null != callback) {
                    Log.i(TAG, "onFailure: " + t.getMessage());
                    // Trace: the first failure moves retryCount from 0 to 1 and retries with a
                    // toast, the second moves it from 1 to 2 and retries silently, and the third
                    // finds 2 not below 2, leaves 3, then resets to 0 and reports.
                    if (retryCount++ < TOTAL_RETRIES) {
                        Log.v(TAG, "Retrying... (" + retryCount + " out of " + TOTAL_RETRIES + ")");
                        if (retryCount == 1) {
                            ToastUtils.showLong("正在努力获取数据，请稍等！");
                        }
                        // A Retrofit call can be enqueued only once, so a fresh clone is sent with
                        // this same callback, which keeps the counter running across attempts.
                        call.clone().enqueue(this);
                    } else {
                        retryCount = 0;
                        // Only a message containing "timeout" gets the timeout text; any other
                        // failure, or a null message, gets the generic network text.
                        if (t.getMessage() != null && t.getMessage().contains("timeout")) {
                            if (reqType == 8 || reqType == 29 || reqType == 30) {
                                callback.onHttpError(reqType, "001", "请求超时,请检查网络设置！");
                            } else {
                                callback.onHttpError(reqType, "", "请求超时,请检查网络设置！");
                            }
                        } else {
                            if (reqType == 8 || reqType == 29 || reqType == 30) {
                                callback.onHttpError(reqType, "001", "网络异常,请检查网络设置！");
                            } else {
                                callback.onHttpError(reqType, "", "网络异常,请检查网络设置！");
                            }
                        }
                    }
                }
            }
        });
    }


    public <T> void execute(final Call<JsonObject> call, final HttpCallback callback, final int reqType, final Class<T> targetType) {
        execute(call, callback, reqType, targetType, 0);
    }

    public <T> void downloadFile(final Call<ResponseBody> call, final HttpCallback callback, final int reqType) {
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(final Call<ResponseBody> call, final Response<ResponseBody> response) {
                // Every HTTP reply, error statuses included, is passed as success with the whole
                // Response in msg.obj and what left at 0; only transport failures reach
                // onHttpError.
                if (null != callback) {
                    Message msg = new Message();
                    msg.obj = response;
                    callback.onHttpSuccess(reqType, msg);
                }
            }

            @Override
            public void onFailure(final Call<ResponseBody> call, final Throwable t) {
                if (null != callback) {
                    callback.onHttpError(reqType, "", "网络异常");
                }
            }
        });
    }


    /**
     * code is the business or HTTP code as a string, "" for parse and network errors, or "001" for
     * the special request types.
     */
    public interface HttpCallback {
        void onHttpSuccess(int reqType, Message msg);

        void onHttpError(int reqType, String code, String msg);
    }

    static class LongTypeAdapter extends TypeAdapter<Number> {
        @Override
        public void write(JsonWriter out, Number value) throws IOException {
            // Writing is left at JsonWriter's default; only reading is customised.
            out.value(value);
        }

        /**
         * Accepts a JSON number or a quoted number, since nextString returns numbers as text: 42
         * or "42" gives 42L, "" gives null, and "4.2" or "abc" raises JsonSyntaxException.
         */
        @Override
        public Number read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            try {
                String result = in.nextString();
                if ("".equals(result)) {
                    return null;
                }
                return Long.parseLong(result);
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }
    }

    static class DoubleTypeAdapter extends TypeAdapter<Number> {
        @Override
        public void write(JsonWriter out, Number value) throws IOException {
            out.value(value);
        }

        /**
         * Same rules as the long adapter but parsed as a double, so "3" and "3.5" both succeed.
         */
        @Override
        public Number read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            try {
                String result = in.nextString();
                if ("".equals(result)) {
                    return null;
                }
                return Double.parseDouble(result);
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }
    }

    static class IntTypeAdapter extends TypeAdapter<Number> {
        @Override
        public void write(JsonWriter out, Number value) throws IOException {
            out.value(value);
        }

        /**
         * Parses with Integer.parseInt, so "7" gives 7, while "7.0" or a value above 2147483647
         * raises JsonSyntaxException.
         */
        @Override
        public Number read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            try {
                String result = in.nextString();
                if ("".equals(result)) {
                    return null;
                }
                return Integer.parseInt(result);
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }
    }
}
