/*
 * Looks up places by a typed name with the platform Geocoder and lets the user pick one to return
 * to the caller. The search button trims the keyword and runs search, which asks for at most 10
 * matches. show rebuilds the list on the UI thread, and pick turns the chosen Address into an
 * AddressBean and finishes with RESULT_OK.
 */
package app.fhb.cn.view.activity.me;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.fhb.cn.R;
import app.fhb.cn.model.entity.AddressBean;
import app.fhb.cn.utils.ToastUtils;
import app.fhb.cn.view.base.BaseActivity;

import java.util.List;
import java.util.Locale;

/**
 * Finds addresses by name with Android's Geocoder; picking one returns it as "addressBean"
 * (region names, detail and coordinates; the region codes stay with the caller).
 */
public class AddressSearchActivity extends BaseActivity {

    private LinearLayout list;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_address_search);
        ((TextView) findViewById(R.id.tvTitle)).setText("选择地址");
        list = findViewById(R.id.llyList);
    }

    @Override
    protected void initViewListener() {
        EditText keyword = findViewById(R.id.etKeyword);
        findViewById(R.id.btnSearch).setOnClickListener(v -> search(keyword.getText().toString().trim()));
    }

    private void search(String keyword) {
        if (keyword.isEmpty()) {
            ToastUtils.show("请输入地址");
            return;
        }
        Geocoder geocoder = new Geocoder(this, Locale.CHINA);
        // From API 33 the listener form returns at once and its results are posted to the UI
        // thread before they touch views. Older levels only have the blocking form, which must
        // stay off the main thread, so it runs on a worker thread.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            geocoder.getFromLocationName(keyword, 10, addresses -> runOnUiThread(() -> show(addresses)));
        } else {
            new Thread(() -> {
                try {
                    List<Address> addresses = geocoder.getFromLocationName(keyword, 10);
                    runOnUiThread(() -> show(addresses));
                } catch (Exception e) {
                    // Any failure of the blocking lookup, such as a network or service error, ends
                    // in a toast instead of a list.
                    runOnUiThread(() -> ToastUtils.show("搜索失败，请重试"));
                }
            }).start();
        }
    }

    private void show(List<Address> addresses) {
        list.removeAllViews();
        if (addresses == null || addresses.isEmpty()) {
            ToastUtils.show("未找到相关地址");
            return;
        }
        for (Address address : addresses) {
            TextView row = new TextView(this);
            // An address with no lines has a max index of -1, so its feature name is shown
            // instead.
            row.setText(address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : address.getFeatureName());
            row.setPadding(40, 32, 40, 32);
            row.setOnClickListener(v -> pick(address));
            list.addView(row);
        }
    }

    private void pick(Address address) {
        AddressBean bean = new AddressBean();
        bean.setProvince(address.getAdminArea());
        // The city falls back to the sub-admin area when the locality is missing.
        bean.setCity(address.getLocality() != null ? address.getLocality() : address.getSubAdminArea());
        bean.setDistrict(address.getSubLocality());
        bean.setAddress(address.getThoroughfare() != null ? address.getThoroughfare() : address.getFeatureName());
        // Coordinates are stored as strings, e.g. 31.23 becomes "31.23".
        bean.setLatitude(String.valueOf(address.getLatitude()));
        bean.setLongitude(String.valueOf(address.getLongitude()));
        setResult(RESULT_OK, new Intent().putExtra("addressBean", bean));
        finish();
    }
}
