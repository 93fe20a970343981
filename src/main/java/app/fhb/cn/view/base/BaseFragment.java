/*
 * Base for fragments that act as presenter views. It keeps the attached context, offers a rootView
 * field to subclasses, and routes loading calls to the host page's dialog. Presenter callbacks
 * stay empty until overridden.
 */
package app.fhb.cn.view.base;

import android.content.Context;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.fhb.cn.presenter.BaseView;

/**
 * Base of the app's fragments: the context, the kept root view, and the host page's loading
 * dialog.
 */
public abstract class BaseFragment extends Fragment implements BaseView {

    protected final String TAG = getClass().getSimpleName();
    protected Context mContext;
    protected View rootView;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    protected void showLoading() {
        // When the host is not a BaseActivity, or the fragment is detached and getActivity is
        // null, the call does nothing.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading();
        }
    }

    protected void dismissLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissLoading();
        }
    }

    @Override
    public void onHttpSuccess(int what, Message msg) {
    }

    @Override
    public void onHttpError(int what, String code, String msg) {
    }
}
