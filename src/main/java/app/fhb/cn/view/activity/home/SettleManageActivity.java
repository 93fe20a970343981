/*
 * Shows the settlement management page as the shared plain page, with only its title set.
 */
package app.fhb.cn.view.activity.home;

import android.os.Bundle;

import app.fhb.cn.view.base.BaseActivity;

/**
 * 结算管理
 */
public class SettleManageActivity extends BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPage("结算管理");
    }
}
