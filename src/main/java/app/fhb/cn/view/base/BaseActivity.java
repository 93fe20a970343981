/*
 * Gives every page one lifecycle: onCreate records the page with MyActivityManager, then calls
 * initView, initData and initViewListener in that order, so data loading may use the views set up
 * in initView. It also keeps one lazily created loading dialog per page. The presenter callbacks
 * are empty until a page overrides them.
 */
package app.fhb.cn.view.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.MenuItem;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.fhb.cn.R;
import app.fhb.cn.presenter.BaseView;

/**
 * Base of the app's pages: onCreate runs initView, initData and initViewListener in that order;
 * it also holds the loading dialog and receives the presenters' replies.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    protected Context mContext;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The page is registered before the init hooks, so MyActivityManager holds it even while
        // it is still building.
        MyActivityManager.addActivity(this);
        initView(savedInstanceState);
        initData();
        initViewListener();
    }

    protected abstract void initView(Bundle savedInstanceState);

    protected void initData() {
    }

    protected void initViewListener() {
    }

    /** Shows the plain page (title bar and one text) and returns its text view. */
    protected TextView setPage(String title) {
        setContentView(R.layout.activity_page);
        ((TextView) findViewById(R.id.tvTitle)).setText(title);
        // The toolbar becomes the action bar so its home arrow reaches onOptionsItemSelected. Its
        // own title is blanked because tvTitle already shows it.
        setSupportActionBar(findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
            getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_btn_black);
        }
        return findViewById(R.id.tvContent);
    }

    public void showLoading() {
        // A finishing page must not show a dialog, so the request is dropped.
        if (isFinishing()) {
            return;
        }
        // The dialog is built once and reused. Back and outside taps cannot cancel it, so each
        // show needs a matching dismissLoading.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(new ProgressBar(this));
            loadingDialog.setCancelable(false);
            if (loadingDialog.getWindow() != null) {
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before destruction so a still-showing one is not left attached
        // to a dead window.
        dismissLoading();
        super.onDestroy();
    }

    @Override
    public void onHttpSuccess(int what, Message msg) {
    }

    @Override
    public void onHttpError(int what, String code, String msg) {
    }
}
