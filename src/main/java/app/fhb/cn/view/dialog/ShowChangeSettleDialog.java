/*
 * Builds a non-cancelable alert whose body is an icon loaded from a URL beside a message. Its
 * single button reports "查看详情" to an optional listener of ShowMessageDialog's listener type.
 */
package app.fhb.cn.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.fhb.cn.R;
import app.fhb.cn.utils.Global;

/**
 * Tells the merchant that settlement now goes to the bank of an activity: the bank's icon, its
 * card, and a yellow button to the details.
 */
public class ShowChangeSettleDialog {
    private final Activity activity;
    private ShowMessageDialog.OnOkListener onOkListener;

    public ShowChangeSettleDialog(Activity activity) {
        this.activity = activity;
    }

    public void setOnOkListener(ShowMessageDialog.OnOkListener onOkListener) {
        this.onOkListener = onOkListener;
    }

    public void showYellowMsg(String iconUrl, String msg) {
        LinearLayout content = new LinearLayout(activity);
        content.setGravity(Gravity.CENTER_VERTICAL);
        content.setPadding(48, 32, 48, 0);
        ImageView icon = new ImageView(activity);
        // Sizes and paddings are raw pixels, so the 96 by 96 icon looks larger or smaller
        // depending on screen density.
        content.addView(icon, new LinearLayout.LayoutParams(96, 96));
        TextView text = new TextView(activity);
        text.setText(msg);
        text.setPadding(24, 0, 0, 0);
        content.addView(text);
        Global.setAdImg(iconUrl, icon);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("结算账户变更")
                .setView(content)
                .setCancelable(false)
                .setPositiveButton("查看详情", (d, which) -> {
                    // The dialog closes on the press whether or not a listener is set.
                    if (onOkListener != null) onOkListener.onOk("查看详情");
                })
                .show();
        // The button exists only after show(), so its color is set afterwards.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
    }
}
