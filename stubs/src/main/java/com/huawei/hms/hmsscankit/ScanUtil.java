/*
 * Stand-in for Huawei's scan kit (com.huawei.hms.hmsscankit), which no package registry serves.
 * The camera scanner itself is a device feature and is not rebuilt: startScan asks, by Intent,
 * for a scan with the caller's request code, and whatever scanner answers returns the code as an
 * HmsScan under RESULT, as the real kit does.
 */
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public class ScanUtil {

    public static final String RESULT = "SCAN_RESULT";
    public static final String ACTION_SCAN = "com.huawei.hms.hmsscankit.SCAN";

    public static int startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        activity.startActivityForResult(new Intent(ACTION_SCAN), requestCode);
        return 0;
    }
}
