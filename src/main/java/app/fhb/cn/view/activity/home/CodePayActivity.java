/*
 * QR-code collection page; it only gives setPage a heading and does nothing more.
 */
package app.fhb.cn.view.activity.home;

import android.os.Bundle;

import app.fhb.cn.view.base.BaseActivity;

/**
 * 二维码收款
 */
public class CodePayActivity extends BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPage("二维码收款");
    }
}
