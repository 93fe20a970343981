/*
 * A screen with no logic of its own beyond giving setPage its heading text.
 */
package app.fhb.cn.view.activity.home;

import android.os.Bundle;

import app.fhb.cn.view.base.BaseActivity;

/**
 * 绑定收款终端
 */
public class AddEquipActivity extends BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPage("绑定终端");
    }
}
