package app.fhb.cn.view.activity.me;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.fhb.cn.R;
import app.fhb.cn.application.Constant;
import app.fhb.cn.databinding.AboutActivityBinding;
import app.fhb.cn.model.entity.Login;
import app.fhb.cn.model.entity.UpdateBean;
import app.fhb.cn.presenter.MyPresenter;
import app.fhb.cn.utils.Global;
import app.fhb.cn.utils.ToastUtils;
import app.fhb.cn.utils.UpdateManager;
import app.fhb.cn.view.base.BaseActivity;
import app.fhb.cn.view.dialog.ShowMessageDialog;
import app.fhb.cn.view.dialog.ShowSaveWechatDialog;
import app.fhb.cn.view.tencentx5.X5KnowledgeActivity;

/**
* Description: 关于我们
*/
public class AboutActivity extends BaseActivity {
       private AboutActivityBinding binding;
       private MyPresenter presenter;
       @Override
       protected void initView(Bundle savedInstanceState) {
              // The binding must be set here because initData and initViewListener read its views.
              binding = DataBindingUtil.setContentView(this, R.layout.about_activity);
              binding.head.tvTitle.setText("关于我们");
              setSupportActionBar(binding.head.toolbar);
              ActionBar supportActionBar = getSupportActionBar();
              if (supportActionBar != null) {
                     supportActionBar.setDisplayHomeAsUpEnabled(true);
                     // The empty action-bar title keeps the toolbar from drawing a second title
                     // next to tvTitle.
                     supportActionBar.setTitle("");
                     supportActionBar.setHomeAsUpIndicator(R.mipmap.back_btn_black);
              }
       }
       @Override
       protected void initData() {
              presenter = new MyPresenter(this);
              // This constructs an update manager on screen entry with both flags false; the click
              // handler below passes true as the third flag.
              new UpdateManager(this, false, false);
              // Every occurrence of "商户" is removed from the app name, so a name ending in that
              // word shows only the part before it.
              binding.tvAppName.setText(getResources().getString(R.string.app_name).replace("商户", ""));
              // The colour integer from getColor is inserted as the font colour attribute, so only
              // the phone number takes the primary colour.
              Spanned tx = Global.fromHtml("客服热线：<font color= " + ContextCompat.getColor(this, R.color.colorPrimary) + ">" + Constant.Customer_Telephone + "</font>");
              binding.tvPhone.setText(tx);

              try {
                     String packageName = getPackageName();
                     PackageManager packageManager = getPackageManager();
                     // Flags 0 requests no extra package data; only versionName is read.
                     PackageInfo packInfo = packageManager.getPackageInfo(packageName, 0);
                     String currentVerStr = "版本号V" + packInfo.versionName;
                     binding.tvVersion.setText(currentVerStr);
              } catch (PackageManager.NameNotFoundException e) {
                     e.printStackTrace();
              }
              binding.lvLogo.setImageResource(R.mipmap.hf_logo);
              binding.tvAuthor.setText(Constant.channel_name +"®版权所有");
       }

       @Override
       protected void initViewListener() {
              super.initViewListener();
              binding.tvPhone.setOnClickListener(v -> {
                     ShowMessageDialog dialog = new ShowMessageDialog(this);
                     dialog.showNoCallBack("提示", "是否去拨打" + Constant.Customer_Telephone, true);
                     // Dialing happens only after the user confirms the dialog.
                     dialog.setOnOkListener(s -> Global.callPhone(this, Constant.Customer_Telephone));
              });
              binding.rllUpdate.setOnClickListener(v -> {
                     new UpdateManager(this, false, true);
              });
              binding.tvWechat.setOnClickListener(v -> {
                     ShowSaveWechatDialog dialog = new ShowSaveWechatDialog(this);
                     dialog.show(Constant.Afficial_Account);
              });
              binding.tvServiceAgreement.setOnClickListener(v -> {
                     // The agreement URL carries the logged-in user's dept id as a query
                     // parameter, and X5KnowledgeActivity receives it under the "url" extra.
                     String url = "https://merchant-h5.example/#/userAgreement?deptId=" + Login.getInstance().getDept_id();
                     Intent serviceAgreement = new Intent(this, X5KnowledgeActivity.class);
                     serviceAgreement.putExtra("url", url);
                     startActivity(serviceAgreement);
              });
              binding.tvPrivacyAgreement.setOnClickListener(v -> {
                     // This uses the same page shell and dept-id parameter as the service
                     // agreement, with a different route.
                     String url = "https://merchant-h5.example/#/privacyAgreement?deptId=" + Login.getInstance().getDept_id();
                     Intent serviceAgreement = new Intent(this, X5KnowledgeActivity.class);
                     serviceAgreement.putExtra("url", url);
                     startActivity(serviceAgreement);
              });

       }
       @Override
       public void onHttpSuccess(int what, Message message) {
              super.onHttpSuccess(what, message);
              // Every successful reply on this screen is cast to UpdateBean, whatever the value of
              // what.
              UpdateBean updateBean = (UpdateBean) message.obj;
                     // A new version counts as available only when the download URL is non-empty
                     // and contains "http"; otherwise the "latest version" toast is shown.
                     if (!TextUtils.isEmpty(updateBean.getData().getDownloadURL()) && updateBean.getData().getDownloadURL().contains("http")) {
                            ShowMessageDialog dialog = new ShowMessageDialog(this);
                            dialog.show("更新提示", "发现新版本" + updateBean.getData().getVersionNo());
                            dialog.setOnOkListener(s -> {
                                   // ACTION_VIEW hands the download URL to whatever app handles
                                   // that link.
                                   Uri uri = Uri.parse(updateBean.getData().getDownloadURL());
                                   Intent intent = new Intent(Intent.ACTION_VIEW);
                                   intent.setData(uri);
                                   startActivity(intent);
                            });
                     } else {
                            ToastUtils.show("已是最新版本");
                     }

              // The loading indicator is dismissed on both branches.
              dismissLoading();
       }
       @Override
       public void onHttpError(int what, String resStr, String msg) {
              super.onHttpError(what, resStr, msg);
              // The server or network message is shown as given, and loading is cleared.
              ToastUtils.show(msg);
              dismissLoading();
       }

}
