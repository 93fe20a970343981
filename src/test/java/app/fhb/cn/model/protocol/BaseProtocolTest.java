/*
 * Drives BaseProtocol's execute and downloadFile against a MockWebServer whose URL is put in the
 * fhb.api.host system property before a new BaseProtocol is created. Each test queues canned
 * responses, fires a request with a Reply callback, and polls the main looper until a callback
 * arrives. It then checks how status codes, body codes and network failures are routed to
 * onHttpSuccess, onHttpError or an app-wide broadcast.
 */
package app.fhb.cn.model.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Message;

import org.robolectric.RuntimeEnvironment;

import app.fhb.cn.model.entity.BaseJson;
import app.fhb.cn.model.entity.StoreInfo;

import java.util.List;

import okhttp3.ResponseBody;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Response;

/** BaseProtocol's jobs, through Retrofit against a local HTTP server. */
@RunWith(RobolectricTestRunner.class)
public class BaseProtocolTest {

    /**
     * Records whichever callback fires. The field what stays null until one does: await polls on
     * it, and the session test uses it to show that neither callback ran.
     */
    static class Reply implements BaseProtocol.HttpCallback {
        Integer what;
        Message msg;
        String code;
        String error;

        @Override
        public void onHttpSuccess(int reqType, Message msg) {
            what = reqType;
            this.msg = msg;
        }

        @Override
        public void onHttpError(int reqType, String code, String msg) {
            what = reqType;
            this.code = code;
            error = msg;
        }
    }

    private final MockWebServer server = new MockWebServer();
    private BaseProtocol protocol;

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty("fhb.api.host", server.url("/api/").toString());
        protocol = new BaseProtocol();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Queues the responses in order, then issues the getTxType call with reqType and msgId. With
     * no responses, the server's dispatcher answers instead, as in the network-failure test.
     */
    private Reply send(int reqType, Class<?> target, int msgId, MockResponse... responses) {
        for (MockResponse response : responses) server.enqueue(response);
        Reply reply = new Reply();
        protocol.execute(protocol.getService().getTxType(), reply, reqType, target, msgId);
        return await(reply);
    }

    /**
     * Polls up to 1000 times, idling the main looper and sleeping 10 ms each time, so a reply has
     * about ten seconds to arrive before the assertion fails with "no reply".
     */
    static <T extends Reply> T await(T reply) {
        for (int i = 0; i < 1000 && reply.what == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertNotNull("no reply", reply.what);
        return reply;
    }

    private static MockResponse json(int status, String body) {
        return new MockResponse().setResponseCode(status).setBody(body);
    }

    @Test
    public void successCodesReachOnHttpSuccessWithTheTargetClassAndLenientNumbers() {
        // A string code "200" counts as success, and msgId 7 comes back as msg.what. The strings
        // "3" and "" are read as the ints 3 and 0.
        Reply reply = send(8, StoreInfo.class, 7, json(200,
                "{\"code\":\"200\",\"data\":{\"merchantId\":\"M1\",\"storeList\":[{\"storeNature\":\"3\",\"storeStatus\":\"\",\"mercLevel\":null}]}}"));
        assertEquals(7, reply.msg.what);
        StoreInfo.DataBean.StoreListBean store = ((StoreInfo) reply.msg.obj).getData().getStoreList().get(0);
        assertEquals(3, store.getStoreNature());
        assertEquals(0, store.getStoreStatus());

        // A numeric code 0 is also success, and data keeps its JSON boolean.
        reply = send(54, BaseJson.class, 0, json(200, "{\"code\":0,\"msg\":\"ok\",\"data\":true}"));
        assertEquals(Boolean.TRUE, ((BaseJson) reply.msg.obj).getData());
        assertEquals(0, ((BaseJson) reply.msg.obj).getCode());
    }

    @Test
    public void otherCodesAndErrorBodiesReachOnHttpError() {
        Reply reply = send(30, BaseJson.class, 0, json(200, "{\"code\":\"500100\",\"msg\":\"门店不存在\"}"));
        assertEquals("500100", reply.code);
        assertEquals("门店不存在", reply.error);

        // An HTTP 500 is reported with code "400" whatever the body's code says, while the body's
        // msg is passed through.
        reply = send(30, BaseJson.class, 0, json(500, "{\"code\":500,\"msg\":\"订单P4010参数错误\"}"));
        assertEquals("400", reply.code);
        assertEquals("订单P4010参数错误", reply.error);

        // Token-style error bodies on 400 and 401 carry no code, so the code is the empty string,
        // and their error_description becomes the message.
        reply = send(1, BaseJson.class, 0, json(400, "{\"error\":\"invalid_grant\",\"error_description\":\"密码错误\"}"));
        assertEquals("", reply.code);
        assertEquals("密码错误", reply.error);
        reply = send(161, BaseJson.class, 0, json(401, "{\"error\":\"x\",\"error_description\":\"验证码错误\"}"));
        assertEquals("验证码错误", reply.error);
    }

    @Test
    public void sessionErrorsAreBroadcastAppWide() throws Exception {
        // A 401 whose body code is 401 goes out as a broadcast with code and message extras
        // instead of any callback.
        server.enqueue(json(401, "{\"code\":401,\"message\":\"请重新登录\"}"));
        Reply reply = new Reply();
        protocol.execute(protocol.getService().getTxType(), reply, 30, BaseJson.class);
        Intent sent = null;
        for (int i = 0; i < 500 && sent == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            List<Intent> intents = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
            // Scans every broadcast sent so far for one with this action, retrying for up to about
            // five seconds.
            for (Intent intent : intents) if ("1556836891523338241".equals(intent.getAction())) sent = intent;
            Thread.sleep(10);
        }
        assertNotNull(sent);
        assertEquals("401", sent.getStringExtra("code"));
        assertEquals("请重新登录", sent.getStringExtra("message"));
        assertNull(reply.what);
    }

    @Test
    public void aFailingNetworkIsRetriedTwiceThenReported() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every attempt drops the connection, so the server's request count shows the
                // retries: at least 3 means the first try plus two retries.
                return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START);
            }
        });
        Reply reply = send(8, BaseJson.class, 0);
        assertTrue(server.getRequestCount() >= 3);
        assertEquals("001", reply.code);
        assertEquals("网络异常,请检查网络设置！", reply.error);
        // Besides the error callback with code "001", the user is shown a toast.
        assertTrue(ShadowToast.showedToast("正在努力获取数据，请稍等！"));
    }

    @Test
    public void downloadFileHandsTheRawResponseOn() {
        server.enqueue(json(404, "missing"));
        Reply reply = new Reply();
        // A 404 still reaches onHttpSuccess, with the Retrofit Response itself in msg.obj. For a
        // non-2xx response Retrofit leaves body() null and puts the content in errorBody.
        protocol.downloadFile(protocol.getService().downloadFile(server.url("/file.apk").toString()), reply, 9);
        await(reply);
        assertEquals(404, ((Response<?>) reply.msg.obj).code());
        assertNull(((Response<ResponseBody>) reply.msg.obj).body());
    }
}
