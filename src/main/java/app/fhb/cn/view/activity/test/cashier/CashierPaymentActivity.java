/*
 * Takes a payment amount from an on-screen keypad, lets the user pick WeChat or Alipay, and
 * launches that app's mini program with the amount. The soft keyboard is held back, so the amount
 * field only changes through the keypad buttons, clear and backspace. The orderNo field links the
 * steps: launching a mini program sets it, any edit of the amount clears it, and onResume uses it
 * once to open the payment detail page after the user returns. HTTP results for request code 135
 * instead open a cashier web page inside WeChat through setCodeUrl and close this screen.
 */
package app.fhb.cn.view.activity.test.cashier;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.fhb.cn.R;
import app.fhb.cn.databinding.ActivityCashierPaymentTestBinding;
import app.fhb.cn.model.entity.DeptInfo;
import app.fhb.cn.presenter.OrderPresenter;
import app.fhb.cn.utils.Global;
import app.fhb.cn.utils.ToastUtils;
import app.fhb.cn.view.activity.home.PayDetailActivity;
import app.fhb.cn.view.base.BaseActivity;
import app.fhb.cn.view.dialog.PayTypeDialog;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * @Description 收银台付款
 */
public class CashierPaymentActivity extends BaseActivity {
    private static final String TAG = "cashier_pay_act";
    private ActivityCashierPaymentTestBinding binding;
    private OrderPresenter presenter;
    /**
     * Pending order number. It is non-empty only from a mini program launch until the next
     * onResume, amount edit or destroy.
     */
    private String orderNo;

    @Override
    protected void onStart() {
        super.onStart();
        Log.d(TAG, "-------onStart-------");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.d(TAG, "-------onRestart-------");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "-------onResume-------");
        // On the first show and after any edit, orderNo is empty, so a resume does nothing here.
        if (TextUtils.isEmpty(orderNo)) {
            return;
        }

