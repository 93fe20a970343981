/*
 * Loads the merchant's stores through MainPresenter when the page opens and lists each store name
 * as a tappable row. initData shows the loading dialog and asks for the stores. The reply arrives
 * either in onHttpSuccess, which hides the dialog and builds the rows, or in onHttpError, which
 * hides it and toasts the message. Tapping a row records the chosen store through Global and
 * closes the page with RESULT_OK.
 */
package app.fhb.cn.view.activity.home;

import android.os.Bundle;
import android.os.Message;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.fhb.cn.R;
import app.fhb.cn.model.entity.StoreInfo;
import app.fhb.cn.presenter.MainPresenter;
import app.fhb.cn.utils.Global;
import app.fhb.cn.utils.ToastUtils;
import app.fhb.cn.view.base.BaseActivity;

/**
 * Lists the merchant's stores; picking one makes it the current store and returns RESULT_OK.
 */
public class SwitchStoreActivity extends BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPage("切换店铺");
    }

    @Override
    protected void initData() {
        showLoading();
        new MainPresenter(this).getStoreInfo("");
    }

    @Override
    public void onHttpSuccess(int what, Message msg) {
        dismissLoading();
        StoreInfo storeInfo = (StoreInfo) msg.obj;
        LinearLayout list = findViewById(R.id.llyList);
        for (StoreInfo.DataBean.StoreListBean bean : storeInfo.getData().getStoreList()) {
            TextView row = new TextView(this);
            row.setText(bean.getStoreName());
            row.setPadding(40, 32, 40, 32);
            row.setOnClickListener(v -> {
                Global.setStoreMsg(storeInfo, bean);
                setResult(RESULT_OK);
                finish();
            });
            list.addView(row);
        }
    }

    @Override
    public void onHttpError(int what, String code, String msg) {
        dismissLoading();
        ToastUtils.show(msg);
    }
}
