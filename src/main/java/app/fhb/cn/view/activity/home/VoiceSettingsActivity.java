/*
 * Shows the voice settings page as the shared plain page, with only its title set.
 */
package app.fhb.cn.view.activity.home;

import android.os.Bundle;

import app.fhb.cn.view.base.BaseActivity;

/**
 * 语音设置
 */
public class VoiceSettingsActivity extends BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPage("语音设置");
    }
}
