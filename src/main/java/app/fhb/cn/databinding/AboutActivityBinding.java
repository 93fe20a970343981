/*
 * Holds the about_activity views as public final fields that the constructor fills once. head is
 * the binding of the included layout_head, not a plain view, and the Impl subclass locates each
 * object and passes it in constructor order.
 */
package app.fhb.cn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed access to the views of res/layout/about_activity.xml, written by hand in the shape the
 * data-binding compiler generates; AboutActivityBindingImpl finds the views.
 */
public abstract class AboutActivityBinding extends ViewDataBinding {
  @NonNull
  public final LayoutHeadBinding head;

  @NonNull
  public final ImageView lvLogo;

  @NonNull
  public final RelativeLayout rllUpdate;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrivacyAgreement;

  @NonNull
  public final TextView tvServiceAgreement;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvWechat;

  /**
   * Arguments arrive in parameter-list order, which is alphabetical by field name and not by the
   * slot each view occupies in the Impl's bindings array. _localFieldCount is the number of
   * observed fields; the Impl passes 0.
   */
  protected AboutActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutHeadBinding head,
      ImageView lvLogo,
      RelativeLayout rllUpdate,
      TextView tvAppName,
      TextView tvAuthor,
      TextView tvPhone,
      TextView tvPrivacyAgreement,
      TextView tvServiceAgreement,
      TextView tvVersion,
      TextView tvWechat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.head = head;
    this.lvLogo = lvLogo;
    this.rllUpdate = rllUpdate;
    this.tvAppName = tvAppName;
    this.tvAuthor = tvAuthor;
    this.tvPhone = tvPhone;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvServiceAgreement = tvServiceAgreement;
    this.tvVersion = tvVersion;
    this.tvWechat = tvWechat;
  }
}
