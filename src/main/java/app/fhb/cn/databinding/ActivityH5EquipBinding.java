/*
 * Holds the activity_h5_equip views as public final fields that the constructor sets once. They
 * include a WebView from com.tencent.smtt.sdk, the app's WebProgress and an androidx Toolbar.
 * loading is the binding of the included layout_loading rather than a view.
 */
package app.fhb.cn.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import app.fhb.cn.view.tencentx5.WebProgress;
import com.tencent.smtt.sdk.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed access to the views of res/layout/activity_h5_equip.xml, written by hand in the shape the
 * data-binding compiler generates; ActivityH5EquipBindingImpl finds the views.
 */
public abstract class ActivityH5EquipBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout llyAction;

  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final WebProgress pbProgress;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  /**
   * Parameters follow alphabetical field order, and ActivityH5EquipBindingImpl must pass its casts
   * in exactly this order; loading is third even though it sits in slot 1.
   */
  protected ActivityH5EquipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox,
      LinearLayout llyAction,
      LayoutLoadingBinding loading,
      WebProgress pbProgress,
      Toolbar toolbar,
      TextView tvAgreement,
      TextView tvSign,
      TextView tvTitle,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.llyAction = llyAction;
    this.loading = loading;
    this.pbProgress = pbProgress;
    this.toolbar = toolbar;
    this.tvAgreement = tvAgreement;
    this.tvSign = tvSign;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }
}
