/*
 * Drives the home screen of the main activity through clicks, pulls, popup choices, activity
 * results and broadcasts, then checks which page starts, what the views show and which requests
 * reach the server. The private helpers share the inherited main activity and server. clickRow
 * lays a list out before clicking, next consumes the next started Intent, and asked counts
 * requests by prefix. popupItem, pull and broadcast each end with settle() before the test
 * asserts. Several tests edit server.data() mid-test so the next load sees the change, and some
 * open a second role within the same test.
 */
package app.fhb.cn.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import app.fhb.cn.R;
import app.fhb.cn.ServerTest;
import app.fhb.cn.model.database.MySharedPreferences;
import app.fhb.cn.model.entity.Login;
import app.fhb.cn.view.activity.home.AddEquipActivity;
import app.fhb.cn.view.activity.home.CodePayActivity;
import app.fhb.cn.view.activity.home.ReceivePaymentActivity;
import app.fhb.cn.view.activity.home.ScanWriteOffActivity;
import app.fhb.cn.view.activity.home.ScanWriteOffDetailActivity;
import app.fhb.cn.view.activity.home.SettleManageActivity;
import app.fhb.cn.view.activity.home.SwitchStoreActivity;
import app.fhb.cn.view.activity.ledger.LedgerDetailActivity;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the home page's controls and broadcasts do, run as a user would, against the server stand-in. */
public class FragmentHomeControlsTest extends ServerTest {

