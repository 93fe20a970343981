/*
 * Turns an inflated layout's root view into its binding. getDataBinder reads the view's tag, uses
 * getLayoutId to check that the tag belongs to the requested layout id, then builds the matching
 * BindingImpl over the view. The two switch statements list the same thirteen tags and must be
 * changed together. A tag listed only in getDataBinder fails the id check; one listed only in
 * getLayoutId passes the check but yields null. The View[] overload and convertBrIdToString return
 * null.
 */
package androidx.databinding;

import android.view.View;

import app.fhb.cn.R;
import app.fhb.cn.databinding.AboutActivityBindingImpl;
import app.fhb.cn.databinding.ActivityAddressChangeBindingImpl;
import app.fhb.cn.databinding.ActivityCashierPaymentTestBindingImpl;
import app.fhb.cn.databinding.ActivityH5EquipBindingImpl;
import app.fhb.cn.databinding.ActivityKnowledgeX5BindingImpl;
import app.fhb.cn.databinding.AdapterBranchTypeBindingImpl;
import app.fhb.cn.databinding.DialogPayTypeBindingImpl;
import app.fhb.cn.databinding.FragmentHomeBindingImpl;
import app.fhb.cn.databinding.ItemAnnouncementMessageBindingImpl;
import app.fhb.cn.databinding.ItemAssociateCloudEquipBindingImpl;
import app.fhb.cn.databinding.ItemCloudEquipBindingImpl;
import app.fhb.cn.databinding.LayoutHeadBindingImpl;
import app.fhb.cn.databinding.LayoutLoadingBindingImpl;

/**
 * DataBindingUtil instantiates androidx.databinding.DataBinderMapperImpl by name; the data-binding
 * compiler normally generates it. This hand-written one maps each layout's root tag
 * ("layout/NAME_0") to its binding class, and the tag back to the layout id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A root without a tag can't be matched to any layout, so it is refused with a
        // RuntimeException instead of returning null.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Example: tag "layout/fragment_home_0" maps to R.layout.fragment_home, so the call goes
        // on only when layoutId is that id, and any other id throws. An unknown tag maps to 0, so
        // it throws unless layoutId is also 0; in that case the default branch returns null.
        if (getLayoutId(tag.toString()) != layoutId) {
            throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
        }
        // Each case hands the root to the binding's public constructor, which walks the view tree
        // itself; the tag has already been matched to the layout id above.
        switch (tag.toString()) {
            case "layout/about_activity_0":
                return new AboutActivityBindingImpl(component, view);
            case "layout/activity_address_change_0":
                return new ActivityAddressChangeBindingImpl(component, view);
            case "layout/activity_cashier_payment_test_0":
                return new ActivityCashierPaymentTestBindingImpl(component, view);
            case "layout/activity_h5_equip_0":
                return new ActivityH5EquipBindingImpl(component, view);
            case "layout/activity_knowledge_x5_0":
                return new ActivityKnowledgeX5BindingImpl(component, view);
            case "layout/adapter_branch_type_0":
                return new AdapterBranchTypeBindingImpl(component, view);
            case "layout/dialog_pay_type_0":
                return new DialogPayTypeBindingImpl(component, view);
            case "layout/fragment_home_0":
                return new FragmentHomeBindingImpl(component, view);
            case "layout/item_announcement_message_0":
                return new ItemAnnouncementMessageBindingImpl(component, view);
            case "layout/item_associate_cloud_equip_0":
                return new ItemAssociateCloudEquipBindingImpl(component, view);
            case "layout/item_cloud_equip_0":
                return new ItemCloudEquipBindingImpl(component, view);
            case "layout/layout_head_0":
                return new LayoutHeadBindingImpl(component, view);
            case "layout/layout_loading_0":
                return new LayoutLoadingBindingImpl(component, view);
            default:
                return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null; // only needed for layouts whose root is <merge>
    }

    @Override
    public int getLayoutId(String tag) {
        // Reverses the tag naming: "layout/" plus the layout name plus "_0" gives back the
        // R.layout id. 0 means the tag is unknown, and getDataBinder relies on that to reject it.
        switch (tag) {
            case "layout/about_activity_0":
                return R.layout.about_activity;
            case "layout/activity_address_change_0":
                return R.layout.activity_address_change;
            case "layout/activity_cashier_payment_test_0":
                return R.layout.activity_cashier_payment_test;
            case "layout/activity_h5_equip_0":
                return R.layout.activity_h5_equip;
            case "layout/activity_knowledge_x5_0":
                return R.layout.activity_knowledge_x5;
            case "layout/adapter_branch_type_0":
                return R.layout.adapter_branch_type;
            case "layout/dialog_pay_type_0":
                return R.layout.dialog_pay_type;
            case "layout/fragment_home_0":
                return R.layout.fragment_home;
            case "layout/item_announcement_message_0":
                return R.layout.item_announcement_message;
            case "layout/item_associate_cloud_equip_0":
                return R.layout.item_associate_cloud_equip;
            case "layout/item_cloud_equip_0":
                return R.layout.item_cloud_equip;
            case "layout/layout_head_0":
                return R.layout.layout_head;
            case "layout/layout_loading_0":
                return R.layout.layout_loading;
            default:
                return 0;
        }
    }

    /**
     * Returns null for every id, so no BR id has a name here.
     */
    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
