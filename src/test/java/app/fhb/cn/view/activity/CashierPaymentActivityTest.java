/*
 * Exercises the test cashier page. Keypad presses build the amount in etMoney and enable OK, then
 * OK opens a PayTypeDialog whose WeChat or Alipay button starts payment. WeChatApp.install
 * registers a provider that records the SDK's mini-program launch, and ShadowSignature lets the
 * SDK accept that package. The signed-in account's data on the server supplies the replies to the
 * page's requests.
 */
package app.fhb.cn.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import app.fhb.cn.R;
import app.fhb.cn.ServerTest;
import app.fhb.cn.WeChatApp;
import app.fhb.cn.utils.Global;
import app.fhb.cn.view.activity.home.PayDetailActivity;
import app.fhb.cn.view.activity.test.cashier.CashierPaymentActivity;
import app.fhb.cn.view.dialog.PayTypeDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The test cashier: its keypad, and payment through WeChat's mini program or Alipay. */
@Config(shadows = WeChatApp.ShadowSignature.class)
public class CashierPaymentActivityTest extends ServerTest {

    private CashierPaymentActivity page;

    /**
     * Clicks each key in order and returns the text the field then holds, so one call checks a
     * whole sequence of presses.
     */
    private String press(int... keys) {
        for (int key : keys) page.findViewById(key).performClick();
        return ((EditText) page.findViewById(R.id.etMoney)).getText().toString();
    }

    private boolean okEnabled() {
        return page.findViewById(R.id.ok).isEnabled();
    }

    @Test
    public void theKeypadBuildsTheAmountAndOkAcceptsOnlyANonZeroNumber() {
        page = Robolectric.buildActivity(CashierPaymentActivity.class).setup().get();
        assertEquals("0", press(R.id.zero));
        assertFalse(okEnabled());
        assertEquals("0.5", press(R.id.point, R.id.five));
        assertTrue(okEnabled());
        assertEquals("0.", press(R.id.imgBackspace));
        assertFalse(okEnabled());
        assertEquals("0.12", press(R.id.one, R.id.two, R.id.three, R.id.point));
        assertEquals("", press(R.id.imgClear));
        assertEquals("8", press(R.id.zero, R.id.eight));
        assertTrue(okEnabled());
    }

    /**
     * Confirms the amount, checks that OK opened the pay-type dialog, presses the given choice,
     * and idles the looper so posted work runs.
     */
    private void pay(int button) {
        page.findViewById(R.id.ok).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PayTypeDialog);
        dialog.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void confirmingOffersWeChatsMiniProgramAndAlipay() {
        WeChatApp.install();
        server.signIn("merch01");
        ActivityController<CashierPaymentActivity> controller = Robolectric.buildActivity(CashierPaymentActivity.class).setup();
        page = controller.get();
        press(R.id.one, R.id.two, R.id.point, R.id.five);
        pay(R.id.btn_wechat);
        // The provider received the launch request's selection arguments. Joined with |, they show
        // the mini program id, the pay page path with orderAmount=12.5, and a following argument
        // 2.
        String request = String.join("|", WeChatApp.miniProgramRequests.get(0));
        assertTrue(request, request.contains("|YOUR_WX_MINI_PROGRAM_ID|/pages/pay/pay?"));
        assertTrue(request, request.contains("&orderAmount=12.5|2"));
        // Pausing and resuming, as on coming back from WeChat, makes the page open
        // PayDetailActivity with the order number from the server.
        controller.pause().resume();
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(PayDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2023113010123201", detail.getStringExtra("platformOrderNo"));

        pay(R.id.btn_ali);
        String alipay = shadowOf(page).getNextStartedActivity().getDataString();
        // The Alipay link carries the page path and its query URL-encoded, so / becomes %2F, &
        // becomes %26 and = becomes %3D.
        assertTrue(alipay, alipay.startsWith("alipays://platformapi/startapp?appId=YOUR_ALIPAY_APP_ID&page=%2Fpages%2Fpay%2Fpay"));
        assertTrue(alipay, alipay.contains("%26orderAmount%3D12.5%26"));

        // Calling onHttpError for request type 135 directly starts a link whose url parameter is
        // the web cashier page, ending with this terminal's code and the amount 12.5.
        page.onHttpError(135, "500", "服务器繁忙，请稍后再试！");
        String link = shadowOf(page).getNextStartedActivity().getDataString();
        String pay = Uri.parse(link).getQueryParameter("url");
        assertTrue(link, pay.startsWith("https://cashier.example") && pay.endsWith("public=1&codeno=" + Global.getVirtualTerminalCode() + "&amount=12.5"));
    }
}
