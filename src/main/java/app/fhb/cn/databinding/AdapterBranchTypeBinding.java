package app.fhb.cn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed access to the views of res/layout/adapter_branch_type.xml, written by hand in the shape the
 * data-binding compiler generates; AdapterBranchTypeBindingImpl finds the views.
 */
public abstract class AdapterBranchTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgType;

  @NonNull
  public final RelativeLayout rllItem;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvStatus;

  protected AdapterBranchTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgType,
      RelativeLayout rllItem,
      TextView tvCount,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgType = imgType;
    this.rllItem = rllItem;
    this.tvCount = tvCount;
    this.tvStatus = tvStatus;
  }
}
