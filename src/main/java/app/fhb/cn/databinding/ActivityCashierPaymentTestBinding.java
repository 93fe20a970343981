/*
 * Exposes the activity_cashier_payment_test views as public final fields: seventeen views plus
 * head, the binding of the included layout_head. The fields named zero to nine and point are
 * TextViews, imgBackspace and imgClear are ImageViews, etMoney is an EditText and ok is a Button.
 * The subclass supplies every object through the constructor.
 */
package app.fhb.cn.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed access to the views of res/layout/activity_cashier_payment_test.xml, written by hand in the shape the
 * data-binding compiler generates; ActivityCashierPaymentTestBindingImpl finds the views.
 */
public abstract class ActivityCashierPaymentTestBinding extends ViewDataBinding {
  @NonNull
  public final TextView eight;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final TextView five;

  @NonNull
  public final TextView four;

  @NonNull
  public final LayoutHeadBinding head;

  @NonNull
  public final ImageView imgBackspace;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final TextView nine;

  @NonNull
  public final Button ok;

  @NonNull
  public final TextView one;

  @NonNull
  public final TextView point;

  @NonNull
  public final TextView seven;

  @NonNull
  public final TextView six;

  @NonNull
  public final TextView three;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvStoreAbbrName;

  @NonNull
  public final TextView two;

  @NonNull
  public final TextView zero;

  /**
   * Parameters run in alphabetical field order, so head is fifth even though it fills slot 1 in
   * the Impl's array. Any new parameter and the Impl's matching cast must sit at the same
   * position.
   */
  protected ActivityCashierPaymentTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView eight,
      EditText etMoney,
      TextView five,
      TextView four,
      LayoutHeadBinding head,
      ImageView imgBackspace,
      ImageView imgClear,
      TextView nine,
      Button ok,
      TextView one,
      TextView point,
      TextView seven,
      TextView six,
      TextView three,
      TextView tvShopName,
      TextView tvStoreAbbrName,
      TextView two,
      TextView zero) {
    // _localFieldCount tells ViewDataBinding how many observed fields to track; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.eight = eight;
    this.etMoney = etMoney;
    this.five = five;
    this.four = four;
    this.head = head;
    this.imgBackspace = imgBackspace;
    this.imgClear = imgClear;
    this.nine = nine;
    this.ok = ok;
    this.one = one;
    this.point = point;
    this.seven = seven;
    this.six = six;
    this.three = three;
    this.tvShopName = tvShopName;
    this.tvStoreAbbrName = tvStoreAbbrName;
    this.two = two;
    this.zero = zero;
  }
}
