/*
 * Builds the cashier payment binding from an inflated root. mapBindings walks the tree into a
 * 19-slot array, and the private constructor casts the slots into the
 * ActivityCashierPaymentTestBinding fields, links the included head binding and requests a first
 * rebind. No variables or observed fields exist, so each rebind only clears the dirty flag and
 * forwards to head.
 */
package app.fhb.cn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.fhb.cn.R;

/**
 * Binds activity_cashier_payment_test: views are found by id through sViewsWithIds, included layouts through sIncludes; the root by its tag.
 */
public class ActivityCashierPaymentTestBindingImpl extends ActivityCashierPaymentTestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 19 slots: the root LinearLayout at 0, the layout_head include at 1, and the 17 id-mapped
        // views at 2 to 18; the same count is passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // The leading 0 places the include inside the root view; name, slot and layout id are
        // parallel arrays of one entry each.
        sIncludes.setIncludes(0,
            new String[] {"layout_head"},
            new int[] {1},
            new int[] {R.layout.layout_head});
        // Slots 2 to 18 follow the ids in alphabetical order, from eight at 2 to zero at 18.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.eight, 2);
        sViewsWithIds.put(R.id.etMoney, 3);
        sViewsWithIds.put(R.id.five, 4);
        sViewsWithIds.put(R.id.four, 5);
        sViewsWithIds.put(R.id.imgBackspace, 6);
        sViewsWithIds.put(R.id.imgClear, 7);
        sViewsWithIds.put(R.id.nine, 8);
        sViewsWithIds.put(R.id.ok, 9);
        sViewsWithIds.put(R.id.one, 10);
        sViewsWithIds.put(R.id.point, 11);
        sViewsWithIds.put(R.id.seven, 12);
        sViewsWithIds.put(R.id.six, 13);
        sViewsWithIds.put(R.id.three, 14);
        sViewsWithIds.put(R.id.tvShopName, 15);
        sViewsWithIds.put(R.id.tvStoreAbbrName, 16);
        sViewsWithIds.put(R.id.two, 17);
        sViewsWithIds.put(R.id.zero, 18);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCashierPaymentTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is evaluated as an argument, so the array is complete before the private
        // constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ActivityCashierPaymentTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: the first argument is eight from slot 2, the fifth is head from slot 1, and ok
        // comes from slot 9 as a Button. A layout view of another type throws ClassCastException
        // here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (app.fhb.cn.databinding.LayoutHeadBinding) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        // Registers head as a child, so this binding drives its rebinds.
        setContainedBinding(this.head);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout tag that mapBindings used; setRootTag keeps this binding reachable from
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks this binding and head dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        head.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included head can keep this binding pending after its own flag is cleared.
        if (head.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables: any id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change, which matches the zero observed fields passed to super.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared under the lock before head runs, so an invalidate that races with
        // the rebind is not lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(head);
    }

    /**
     * The initial all-ones value never survives construction, because invalidateAll sets it to
     * 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
