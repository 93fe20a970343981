package app.fhb.cn.view.tencentx5;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Keeps web links inside the page, hands other apps' links to them, and reports the end of a
 * load.
 */
public class MyX5WebViewClient extends WebViewClient {

    private final IX5WebPageView pageView;

    public MyX5WebViewClient(IX5WebPageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (pageView.isOpenThirdApp(url)) {
            return true;
        }
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        pageView.onPageFinished(view, url);
    }
}
