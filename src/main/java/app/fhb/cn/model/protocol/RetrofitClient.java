package app.fhb.cn.model.protocol;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.fhb.cn.model.entity.Login;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one Retrofit service of the app. Every request carries the saved login's token.
 * The system properties fhb.api.host and fhb.marketing.host, when set, point the app at another
 * server (a server on this machine in runs and tests) instead of Api.HOST and Api.Marketing_Api.
 */
public class RetrofitClient {

    private static IHttpInterface httpInterface;
    private static String baseUrl;

    public static synchronized IHttpInterface getRetrofit() {
        String host = System.getProperty("fhb.api.host", Api.HOST);
        if (httpInterface == null || !host.equals(baseUrl)) {
            baseUrl = host;
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request.Builder request = chain.request().newBuilder();
                        String token = Login.getInstance().getAccess_token();
                        if (!TextUtils.isEmpty(token)) {
                            request.header("Authorization", "bearer " + token);
                        }
                        return chain.proceed(request.build());
                    })
                    .build();
            httpInterface = new Retrofit.Builder()
                    .baseUrl(host)
                    .client(client)
                    // replies reach the screens on the main thread, as on a device
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(IHttpInterface.class);
        }
        return httpInterface;
    }

    /** The marketing platform's address. */
    public static String getMarketingApi() {
        return System.getProperty("fhb.marketing.host", Api.Marketing_Api);
    }
}
