/*
 * Hosts the home fragment and the ledger view behind a bottom RadioGroup and listens for two
 * app-internal broadcasts. initView builds the layout, adds the home fragment on first creation
 * and registers the receiver. initViewListener routes tab changes to setBottomBar, which switches
 * which of the two areas is visible. The receiver is removed again in onDestroy.
 */
package app.fhb.cn.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;

import app.fhb.cn.R;
import app.fhb.cn.utils.ToastUtils;
import app.fhb.cn.view.base.BaseActivity;
import app.fhb.cn.view.dialog.ShowMessageDialog;
import app.fhb.cn.view.fragment.FragmentHome;

/**
 * The launcher: the home page and the ledger behind a bottom bar. App-wide notices (a session
 * that ended, user information that could not be loaded) are shown to the user here.
 */
public class MainActivity extends BaseActivity {

    private RadioGroup rgBottom;

    /**
     * The filter below admits two actions: the first shows its message extra in a dialog, and any
     * other, meaning the failed_user_info one, shows a toast.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("1556836891523338241".equals(intent.getAction())) {
                new ShowMessageDialog(MainActivity.this).showMsg("提示", intent.getStringExtra("message"));
            } else {
                ToastUtils.show("获取用户信息失败，请稍后重试");
            }
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        rgBottom = findViewById(R.id.rgBottom);
        // Added only on first creation: after recreation the fragment manager restores the
        // fragment, and adding another would stack two home pages.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.flyHome, new FragmentHome()).commitNow();
        }
        IntentFilter filter = new IntentFilter("1556836891523338241");
        filter.addAction("failed_user_info1556836891523338241");
        // Not exported, so only broadcasts sent from within the app reach it.
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void initViewListener() {
        rgBottom.setOnCheckedChangeListener((group, checkedId) -> setBottomBar(checkedId));
    }

    /** Selects the tab of the bottom bar whose id is given. */
    public void setBottomBar(int id) {
        // check fires the change listener, which calls back here; skipping an id that is already
        // checked ends that loop after one pass.
        if (rgBottom.getCheckedRadioButtonId() != id) {
            rgBottom.check(id);
        }
        // Exactly one of the two areas stays visible; an id matching neither tab hides both.
        findViewById(R.id.flyHome).setVisibility(id == R.id.bottom_home ? View.VISIBLE : View.GONE);
        findViewById(R.id.tvLedger).setVisibility(id == R.id.bottom_ledger ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy so the receiver cannot fire into a destroyed screen.
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
