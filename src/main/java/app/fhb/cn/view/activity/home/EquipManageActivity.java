/*
 * Device-management page; its only step is handing setPage the heading text.
 */
package app.fhb.cn.view.activity.home;

import android.os.Bundle;

import app.fhb.cn.view.base.BaseActivity;

/**
 * 设备管理
 */
public class EquipManageActivity extends BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPage("设备管理");
    }
}
