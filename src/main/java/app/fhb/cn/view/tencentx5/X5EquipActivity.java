/*
 * Screen that hosts an X5 WebView for equipment pages. It either loads a URL with tenant and token
 * appended, or renders a payment form HTML passed in the Intent. While a payment id is pending,
 * each onResume starts a 60 s countdown that queries the payment result through MainPresenter once
 * per second. onHttpSuccess ends the polling and opens the success screen when the result reports
 * payment. The page reaches native code through MyJavascriptInterface, whose "consent_agreement"
 * and "locationStart" broadcasts are caught by the inner receiver. A location request asks for
 * permission, takes one Baidu fix and hands the coordinates back to the page by calling
 * javascript:locationCallback.
 */
package app.fhb.cn.view.tencentx5;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.fhb.cn.R;
import app.fhb.cn.databinding.ActivityH5EquipBinding;
import app.fhb.cn.model.entity.BaseJson;
import app.fhb.cn.model.entity.Login;
import app.fhb.cn.model.entity.PayHtml;
import app.fhb.cn.presenter.BaseView;
import app.fhb.cn.presenter.MainPresenter;
import app.fhb.cn.utils.ToastUtils;
import app.fhb.cn.view.activity.home.BindingSuccessActivity;
import app.fhb.cn.view.base.MyActivityManager;
import app.fhb.cn.view.dialog.ShowMessageDialog;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.permissionx.guolindev.PermissionX;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class X5EquipActivity extends AppCompatActivity implements IX5WebPageView, BaseView {

    private static final String TAG = "x5_equip_act";
    private ActivityH5EquipBinding binding;
    private MyX5WebChromeClient mWebChromeClient;
    private FrameLayout videoFullView;
    private Window window;
    private MainPresenter presenter;
    /**
     * Created and registered only in registerBroadCast at the end of onCreate; onDestroy
     * unregisters it when non-null.
     */
    private ReceiveBroadCast mPayReceiveBroadCast;
    /**
     * Built lazily by countDown and reused on every later call; cancelled on a confirmed payment,
     * on a query error and in onDestroy.
     */
    private CountDownTimer timer;
    /**
     * Set only on the payment-form path. While it is non-empty, each onResume restarts polling; a
     * successful query clears it.
     */
    private String payId;//支付id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_h5_equip);
        MyActivityManager.addActivity(X5EquipActivity.this);
        // The web view must be configured before the load calls further down, so the JavaScript
        // bridge and the clients are already attached.
        initWindow();
        initTitle();
        initWebView();
        presenter = new MainPresenter(this);

        String url = getIntent().getStringExtra("url");
        String equipId = getIntent().getStringExtra("equipId");
        if (!TextUtils.isEmpty(url)) {
            // The token is always appended. The tenant parameter is added only if the URL lacks
            // it: with tenant 7, "…?a=1&tenantId=7" gains only "&token=…", while "…?a=1" gains
            // "&tenantId=7&token=…". Both use "&", so the URL is expected to already have a query.
            String tenantId = "&tenantId=" + Login.getInstance().getTenant_id();
            if (url.contains(tenantId)) {
                url = url + "&token=" + Login.getInstance().getAccess_token();
            } else {
                url = url + tenantId + "&token=" + Login.getInstance().getAccess_token();
            }
            binding.webView.loadUrl(url);
        } else {
            // Without a "url" extra, the Intent must carry a PayHtml under "payHtml"; its form
            // HTML is rendered with no base URL, and its pay id enables polling.
            PayHtml payHtml = (PayHtml) getIntent().getSerializableExtra("payHtml");
            payId = payHtml.getData().getPayId();
            String form = payHtml.getData().getForm();
            // 加载支付表单
            binding.webView.loadDataWithBaseURL(null, form, "text/html", "utf-8", null);
        }

        // Signing opens only when the agreement checkbox is ticked; equipId comes from the
        // launching Intent and goes into the signing page URL.
        binding.tvSign.setOnClickListener(view -> {
            if (binding.checkbox.isChecked()) {
                String signUrl = "https://h5.example/#/autograph?equipId=" + equipId
                        + "&tenantId=" + Login.getInstance().getTenant_id() + "&token=" + Login.getInstance().getAccess_token();
                startActivity(new Intent(X5EquipActivity.this, X5KnowledgeActivity.class).putExtra("url", signUrl).putExtra("title", "no"));
            } else {
                ToastUtils.show("请同意协议，再去支付！");
            }
        });

        // 购销协议
        binding.tvAgreement.setOnClickListener(view -> {
            // The agreement page gets department and tenant ids but no token.
            String agreementUrl = "https://h5.example/#/purchaseAgreement?deptId=" + Login.getInstance().getDept_id() + "&tenantId=" + Login.getInstance().getTenant_id();
            startActivity(new Intent(X5EquipActivity.this, X5KnowledgeActivity.class).putExtra("url", agreementUrl));
        });

        // Broadcasts from the page are only heard after this point, so a consent or location call
        // made before onCreate ends is lost.
        registerBroadCast();

    }

    private void initTitle() {
        setSupportActionBar(binding.toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("");
            actionBar.setHomeAsUpIndicator(R.mipmap.icon_close_gary);
        }


        // The progress bar starts visible here; onPageFinished hides it.
        binding.pbProgress.setColor(ContextCompat.getColor(this, R.color.colorPrimary),
                ContextCompat.getColor(this, R.color.colorAccent));
        binding.pbProgress.show();
    }

    private void initWebView() {
        // Clears cached resources on every open, so pages are fetched fresh.
        binding.webView.clearCache(true);
        WebSettings settings = binding.webView.getSettings();
        String ua = settings.getUserAgentString();
        // The marker appended to the default user agent lets served pages recognise they run
        // inside this app.
        ua += " YQD-App-Merc";
        settings.setUserAgentString(ua);
        Log.d(TAG, "-- UA：" + ua);
        settings.setLoadWithOverviewMode(false);
        settings.setSaveFormData(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);

        settings.setAppCacheEnabled(false);//不使用AppCache
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);//默认缓存模式

        settings.setUseWideViewPort(true);// 自适应屏幕大小

        // 设置初始缩放比例
        binding.webView.setInitialScale(100);

        //支持Js
        settings.setJavaScriptEnabled(true);
        //支持网络图片
        settings.setBlockNetworkImage(false);
        //开启DOM存储
        settings.setDomStorageEnabled(true);


        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        // 支持多窗口
        settings.setSupportMultipleWindows(true);

        //允许js自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        //https网页不加载http内容，页面中的令牌和原生接口不暴露给明文内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        //文字不随系统缩放
        settings.setTextZoom(100);

        // The chrome client receives this activity as its IX5WebPageView, calling back for
        // progress, titles and full-screen video.
        mWebChromeClient = new MyX5WebChromeClient(this);
        binding.webView.setWebChromeClient(mWebChromeClient);


        // Page scripts reach the bridge as window.injectedObject; the name must match what the
        // pages call.
        binding.webView.addJavascriptInterface(new MyJavascriptInterface(this), "injectedObject");
        // The web view client also holds this activity, which receives onPageFinished and
        // isOpenThirdApp through IX5WebPageView.
        binding.webView.setWebViewClient(new MyX5WebViewClient(this));

    }

    @Override
    public void showWebView() {
        binding.webView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hindWebView() {
        binding.webView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void startProgress(int newProgress) {
        binding.pbProgress.setWebProgress(newProgress);
    }

    @Override
    public void fullViewAddView(View view) {
        // Wraps the video view in a FullscreenHolder on the window's decor view; videoFullView is
        // null until this runs, so the show, hide and get methods below depend on it having been
        // called first.
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        videoFullView = new FullscreenHolder(this);
        videoFullView.addView(view);
        decor.addView(videoFullView);
    }

    @Override
    public void showVideoFullView() {
        videoFullView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hindVideoFullView() {
        videoFullView.setVisibility(View.GONE);
    }

    @Override
    public FrameLayout getVideoFullView() {
        return videoFullView;
    }

    @Override
    public View getVideoLoadingProgressView() {
        // Inflated with no parent; the caller is responsible for attaching it.
        return LayoutInflater.from(this).inflate(R.layout.video_loading_progress, null);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        binding.pbProgress.hide();
    }

    @Override
    public boolean isOpenThirdApp(String url) {
        // Delegates to WebTools to decide whether the URL should be handled by another app instead
        // of the web view.
        return WebTools.handleThirdApp(this, url);
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        Log.i(TAG, "onReceivedTitle: " + title);
        // A page title of "返回APP" closes the screen instead of being shown, letting a web page end
        // the flow.
        if (title.equals("返回APP")) {
            finish();
        } else {
            binding.tvTitle.setText(title);
        }
    }

    /**
     * Left empty, so file-chooser requests from pages get no picker.
     */
    @Override
    public void startFileChooserForResult(Intent intent, int requestCode) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled in this order: close on the "返回APP" title, leave full-screen video, step
        // back in web history, then finish. It returns false for other keys and after finishing,
        // so those events are reported as unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.tvTitle.getText().toString().equals("返回APP")) {
                finish();
            } else {
                //如果全屏播放视频,则退出全屏
                if (mWebChromeClient.inCustomView()) {
                    hideCustomView();
                    return true;
                }
                //返回网页上一页
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack();
                    return true;
                }
                //退出网页
                handleFinish();
            }
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar close icon finishes the screen directly, skipping web history.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.webView.onResume();
        // Restarts the web view's JavaScript timers when the screen returns.
        binding.webView.resumeTimers();
        // Each resume with a pending payment restarts the same timer, so the 60 s window counts
        // again from the moment the user returns, for example from a payment app.
        if (!TextUtils.isEmpty(payId)) {
            countDown(60 * 1000, 1000);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view is detached from its parent before being cleared and destroyed.
        ViewGroup parent = (ViewGroup) binding.webView.getParent();
        if (parent != null) {
            parent.removeView(binding.webView);
        }
        if (mPayReceiveBroadCast != null)
            unregisterReceiver(mPayReceiveBroadCast);
        binding.webView.clearCache(true);
        binding.webView.removeAllViews();
        // Loads a blank page and drops both clients before destroy, so no callbacks reach this
        // activity afterwards.
        binding.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        binding.webView.stopLoading();
        binding.webView.setWebChromeClient(null);
        binding.webView.setWebViewClient(null);
        binding.webView.destroy();
        // Stops polling so no further queries run after the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
        // Also safe when location was never started, since stopLocation checks for null.
        stopLocation();
    }

    @Override
    public void onHttpSuccess(int what, Message msg) {
        // The loading overlay shown on each poll tick is hidden on every response, whatever its
        // code.
        binding.loading.loading.setVisibility(View.GONE);
        // Only responses tagged 67 are inspected here; others just hide the overlay.
        if (what == 67) {
            BaseJson json = (BaseJson) msg.obj;
            // Success is detected when the data's string form contains the character "2". That
            // cancels polling, clears payId so onResume won't restart it, and opens the binding
            // success screen.
            if (json.getData().toString().contains("2")) {
                if (timer != null) {
                    timer.cancel();
                }
                payId = null;
                startActivity(new Intent(X5EquipActivity.this, BindingSuccessActivity.class));
            } else {
                // This message is suppressed so repeated empty poll results don't show a toast
                // every second.
                if (!json.getMsg().equals("暂无承载数据")) {
                    ToastUtils.show(json.getMsg());
                }
            }

        }
    }

    @Override
    public void onHttpError(int what, String errorCode, String msg) {
        // A failed query tagged 67 stops the countdown, but payId stays set, so the next onResume
        // polls again.
        if (what == 67) {
            if (timer != null) {
                timer.cancel();
            }

        }
        if (!msg.equals("暂无承载数据")) {
            ToastUtils.show(msg);
        }
        binding.loading.loading.setVisibility(View.GONE);
    }

    public void initWindow() {
        // Status bar colour and light status-bar icons need API 23; older devices keep the
        // default.
        if (Build.VERSION.SDK_INT >= 23) {    //6.0以上修改状态栏
            //获取window
            window = getWindow();
            //添加绘制系统栏背景的FLAG，否则修改 statusBarColor属性无效
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(getColor(R.color.colorPrimaryDark));
            // 解决状态栏图标和文字颜色
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Inner class with access to the activity's binding; handles only the two actions registered
     * in registerBroadCast.
     */
    public class ReceiveBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("consent_agreement".equals(intent.getAction())) {
                // The page's signing call reveals the hidden sign and agreement bar.
                binding.llyAction.setVisibility(View.VISIBLE);   //弹出合同签署状态
            } else if ("locationStart".equals(intent.getAction())) {
                initLocationPermission();
            }
        }
    }

    private void registerBroadCast() {
        mPayReceiveBroadCast = new ReceiveBroadCast();
        IntentFilter filter = new IntentFilter();
        filter.addAction("consent_agreement");
        filter.addAction("locationStart");
        // Registered as not exported through ContextCompat, so other apps cannot deliver to it.
        ContextCompat.registerReceiver(this, mPayReceiveBroadCast, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public void handleFinish() {
        supportFinishAfterTransition();
    }

    public void hideCustomView() {
        // Leaving full-screen video also releases any forced orientation.
        mWebChromeClient.onHideCustomView();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    public void countDown(long time, long countDownInterval) {
        // The timer is built only on the first call; later calls reuse it and ignore new time and
        // interval values.
        if (timer == null) {
            timer = new CountDownTimer(time, countDownInterval) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Each tick shows the loading overlay and sends one payment query; with 60 000
                    // ms and 1 000 ms that is about 60 queries per countdown.
                    binding.loading.loading.setVisibility(View.VISIBLE);
                    presenter.equipPayQuery(payId);//轮询支付结果
                }

                @Override
                public void onFinish() {
                    // When the countdown runs out without success, a dialog says binding is in
                    // progress and OK jumps to equipment management; exceptions from showing it
                    // are only printed.
                    try {
                        ShowMessageDialog dialog = new ShowMessageDialog(X5EquipActivity.this);
                        dialog.show("提示", "支付绑定中");
                        dialog.setOnOkListener(onClick -> MyActivityManager.GoEquipManage());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            };
        }
        timer.start();
    }

    // ==================获取当前定位===========================

    private LocationClient mLocationClient;

    /**
     * Both coarse and fine location are requested; location starts only when both are granted.
     */
    private void initLocationPermission() {
        String[] permissionList = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        };
        PermissionX.init(this).permissions(permissionList)
                .onExplainRequestReason((scope, deniedList) -> scope.showRequestReasonDialog(deniedList, "需要您同意以下权限才能正常使用", "允许", "拒绝"))
                .onForwardToSettings((scope, deniedList) -> scope.showForwardToSettingsDialog(deniedList, "定位服务暂时无法使用,您需要去应用程序设置当中手动开启权限", "去设置"))
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        Log.i(TAG, "getLocation: 开始定位....");
                        startLocation();
                    } else {
                        // On denial, the user is offered a jump to this app's system settings page
                        // to grant the permissions by hand.
                        ShowMessageDialog showMessageDialog = new ShowMessageDialog(this);
                        showMessageDialog.showMsg("提示", "当前应用缺少必要权限，定位服务暂时无法使用。如若需要，请单击【确定】按钮前往设置中心进行权限授权。", "确定");
                        showMessageDialog.setOnOkListener(onClick -> {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.parse("package:" + getPackageName()));
                            startActivity(intent);
                        });
                    }
                });
    }


    private void startLocation() {
        // Each request builds a fresh client with its own listener.
        mLocationClient = null;
        mLocationClient = new LocationClient(this);
        mLocationClient.registerLocationListener(new MyLocationListener());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setScanSpan(0);  //这个设置为0  就是单次 要么就填写你扫描周期值

        // The address is requested because the listener treats a fix without an address as a
        // failure.
        option.setIsNeedAddress(true);
        option.setOpenGps(true);  //GPS
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);


        option.setIgnoreKillProcess(false); //当前程序被杀死则停止定位

        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);

        mLocationClient.setLocOption(option);

        // With scan span 0 this is a single fix; the listener stops the client after a fix with an
        // address.
        mLocationClient.start();

    }

    private void stopLocation() {
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }

    private class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null location still answers the page, with latitude and longitude 0, so its
            // callback always runs.
            if (location == null) {
                binding.webView.loadUrl("javascript:locationCallback({\"latitude\":0,\"longitude\":0})");
                ToastUtils.show("定位失败");
                return;
            }
            Log.d(TAG, "\"{'longitude':'" + location.getLongitude()
                    + "', 'latitude':'" + location.getLatitude() + "'}\"");
            // Only a fix with an address is passed on, e.g. lat 31.2, lng 121.5 loads
            // javascript:locationCallback({"latitude":31.2,"longitude":121.5}); the client is then
            // stopped.
            if (location.getAddrStr() != null) {
                //返回经纬度
                binding.webView.loadUrl("javascript:locationCallback({\"latitude\":" + location.getLatitude() + ",\"longitude\":" + location.getLongitude() + "})");
                stopLocation();
            } else {
                // A fix without an address is reported to the page as 0,0; the client is not
                // stopped on this path.
                binding.webView.loadUrl("javascript:locationCallback({\"latitude\":0,\"longitude\":0})");
                ToastUtils.show("定位失败！");
            }
        }
    }
}
