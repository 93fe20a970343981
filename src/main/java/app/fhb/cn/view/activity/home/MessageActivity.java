/*
 * Message-center page; its setup consists solely of passing its heading to setPage.
 */
package app.fhb.cn.view.activity.home;

import android.os.Bundle;

import app.fhb.cn.view.base.BaseActivity;

/**
 * 消息中心
 */
public class MessageActivity extends BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPage("消息中心");
    }
}
