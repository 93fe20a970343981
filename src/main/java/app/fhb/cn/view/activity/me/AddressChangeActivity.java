/*
 * Lets a logged-in merchant or store change its address. initData loads the current address from
 * the intent extra that matches the login role and copies it into addressBean and the saved region
 * codes; the screen closes if that extra is absent. Tapping the location asks for location
 * permissions and then opens AddressSearchActivity, and its result replaces addressBean.
 * Confirming first sends the detail text to a sensitive-word check (reply 145). Only an empty hit
 * list leads to addressChangeCommit, whose reply (31 or 32) shows the server message and closes
 * the screen. The geocoder path exists only when ADDRESS_CHANGE_GEOCODER is true.
 */
package app.fhb.cn.view.activity.me;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import app.fhb.cn.R;
import app.fhb.cn.databinding.ActivityAddressChangeBinding;
import app.fhb.cn.model.entity.AddressBean;
import app.fhb.cn.model.entity.BaseJson;
import app.fhb.cn.model.entity.CheckWord;
import app.fhb.cn.model.entity.Login;
import app.fhb.cn.model.entity.MrcChangeVO;
import app.fhb.cn.model.entity.MrcDetail;
import app.fhb.cn.model.entity.StoreDetail;
import app.fhb.cn.presenter.MyPresenter;
import app.fhb.cn.utils.ToastUtils;
import app.fhb.cn.view.base.BaseActivity;
import app.fhb.cn.view.dialog.ShowMessageDialog;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.permissionx.guolindev.PermissionX;

import java.util.ArrayList;
import java.util.List;

public class AddressChangeActivity extends BaseActivity {

    /**
     * While this is false, initGeoCoder leaves mCoder null, and destroyGeoCoder's null check skips
     * the destroy.
     */
    private static final boolean ADDRESS_CHANGE_GEOCODER = false;
    private ActivityAddressChangeBinding binding;

    private MyPresenter presenter;
    private GeoCoder mCoder;
    private ActivityResultLauncher<Intent> selectAddressResultLauncher;
    /**
     * This starts as an empty bean so that initData can fill it; a search result replaces the
     * whole object.
     */
    private AddressBean addressBean = new AddressBean();
    /**
     * The codes loaded in initData act as fallbacks in addressChangeCommit when the current bean
     * has an empty code.
     */
    private String mProvinceCode = "";
    private String mCityCode = "";
    private String mDistrictCode = "";

