/*
 * Holds final references to five views of item_associate_cloud_equip, set once by
 * ItemAssociateCloudEquipBindingImpl from bindings[1] to bindings[5] in parameter order.
 */
package app.fhb.cn.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed access to the views of res/layout/item_associate_cloud_equip.xml, written by hand in the shape the
 * data-binding compiler generates; ItemAssociateCloudEquipBindingImpl finds the views.
 */
public abstract class ItemAssociateCloudEquipBinding extends ViewDataBinding {
  /**
   * Filled from bindings[1], the view with id checkbox.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final RelativeLayout rllItem;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrintNum;

  @NonNull
  public final TextView tvSn;

  /**
   * Parameters are positional, and three of them are TextViews, so reordering tvName, tvPrintNum
   * and tvSn would still compile while the fields pointed at the wrong views.
   */
  protected ItemAssociateCloudEquipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox,
      RelativeLayout rllItem,
      TextView tvName,
      TextView tvPrintNum,
      TextView tvSn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.rllItem = rllItem;
    this.tvName = tvName;
    this.tvPrintNum = tvPrintNum;
    this.tvSn = tvSn;
  }
}
