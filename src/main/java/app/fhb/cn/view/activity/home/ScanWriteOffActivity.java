/*
 * Launches the HMS scanner on first creation and turns its answer into this screen's own result.
 * RESULT_OK carries the scanned text under scanResult, or an empty string when no HmsScan came
 * back; any other outcome gives RESULT_CANCELED. Results for other request codes are ignored, and
 * every scanner result closes the screen.
 */
package app.fhb.cn.view.activity.home;

import android.content.Intent;
import android.os.Bundle;

import app.fhb.cn.view.base.BaseActivity;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

/**
 * Scans a write-off code and returns it as "scanResult" (empty when nothing was read).
 */
public class ScanWriteOffActivity extends BaseActivity {

    private static final int REQUEST_SCAN = 1;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPage(getIntent().getStringExtra("title"));
        // Skipped after recreation so that a rotation does not open a second scanner.
        if (savedInstanceState == null) {
            ScanUtil.startScan(this, REQUEST_SCAN, new HmsScanAnalyzerOptions.Creator().create());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SCAN) {
            return;
        }
        if (resultCode == RESULT_OK) {
            HmsScan scan = data == null ? null : data.getParcelableExtra(ScanUtil.RESULT);
            setResult(RESULT_OK, new Intent().putExtra("scanResult", scan == null ? "" : scan.getOriginalValue()));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
