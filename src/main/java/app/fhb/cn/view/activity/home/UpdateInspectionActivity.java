/*
 * Shows the merchant onboarding-information page as the shared plain page, with only its title
 * set.
 */
package app.fhb.cn.view.activity.home;

import android.os.Bundle;

import app.fhb.cn.view.base.BaseActivity;

/**
 * 商户进件信息维护
 */
public class UpdateInspectionActivity extends BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPage("进件信息维护");
    }
}
