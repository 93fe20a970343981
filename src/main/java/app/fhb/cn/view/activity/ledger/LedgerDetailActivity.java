/*
 * Shows the transaction detail page, whose text is the order number from the "platformOrderNo"
 * extra; without that extra the text ends in "null".
 */
package app.fhb.cn.view.activity.ledger;

import android.os.Bundle;

import app.fhb.cn.view.base.BaseActivity;

/**
 * 交易详情
 */
public class LedgerDetailActivity extends BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPage("交易详情").setText("订单号：" + getIntent().getStringExtra("platformOrderNo"));
    }
}
