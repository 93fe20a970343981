/*
 * Puts each list adapter on a real RecyclerView inside a bare activity and forces a fixed 1080 by
 * 1920 layout so the rows are created. It then reads each row's data binding to check text,
 * colours, visibility and click callbacks. Rows are parsed from JSON with Gson, so the entities
 * are filled the way the app fills them from server replies. A final test shows a PayTypeDialog
 * and checks that each button's label reaches the listener and closes the dialog.
 */
package app.fhb.cn.view.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.fhb.cn.R;
import app.fhb.cn.databinding.AdapterBranchTypeBinding;
import app.fhb.cn.databinding.ItemAnnouncementMessageBinding;
import app.fhb.cn.databinding.ItemAssociateCloudEquipBinding;
import app.fhb.cn.databinding.ItemCloudEquipBinding;
import app.fhb.cn.model.entity.AnnounceBean;
import app.fhb.cn.model.entity.BranchType;
import app.fhb.cn.model.entity.GroupList;
import app.fhb.cn.view.dialog.PayTypeDialog;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The list adapters through their real layouts and bindings, and the pay-type dialog. */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Every adapter's click listener appends the reported position here, so a test can check which
     * rows reported a click and how often.
     */
    private final List<Integer> clicks = new ArrayList<>();
    private RecyclerView list;

    private void show(RecyclerView.Adapter<?> adapter) {
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        layout();
    }

    /**
     * Idles the looper, then measures and lays out the list at a fixed size, because nothing else
     * lays it out in the test. Without this, findViewHolderForAdapterPosition finds no holders.
     */
    private void layout() {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    @SuppressWarnings("unchecked")
    private <T extends ViewDataBinding> T row(int position) {
        return (T) DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * The TypeToken keeps the element type, which a plain class literal cannot give Gson for a
     * generic list.
     */
    private static <T> List<T> json(String json, TypeToken<List<T>> type) {
        return new Gson().fromJson(json, type.getType());
    }

    @Test
    public void announcementsMarkUnreadOnlyForStatusZeroAndReportClicks() {
        AnnouncementMessageAdapter adapter = new AnnouncementMessageAdapter(json(
                "[{\"title\":\"停机维护\",\"status\":0},{\"title\":\"新功能\",\"status\":1}]", new TypeToken<List<AnnounceBean.DataBean.RecordsBean>>() {}));
        adapter.setOnItemClickListener((v, i) -> clicks.add(i));
        show(adapter);
        ItemAnnouncementMessageBinding first = row(0);
        ItemAnnouncementMessageBinding second = row(1);
        assertEquals("停机维护", first.tvTitle.getText().toString());
        // Status 0 shows the unread marker; status 1 hides it with GONE.
        assertEquals(View.VISIBLE, first.viewNews.getVisibility());
        assertEquals(View.GONE, second.viewNews.getVisibility());
        // Clicking the second row reports position 1 only.
        second.llyItem.performClick();
        assertEquals(Arrays.asList(1), clicks);
    }

    @Test
    public void equipmentRowsFlipBindStatusAndTheBoxFollows() {
        List<GroupList.DataBean.EquipListBean> equips = json("[{\"name\":\"收银机\",\"no\":\"N01\",\"bindStatus\":false},{\"name\":\"音箱\",\"sn\":\"SN02\",\"bindStatus\":true}]",
                new TypeToken<List<GroupList.DataBean.EquipListBean>>() {});
        AssociateCloudEquipAdapter adapter = new AssociateCloudEquipAdapter(equips);
        adapter.setOnItemClickListener((v, i) -> clicks.add(i));
        show(adapter);
        ItemAssociateCloudEquipBinding first = row(0);
        ItemAssociateCloudEquipBinding second = row(1);
        // The label depends on which field is set: "no" gives the terminal-number text, and "sn"
        // gives the SN text.
        assertEquals("终端编号：N01", first.tvSn.getText().toString());
        assertEquals("终端SN：SN02", second.tvSn.getText().toString());
        // Clicking the row or the checkbox flips bindStatus on the list item itself, and the box
        // follows the new value. Neither click reports to the listener; only tvPrintNum does.
        first.rllItem.performClick();
        assertTrue(equips.get(0).getBindStatus());
        assertTrue(first.checkbox.isChecked());
        second.checkbox.performClick();
        assertFalse(equips.get(1).getBindStatus());
        assertFalse(second.checkbox.isChecked());
        second.tvPrintNum.performClick();
        assertEquals(Arrays.asList(1), clicks);
    }

    @Test
    public void branchTypeHighlightFollowsSetPositionAndAPayloadChangesOnlyTheCount() {
        BranchTypeAdapter adapter = new BranchTypeAdapter(Arrays.asList(
                new BranchType("3", "已开通", R.mipmap.hf_logo), new BranchType("1", "审核中", R.mipmap.hf_logo)));
        adapter.setOnItemClickListener((v, i) -> clicks.add(i));
        show(adapter);
        assertEquals(Color.WHITE, ((AdapterBranchTypeBinding) row(0)).tvCount.getCurrentTextColor());
        assertEquals(Color.parseColor("#666666"), ((AdapterBranchTypeBinding) row(1)).tvCount.getCurrentTextColor());
        // setPosition moves the highlight: the chosen row's text turns white and the other rows'
        // text turns grey #666666.
        adapter.setPosition(1);
        layout();
        assertEquals(Color.parseColor("#666666"), ((AdapterBranchTypeBinding) row(0)).tvStatus.getCurrentTextColor());
        assertEquals(Color.WHITE, ((AdapterBranchTypeBinding) row(1)).tvStatus.getCurrentTextColor());
        // A payload update with "8" rewrites only the count, and the row keeps its white highlight
        // colour.
        adapter.notifyItemChanged(1, "8");
        layout();
        AdapterBranchTypeBinding second = row(1);
        assertEquals("8", second.tvCount.getText().toString());
        assertEquals(Color.WHITE, second.tvCount.getCurrentTextColor());
        second.rllItem.performClick();
        assertEquals(Arrays.asList(1), clicks);
    }

    @Test
    public void equipmentGroupsShowTheChosenCountAndReportClicks() {
        CloudEquipAdapter adapter = new CloudEquipAdapter(json("[{\"equipName\":\"前台\",\"relevanceEquipSize\":3}]",
                new TypeToken<List<GroupList.DataBean>>() {}));
        adapter.setOnItemClickListener((v, i) -> clicks.add(i));
        show(adapter);
        ItemCloudEquipBinding first = row(0);
        // relevanceEquipSize 3 is shown inside the "已选3台" text.
        assertEquals("已选3台", first.tvRelevanceEquipSize.getText().toString());
        first.rllItem.performClick();
        assertEquals(Arrays.asList(0), clicks);
    }

    @Test
    public void payTypeDialogHandsEachChoiceOn() {
        List<String> choices = new ArrayList<>();
        // A new dialog is made for each button, because each press closes the dialog it belongs
        // to.
        for (int button : new int[]{R.id.btn_wechat, R.id.btn_ali}) {
            PayTypeDialog dialog = new PayTypeDialog(activity);
            dialog.setOkListener(choices::add);
            dialog.show();
            ((TextView) dialog.findViewById(button)).performClick();
            assertFalse(dialog.isShowing());
        }
        // Each button passes its own label to the listener, in the order the buttons were pressed.
        assertEquals(Arrays.asList("微信支付", "支付宝支付"), choices);
    }
}
