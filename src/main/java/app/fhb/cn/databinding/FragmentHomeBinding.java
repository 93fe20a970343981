/*
 * Holds final references to twenty-nine views of the home fragment's layout, handed in once
 * through the protected constructor by FragmentHomeBindingImpl. That class casts them from its
 * bindings array in the same order as the parameters. Callers read the public fields directly, and
 * the class adds no binding logic of its own.
 */
package app.fhb.cn.databinding;

import android.view.View;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import cn.bingoogolapple.bgabanner.BGABanner;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed access to the views of res/layout/fragment_home.xml, written by hand in the shape the
 * data-binding compiler generates; FragmentHomeBindingImpl finds the views.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * Filled from bindings[1], the first id in FragmentHomeBindingImpl's table; banner below comes
   * from bindings[2], and both are BGABanner views from the imported library.
   */
  @NonNull
  public final BGABanner bankAct;

  @NonNull
  public final BGABanner banner;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgMoreStore;

  @NonNull
  public final ImageView imgNews;

  @NonNull
  public final LinearLayout llyAction;

  @NonNull
  public final LinearLayout llyMore;

  @NonNull
  public final LinearLayout llyNoData;

  @NonNull
  public final LinearLayout llyStore;

  @NonNull
  public final LinearLayout llyStoreMan;

  /**
   * Filled from the view whose id is rb_current, so the field name and the resource id are spelled
   * differently.
   */
  @NonNull
  public final RadioButton rbCurrent;

  @NonNull
  public final RecyclerView recyclerViewMenu;

  @NonNull
  public final RecyclerView recyclerViewOrder;

  @NonNull
  public final RadioGroup rgSelectView;

  @NonNull
  public final RelativeLayout rllMsg;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvAboutData;

  @NonNull
  public final TextView tvMoneyPaid;

  @NonNull
  public final TextView tvMoreAct;

  @NonNull
  public final TextView tvMoreOrder;

  @NonNull
  public final TextView tvRefundAmount;

  @NonNull
  public final TextView tvRefundNum;

  @NonNull
  public final TextView tvRoleName;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvTradeNum;

  /**
   * Typed as a plain View, so only View methods are reachable without a cast; it is filled from
   * bindings[28].
   */
  @NonNull
  public final View viewNews;

  /**
   * The last slot, bindings[29]; the indices run from 1 to 29 in the same alphabetical order as
   * these fields.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameter order is positional. Swapping two parameters of the same type, such as two
   * TextViews, would compile and point the fields at the wrong views, so the order must stay in
   * step with the id table and casts in FragmentHomeBindingImpl.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BGABanner bankAct,
      BGABanner banner,
      ImageView imgArrow,
      ImageView imgAvatar,
      ImageView imgMore,
      ImageView imgMoreStore,
      ImageView imgNews,
      LinearLayout llyAction,
      LinearLayout llyMore,
      LinearLayout llyNoData,
      LinearLayout llyStore,
      LinearLayout llyStoreMan,
      RadioButton rbCurrent,
      RecyclerView recyclerViewMenu,
      RecyclerView recyclerViewOrder,
      RadioGroup rgSelectView,
      RelativeLayout rllMsg,
      SwipeRefreshLayout swipeRefreshLayout,
      TextView tvAboutData,
      TextView tvMoneyPaid,
      TextView tvMoreAct,
      TextView tvMoreOrder,
      TextView tvRefundAmount,
      TextView tvRefundNum,
      TextView tvRoleName,
      TextView tvStore,
      TextView tvTradeNum,
      View viewNews,
      ViewPager viewPager) {
    // _localFieldCount comes in as 0 from the subclass, since the layout has no observable fields
    // to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.bankAct = bankAct;
    this.banner = banner;
    this.imgArrow = imgArrow;
    this.imgAvatar = imgAvatar;
    this.imgMore = imgMore;
    this.imgMoreStore = imgMoreStore;
    this.imgNews = imgNews;
    this.llyAction = llyAction;
    this.llyMore = llyMore;
    this.llyNoData = llyNoData;
    this.llyStore = llyStore;
    this.llyStoreMan = llyStoreMan;
    this.rbCurrent = rbCurrent;
    this.recyclerViewMenu = recyclerViewMenu;
    this.recyclerViewOrder = recyclerViewOrder;
    this.rgSelectView = rgSelectView;
    this.rllMsg = rllMsg;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvAboutData = tvAboutData;
    this.tvMoneyPaid = tvMoneyPaid;
    this.tvMoreAct = tvMoreAct;
    this.tvMoreOrder = tvMoreOrder;
    this.tvRefundAmount = tvRefundAmount;
    this.tvRefundNum = tvRefundNum;
    this.tvRoleName = tvRoleName;
    this.tvStore = tvStore;
    this.tvTradeNum = tvTradeNum;
    this.viewNews = viewNews;
    this.viewPager = viewPager;
  }
}
