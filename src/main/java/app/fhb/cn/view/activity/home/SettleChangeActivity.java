/*
 * Settlement-change page: gives setPage its heading and sets text built from the storeNo extra; a
 * missing extra shows as null.
 */
package app.fhb.cn.view.activity.home;

import android.os.Bundle;

import app.fhb.cn.view.base.BaseActivity;

/**
 * 门店结算信息变更
 */
public class SettleChangeActivity extends BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPage("结算变更").setText("门店编号：" + getIntent().getStringExtra("storeNo"));
    }
}