    private static final String[] permissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launcher is registered in onCreate because the Activity Result API requires
        // registration before the activity reaches STARTED.
        selectAddressResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            Intent data = result.getData();
            if (result.getResultCode() == Activity.RESULT_OK && data != null) {
                addressBean = (AddressBean) data.getSerializableExtra("addressBean");
                if (addressBean != null) {
                    // Province, city and district names are joined with no separator for display.
                    String area = addressBean.getProvince() + addressBean.getCity() + addressBean.getDistrict();
                    binding.tvLocation.setText(area);
                    binding.tvLocationDetail.setText(addressBean.getAddress());
                }
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_address_change);
        binding.head.tvTitle.setText("修改地址");
        setSupportActionBar(binding.head.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setTitle("");
            supportActionBar.setHomeAsUpIndicator(R.mipmap.back_btn_black);
        }
        initGeoCoder();
    }

    @Override
    protected void initData() {
        // Only the role "merch" reads the MrcDetail extra; every other role is treated as a store
        // and reads StoreDetail.
        if (Login.getInstance().getRole_name().equals("merch")) {
            MrcDetail mrcDetail = (MrcDetail) getIntent().getSerializableExtra("mrcDetail");
            if (mrcDetail != null && mrcDetail.getData() != null) {
                MrcDetail.DataBean dataBean = mrcDetail.getData();
                String area = dataBean.getMerchantProvinceName() + dataBean.getMerchantCityName() + dataBean.getMerchantDistrictName();
                binding.tvLocation.setText(area);
                binding.tvLocationDetail.setText(dataBean.getMerchantAddress());
                // Each code goes both into its field and into addressBean, so the commit sends it
                // even if the user never picks a new address.
                mProvinceCode = dataBean.getMerchantProvince();
                addressBean.setProvince_code(mProvinceCode);

                mCityCode = dataBean.getMerchantCity();
                addressBean.setCity_code(mCityCode);

                mDistrictCode = dataBean.getMerchantDistrict();
                addressBean.setDistrict_code(mDistrictCode);

                addressBean.setAddress(dataBean.getMerchantAddress());
                addressBean.setProvince(dataBean.getMerchantProvinceName());
                addressBean.setCity(dataBean.getMerchantCityName());
                addressBean.setDistrict(dataBean.getMerchantDistrictName());
                addressBean.setLatitude(dataBean.getLatitude());
                addressBean.setLongitude(dataBean.getLongitude());
            } else {
                ToastUtils.show("没有可修改地址信息");
                // finish() does not stop this method, so the presenter below is still created.
                finish();
            }
        } else {
            StoreDetail storeDetail = (StoreDetail) getIntent().getSerializableExtra("storeDetail");
            if (storeDetail != null && storeDetail.getData() != null) {
                StoreDetail.DataBean dataBean = storeDetail.getData();
                String area = dataBean.getStoreProvinceName() + dataBean.getStoreCityName() + dataBean.getStoreDistrictName();
                binding.tvLocation.setText(area);
                binding.tvLocationDetail.setText(dataBean.getStoreAddress());

                mProvinceCode = dataBean.getStoreProvince();
                addressBean.setProvince_code(mProvinceCode);

                mCityCode = dataBean.getStoreCity();
                addressBean.setCity_code(mCityCode);

                mDistrictCode = dataBean.getStoreDistrict();
                addressBean.setDistrict_code(mDistrictCode);

                addressBean.setAddress(dataBean.getStoreAddress());
                addressBean.setProvince(dataBean.getStoreProvinceName());
                addressBean.setCity(dataBean.getStoreCityName());
                addressBean.setDistrict(dataBean.getStoreDistrictName());
                addressBean.setLatitude(dataBean.getLatitude());
                addressBean.setLongitude(dataBean.getLongitude());
            } else {
                ToastUtils.show("没有可修改地址信息");
                finish();
            }
        }

        presenter = new MyPresenter(this);
    }

    @Override
    protected void initViewListener() {
        super.initViewListener();

        // PermissionX shows a reason dialog for denials that can be asked again and a settings
        // dialog for permanent denials, then reports the outcome to request().
        binding.tvLocation.setOnClickListener(v -> PermissionX.init(this).permissions(permissions)
                .onExplainRequestReason((scope, deniedList) -> scope.showRequestReasonDialog(deniedList, "需要您同意以下权限才能正常使用", "允许", "拒绝"))
                .onForwardToSettings((scope, deniedList) -> scope.showForwardToSettingsDialog(deniedList, "收银功能暂时无法使用,您需要去应用程序设置当中手动开启权限", "去设置"))
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        // The address search opens only when both location permissions are
                        // granted.
                        Intent addressSearch = new Intent(this, AddressSearchActivity.class);
                        selectAddressResultLauncher.launch(addressSearch);
                    } else {
                        ShowMessageDialog dialog = new ShowMessageDialog(this);
                        dialog.showMsg("提示", "当前应用缺少必要权限，收银功能暂时无法使用。如若需要，请单击【确定】按钮前往设置中心进行权限授权。", "确定");
                        dialog.setOnOkListener(t -> {
                            // This opens this app's system settings page so the user can grant the
                            // permissions by hand.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.parse("package:" + AddressChangeActivity.this.getPackageName());
                            intent.setData(uri);
                            startActivity(intent);
                        });
                    }
                }));

        binding.btnOk.setOnClickListener(v -> {
            String locationDetail = binding.tvLocationDetail.getText().toString();
            // Loading stays visible across the check and the commit; onHttpSuccess or onHttpError
            // clears it.
            showLoading();
            presenter.checkWord(locationDetail);
        });
    }

    /**
     * Builds the change request from addressBean and the detail text, then sends it through the
     * merchant or store endpoint depending on the role.
     */
    private void addressChangeCommit() {
        MrcChangeVO mrcChangeVO = new MrcChangeVO();
        // The change-type list always holds the single value 1.
        List<Integer> changeTypeList = new ArrayList<>();
        changeTypeList.add(1);

        mrcChangeVO.setChangeType(changeTypeList);
        mrcChangeVO.setLatitude(String.valueOf(addressBean.getLatitude()));
        mrcChangeVO.setLongitude(String.valueOf(addressBean.getLongitude()));

        // Example: a search result with an empty province code but a city code sends mProvinceCode
        // from initData together with the new city code.
        mrcChangeVO.setMerchantProvince(TextUtils.isEmpty(addressBean.getProvince_code()) ? mProvinceCode : addressBean.getProvince_code());
        mrcChangeVO.setMerchantCity(TextUtils.isEmpty(addressBean.getCity_code()) ? mCityCode : addressBean.getCity_code());
        mrcChangeVO.setMerchantDistrict(TextUtils.isEmpty(addressBean.getDistrict_code()) ? mDistrictCode : addressBean.getDistrict_code());
        // The submitted address is whatever tvLocationDetail currently shows, not addressBean's
        // stored address.
        mrcChangeVO.setMerchantAddress(binding.tvLocationDetail.getText().toString());
        if (Login.getInstance().getRole_name().equals("merch")) {
            // Both branches use the login's user id, as the merchant id here and as the store id
            // below.
            mrcChangeVO.setMerchantId(Login.getInstance().getUser_id());
            presenter.mrcinfochange(mrcChangeVO);
        } else {
            mrcChangeVO.setStoreId(Login.getInstance().getUser_id());
            presenter.storechange(mrcChangeVO);
        }
    }

    @Override
    public void onHttpSuccess(int what, Message message) {
        super.onHttpSuccess(what, message);
        if (145 == what) {
            CheckWord checkWord = (CheckWord) message.obj;
            // An empty hit list means no sensitive words, so the commit runs and loading stays on
            // until its reply arrives.
            if (checkWord.getData().isEmpty()) {
                addressChangeCommit();
            } else {
                dismissLoading();
                ToastUtils.showLong("详细地址含敏感词");
            }
        } else if (31 == what) {
            dismissLoading();
            BaseJson baseJson = (BaseJson) message.obj;
            ToastUtils.show(baseJson.getMsg());
            finish();
        } else if (32 == what) {
            dismissLoading();
            BaseJson baseJson = (BaseJson) message.obj;
            ToastUtils.show(baseJson.getMsg());
            finish();
        }

    }

    @Override
    public void onHttpError(int what, String resStr, String msg) {
        super.onHttpError(what, resStr, msg);
        ToastUtils.show(msg);
        dismissLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This releases the geocoder, if one was created, when the screen is destroyed.
        destroyGeoCoder();
    }

    private void destroyGeoCoder() {
        if (mCoder != null) {
            mCoder.destroy();
        }
    }

    private void geocode(String city, String address) {
        // The result is delivered asynchronously to the registered OnGetGeoCoderResultListener.
        mCoder.geocode(new GeoCodeOption().city(city).address(address));
    }

    private void initGeoCoder() {
        if (ADDRESS_CHANGE_GEOCODER) {
            // 创建地理编码检索实例
            mCoder = GeoCoder.newInstance();
        }
    }

    // 创建检索监听者
    OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
        // On success this stores the coordinates in addressBean and commits. A missing result, a
        // missing location or any error code ends loading and asks the user to pick a point on the
        // map.
        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
            if (result == null || result.getLocation() == null) {
                dismissLoading();
                ToastUtils.show("无法定位地址信息，请在地图上选点试试吧");
                return;
            }
            // This catches results that have a location but report an error code other than
            // NO_ERROR.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                // 详情请查看SearchResult类
                dismissLoading();
                ToastUtils.show("无法定位地址信息，请在地图上选点试试吧");
                return;
            }
            double lat = result.getLocation().latitude;
            double lon = result.getLocation().longitude;

            // Coordinates are stored as decimal strings, the same form addressChangeCommit passes
            // on.
            addressBean.setLatitude(String.valueOf(lat));
            addressBean.setLongitude(String.valueOf(lon));

            Log.d("addr_change_", "------address------" + result.getAddress() + "----loc--" + addressBean.getLatitude() + "," + addressBean.getLongitude());
            addressChangeCommit();
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        }
    };

}
