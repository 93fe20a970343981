/*
 * Shows an alert asking the user to search for and follow a named account, with a button that
 * copies the name.
 */
package app.fhb.cn.view.dialog;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import app.fhb.cn.utils.ToastUtils;

/**
 * Shows the official account to follow, with a button that copies its name.
 */
public class ShowSaveWechatDialog {
    private final Context context;

    public ShowSaveWechatDialog(Context context) {
        this.context = context;
    }

    public void show(String account) {
        new AlertDialog.Builder(context)
                .setTitle("关注公众号")
                .setMessage("微信搜索公众号「" + account + "」并关注")
                .setNegativeButton("取消", null)
                .setPositiveButton("复制名称", (d, which) -> {
                    // Copies the plain name under the label "account" and confirms with a toast;
                    // the dialog then closes, as alert buttons do.
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText("account", account));
                    ToastUtils.show("已复制");
                })
                .show();
    }
}
