/*
 * The page's only setup step hands its Chinese title to BaseActivity's setPage.
 */
package app.fhb.cn.view.activity.me;

import android.os.Bundle;

import app.fhb.cn.view.base.BaseActivity;

/**
 * 我的收款账户
 */
public class WalletCollectActivity extends BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPage("我的收款账户");
    }
}
