/*
 * Starts X5EquipActivity and X5KnowledgeActivity from Intents and checks what their web views
 * load, which pages they start, and how MyJavascriptInterface calls answer the page or the app.
 * start() sets an activity up and drains the main looper. web() reaches Robolectric's shadow of
 * the platform WebView behind the X5 view, so loaded URLs and data can be read. next() consumes
 * the page's next started Intent. Where a page needs a token or role, the test signs a role in on
 * the server first, and camera, scan, file and location results are fed in through shadows.
 */
package app.fhb.cn.view.tencentx5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import app.fhb.cn.R;
import app.fhb.cn.ServerTest;
import app.fhb.cn.WeChatApp;
import app.fhb.cn.application.MyApplication;
import app.fhb.cn.model.entity.PayHtml;
import app.fhb.cn.view.activity.home.BindingSuccessActivity;
import app.fhb.cn.view.activity.home.SettleChangeActivity;

import com.google.gson.Gson;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.tencent.smtt.sdk.WebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The two X5 pages and the JavaScript bridge, started by Intent, against the server stand-in. */
@Config(shadows = {WeChatApp.ShadowSignature.class, WeChatApp.ShadowAnyGeocoder.class})
public class X5PagesTest extends ServerTest {

    // Application context; permissions, the location service and broadcasts are set on or read
    // from its shadow.
    private final Application app = RuntimeEnvironment.getApplication();

