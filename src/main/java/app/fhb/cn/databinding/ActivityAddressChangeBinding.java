package app.fhb.cn.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed access to the views of res/layout/activity_address_change.xml, written by hand in the shape the
 * data-binding compiler generates; ActivityAddressChangeBindingImpl finds the views.
 */
public abstract class ActivityAddressChangeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOk;

  @NonNull
  public final LayoutHeadBinding head;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final EditText tvLocationDetail;

  protected ActivityAddressChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOk,
      LayoutHeadBinding head,
      TextView tvLocation,
      EditText tvLocationDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.head = head;
    this.tvLocation = tvLocation;
    this.tvLocationDetail = tvLocationDetail;
  }
}
