/*
 * Builds the activity_h5_equip binding. mapBindings fills a 10-slot array from a FrameLayout root,
 * and the private constructor casts the slots into the base-class fields, links the included
 * loading binding and requests a rebind. A rebind clears the dirty flag and runs loading's pending
 * bindings; nothing else is bound.
 */
package app.fhb.cn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.fhb.cn.R;

/**
 * Binds activity_h5_equip: views are found by id through sViewsWithIds, included layouts through sIncludes; the root by its tag.
 */
public class ActivityH5EquipBindingImpl extends ActivityH5EquipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 10 slots: 0 is the FrameLayout root, 1 the layout_loading include, and 2 to 9 the
        // id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"layout_loading"},
            new int[] {1},
            new int[] {R.layout.layout_loading});
        // Ids map to slots in alphabetical order, from checkbox at 2 to webView at 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.checkbox, 2);
        sViewsWithIds.put(R.id.llyAction, 3);
        sViewsWithIds.put(R.id.pbProgress, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.tvAgreement, 6);
        sViewsWithIds.put(R.id.tvSign, 7);
        sViewsWithIds.put(R.id.tvTitle, 8);
        sViewsWithIds.put(R.id.webView, 9);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityH5EquipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityH5EquipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts keep the base constructor's order: loading, the third parameter, reads slot 1.
        // webView from slot 9 must be the com.tencent.smtt.sdk WebView class, or the cast throws.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (app.fhb.cn.databinding.LayoutLoadingBinding) bindings[1]
            , (app.fhb.cn.view.tencentx5.WebProgress) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.tencent.smtt.sdk.WebView) bindings[9]
            );
        // loading becomes a child binding, so its rebind requests pass through this one.
        setContainedBinding(this.loading);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root is a FrameLayout, and a layout root of another type would fail the cast above.
        // Its layout tag is cleared before setRootTag stores this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // loading is invalidated along with this binding.
        loading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still queued in loading keeps this binding pending.
        if (loading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted; nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Forwards the rebind to loading.
        executeBindingsOn(loading);
    }

    /**
     * Replaced by 0x1 in the constructor; only zero versus non-zero is read.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
