/*
 * Binds fragment_home by mapping twenty-nine view ids to slots of an array filled by
 * ViewDataBinding.mapBindings, then casting each slot into the matching field of
 * FragmentHomeBinding; slot 0 holds the root FrameLayout. The layout has no variables or
 * expressions, so the dirty-flag methods only track whether a rebind is pending: invalidateAll
 * marks one and asks for it, and executeBindings clears it.
 */
package app.fhb.cn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.fhb.cn.R;

/**
 * Binds fragment_home: views are found by id through sViewsWithIds; the root by its tag.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each put pairs a resource id with its slot. Slot numbers must stay unique and equal to
        // the index cast in the private constructor, or a field receives the wrong view or the
        // cast throws ClassCastException.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bankAct, 1);
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.imgArrow, 3);
        sViewsWithIds.put(R.id.imgAvatar, 4);
        sViewsWithIds.put(R.id.imgMore, 5);
        sViewsWithIds.put(R.id.imgMoreStore, 6);
        sViewsWithIds.put(R.id.imgNews, 7);
        sViewsWithIds.put(R.id.llyAction, 8);
        sViewsWithIds.put(R.id.llyMore, 9);
        sViewsWithIds.put(R.id.llyNoData, 10);
        sViewsWithIds.put(R.id.llyStore, 11);
        sViewsWithIds.put(R.id.llyStoreMan, 12);
        // The resource id here is rb_current, which the constructor casts to the RadioButton field
        // rbCurrent.
        sViewsWithIds.put(R.id.rb_current, 13);
        sViewsWithIds.put(R.id.recyclerViewMenu, 14);
        sViewsWithIds.put(R.id.recyclerViewOrder, 15);
        sViewsWithIds.put(R.id.rgSelectView, 16);
        sViewsWithIds.put(R.id.rllMsg, 17);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 18);
        sViewsWithIds.put(R.id.tvAboutData, 19);
        sViewsWithIds.put(R.id.tvMoneyPaid, 20);
        sViewsWithIds.put(R.id.tvMoreAct, 21);
        sViewsWithIds.put(R.id.tvMoreOrder, 22);
        sViewsWithIds.put(R.id.tvRefundAmount, 23);
        sViewsWithIds.put(R.id.tvRefundNum, 24);
        sViewsWithIds.put(R.id.tvRoleName, 25);
        sViewsWithIds.put(R.id.tvStore, 26);
        sViewsWithIds.put(R.id.tvTradeNum, 27);
        sViewsWithIds.put(R.id.viewNews, 28);
        sViewsWithIds.put(R.id.viewPager, 29);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the array length: one root slot plus twenty-nine ids, so index 29 is the last
        // valid slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields; the casts follow the table order,
        // bindings[1] to bindings[29].
        super(bindingComponent, root, 0
            , (cn.bingoogolapple.bgabanner.BGABanner) bindings[1]
            , (cn.bingoogolapple.bgabanner.BGABanner) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.RadioGroup) bindings[16]
            , (android.widget.RelativeLayout) bindings[17]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.view.View) bindings[28]
            , (androidx.viewpager.widget.ViewPager) bindings[29]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared first, then setRootTag stores this binding on the root so it
        // can be looked up from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after all fields are set, since it queues a rebind that works on this object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single bit 0x1 stands for the whole layout; any non-zero value means a rebind is
            // owed.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id and stores nothing, as the layout declares no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is set, so clearing the flag is the whole bind, and hasPendingBindings then
            // returns false.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll lowers it to 0x1 before
     * anything reads it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