    private <T extends Activity> T start(Class<T> page, Intent intent) {
        T activity = Robolectric.buildActivity(page, intent).setup().get();
        // Runs work the activity posted during setup, such as the first page load, before any
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static ShadowWebView web(Activity page) {
        // The X5 view's getView() is cast to the platform WebView; any other view type there
        // throws ClassCastException.
        return shadowOf((android.webkit.WebView) ((WebView) page.findViewById(R.id.webView)).getView());
    }

    private static int mixedContent(Activity page) {
        return ((WebView) page.findViewById(R.id.webView)).getSettings().getMixedContentMode();
    }

    private static String next(Activity page) {
        return shadowOf(page).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void equipPageLoadsItsUrlWithTenantAndTokenAndSigningNeedsTheAgreement() {
        server.signIn("merch01");
        X5EquipActivity page = start(X5EquipActivity.class, new Intent().putExtra("url", "https://h5.example/#/buy?equipId=E1").putExtra("equipId", "E1"));
        // The page appends tenantId and the signed-in token to the url extra, and mixed content
        // must be disallowed.
        assertEquals("https://h5.example/#/buy?equipId=E1&tenantId=000000&token=tk-merch01", web(page).getLastLoadedUrl());
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW, mixedContent(page));
        page.findViewById(R.id.tvSign).performClick();
        // Without the checkbox, signing only shows a toast; once it is checked, signing starts the
        // knowledge page with the autograph URL and title "no".
        assertTrue(ShadowToast.showedToast("请同意协议，再去支付！"));
        ((CheckBox) page.findViewById(R.id.checkbox)).setChecked(true);
        page.findViewById(R.id.tvSign).performClick();
        Intent sign = shadowOf(page).getNextStartedActivity();
        assertEquals(X5KnowledgeActivity.class.getName(), sign.getComponent().getClassName());
        assertTrue(sign.getStringExtra("url").startsWith("https://h5.example/#/autograph?equipId=E1&tenantId=000000&token=tk-merch01"));
        assertEquals("no", sign.getStringExtra("title"));
    }

    @Test
    public void aPayFormIsPolledUntilThePaymentIsMade() {
        server.signIn("merch01");
        // Only payId and the form are set; the form HTML is loaded through loadDataWithBaseURL
        // rather than as a URL.
        PayHtml pay = new Gson().fromJson("{\"data\":{\"payId\":\"P9001\",\"form\":\"<form id='pay'></form>\"}}", PayHtml.class);
        ActivityController<X5EquipActivity> controller = Robolectric.buildActivity(X5EquipActivity.class, new Intent().putExtra("payHtml", pay)).setup();
        X5EquipActivity page = controller.get();
        assertEquals("<form id='pay'></form>", web(page).getLastLoadDataWithBaseURL().data);
        settle();
        // While the payment is unpaid, polling starts no page.
        assertEquals(null, shadowOf(page).getNextStartedActivity());
        // After status "2" is set on the first payment, the next poll, 1 s later on the looper,
        // starts BindingSuccessActivity.
        server.data().getAsJsonArray("payments").get(0).getAsJsonObject().addProperty("status", "2");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
        assertEquals(BindingSuccessActivity.class.getName(), next(page));
        // A pause and resume after success must not restart polling: another second passes and no
        // page is started.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
        assertEquals(null, shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void theBridgeShowsTheContractBarAndReportsTheLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.54);
        here.setLongitude(113.95);
        // Grants location permissions and sets a last-known GPS fix at 22.54, 113.95, so
        // locationStart needs no live update.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        Address address = new Address(Locale.CHINA);
        address.setAddressLine(0, "广东省深圳市南山区科技园路1号");
        // The geocoder shadow's address list is static, so it is cleared first to stop entries
        // from earlier tests leaking in.
        WeChatApp.ShadowAnyGeocoder.addresses.clear();
        WeChatApp.ShadowAnyGeocoder.addresses.add(address);
        server.signIn("merch01");
        X5EquipActivity page = start(X5EquipActivity.class, new Intent().putExtra("url", "https://h5.example/#/buy?x=1"));
        MyJavascriptInterface bridge = new MyJavascriptInterface(page);
        // The bridge is built directly on the page and its calls post to the main looper, hence
        // the idle() before each check.
        bridge.signatureDialog();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.llyAction).getVisibility());
        bridge.locationStart();
        shadowOf(Looper.getMainLooper()).idle();
        // The page is answered with only latitude and longitude as JSON, not the address.
        assertEquals("javascript:locationCallback({\"latitude\":22.54,\"longitude\":113.95})", web(page).getLastLoadedUrl());
    }

    @Test
    public void knowledgePageLoadsUrlOrHtmlAndItsTitlesFinishIt() {
        X5KnowledgeActivity page = start(X5KnowledgeActivity.class, new Intent().putExtra("url", "https://h5.example/a").putExtra("title", "no"));
        // The title "no" hides the toolbar.
        assertEquals(View.GONE, page.findViewById(R.id.toolbar).getVisibility());
        assertEquals("https://h5.example/a", web(page).getLastLoadedUrl());
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW, mixedContent(page));
        // A received title of "返回APP" finishes the page.
        page.onReceivedTitle(null, "返回APP");
        assertTrue(page.isFinishing());

        // An html extra is loaded as data and shows the toolbar with the notice title.
        page = start(X5KnowledgeActivity.class, new Intent().putExtra("html", "<p>通知</p>"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.toolbar).getVisibility());
        assertEquals("公告详情", ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("<p>通知</p>", web(page).getLastLoadDataWithBaseURL().data);
        page.onReceivedTitle(null, "提交成功");
        assertTrue(page.isFinishing());
        // Finishing on "提交成功" also sends a BranchManage broadcast.
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "BranchManage".equals(i.getAction())));
    }

    private static android.webkit.WebChromeClient.FileChooserParams fileInput(boolean capture) {
        // Minimal file input that accepts images; capture selects the camera path, and
        // createIntent returns null so the page must build its own Intent.
        return new android.webkit.WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return capture; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        };
    }

    @Test
    public void aFileInputOpensTheChooserOrTheCameraAndAnswersThePage() {
        X5KnowledgeActivity page = start(X5KnowledgeActivity.class, new Intent().putExtra("url", "https://h5.example/upload"));
        android.webkit.WebView system = (android.webkit.WebView) ((WebView) page.findViewById(R.id.webView)).getView();
        android.webkit.WebChromeClient chrome = web(page).getWebChromeClient();
        List<Uri[]> answers = new ArrayList<>();
        // answers::add records what the page passes back, one entry per request.
        chrome.onShowFileChooser(system, answers::add, fileInput(false));
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, pick.getAction());
        // A cancel is answered with null rather than an empty array.
        shadowOf(page).receiveResult(pick, Activity.RESULT_CANCELED, null);
        chrome.onShowFileChooser(system, answers::add, fileInput(false));
        Uri file = Uri.parse("content://media/external/images/media/7");
        // An OK result with data is answered with a one-element array holding that Uri.
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(file));
        chrome.onShowFileChooser(system, answers::add, fileInput(true));
        Intent camera = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera returns no data, so the page answers with the EXTRA_OUTPUT Uri it created
        // under MediaStore's external images.
        shadowOf(page).receiveResult(camera, Activity.RESULT_OK, null);
        // Three requests gave three answers, so none was dropped or repeated.
        assertEquals(3, answers.size());
        assertEquals(null, answers.get(0));
        assertEquals(file, answers.get(1)[0]);
        assertEquals(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT), answers.get(2)[0]);
        assertTrue(answers.get(2)[0].toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()));
    }

    @Test
    public void aScanAskedByThePageComesBackToIt() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        X5KnowledgeActivity page = start(X5KnowledgeActivity.class, new Intent().putExtra("url", "https://h5.example/scan"));
        new MyJavascriptInterface(page).UseScan();
        shadowOf(Looper.getMainLooper()).idle();
        Intent scan = shadowOf(page).getNextStartedActivityForResult().intent;
        // With CAMERA granted, UseScan starts the scan for a result.
        assertEquals(ScanUtil.ACTION_SCAN, scan.getAction());
        shadowOf(page).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(ScanUtil.RESULT, new HmsScan("PAY-42\"")));
        // The scanned text is passed as a quoted string, so the quote inside PAY-42" arrives
        // escaped with a backslash within the AndroidInfo argument.
        assertEquals("javascript:AndroidInfo(\"PAY-42\\\"\")", web(page).getLastLoadedUrl());
    }

    @Test
    public void settlementSetUpFollowsTheWithdrawalType() {
        server.signIn("supply01");
        X5KnowledgeActivity page = start(X5KnowledgeActivity.class, new Intent().putExtra("url", "https://h5.example/settle"));
        new MyJavascriptInterface(page).settlementSetUp();
        settle();
        // supply01 gets a dialog instead of a page.
        assertEquals("当前提现方式为手动提现时，不支持结算管理", latestDialogMessage());

        server.signIn("merch01");
        // Sets the store number in the application's store message, and the started page receives
        // it as its storeNo extra.
        MyApplication.getInstance().getStoreMsg().setStoreNo("SN1001");
        new MyJavascriptInterface(page).settlementSetUp();
        settle();
        Intent settle = shadowOf(page).getNextStartedActivity();
        assertEquals(SettleChangeActivity.class.getName(), settle.getComponent().getClassName());
        assertEquals("SN1001", settle.getStringExtra("storeNo"));
    }

    @Test
    public void sharesGoToWeChatAndTheMiniProgramCarriesTheAccountWithoutItsPassword() {
        // WeChatApp.install() runs before any share, and the WeChat requests then show up as
        // Intents started on the application's shadow.
        WeChatApp.install();
        server.signIn("merch01");
        X5KnowledgeActivity page = start(X5KnowledgeActivity.class, new Intent().putExtra("url", "https://h5.example/share"));
        MyJavascriptInterface bridge = new MyJavascriptInterface(page);
        bridge.h5Share("{\"title\":\"年终活动\",\"link\":\"https://h5.example/act\",\"shareType\":\"pyq\"}");
        shadowOf(Looper.getMainLooper()).idle();
        Intent timeline = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", timeline.getComponent().getPackageName());
        assertEquals("https://h5.example/act", timeline.getStringExtra("_wxwebpageobject_webpageUrl"));
        // Scene 1 is the WeChat timeline, used for shareType pyq; scene 0 is a chat session, used
        // for wx.
        assertEquals(1, timeline.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
        bridge.CusFormShare("{\"title\":\"报名表\",\"link\":\"https://h5.example/form\",\"shareType\":\"wx\"}");
        shadowOf(Looper.getMainLooper()).idle();
        Intent session = shadowOf(app).getNextStartedActivity();
        assertEquals("报名表", session.getStringExtra("_wxobject_title"));
        assertEquals(0, session.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));

        bridge.handleJumpPubMerchantMiniProgram("{\"id\":\"gh_merchant\",\"path\":\"/pages/index\",\"version\":2}");
        // Each mini program request is a list of strings, joined with | for matching: id, path
        // with query, version.
        String request = String.join("|", WeChatApp.miniProgramRequests.get(0));
        // The path gains phone, business id, scope and user id as query parameters, and version 2
        // is passed through.
        assertTrue(request, request.contains("gh_merchant|/pages/index?phone=13800000001&pubDomainBusinessId=M1001&scope=pubDomainBusinessApp&userId=M1001|2"));
    }
}