        Intent intent = new Intent(this, PayDetailActivity.class);
        intent.putExtra("platformOrderNo", orderNo);
        startActivity(intent);
        // Cleared after starting the detail page, so returning from it does not open the page a
        // second time.
        orderNo = null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cashier_payment_test);
        binding.head.tvTitle.setText("付款");
        setSupportActionBar(binding.head.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("");
            actionBar.setHomeAsUpIndicator(R.mipmap.back_btn_black);
        }

        binding.tvShopName.setText(Global.getStoreName());
        binding.tvStoreAbbrName.setText(Global.getStoreAbbrName());

        // 格式化输入金额
        Global.formatEditText(binding.etMoney, 2);

        // 通过反射EditText类获取setShowSoftInputOnFocus方法，解决点击edittext获取焦点后软键盘弹出的问题
        try {
            // Turns off the keyboard-on-focus behaviour by reflection. If the call fails, the
            // exception is only printed, and the focus listener below still hides the keyboard.
            Method setShowSoftInputOnFocus = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
            setShowSoftInputOnFocus.setAccessible(true);
            setShowSoftInputOnFocus.invoke(binding.etMoney, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each time the field gains focus, hides any open soft keyboard. This leaves the keypad
        // buttons as the only input.
        binding.etMoney.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(binding.etMoney.getWindowToken(), 0);
            }
        });
        // 页面一进入付款金额默认获取焦点
        binding.etMoney.requestFocus();
        binding.etMoney.setFocusable(true);
        binding.etMoney.setFocusableInTouchMode(true);

        binding.etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text and the zero forms "0", "0.", "0.0" and "0.00" count as no amount:
                // the clear icon is hidden and OK is disabled. For example "0.00" is disabled
                // here, while "0.01" goes on to the number check.
                if (TextUtils.isEmpty(s) || s.toString().equals("0") || s.toString().equals("0.") || s.toString().equals("0.0") || s.toString().equals("0.00")) {
                    binding.imgClear.setVisibility(View.GONE);
                    // 不可点击
                    binding.ok.setEnabled(false);
                    binding.ok.setBackgroundColor(ContextCompat.getColor(CashierPaymentActivity.this, R.color.colorAccent));
                } else {
                    // Non-zero text enables OK only when Global.isNumber accepts it. The clear
                    // icon is shown in both cases, so text such as "." shows clear but keeps OK
                    // disabled.
                    if (Global.isNumber(s.toString())) { // 是金额才能点击
                        // 可以点击
                        binding.ok.setEnabled(true);
                        binding.ok.setBackgroundResource(R.drawable.btn_yellow);
                    } else { // 不是金额，不能点击
                        binding.ok.setEnabled(false);
                        binding.ok.setBackgroundColor(ContextCompat.getColor(CashierPaymentActivity.this, R.color.colorAccent));
                    }
                    binding.imgClear.setVisibility(View.VISIBLE);
                }

                Editable etext = binding.etMoney.getText();
                // Runs after every change, including the setText calls from clear and backspace,
                // and moves the cursor back to the end of the text.
                Selection.setSelection(etext, etext.length());
            }
        });
    }

    @Override
    protected void initData() {
        // The null check keeps one presenter even if initData runs more than once.
        if (null == presenter) {
            presenter = new OrderPresenter(this);
        }
    }

    @Override
    protected void initViewListener() {
        super.initViewListener();

        // 清除输入的金额
        binding.imgClear.setOnClickListener(v -> {
            // Emptying the text triggers afterTextChanged, which hides this icon and disables OK.
            // Any pending order is dropped because the amount changed.
            binding.etMoney.setText("");

            orderNo = null;
        });

        // Each key passes one character to setMoney. Global.setMoney applies it to the field,
        // which was limited to two decimals in initView.
        binding.one.setOnClickListener(v -> setMoney("1"));
        binding.two.setOnClickListener(v -> setMoney("2"));
        binding.three.setOnClickListener(v -> setMoney("3"));
        binding.four.setOnClickListener(v -> setMoney("4"));
        binding.five.setOnClickListener(v -> setMoney("5"));
        binding.six.setOnClickListener(v -> setMoney("6"));
        binding.seven.setOnClickListener(v -> setMoney("7"));
        binding.eight.setOnClickListener(v -> setMoney("8"));
        binding.nine.setOnClickListener(v -> setMoney("9"));
        binding.zero.setOnClickListener(v -> setMoney("0"));
        binding.point.setOnClickListener(v -> setMoney("."));

        binding.imgBackspace.setOnClickListener(v -> {
            orderNo = null;

            // Removes the last character of the trimmed text, so "12.5" becomes "12.". Empty text
            // is left as it is.
            String money = binding.etMoney.getText().toString().trim();
            if (!TextUtils.isEmpty(money)) {
                binding.etMoney.setText(money.substring(0, money.length() - 1));
            }
        });
        binding.imgBackspace.setOnLongClickListener(v -> {
            orderNo = null;

            binding.etMoney.setText("");
            // Returning false leaves the long press unconsumed. The normal backspace click may
            // still run afterwards, and on the now empty text it changes nothing.
            return false;
        });

        binding.ok.setOnClickListener(v -> commitPay());
    }

    private void setMoney(String money) {
        // Every key press makes a pending order stale.
        orderNo = null;

        Global.setMoney(binding.etMoney, money);
    }

    @Override
    protected void onDestroy() {
        orderNo = null;

        super.onDestroy();
    }

    @Override
    public void onHttpSuccess(int what, Message msg) {
        super.onHttpSuccess(what, msg);

        dismissLoading();

        // Only request code 135 is handled here, and its msg.obj must be a DeptInfo. Merchant
        // level 0 uses the H5 path and other levels use the plain path. When data is missing, an
        // empty url makes setCodeUrl fall back to its default base.
        if (135 == what) {
            DeptInfo deptInfo = (DeptInfo) msg.obj;
            if (deptInfo.getData() != null) {
                DeptInfo.DataBean deptInfoData = deptInfo.getData();

                if (Global.getMercLevel() == 0) {
                    setCodeUrl(deptInfoData.getDeptEquipDomainPathH5());
                } else {
                    setCodeUrl(deptInfoData.getDeptEquipDomainPath());
                }
            } else {
                setCodeUrl("");
            }
        }
    }

    @Override
    public void onHttpError(int what, String code, String msg) {
        super.onHttpError(what, code, msg);

        dismissLoading();

        if (135 == what) {
            // On failure the default base URL is opened anyway, so the user still reaches a
            // cashier page.
            setCodeUrl("");
        }
    }

    /**
     * 提交金额
     */
    private void commitPay() {
        orderNo = null;

        // The text is read untrimmed and captured now. Edits made while the dialog is open do not
        // change the amount that is sent.
        String money = binding.etMoney.getText().toString();
        if (TextUtils.isEmpty(money)) {
            ToastUtils.show("请输入付款金额！");
        } else {
            PayTypeDialog dialog = new PayTypeDialog(this);
            dialog.setOkListener(payType -> {
                // Only the exact label "微信支付" chooses WeChat; any other choice from the dialog
                // opens Alipay.
                if (payType.equals("微信支付")) {
                    openWXMiniProgram(money);
                } else {
                    openAlipayMiniProgram(money);
                }
            });
            dialog.show();
        }
    }

    /**
     * Launches the WeChat mini program with the amount and order number in its page path, through
     * the shared Global.api client. The order number stays pending, so onResume opens its payment
     * detail page when the user comes back.
     */
    private void openWXMiniProgram(String money) {
        // Stores the order number that is placed in the page path and later read by onResume.
        orderNo = "2023113010123201";

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_WX_MINI_PROGRAM_ID";
        // The amount is appended as typed, without URL encoding.
        String url = "/pages/pay/pay?storeId=M1710844333122527232&public=2&partnerCode=TEST&callbackUrl=http://pay.example/pay/payResult.action&orderNo=" + orderNo + "&orderAmount=" + money;
        Log.d(TAG, url);
        req.path = url;

        req.miniprogramType = 2;// 可选打开 开发版，体验版和正式版

        // Sent through the shared Global.api client; the return value of sendReq is not checked.
        Global.api.sendReq(req);
    }

    private void openAlipayMiniProgram(String money) {
        // Sets the same pending order number as the WeChat path, so onResume handles both apps
        // alike.
        orderNo = "2023113010123201";

        try {
            // Encodes the whole page path, query included, as UTF-8. Its own "?" and "&" (which
            // becomes "%26") then stay inside the outer link's page parameter.
            String page = URLEncoder.encode("/pages/pay/pay?partnerCode=LIANFU&orderNo=HT202312201606577M"
                    + "&storeId=1710844334045282306&serialNo=HT202312201606577M"
                    + "&orderAmount=" + money + "&public=2"
                    + "&callbackUrl=https://api.example/wechat/xsPay/payNotify", "UTF-8");
            // If no app handles the alipays link, startActivity throws and the catch below shows
            // the install hint.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startapp?appId=YOUR_ALIPAY_APP_ID&page=" + page)));
            Log.d(TAG, "alipays://platformapi/startapp?appId=YOUR_ALIPAY_APP_ID&page=" + page);
            Log.d(TAG, URLDecoder.decode(page, "utf-8"));
        } catch (Exception e) {
            e.printStackTrace();

            ToastUtils.show("打开支付宝失败，请检查是否安装！");
        }
    }

    /**
     * Opens the pay URL inside WeChat, encoded whole as the link's url parameter, and closes this
     * page. An empty url falls back to a base chosen by merchant level. Each base ends in "?" or
     * "&" so setPayUrl can append parameters.
     */
    private void setCodeUrl(String url) {
        String uri;
        if (TextUtils.isEmpty(url)) {
            if (Global.getMercLevel() == 0) {
                uri = setPayUrl("https://cashier.example/#/?type=h5&");
            } else {
                uri = setPayUrl("https://cashier.example?");
            }
        } else {
            uri = setPayUrl(url);
        }
        Log.i(TAG, "setCodeUrl: " + uri);

        // Uri.encode turns the full cashier URL into one url parameter of the WeChat link.
        // finish() closes this screen right after the launch.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("weixin://dl/businessWebview/link?url=" + Uri.encode(uri))));
        finish();
    }

    private String setPayUrl(String url) {
        String money = binding.etMoney.getText().toString();
        return url + "public=1&codeno=" + Global.getVirtualTerminalCode() + "&amount=" + money;
    }
}