    private void clickRow(int list, int position) {
        RecyclerView rows = main.findViewById(list);
        // RecyclerView creates no view holders until it is measured and laid out; width is fixed
        // at 1080 px and height capped at 1920 px, so only rows that fit within that height can be
        // clicked.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, rows.getMeasuredHeight());
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, which
        // fails here with a NullPointerException rather than an assertion.
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private Intent next() {
        // Robolectric removes the Intent it returns, so each call sees the next start in order and
        // null once none is left; tests rely on that null to show that nothing started.
        return shadowOf(main).getNextStartedActivity();
    }

    private static String page(Intent intent) {
        return intent.getComponent().getClassName();
    }

    private long asked(String request) {
        // Prefix match: asked("trade/data-board") counts every data-board request whatever its
        // query, while a path with a full query counts only that variant. Counts build up over the
        // whole test, so checks compare against an earlier count or against totals that include
        // requests made while opening.
        return server.requests.stream().filter(r -> r.startsWith(request)).count();
    }

    private void popupItem(int index) {
        main.findViewById(R.id.imgMore).performClick();
        ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(index).performClick();
        settle();
    }

    private void pull() throws Exception {
        // No drag gesture is simulated: the refresh listener is read from SwipeRefreshLayout's
        // private mListener field and called directly, so if the library renames that field this
        // throws NoSuchFieldException.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(main.findViewById(R.id.swipeRefreshLayout))).onRefresh();
        settle();
    }

    private void broadcast(String action) {
        // Sent from the activity with no extras, so receivers see only the action.
        main.sendBroadcast(new Intent(action));
        settle();
    }

    @Test
    public void menuEntriesOrdersAndMoreOpenTheirPagesOrTheNotice() {
        open("merch01");
        clickRow(R.id.recyclerViewMenu, 0);
        // Each next() consumes one start, so every click is followed by exactly one next() to keep
        // starts paired with their clicks.
        assertEquals(SettleManageActivity.class.getName(), page(next()));
        clickRow(R.id.recyclerViewMenu, 5);
        // Menu rows 5 and 7 open web pages; the url extra carries the signed-in token and, for row
        // 5, the store id as well.
        assertEquals("https://merchant-h5.example/#/BDCloseAnAccountList?token=tk-merch01&storeId=M1001", next().getStringExtra("url"));
        clickRow(R.id.recyclerViewMenu, 7);
        assertTrue(next().getStringExtra("url").contains("activityList?token=tk-merch01"));
        clickRow(R.id.recyclerViewOrder, 0);
        Intent order = next();
        assertEquals(LedgerDetailActivity.class.getName(), page(order));
        assertEquals("T20261218002", order.getStringExtra("platformOrderNo"));
        main.findViewById(R.id.tvMoreOrder).performClick();
        // More orders starts no page; it switches the bottom bar to the ledger tab.
        assertEquals(R.id.bottom_ledger, ((RadioGroup) main.findViewById(R.id.rgBottom)).getCheckedRadioButtonId());
        assertEquals(View.VISIBLE, visibility(R.id.tvLedger));

        // With bankActs emptied before store01 opens, that role's menu has 5 entries.
        server.data().add("bankActs", new JsonArray());
        open("store01");
        assertEquals(5, ((RecyclerView) main.findViewById(R.id.recyclerViewMenu)).getAdapter().getItemCount());
        open("pending01");
        clickRow(R.id.recyclerViewMenu, 0);
        // A pending account gets no page from the first menu row, only a dialog.
        assertNull(next());
        assertTrue(latestDialogMessage().contains("审核中"));
    }

    @Test
    public void refreshToggleArrowAndDataNotesWorkOnTheFigures() throws Exception {
        open("supply01");
        long lists = asked("merchant/store/list");
        pull();
        // One pull adds exactly one store list request to those made while opening.
        assertEquals(lists + 1, asked("merchant/store/list"));
        main.findViewById(R.id.rb_all).performClick();
        settle();
        // Choosing the all option requests the data board for store S3001 with include=1 exactly
        // once.
        assertEquals(1, asked("trade/data-board?storeId=S3001&include=1&userType=0"));
        main.findViewById(R.id.imgArrow).performClick();
        assertEquals(View.VISIBLE, visibility(R.id.llyMore));
        main.findViewById(R.id.imgArrow).performClick();
        // The panel only reads GONE after the main looper has advanced 500 ms, so the collapse is
        // not immediate.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, visibility(R.id.llyMore));
        main.findViewById(R.id.tvAboutData).performClick();
        assertTrue(latestDialogMessage().startsWith("1.订单金额"));

        open("store01");
        pull();
        // Two store detail requests: one from opening store01 and one from the pull.
        assertEquals(2, asked("store/detail?storeId=S2001"));
    }

    @Test
    public void messagesAndTheMorePopupFollowTheServer() {
        open("merch01");
        assertEquals(View.VISIBLE, visibility(R.id.viewNews));
        main.findViewById(R.id.imgNews).performClick();
        // The news page is started for a result. Removing merch01 from unreadMessages before
        // answering makes the reload find no unread message, so the dot hides.
        Intent messages = shadowOf(main).getNextStartedActivityForResult().intent;
        server.data().getAsJsonArray("unreadMessages").remove(new JsonPrimitive("merch01"));
        shadowOf(main).receiveResult(messages, Activity.RESULT_OK, null);
        settle();
        assertEquals(View.GONE, visibility(R.id.viewNews));

        popupItem(0);
        assertEquals(CodePayActivity.class.getName(), page(next()));
        popupItem(1);
        assertEquals(ReceivePaymentActivity.class.getName(), page(next()));
        // With SN1001 no longer bound, the same popup entry shows a dialog whose positive button
        // leads to binding a device instead.
        server.data().getAsJsonArray("boundEquip").remove(new JsonPrimitive("SN1001"));
        popupItem(1);
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(AddEquipActivity.class.getName(), page(next()));

        popupItem(2);
        Intent writeOff = shadowOf(main).getNextStartedActivityForResult().intent;
        // The write-off page is built from the same Intent main started, and its own scan result
        // is fed back through it, so the Intent main finally receives is the one
        // ScanWriteOffActivity set as its result.
        ScanWriteOffActivity scanner = Robolectric.buildActivity(ScanWriteOffActivity.class, writeOff).setup().get();
        Intent scan = shadowOf(scanner).getNextStartedActivityForResult().intent;
        shadowOf(scanner).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(ScanUtil.RESULT, new HmsScan("WO-1001")));
        shadowOf(main).receiveResult(writeOff, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        Intent detail = next();
        assertEquals(ScanWriteOffDetailActivity.class.getName(), page(detail));
        assertEquals("WO-1001", detail.getStringExtra("scanCode"));
        popupItem(2);
        // An empty scanResult extra starts no detail page and shows the failure toast.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("scanResult", ""));
        assertEquals("扫码失败，请重试！", ShadowToast.getTextOfLatestToast());

        server.data().getAsJsonArray("boundEquip").remove(new JsonPrimitive("SN2001"));
        // For staff01 with SN2001 unbound, the dialog's positive button starts nothing, unlike the
        // merchant's path to AddEquipActivity.
        open("staff01");
        popupItem(0);
        assertEquals("未绑定收款设备，先去绑定收款设备吧", latestDialogMessage());
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        assertNull(next());
    }

    @Test
    public void switchingStoreReloadsTellsOtherPagesAndReRegistersThePushDevice() {
        open("merch01");
        main.findViewById(R.id.llyStore).performClick();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(SwitchStoreActivity.class.getName(), page(pick));
        SwitchStoreActivity switcher = Robolectric.buildActivity(SwitchStoreActivity.class, pick).setup().get();
        settle();
        ((ViewGroup) switcher.findViewById(R.id.llyList)).getChildAt(1).performClick();
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, null);
        settle();
        assertEquals("老王餐饮南山店", text(R.id.tvStore));
        assertEquals("139.80", text(R.id.tvMoneyPaid));
        // The switch tells other pages through a change_store_update broadcast, deletes the push
        // device once and registers a new one.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().anyMatch(i -> "change_store_update".equals(i.getAction())));
        assertEquals(1, asked("device/delete"));
        String device = server.data().getAsJsonArray("devices").get(0).toString();
        // The device JSON is the assertion message, so a failure prints what was registered.
        assertTrue(device, device.contains("\"userType\":2") && device.contains("\"userId\":\"S2001\"") && device.contains("\"roleName\":\"merch\""));
    }

