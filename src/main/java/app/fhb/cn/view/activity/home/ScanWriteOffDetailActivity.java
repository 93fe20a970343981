/*
 * Write-off detail page: gives setPage its heading and sets text built from the scanCode extra; a
 * missing extra shows as null.
 */
package app.fhb.cn.view.activity.home;

import android.os.Bundle;

import app.fhb.cn.view.base.BaseActivity;

/**
 * 扫码核销详情
 */
public class ScanWriteOffDetailActivity extends BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPage("核销详情").setText("核销码：" + getIntent().getStringExtra("scanCode"));
    }
}
