/*
 * Branch-management page; it only passes its heading to setPage and makes no requests.
 */
package app.fhb.cn.view.activity.home;

import android.os.Bundle;

import app.fhb.cn.view.base.BaseActivity;

/**
 * 分店管理
 */
public class BranchManageActivity extends BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPage("分店管理");
    }
}
