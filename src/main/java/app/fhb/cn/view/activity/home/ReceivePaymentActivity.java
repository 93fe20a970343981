/*
 * Scan-to-collect page; it only gives setPage its heading and sets up nothing else.
 */
package app.fhb.cn.view.activity.home;

import android.os.Bundle;

import app.fhb.cn.view.base.BaseActivity;

/**
 * 扫码收款
 */
public class ReceivePaymentActivity extends BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPage("扫码收款");
    }
}
