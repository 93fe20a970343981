/*
 * Shows the binding-success page; its only work is passing a heading to setPage.
 */
package app.fhb.cn.view.activity.home;

import android.os.Bundle;

import app.fhb.cn.view.base.BaseActivity;

/**
 * 设备支付绑定成功
 */
public class BindingSuccessActivity extends BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPage("绑定成功");
    }
}
