package app.fhb.cn.view.dialog;

import android.app.AlertDialog;
import android.content.Context;

import androidx.core.content.ContextCompat;

import app.fhb.cn.R;
import app.fhb.cn.myInterface.OnDialogListener;

/**
 * The app's message dialog: a title, a message, an OK button and, in some forms, a cancel button.
 * The listeners may be set after show(); they are read when a button is pressed.
 */
public class ShowMessageDialog {

    /** Called with the OK button's text. */
    public interface OnOkListener {
        void onOk(String okText);
    }

    private final Context context;
    private OnOkListener onOkListener;
    private OnDialogListener dialogListener;

    public ShowMessageDialog(Context context) {
        this.context = context;
    }

    public void setOnOkListener(OnOkListener onOkListener) {
        this.onOkListener = onOkListener;
    }

    public void setDialogListener(OnDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public void show(String title, String msg) {
        build(title, msg, "取消", "确定", true);
    }

    /** cancelable: whether back or a tap outside may close it. */
    public void showNoCallBack(String title, String msg, boolean cancelable) {
        build(title, msg, "取消", "确定", cancelable);
    }

    public void showMsg(String title, String msg) {
        build(title, msg, null, "确定", true);
    }

    public void showMsg(String title, String msg, String ok) {
        build(title, msg, null, ok, true);
    }

    public void showMsg(String title, String msg, String cancel, String ok) {
        build(title, msg, cancel, ok, true);
    }

    /** One yellow button, which is the only way out. */
    public void showYellowMsg(String title, String msg, String ok) {
        AlertDialog dialog = build(title, msg, null, ok, false);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }

    /** Both buttons report to the OnDialogListener. */
    public void showMsgCallBack(String title, String msg, String cancel, String ok) {
        build(title, msg, cancel, ok, false);
    }

    private AlertDialog build(String title, String msg, String cancel, String ok, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(cancelable)
                .setPositiveButton(ok, (d, which) -> {
                    if (onOkListener != null) onOkListener.onOk(ok);
                    if (dialogListener != null) dialogListener.onOkClick();
                });
        if (cancel != null) {
            builder.setNegativeButton(cancel, (d, which) -> {
                if (dialogListener != null) dialogListener.onCloseClick();
            });
        }
        return builder.show();
    }
}
