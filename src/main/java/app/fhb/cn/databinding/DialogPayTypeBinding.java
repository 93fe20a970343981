/*
 * Gives typed access to the three text views of the dialog_pay_type layout and builds the binding
 * either by inflating that layout or by attaching to a view that is already inflated. Every
 * overload ends in the data binding library's inflateInternal or bind with the same layout id, and
 * a concrete subclass fills in the view fields.
 */
package app.fhb.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.fhb.cn.R;

public abstract class DialogPayTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAli;

  @NonNull
  public final TextView btnWechat;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives views already resolved by the subclass; _localFieldCount is the number of observable
   * fields that subclass tracks.
   */
  protected DialogPayTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAli, TextView btnWechat, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAli = btnAli;
    this.btnWechat = btnWechat;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so the result matches the four-argument form called without a
    // custom component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogPayTypeBinding>inflateInternal(inflater, R.layout.dialog_pay_type, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogPayTypeBinding>inflateInternal(inflater, R.layout.dialog_pay_type, null, false, bindingComponent);
  }

  @NonNull
  public static DialogPayTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPayTypeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only when the view was inflated from dialog_pay_type, since bind chooses the
    // generated class by that layout id.
    return (DialogPayTypeBinding)bind(bindingComponent, view, R.layout.dialog_pay_type);
  }
}
