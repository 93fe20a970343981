package app.fhb.cn.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed access to the views of res/layout/layout_loading.xml, written by hand in the shape the
 * data-binding compiler generates; LayoutLoadingBindingImpl finds the views.
 */
public abstract class LayoutLoadingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout loading;

  protected LayoutLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout loading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
  }
}
