/*
 * Builds the about_activity binding in one pass. The public constructor lets mapBindings walk the
 * root and fill an 11-slot array; the private one casts each slot into the base-class fields,
 * links the included head binding and marks everything dirty. With no variables or observed
 * fields, a rebind only clears the dirty flag and runs the head binding's pending bindings.
 */
package app.fhb.cn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.fhb.cn.R;

/**
 * Binds about_activity: views are found by id through sViewsWithIds, included layouts through sIncludes; the root by its tag.
 */
public class AboutActivityBindingImpl extends AboutActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout, slot 1 the layout_head include inside it, and slots 2
        // to 10 the views listed below; the size 11 matches the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0,
            new String[] {"layout_head"},
            new int[] {1},
            new int[] {R.layout.layout_head});
        // Maps each view id to its slot; mapBindings uses this table to decide which views land in
        // the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lvLogo, 2);
        sViewsWithIds.put(R.id.rllUpdate, 3);
        sViewsWithIds.put(R.id.tvAppName, 4);
        sViewsWithIds.put(R.id.tvAuthor, 5);
        sViewsWithIds.put(R.id.tvPhone, 6);
        sViewsWithIds.put(R.id.tvPrivacyAgreement, 7);
        sViewsWithIds.put(R.id.tvServiceAgreement, 8);
        sViewsWithIds.put(R.id.tvVersion, 9);
        sViewsWithIds.put(R.id.tvWechat, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AboutActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private AboutActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order: head comes from slot 1 and lvLogo
        // from slot 2. A view of another type in the layout fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (app.fhb.cn.databinding.LayoutHeadBinding) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Makes head a child of this binding, so its rebind requests go through this one.
        setContainedBinding(this.head);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag after mapBindings has read it; setRootTag then stores this
        // binding on the root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value means pending, and 0x1 is the only bit this class uses.
            mDirtyFlags = 0x1L;
        }
        // head is invalidated too, so both bindings rebind together.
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
        // Pending work in the included binding also counts as pending here.
        if (head.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id and value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (count 0 was passed to super), so a field change never requests a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared under the lock before binding, so an invalidateAll that arrives
        // during executeBindingsOn marks the binding dirty again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs head's pending bindings as part of this rebind.
        executeBindingsOn(head);
    }

    /**
     * Starts with all bits set, but field initializers run after super() returns. The
     * constructor's later invalidateAll therefore overwrites this with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
