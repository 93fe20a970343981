/*
 * Hosts a Tencent X5 web view that shows either a URL or an HTML string from the launching intent,
 * and serves as the view that the chrome and web view clients call back into for progress, titles,
 * full-screen video and file chooser results. onCreate binds the layout before initWindow,
 * initTitle and initWebView touch the binding, then loads the content and registers a broadcast
 * receiver last. Pages reach native features through the injected script bridge and through
 * app-local broadcasts that start scanning, image saving, WeChat sharing or a settlement check
 * through the presenter. Scan results come back in onActivityResult and are pushed into the page
 * as a script call.
 */
package app.fhb.cn.view.tencentx5;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import org.json.JSONObject;

import app.fhb.cn.R;
import app.fhb.cn.application.Constant;
import app.fhb.cn.application.MyApplication;
import app.fhb.cn.databinding.ActivityKnowledgeX5Binding;
import app.fhb.cn.model.entity.BaseJson;
import app.fhb.cn.model.entity.ShareBean;
import app.fhb.cn.presenter.BaseView;
import app.fhb.cn.presenter.MyPresenter;
import app.fhb.cn.utils.Global;
import app.fhb.cn.utils.ToastUtils;
import app.fhb.cn.view.activity.home.SettleChangeActivity;
import app.fhb.cn.view.dialog.ShowMessageDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.permissionx.guolindev.PermissionX;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * Implements both the page callbacks and the presenter's HTTP callbacks, so one instance receives
 * web events and network results on the same screen.
 */
public class X5KnowledgeActivity extends AppCompatActivity implements IX5WebPageView, BaseView {

