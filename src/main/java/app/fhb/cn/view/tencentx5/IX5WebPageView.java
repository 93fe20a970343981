package app.fhb.cn.view.tencentx5;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.smtt.sdk.WebView;

/**
 * What an X5 web page offers its WebView clients: progress, title, full-screen video, links to
 * other apps and file choosing.
 */
public interface IX5WebPageView {

    void showWebView();

    void hindWebView();

    void startProgress(int newProgress);

    void fullViewAddView(View view);

    void showVideoFullView();

    void hindVideoFullView();

    FrameLayout getVideoFullView();

    View getVideoLoadingProgressView();

    void onPageFinished(WebView view, String url);

    /** Returns true when the url belongs to another app and has been handed to it. */
    boolean isOpenThirdApp(String url);

    void onReceivedTitle(WebView view, String title);

    void startFileChooserForResult(Intent intent, int requestCode);
}
