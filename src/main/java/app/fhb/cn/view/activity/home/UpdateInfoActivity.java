/*
 * Shows the page for adding merchant information as the shared plain page, with only its title
 * set.
 */
package app.fhb.cn.view.activity.home;

import android.os.Bundle;

import app.fhb.cn.view.base.BaseActivity;

/**
 * 补充商户预留信息
 */
public class UpdateInfoActivity extends BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPage("补充信息");
    }
}