    private ActivityKnowledgeX5Binding binding;
    private MyX5WebChromeClient mWebChromeClient;
    /**
     * Created only in fullViewAddView and stays null until a page enters full-screen video, so
     * showVideoFullView and hindVideoFullView depend on that call coming first.
     */
    private FrameLayout videoFullView;
    private ReceiveBroadCast mPayReceiveBroadCast;
    public Window window;
    private MyPresenter presenter;
    /**
     * Non-empty when the intent carried an HTML body; it then also stops received page titles from
     * replacing the fixed toolbar title.
     */
    private String html = "";
    /**
     * Only the camera permission, requested both before scanning and before saving an image.
     */
    private final String[] permissions = {Manifest.permission.CAMERA};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_knowledge_x5);
        initWindow();
        initTitle();
        initWebView();

        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        html = getIntent().getStringExtra("html");
        Log.i("TAG", "onCreate: " + url);

        // A missing or empty html extra loads the url extra; otherwise the HTML is loaded with a
        // null base URL, so relative links inside it have nothing to resolve against.
        if (TextUtils.isEmpty(html)) {
            binding.webView.loadUrl(url);
        } else {
            binding.tvTitle.setText("公告详情");
            binding.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        }
        int offset;
        // A title extra hides the toolbar and pushes the refresh spinner down by 84% of the action
        // bar height; for example, a 56dp bar at density 3 is 168px, giving an offset of 141.
        if (!TextUtils.isEmpty(title)) {
            binding.toolbar.setVisibility(View.GONE);
            TypedArray styledAttributes = obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
            offset = (int) (styledAttributes.getDimension(0, 0f) * 0.84);
            styledAttributes.recycle();
        } else {
            offset = 0;
            binding.toolbar.setVisibility(View.VISIBLE);
        }
        // The spinner's end position is 48dp below its start, so with the example above it travels
        // from 141px to 141 + 144 = 285px.
        binding.swipeRefreshLayout.setProgressViewOffset(false, offset, offset + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, this.getResources().getDisplayMetrics()));

        // Created before registerBroadCast, because the receiver calls presenter.getTxType for the
        // settlementSetUp action.
        if (presenter == null) presenter = new MyPresenter(this);

        registerBroadCast();
    }

    private void initWebView() {
        // Clearing the cache on every creation, with the app cache off, makes each open fetch the
        // page again.
        binding.webView.clearCache(true);
        WebSettings webSetting = binding.webView.getSettings();
        // Appends a fixed marker to the default user agent so every request from this screen
        // carries it.
        String ua = webSetting.getUserAgentString() + " YQD-App-Merc";
        webSetting.setUserAgentString(ua);
        Log.d("x5_webview_act", "-- UA：" + ua);

        webSetting.setLoadWithOverviewMode(false);
        webSetting.setSaveFormData(true);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setDisplayZoomControls(false);

        //关闭应用缓存
        webSetting.setAppCacheEnabled(false);
        //设置缓存模式
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
//        设置此属性，可任意比例缩放
        webSetting.setUseWideViewPort(true);
//        设置初始化缩放比例
        binding.webView.setInitialScale(100);
        //  让WebView支持可以执行js，视项目需求打开
        webSetting.setJavaScriptEnabled(true);
        webSetting.setBlockNetworkImage(false);
        //支持DOM storage js存储本地数据
        webSetting.setDomStorageEnabled(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportMultipleWindows(true);
        // Together with setSupportMultipleWindows these let page script ask for new windows; the
        // chrome client decides what happens to them.
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
//         在5.0上https网页不加载http内容
        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21 and later, an https page will not load any http subresource.
            webSetting.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
//        设置字体仍然适应屏幕大小
        webSetting.setTextZoom(100);

        mWebChromeClient = new MyX5WebChromeClient(this);
        binding.webView.setWebChromeClient(mWebChromeClient);
        // Registered as injectedObject, the same name that the image and list click scripts call
        // through window.injectedObject.
        binding.webView.addJavascriptInterface(new MyJavascriptInterface(this), "injectedObject");
        binding.webView.setWebViewClient(new MyX5WebViewClient(this));
        // Downloads are not handled in the app; the URL is handed to whatever activity answers a
        // VIEW intent for it.
        binding.webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            Intent i = new Intent();
            i.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            i.setData(content_url);
            startActivity(i);
        });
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
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        // A new holder is created on every call and added over the whole decor view, which is
        // assumed to be a FrameLayout.
        videoFullView = new FullscreenHolder(X5KnowledgeActivity.this);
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
        return LayoutInflater.from(this).inflate(
                R.layout.video_loading_progress, null);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Hides the progress bar shown in initTitle and stops the refresh spinner after a
        // pull-to-refresh reload.
        binding.pbProgress.hide();
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public boolean isOpenThirdApp(String url) {
        return WebTools.handleThirdApp(X5KnowledgeActivity.this, url);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        Log.i("TAG", "onReceivedTitle:  " + title);
        // Refresh is re-enabled for each new title, then turned off again only for the two
        // list-style titles below.
        binding.swipeRefreshLayout.setEnabled(true);
        switch (title) {
            // These titles close the screen and return at once, so the toolbar title is not
            // updated.
            case "返回APP":
            case "申请成功":
                finish();
                return;
            case "提交成功":
                // Announces the submission with a BranchManage broadcast before closing; unlike
                // the cases above it falls through to the title update.
                sendBroadcast(new Intent("BranchManage"));
                finish();
                break;
            case "分类":
            case "素材列表":
                binding.swipeRefreshLayout.setEnabled(false);
                break;
        }
        // In HTML mode the toolbar keeps the fixed announcement title set in onCreate.
        if (TextUtils.isEmpty(html))
            binding.tvTitle.setText(title);
    }

    @Override
    public void startFileChooserForResult(Intent intent, int requestCode) {
        Log.i("TAG", "startFileChooserForResult: ---------------");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is tried in order: the exit title, leaving full-screen video, web history, and
        // finally finishing the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.tvTitle.getText().toString().equals("返回APP")) {
                // Finishes yet still returns false, so the default back handling also runs.
                finish();
            } else if (mWebChromeClient.inCustomView()) {
                hideCustomView();
                return true;
            } else if (binding.webView.canGoBack()) {
                binding.webView.goBack();
                return true;
            } else
                handleFinish();
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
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
        // Restarts the web view's timers along with resuming it, so page scripts run again after
        // returning to the screen.
        binding.webView.resumeTimers();
    }

    @Override
    protected void onDestroy() {
        // Tear-down order: release the full-screen holder and receiver, detach the web view, blank
        // and stop it, drop its clients, destroy it, then call super.
        if (videoFullView != null)
            videoFullView.removeAllViews();
        if (mPayReceiveBroadCast != null) unregisterReceiver(mPayReceiveBroadCast);
        // The web view is removed from its parent before destroy so it is no longer part of the
        // view tree when released.
        ViewGroup parent = (ViewGroup) binding.webView.getParent();
        if (parent != null) {
            parent.removeView(binding.webView);
        }
        binding.webView.clearCache(true);
        binding.webView.removeAllViews();
        // Loading an empty page replaces the current one before loading is stopped.
        binding.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        binding.webView.stopLoading();
        binding.webView.setWebChromeClient(null);
        binding.webView.setWebViewClient(null);
        binding.webView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // File chooser results are passed to the chrome client's pending upload callback, with a
        // separate path for the Android 5 style chooser.
        if (requestCode == Constant.FILECHOOSER_RESULTCODE) {
            mWebChromeClient.mUploadMessage(data, resultCode);
        } else if (requestCode == Constant.FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
            mWebChromeClient.mUploadMessageForAndroid5(data, resultCode);
        } else if (requestCode == Constant.REQUEST_GET_THE_THUMBNAIL) {
            // A camera capture leaves its URI on the application object; it is sent as a
            // one-element array and then cleared, and a null URI sends null so the page's pending
            // upload still gets an answer.
            Uri u = MyApplication.getInstance().getImageUri();
            if (u != null) {
                Uri uris[] = new Uri[1];
                uris[0] = u;
                mWebChromeClient.mUploadMessageForAndroid5_2(uris);
                MyApplication.getInstance().setImageUri(null);
            } else {
                mWebChromeClient.mUploadMessageForAndroid5_2(null);
            }

        } else if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    HmsScan obj = data.getParcelableExtra(ScanUtil.RESULT);
                    if (obj != null) {
                        if (obj.getOriginalValue() != null) {
                            // Only a successful scan with a non-null value is sent to the page.
                            loadCallJS(obj.getOriginalValue());
                        }
                    }
                }
            }
        }
    }

    public void handleFinish() {
        supportFinishAfterTransition();

    }

    public void hideCustomView() {
        mWebChromeClient.onHideCustomView();
        // Leaving full-screen video also lets the screen orientation follow the device again.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    @Override
    public void onHttpSuccess(int what, Message msg) {
        binding.loading.loading.setVisibility(View.GONE);
        // Only what == 111 is acted on; the data is compared as text, so a numeric 1 printed as
        // "1.0" matches as well, showing a dialog instead of opening the settlement screen.
        if (what == 111) {
            String data = ((BaseJson) msg.obj).getData().toString();
            if (data.equals("1") || data.equals("1.0")) {
                new ShowMessageDialog(this).showMsg("系统提示", "当前提现方式为手动提现时，不支持结算管理");
            } else {
                // Any other value opens the settlement change screen for the current store number.
                startActivity(new Intent(this, SettleChangeActivity.class).putExtra("storeNo", Global.getStoreNo()));
            }
        }
    }

    @Override
    public void onHttpError(int what, String errorCode, String msg) {
        // Both callbacks hide the loading overlay shown by the settlementSetUp broadcast, so it
        // never stays visible after a reply.
        binding.loading.loading.setVisibility(View.GONE);
        ToastUtils.show(msg);
    }

    /**
     * 图片点击的回调接口
     */
    private void loadImageClickJS() {
        // Injects a script that attaches an onclick handler to each img element on the current
        // page, which passes the image's src to the bridge's imageClick.
        binding.webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\");" +
                "for(var i=0;i<objs.length;i++)" +
                "{"
                + "objs[i].onclick=function()" +
                "{"
                + "window.injectedObject.imageClick(this.getAttribute(\"src\"));"
                + "}" +
                "}" +
                "})()");

    }

    private void loadTextClickJS() {
        // Same approach for li elements, passing their type and item_pk attributes to the bridge's
        // textClick.
        binding.webView.loadUrl("javascript:(function(){" +
                "var objs =document.getElementsByTagName(\"li\");" +
                "for(var i=0;i<objs.length;i++)" +
                "{"
                + "objs[i].onclick=function()" +
                "{"
                + "window.injectedObject.textClick(this.getAttribute(\"type\"),this.getAttribute(\"item_pk\"));"
                + "}" +
                "}" +
                "})()");
    }

    // 扫码结果作为JS字符串字面量传入，避免内容被当作脚本执行
    private void loadCallJS(String value) {
        // JSONObject.quote wraps the value in quotes and escapes quotes, backslashes and control
        // characters, so AndroidInfo receives a single string argument.
        binding.webView.loadUrl("javascript:AndroidInfo(" + JSONObject.quote(value) + ")");
    }

    public void initWindow() {
        // Gated at API 23 because both Context.getColor and the light status bar flag need it
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);  //设置这个或者下面那一句才会重新绘制状态栏
            window.setStatusBarColor(getColor(R.color.colorPrimaryDark));
            // 设置状态栏为亮色模式，字体颜色变为黑色
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        // Reporting the child as scrollable whenever the page is scrolled down keeps
        // pull-to-refresh working only at the very top of the page.
        binding.swipeRefreshLayout.setOnChildScrollUpCallback((parent, child) -> binding.webView.getWebScrollY() > 0);
        binding.swipeRefreshLayout.setOnRefreshListener(() -> binding.webView.reload());
    }


    /**
     * Inner receiver for page-triggered actions; it reads the enclosing activity's binding and
     * presenter, so it only works while the activity is alive.
     */
    public class ReceiveBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("UseScan".equals(intent.getAction())) {
                // An empty image URL tells initPermission to start a scan instead of saving an
                // image.
                initPermission("");
            } else if ("settlementSetUp".equals(intent.getAction())) {
                // The overlay stays visible until onHttpSuccess or onHttpError hides it.
                binding.loading.loading.setVisibility(View.VISIBLE);
                presenter.getTxType();
            } else if ("H5_WeChat_Share".equals(intent.getAction()) || "H5_WeChat_Share_Form".equals(intent.getAction())) {
                ShareBean shareBean = (ShareBean) intent.getSerializableExtra("shareBean");
                // Without an image URL the share goes out with no thumbnail; otherwise it waits
                // for Glide to deliver the bitmap, and if that never happens no share is sent.
                if (TextUtils.isEmpty(shareBean.getImgUrl())) {
                    weCharShare(shareBean, null);
                } else {
                    Glide.with(X5KnowledgeActivity.this).asBitmap().load(shareBean.getImgUrl()).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            weCharShare(shareBean, resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
                }
            } else if ("downloadImg".equals(intent.getAction())) {
                String imgUrl = intent.getStringExtra("imgUrl");
                initPermission(imgUrl);
            }
        }
    }

    private void registerBroadCast() {
        mPayReceiveBroadCast = new ReceiveBroadCast();
        IntentFilter filter = new IntentFilter();
        filter.addAction("UseScan");
        filter.addAction("settlementSetUp");
        filter.addAction("H5_WeChat_Share");
        filter.addAction("H5_WeChat_Share_Form");
        filter.addAction("downloadImg");
        // Registered as not exported, so other apps cannot trigger these actions.
        ContextCompat.registerReceiver(this, mPayReceiveBroadCast, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * 申请相机权限，之后保存图片或启动扫码
     */
    private void initPermission(String imgUrl) {
        // Explains the camera request first, offers the settings screen after a permanent denial,
        // and only then saves the image or starts scanning.
        PermissionX.init(this)
                .permissions(permissions)
                .explainReasonBeforeRequest()
                .onExplainRequestReason((scope, deniedList) -> {
                    scope.showRequestReasonDialog(deniedList, "需要您同意以下权限才能正常使用", "允许", "拒绝");
                })
                .onForwardToSettings((scope, deniedList) -> {
                    scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置当中手动开启权限", "去设置");
                })
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        // A non-empty URL saves the downloaded bitmap; an empty one launches the
                        // scanner with request code 1.
                        if (!TextUtils.isEmpty(imgUrl)) {
                            Glide.with(this).asBitmap().load(imgUrl).into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    Global.saveCodeImage(X5KnowledgeActivity.this, resource);
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {
                                }
                            });
                        } else
                            ScanUtil.startScan(this, 1, new HmsScanAnalyzerOptions.Creator().create());
                    } else {
                        // A denial is only logged; the user gets no scan or saved image.
                        Log.i("TAG", "initPermission: 您拒绝了如下权限" + deniedList.toString());
                    }
                });
    }

    private void initTitle() {
        // Uses the toolbar as the action bar with an empty title and a close icon, so the home
        // button finishes the screen through onOptionsItemSelected.
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("");
            actionBar.setHomeAsUpIndicator(R.mipmap.icon_close_gary);
        }
        binding.pbProgress.setColor(ContextCompat.getColor(this, R.color.colorPrimary), ContextCompat.getColor(this, R.color.colorAccent));
        // The progress bar stays visible until onPageFinished hides it.
        binding.pbProgress.show();
    }

    private void weCharShare(ShareBean shareBean, Bitmap bitmap) {
        try {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = shareBean.getLink();
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = shareBean.getTitle();
            msg.description = shareBean.getDesc();
            if (bitmap != null) {
                // The thumbnail is always scaled to 150 by 150 pixels before it is turned into
                // bytes.
                Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
                msg.thumbData = Global.bmpToByteArray(thumb, true);
            }

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = Global.buildTransaction("webpage");
            req.message = msg;
            // A share type of "pyq" posts to the timeline; any other value sends to a chat.
            if (shareBean.getShareType().equals("pyq"))
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            else
                req.scene = SendMessageToWX.Req.WXSceneSession;
            Global.api.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