    @Test
    public void bannersAndActivitiesOpenTheirPagesAndTheBankNoticeShowsOncePerLogin() {
        open("merch01");
        // Number of dialogs shown so far, including any bank notice from this login.
        int dialogs = ShadowDialog.getShownDialogs().size();
        // The stored Login is already marked as not logged in after opening, and the later reload
        // must not add a dialog.
        assertFalse(((Login) MySharedPreferences.getObjectData(Login.sharedPreferences)).isLogin());
        ((BGABanner) main.findViewById(R.id.banner)).getItemImageView(0).performClick();
        assertEquals("https://h5.vendor.example/banner/1", next().getStringExtra("url"));
        ((BGABanner) main.findViewById(R.id.bankAct)).getItemImageView(0).performClick();
        assertTrue(next().getStringExtra("url").contains("activityDetail?id=A01"));
        broadcast("update_home");
        // The reload from update_home shows no dialog, so the count is unchanged.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void aPullAfterTheServerDropsActivitiesAndSlidesShowsWhatIsLeft() throws Exception {
        open("merch01");
        server.data().add("bankActs", new JsonArray());
        // Drops the second slide and all activities before the pull, so the views must shrink to
        // what remains.
        server.data().getAsJsonArray("slides").remove(1);
        pull();
        // String.valueOf turns a missing toast into "null", so the check passes when no toast was
        // shown; any toast text that mentions bounds fails it.
        assertFalse(String.valueOf(ShadowToast.getTextOfLatestToast()).contains("bounds"));
        assertEquals(View.GONE, visibility(R.id.llyAction));
        assertEquals(1, ((BGABanner) main.findViewById(R.id.banner)).getItemCount());
        // Runs 12 s of posted tasks with a single slide left; the test fails if any of them
        // throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
    }

    @Test
    public void broadcastsReloadCloseTipsAndRefreshTheToken() {
        open("merch01");
        long boards = asked("trade/data-board");
        ViewPager tips = main.findViewById(R.id.viewPager);
        // Tip position before the reload; update_home must reload the figures without moving the
        // tips.
        int item = tips.getCurrentItem();
        broadcast("update_home");
        assertEquals(boards + 1, asked("trade/data-board"));
        assertEquals(item, tips.getCurrentItem());
        broadcast("BranchManage");
        // BranchManage refreshes the token with merch01's refresh token and reloads the store
        // list, giving 2 together with the request made while opening.
        assertEquals(1, asked("auth/token?grant_type=refresh_token&refresh_token=rt-merch01"));
        assertEquals(2, asked("merchant/store/list"));
        broadcast("change_merchant_update");
        broadcast("inspection_update");
        // Each of the two broadcasts adds one more store list request: 2 + 2 = 4.
        assertEquals(4, asked("merchant/store/list"));
        item = tips.getCurrentItem();
        broadcast("lampMsgClose");
        assertEquals(View.GONE, visibility(R.id.rllMsg));
        // After lampMsgClose, 7 s on the looper leave the tip position unchanged, so the tips have
        // stopped advancing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(item, tips.getCurrentItem());

        open("fill01");
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        // Answering the supplement page with RESULT_OK reloads store detail for S2003, the second
        // such request after the one made while opening.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        settle();
        assertEquals(2, asked("store/detail?storeId=S2003"));
    }
}
