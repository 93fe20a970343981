/*
 * Opens the home page for several roles and checks the store name, figures, recent orders and
 * prompts each one gets from the server's data. It also checks how FragmentHome handles replies
 * without data, how its tip pager moves, and what happens when a session ends. orders() reads the
 * adapter count of the recent order list, so the number of rows shown can be compared with the
 * trade count.
 */
package app.fhb.cn.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.fhb.cn.R;
import app.fhb.cn.ServerTest;
import app.fhb.cn.model.entity.DataBoardBean;
import app.fhb.cn.model.entity.StoreInfo;
import app.fhb.cn.view.activity.home.UpdateInfoActivity;
import app.fhb.cn.view.adapter.ViewPageNewAdapter;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.gson.Gson;

import java.time.Duration;

import org.junit.Test;

/** The home page, through MainActivity and FragmentHome, against the server stand-in. */
public class FragmentHomeTest extends ServerTest {

    protected int orders() {
        return ((RecyclerView) main.findViewById(R.id.recyclerViewOrder)).getAdapter().getItemCount();
    }

    @Test
    public void eachRoleLoadsItsStoreFiguresAndRecentOrders() {
        // Columns: role to open, store name, amount paid, trade count, refund amount, refund
        // count.
        String[][] expected = {
                {"merch01", "老王餐饮总店", "178.50", "2", "20.50", "1"},
                {"store01", "老王餐饮南山店", "139.80", "3", "88.80", "1"},
                {"staff01", "老王餐饮南山店", "124.80", "2", "88.80", "1"}};
        for (String[] role : expected) {
            open(role[0]);
            assertEquals(role[1], text(R.id.tvStore));
            assertEquals(role[2], text(R.id.tvMoneyPaid));
            assertEquals(role[3], text(R.id.tvTradeNum));
            assertEquals(role[4], text(R.id.tvRefundAmount));
            assertEquals(role[5], text(R.id.tvRefundNum));
            // The order list shows one row per trade, so its size equals the trade count column.
            assertEquals(Integer.parseInt(role[3]), orders());
            assertEquals(View.GONE, visibility(R.id.llyNoData));
        }
        // Checked after the loop, so these apply to the last role opened, staff01.
        assertEquals(View.VISIBLE, visibility(R.id.llyStoreMan));
        assertEquals("李小红", text(R.id.tvRoleName));
    }

    @Test
    public void aSupplierWithoutOrdersSeesZeroesNoDataAndTheInspectionPrompt() {
        open("supply01");
        assertEquals("孙记食材供应部", text(R.id.tvStore));
        assertEquals("0.00", text(R.id.tvMoneyPaid));
        assertEquals("0", text(R.id.tvTradeNum));
        assertEquals(0, orders());
        assertEquals(View.VISIBLE, visibility(R.id.llyNoData));
        // A supplier also gets the rgSelectView option group, and the supplement dialog shows on
        // open.
        assertEquals(View.VISIBLE, visibility(R.id.rgSelectView));
        assertEquals("商户进件预留信息不完整，为避免影响使用，请补充信息。", latestDialogMessage());
    }

    @Test
    public void repliesWithoutDataShowZeroesAndReloadTheStoreInsteadOfCrashing() {
        open("merch01");
        // Calls the fragment's reply handler directly with hand-made replies, bypassing the
        // network.
        FragmentHome home = (FragmentHome) main.getSupportFragmentManager().findFragmentById(R.id.flyHome);
        Message reply = new Message();
        // Only code is set, so the bean's data stays null; request code 40 must then show zero
        // figures and the no-data view instead of throwing.
        reply.obj = new Gson().fromJson("{\"code\":200}", DataBoardBean.class);
        home.onHttpSuccess(40, reply);
        assertEquals("0.00", text(R.id.tvMoneyPaid));
        assertEquals("0", text(R.id.tvTradeNum));
        assertEquals(0, orders());
        assertEquals(View.VISIBLE, visibility(R.id.llyNoData));
        reply.obj = new Gson().fromJson("{\"code\":200}", StoreInfo.class);
        // A store reply with null data under request code 8 makes the fragment reload, and after
        // settle the figures are merch01's real ones again.
        home.onHttpSuccess(8, reply);
        settle();
        assertEquals("178.50", text(R.id.tvMoneyPaid));
    }

    @Test
    public void aVisitorSeesTheRealNameTipAndTheNotice() {
        open("visitor01");
        assertEquals("游客", text(R.id.tvStore));
        assertEquals(View.VISIBLE, visibility(R.id.rllMsg));
        ViewPager pager = main.findViewById(R.id.viewPager);
        // A visitor's first tip is the local real-name tip.
        assertEquals("若微信、支付宝无法收款请实名", ((ViewPageNewAdapter) pager.getAdapter()).getItem(0).getMsg());
        main.findViewById(R.id.imgNews).performClick();
        assertTrue(latestDialogMessage().contains("游客"));
    }

    @Test
    public void aStoreWithIncompleteInformationIsAskedToSupplementIt() {
        open("fill01");
        assertTrue(latestDialogMessage().startsWith("商户预留信息不完整"));
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        // The positive button goes straight to UpdateInfoActivity.
        assertEquals(UpdateInfoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tipsFollowTheLocalOneAndAdvanceWhileBannersAndActivitiesFillFromTheServer() {
        open("merch01");
        ViewPager pager = main.findViewById(R.id.viewPager);
        ViewPageNewAdapter tips = (ViewPageNewAdapter) pager.getAdapter();
        // The pager starts at item 15, not 0, and one step after 6 s moves it to 16. getItem(0) is
        // the local tip and items 1 and 2 are the two from the server.
        assertEquals(15, pager.getCurrentItem());
        assertEquals("若微信、支付宝无法收款请实名", tips.getItem(0).getMsg());
        assertEquals("元旦期间结算时间调整通知", tips.getItem(1).getMsg());
        assertEquals("新版收款音箱上线", tips.getItem(2).getMsg());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(16, pager.getCurrentItem());
        assertEquals(2, ((BGABanner) main.findViewById(R.id.banner)).getItemCount());
        // Two slides and two activities fill the banners, and the activity area stays visible.
        assertEquals(2, ((BGABanner) main.findViewById(R.id.bankAct)).getItemCount());
        assertEquals(View.VISIBLE, visibility(R.id.llyAction));
    }

    @Test
    public void theLauncherShowsAnEndedSessionToTheUser() {
        open("merch01");
        // Drops the first user entry, so the reload triggered by update_home finds the session
        // ended and shows the expired-login dialog.
        server.data().getAsJsonArray("users").remove(0);
        main.sendBroadcast(new android.content.Intent("update_home"));
        settle();
        assertEquals("登录已过期，请重新登录", latestDialogMessage());
    }
}
