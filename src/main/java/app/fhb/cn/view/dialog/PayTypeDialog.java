/*
 * A dialog with two pay buttons; a tap passes that button's label to the listener.
 */
package app.fhb.cn.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import app.fhb.cn.databinding.DialogPayTypeBinding;

/**
 * Asks how to pay: each button hands its text ("微信支付" or "支付宝支付") to the ok listener.
 */
public class PayTypeDialog extends Dialog {

    public interface OnOkListener {
        void onOk(String payType);
    }

    private final DialogPayTypeBinding binding;
    private OnOkListener okListener;

    public PayTypeDialog(Context context) {
        super(context);
        binding = DialogPayTypeBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        // The chosen value is the button's displayed text, so changing a label in the layout
        // changes what the listener receives.
        binding.btnWechat.setOnClickListener(v -> choose(binding.btnWechat.getText().toString()));
        binding.btnAli.setOnClickListener(v -> choose(binding.btnAli.getText().toString()));
    }

    public void setOkListener(OnOkListener okListener) {
        this.okListener = okListener;
    }

    private void choose(String payType) {
        // The dialog closes before the listener runs, and it closes even when no listener is set.
        dismiss();
        if (okListener != null) {
            okListener.onOk(payType);
        }
    }
}
