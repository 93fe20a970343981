/*
 * Builds a focusable PopupWindow holding a vertical column of text rows, one per given title, and
 * shows it under an anchor view. Each row passes its index and MenuItem to the listener, and the
 * popup stays open unless the listener returns true.
 */
package app.fhb.cn.view.dialog.popmenu;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.fhb.cn.R;

/**
 * A drop-down menu under a view: one row per title. A click reports the row; the menu closes
 * when the listener returns true.
 */
public class PopupMenuView {

    public interface OnMenuClickListener {
        boolean onMenuClick(int position, MenuItem menuItem);
    }

    public static class MenuItem {
        private final String title;

        MenuItem(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }

    private final PopupWindow popupWindow;
    private OnMenuClickListener onMenuClickListener;

    public PopupMenuView(Context context, String... titles) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // Focusable, so the popup takes key input and a touch outside closes it.
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.white)));
        for (int i = 0; i < titles.length; i++) {
            MenuItem item = new MenuItem(titles[i]);
            // The index is copied into an effectively final local so each click lambda keeps its
            // own value.
            int position = i;
            TextView row = new TextView(context);
            row.setText(item.getTitle());
            row.setPadding(40, 28, 40, 28);
            row.setOnClickListener(v -> {
                // The listener is read at click time, so it may be set after construction; with
                // none set, rows do nothing.
                if (onMenuClickListener != null && onMenuClickListener.onMenuClick(position, item)) {
                    popupWindow.dismiss();
                }
            });
            content.addView(row);
        }
    }

    public void show(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }

    public void setOnMenuClickListener(OnMenuClickListener onMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener;
    }
}
