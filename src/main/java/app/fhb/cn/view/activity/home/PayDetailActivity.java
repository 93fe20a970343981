/*
 * Payment-detail page: gives setPage its heading and sets text built from the platformOrderNo
 * extra; a missing extra shows as null.
 */
package app.fhb.cn.view.activity.home;

import android.os.Bundle;

import app.fhb.cn.view.base.BaseActivity;

/**
 * 订单支付详情
 */
public class PayDetailActivity extends BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPage("支付详情").setText("订单号：" + getIntent().getStringExtra("platformOrderNo"));
    }
}
