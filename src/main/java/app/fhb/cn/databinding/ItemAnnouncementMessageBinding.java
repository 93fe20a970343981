package app.fhb.cn.databinding;

import android.view.View;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed access to the views of res/layout/item_announcement_message.xml, written by hand in the shape the
 * data-binding compiler generates; ItemAnnouncementMessageBindingImpl finds the views.
 */
public abstract class ItemAnnouncementMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final LinearLayout llyItem;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewNews;

  protected ItemAnnouncementMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCover,
      LinearLayout llyItem,
      TextView tvTitle,
      View viewNews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCover = imgCover;
    this.llyItem = llyItem;
    this.tvTitle = tvTitle;
    this.viewNews = viewNews;
  }
}
