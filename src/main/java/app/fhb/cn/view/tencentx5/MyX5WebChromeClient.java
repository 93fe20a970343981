/*
 * Bridges X5 WebView events to an IX5WebPageView, which must also be an Activity for file
 * choosing. Progress and title are forwarded. A video's custom view replaces the web view in the
 * full-screen holder, and the page turns landscape until onHideCustomView restores the web view.
 * File requests store the page's callback and start a chooser or the camera for a result. The host
 * activity later passes that result to mUploadMessage or mUploadMessageForAndroid5, which answer
 * the callback once and clear it.
 */
package app.fhb.cn.view.tencentx5;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import app.fhb.cn.application.Constant;
import app.fhb.cn.application.MyApplication;
import app.fhb.cn.utils.Global;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * Passes the page's progress and title on, shows a video full screen, and lets the page choose
 * files or take a photo on its activity; the results come back through the mUploadMessage* methods.
 */
public class MyX5WebChromeClient extends WebChromeClient {

    private final IX5WebPageView pageView;
    private View customView;
    private IX5WebChromeClient.CustomViewCallback customViewCallback;
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageForAndroid5;

    public MyX5WebChromeClient(IX5WebPageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        pageView.startProgress(newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        pageView.onReceivedTitle(view, title);
    }

    @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        // Only one custom view is allowed at a time; a second request is refused by telling the
        // web view it is already hidden.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        // Landscape is requested only when the page view is itself an Activity.
        if (pageView instanceof Activity) {
            ((Activity) pageView).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        pageView.hindWebView();
        pageView.fullViewAddView(view);
        pageView.showVideoFullView();
        customView = view;
        customViewCallback = callback;
    }

    @Override
    public void onHideCustomView() {
        if (customView == null) {
            return;
        }
        pageView.hindVideoFullView();
        if (pageView.getVideoFullView() != null) {
            pageView.getVideoFullView().removeView(customView);
        }
        customView = null;
        // Tells the web view the full-screen view is gone; customView was cleared just before, so
        // inCustomView already reports false.
        customViewCallback.onCustomViewHidden();
        pageView.showWebView();
    }

    public boolean inCustomView() {
        return customView != null;
    }

    @Override
    public View getVideoLoadingProgressView() {
        return pageView.getVideoLoadingProgressView();
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        uploadMessage = uploadMsg;
        // A non-empty capture value means the page wants a photo.
        boolean photo = !TextUtils.isEmpty(capture);
        if (photo) {
            // A photo comes back as an array, like a file for onShowFileChooser.
            uploadMessageForAndroid5 = uris -> mUploadMessage(uris == null ? null : new Intent().setData(uris[0]), Activity.RESULT_OK);
        }
        choose(acceptType, Constant.FILECHOOSER_RESULTCODE, photo);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
        uploadMessageForAndroid5 = filePathCallback;
        String[] types = params.getAcceptTypes();
        // Only the first accept type is used; without one, choose falls back to any type.
        choose(types != null && types.length > 0 ? types[0] : "", Constant.FILECHOOSER_RESULTCODE_FOR_ANDROID_5,
                params.isCaptureEnabled());
        // Returning true tells the web view that this client will answer filePathCallback.
        return true;
    }

    /** Starts the file chooser, or the camera into a new gallery entry whose Uri the application keeps. */
    private void choose(String acceptType, int requestCode, boolean capture) {
        // The cast is unconditional, so the page view must be an Activity here.
        Activity activity = (Activity) pageView;
        if (capture) {
            // The camera writes to a new gallery entry whose Uri is kept on the application, since
            // the capture result need not carry the image Uri.
            Uri uri = Global.newGalleryImage(activity, "photo_", "jpeg");
            MyApplication.getInstance().setImageUri(uri);
            activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri),
                    Constant.REQUEST_GET_THE_THUMBNAIL);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(TextUtils.isEmpty(acceptType) ? "*/*" : acceptType);
        activity.startActivityForResult(Intent.createChooser(intent, "选择文件"), requestCode);
    }

    public void mUploadMessage(Intent intent, int resultCode) {
        if (uploadMessage == null) {
            return;
        }
        // A cancelled or empty result still answers the callback with null, so the page is not
        // left waiting; the callback is then dropped so it is answered only once.
        uploadMessage.onReceiveValue(intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData());
        uploadMessage = null;
    }

    public void mUploadMessageForAndroid5(Intent intent, int resultCode) {
        Uri uri = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
        // Wraps one Uri into a one-element array, or passes null when nothing was chosen.
        mUploadMessageForAndroid5_2(uri == null ? null : new Uri[]{uri});
    }

    public void mUploadMessageForAndroid5_2(Uri[] uris) {
        if (uploadMessageForAndroid5 == null) {
            return;
        }
        uploadMessageForAndroid5.onReceiveValue(uris);
        uploadMessageForAndroid5 = null;
    }
}
