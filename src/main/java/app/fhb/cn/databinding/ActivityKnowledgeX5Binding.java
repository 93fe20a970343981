/*
 * Holds the activity_knowledge_x5 views as public final fields. They are a SwipeRefreshLayout, a
 * Toolbar, a title TextView, the app's WebProgress, a com.tencent.smtt.sdk WebView, and loading,
 * the binding of the included layout_loading.
 */
package app.fhb.cn.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.fhb.cn.view.tencentx5.WebProgress;
import com.tencent.smtt.sdk.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed access to the views of res/layout/activity_knowledge_x5.xml, written by hand in the shape the
 * data-binding compiler generates; ActivityKnowledgeX5BindingImpl finds the views.
 */
public abstract class ActivityKnowledgeX5Binding extends ViewDataBinding {
  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final WebProgress pbProgress;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  /**
   * ActivityKnowledgeX5BindingImpl passes its casts in this parameter order. Here it matches slot
   * order, with loading from slot 1 first and webView from slot 6 last.
   */
  protected ActivityKnowledgeX5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutLoadingBinding loading,
      WebProgress pbProgress,
      SwipeRefreshLayout swipeRefreshLayout,
      Toolbar toolbar,
      TextView tvTitle,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.pbProgress = pbProgress;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }
}
