/*
 * Callback pair for a dialog's two buttons: one for closing, one for confirming.
 */
package app.fhb.cn.myInterface;

public interface OnDialogListener {
    void onCloseClick();

    void onOkClick();
}
