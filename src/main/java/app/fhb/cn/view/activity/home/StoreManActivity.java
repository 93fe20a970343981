/*
 * Shows the store staff management page as the shared plain page, with only its title set.
 */
package app.fhb.cn.view.activity.home;

import android.os.Bundle;

import app.fhb.cn.view.base.BaseActivity;

/**
 * 店员管理
 */
public class StoreManActivity extends BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPage("店员管理");
    }
}
