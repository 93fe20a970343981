package app.fhb.cn.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed access to the views of res/layout/item_cloud_equip.xml, written by hand in the shape the
 * data-binding compiler generates; ItemCloudEquipBindingImpl finds the views.
 */
public abstract class ItemCloudEquipBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rllItem;

  @NonNull
  public final TextView tvEquipName;

  @NonNull
  public final TextView tvRelevanceEquipSize;

  protected ItemCloudEquipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rllItem,
      TextView tvEquipName,
      TextView tvRelevanceEquipSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rllItem = rllItem;
    this.tvEquipName = tvEquipName;
    this.tvRelevanceEquipSize = tvRelevanceEquipSize;
  }
}
