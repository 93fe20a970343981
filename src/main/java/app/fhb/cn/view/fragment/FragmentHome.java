/*
 * Drives the home tab of the main screen: it loads the signed-in account's store and merchant
 * data, then fills the menu, sales figures, recent orders, two banners and a pager of scrolling
 * tips. initData picks a first query by role name, and each presenter reply comes back through
 * onHttpSuccess, keyed by request code. Replies that store store or merchant data through Global
 * end by calling refreshData, which sends the follow-up requests whose replies fill the views.
 * Broadcasts, pull-to-refresh and activity-result launchers re-enter this path after store
 * switches or info updates. Guest accounts (isComplete 0) and pending stores (storeStatus 1) are
 * sent to Global.isTourist instead of the feature screens, and a main-looper Handler moves the tip
 * pager on every 6 seconds.
 */
package app.fhb.cn.view.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import app.fhb.cn.R;
import app.fhb.cn.application.Config;
import app.fhb.cn.application.Constant;
import app.fhb.cn.application.MyApplication;
import app.fhb.cn.databinding.FragmentHomeBinding;
import app.fhb.cn.model.database.MySharedPreferences;
import app.fhb.cn.model.entity.BankAct;
import app.fhb.cn.model.entity.BankQryApply;
import app.fhb.cn.model.entity.BaseJson;
import app.fhb.cn.model.entity.DataBoardBean;
import app.fhb.cn.model.entity.EngoyFavourBean;
import app.fhb.cn.model.entity.HomeMenu;
import app.fhb.cn.model.entity.LampMsg;
import app.fhb.cn.model.entity.Login;
import app.fhb.cn.model.entity.MrcDetail;
import app.fhb.cn.model.entity.RequestQryApply;
import app.fhb.cn.model.entity.SlideBean;
import app.fhb.cn.model.entity.StoreDetail;
import app.fhb.cn.model.entity.StoreInfo;
import app.fhb.cn.model.entity.UserDeviceDto;
import app.fhb.cn.model.entity.WechatAuth;
import app.fhb.cn.myInterface.OnDialogListener;
import app.fhb.cn.presenter.LoginPresenter;
import app.fhb.cn.presenter.MainPresenter;
import app.fhb.cn.utils.AnimUtil;
import app.fhb.cn.utils.Global;
import app.fhb.cn.utils.ToastUtils;
import app.fhb.cn.utils.WrapContentLinearLayoutManager;
import app.fhb.cn.view.activity.MainActivity;
import app.fhb.cn.view.activity.home.AddEquipActivity;
import app.fhb.cn.view.activity.home.BranchManageActivity;
import app.fhb.cn.view.activity.home.CodePayActivity;
import app.fhb.cn.view.activity.home.EquipManageActivity;
import app.fhb.cn.view.activity.home.MessageActivity;
import app.fhb.cn.view.activity.home.ReceivePaymentActivity;
import app.fhb.cn.view.activity.home.ScanWriteOffActivity;
import app.fhb.cn.view.activity.home.ScanWriteOffDetailActivity;
import app.fhb.cn.view.activity.home.SettleManageActivity;
import app.fhb.cn.view.activity.home.StoreManActivity;
import app.fhb.cn.view.activity.home.SwitchStoreActivity;
import app.fhb.cn.view.activity.home.UpdateInfoActivity;
import app.fhb.cn.view.activity.home.UpdateInspectionActivity;
import app.fhb.cn.view.activity.home.VoiceSettingsActivity;
import app.fhb.cn.view.activity.ledger.LedgerDetailActivity;
import app.fhb.cn.view.activity.test.cashier.CashierPaymentActivity;
import app.fhb.cn.view.adapter.HomeMenuAdapter;
import app.fhb.cn.view.adapter.HomeOrderAdapter;
import app.fhb.cn.view.adapter.ViewPageNewAdapter;
import app.fhb.cn.view.base.BaseFragment;
import app.fhb.cn.view.dialog.ShowChangeSettleDialog;
import app.fhb.cn.view.dialog.ShowMessageDialog;
import app.fhb.cn.view.dialog.popmenu.PopupMenuView;
import app.fhb.cn.view.tencentx5.X5KnowledgeActivity;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.jpush.android.api.JPushInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息，更多，banner，列表
 */

public class FragmentHome extends BaseFragment implements BGABanner.Adapter<ImageView, String> {

    private FragmentHomeBinding binding;
    private Activity mActivity;
    private MainPresenter presenter;
    private LoginPresenter loginPresenter;
    private PopupMenuView mMenuView;
    private HomeMenuAdapter adapter;
    private HomeOrderAdapter orderAdapter;
    /**
     * Kept after reply 137 so a tap on the activity banner can map its position back to the item
     * id.
     */
    private BankAct bankActBean;
    private Handler mHandler;
    /**
     * Kept after reply 41 so a tap on the top banner can find that slide's redirect URL by
     * position.
     */
    private SlideBean slideBean;
    /**
     * The popup item title is kept here while the device-binding check (reply 147) is pending, and
     * collection later uses it to choose the payment screen.
     */
    private CharSequence payTitle;
    /**
     * Set in initData from the role name (merch 2, store 3, storeMen 5) and passed to every
     * getHomeRedDot call.
     */
    private Integer type;
    /**
     * Each launcher is registered in onCreate, before the fragment starts, as the Activity Result
     * API requires.
     */
    private ActivityResultLauncher<Intent> inspecitonResultLauncher;//进件信息
    private ActivityResultLauncher<Intent> selectStoreResultLauncher;//店铺切换
    private ActivityResultLauncher<Intent> msgCallbackResultLauncher;//红点通知
    private ActivityResultLauncher<Intent> commitInfoResultLauncher;//完善信息
    private ActivityResultLauncher<Intent> writeOffResultLauncher;//扫码核销

    /**
     * The adapter holds this same list instance, so it is always cleared and refilled in place and
     * never replaced.
     */
    private final List<HomeMenu> menuList = new ArrayList<>();
    /**
     * Shared with orderAdapter like menuList, and refilled in place from each reply 40.
     */
    private final List<DataBoardBean.DataBean.LastTransOrderListBean> orderList = new ArrayList<>();
    /**
     * Image paths for the top banner; the banner is given a copy, so clearing this list does not
     * empty the banner on screen.
     */
    private final List<String> bannerList = new ArrayList<>();
    private final List<String> bankActList = new ArrayList<>();
    /**
     * 0 当前店铺，1 全部
     */
    private Integer include = 0;
    /**
     * Role code sent with every dataBoard query: 0, 1 or 2 from initData, reset to 0 or 1 by store
     * nature after a store switch.
     */
    private Integer userType = 0;
    /**
     * 滚动提示消息
     */
    private final List<LampMsg.DataDTO> listTip = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver is registered in onCreate, outside the view lifecycle, so it also runs
        // while the view is detached; mReceiver handles each of these actions.
        IntentFilter filter = new IntentFilter();
        filter.addAction("update_home");
        filter.addAction("unregisterReceiver");
        filter.addAction("lampMsgClose");
        filter.addAction("BranchManage");
        filter.addAction("change_merchant_update");
        filter.addAction("inspection_update");
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching this receiver.
        ContextCompat.registerReceiver(mContext, mReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        //进件信息
        inspecitonResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> refreshStoreInfo());
        //切换店铺
        selectStoreResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // After the store picker closes, a supplier store (nature 3) uses role code 0 for data
            // queries, and any other nature uses 1.
            if (Global.getStoreNature() == 3) {
                userType = 0;
            } else {
                userType = 1;
            }
            // The page is reloaded for the new store, other listeners get a change_store_update
            // broadcast, and then this device's push registration is removed.
            refreshData();
            Intent intent = new Intent("change_store_update");
            mContext.sendBroadcast(intent);
            deviceDelete();
        });
        //消息通知
        msgCallbackResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> presenter.getHomeRedDot(type));
        //提交完善信息
        commitInfoResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> refreshStoreInfo());
        //扫码核销
        writeOffResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Only an OK result that carries data is handled; an empty scanResult shows a retry
            // toast instead of opening the detail screen.
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                String scanResult = result.getData().getStringExtra("scanResult");
                if (TextUtils.isEmpty(scanResult)) {
                    ToastUtils.show("扫码失败，请重试！");
                    return;
                }
                startActivity(new Intent(getActivity(), ScanWriteOffDetailActivity.class).putExtra("scanCode", scanResult));
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // rootView survives view re-creation, so inflation, initView and initData run once per
            // fragment instance; later calls return the cached view.
            if (null == rootView) {
                binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
                rootView = binding.getRoot();
                initView();
                initData();
            }
        } catch (Exception e) {
            // On an exception the stack is printed and whatever rootView holds, possibly null, is
            // returned.
            e.printStackTrace();
        }
        return rootView;
    }

    private void initView() {
        // Horizontal list of menu entries built from menuList.
        binding.recyclerViewMenu.setLayoutManager(new WrapContentLinearLayoutManager(mContext,
                LinearLayoutManager.HORIZONTAL, false));
        adapter = new HomeMenuAdapter(menuList);
        binding.recyclerViewMenu.setAdapter(adapter);
        adapter.setOnItemClickListener((view, i) -> {
            //访客
            if (Global.getIsComplete() == 0) {
                Global.isTourist(getActivity());
                return;
            }
            //待审核
            if (Global.getStoreStatus() == 1 && Global.getIsComplete() != 0) {
                Global.isTourist(getActivity());
                return;
            }
            // Entries are matched by display name, so these labels must equal the names
            // Global.setHomeMenu returns; a name with no case here does nothing.
            switch (menuList.get(i).getName()) {
                case "结算管理"://结算管理
                    startActivity(new Intent(getActivity(), SettleManageActivity.class));
                    break;
                case "设备管理"://设备管理
                    startActivity(new Intent(getActivity(), EquipManageActivity.class));
                    break;
                case "语音设置"://语音设置
                    startActivity(new Intent(getActivity(), VoiceSettingsActivity.class));
                    break;
                case "分店管理"://分店管理
                    startActivity(new Intent(getActivity(), BranchManageActivity.class));
                    break;
                case "店员管理"://店员管理
                    startActivity(new Intent(getActivity(), StoreManActivity.class));
                    break;
                case "收银台测试"://收银台测试
                    startActivity(new Intent(getActivity(), CashierPaymentActivity.class));
                    break;
                case "活动专区"://活动专区
                    String actUrl = Global.moreAction();
                    startActivity(new Intent(getActivity(), X5KnowledgeActivity.class)
                            .putExtra("url", actUrl).putExtra("title", "no"));
                    break;
                case "结算报表"://结算报表
                    // The report page gets the current access token and store id as query
                    // parameters.
                    String url = "https://merchant-h5.example/#/BDCloseAnAccountList" +
                            "?token=" + Login.getInstance().getAccess_token()
                            + "&storeId=" + Global.getStoreId();
                    startActivity(new Intent(getActivity(), X5KnowledgeActivity.class)
                            .putExtra("url", url).putExtra("title", "no"));
                    break;
            }
        });
        //交易信息
        binding.recyclerViewOrder.setLayoutManager(new WrapContentLinearLayoutManager(mContext));
        orderAdapter = new HomeOrderAdapter(orderList);
        binding.recyclerViewOrder.setAdapter(orderAdapter);
        //交易详情
        orderAdapter.setOnItemClickListener((view, i) -> {
            //访客
            if (Global.getIsComplete() == 0) {
                Global.isTourist(getActivity());
                return;
            }
            //待审核
            if (Global.getStoreStatus() == 1 && Global.getIsComplete() != 0) {
                Global.isTourist(getActivity());
                return;
            }
            // The order's transaction number is passed under the platformOrderNo key that the
            // ledger detail screen reads.
            DataBoardBean.DataBean.LastTransOrderListBean bean = orderList.get(i);
            Intent orderIntent = new Intent(getActivity(), LedgerDetailActivity.class);
            orderIntent.putExtra("platformOrderNo", bean.getTransOrderNo());
            startActivity(orderIntent);
        });
        //刷新
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        // The spinner is pushed 48dp down; applyDimension turns that into pixels for the current
        // screen density.
        binding.swipeRefreshLayout.setProgressViewOffset(false, 0,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics()));
        // The banner and tip lists are emptied before reloading. Branch stores (nature 2) and
        // supplier stores (nature 3) first re-query their store data, and replies 30 and 8 then
        // call refreshData. Every other nature reloads at once.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            bankActList.clear();
            bannerList.clear();
            listTip.clear();
            //分店账号刷新数据需要再查询一次
            if (Global.getStoreNature() == 2) {
                presenter.storeDetail(Global.getStoreId());
            } else if (Global.getStoreNature() == 3) {
                presenter.getStoreInfo("");
            } else {
                refreshData();
            }
        });
        // Not gated; refreshData disables this row when the account has one store or fewer.
        binding.llyStore.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, SwitchStoreActivity.class);
            selectStoreResultLauncher.launch(intent);
        });
        //消息中心
        binding.imgNews.setOnClickListener(v -> {
            //访客
            if (Global.getIsComplete() == 0) {
                Global.isTourist(getActivity());
                return;
            }
            //待审核
            if (Global.getStoreStatus() == 1 && Global.getIsComplete() != 0) {
                Global.isTourist(getActivity());
                return;
            }
            msgCallbackResultLauncher.launch(new Intent(mContext, MessageActivity.class));
        });
        //更多
        binding.imgMore.setOnClickListener(v -> {
            //访客
            if (Global.getIsComplete() == 0) {
                Global.isTourist(getActivity());
                return;
            }
            //待审核
            if (Global.getStoreStatus() == 1 && Global.getIsComplete() != 0) {
                Global.isTourist(getActivity());
                return;
            }
            // The popup is built once and reused, and its click listener is set again on each
            // show.
            if (mMenuView == null) {
                mMenuView = Global.setPopupMenu(mContext);
            }
            mMenuView.show(v);
            mMenuView.setOnMenuClickListener((position, menuItem) -> {
                Global.hideSoftInputFromWindow(v);
                // Both payment entries first ask whether a device is bound to the store; reply 147
                // passes the answer to collection. Any other entry opens the write-off scanner
                // with a result launcher.
                if (menuItem.getTitle().equals("二维码收款") || menuItem.getTitle().equals("扫码收款")) {
                    payTitle = menuItem.getTitle();
                    showLoading();
                    presenter.isBindEquip(Global.getStoreNo());
                } else {
                    Intent intent = new Intent(mContext, ScanWriteOffActivity.class);
                    intent.putExtra("title", "扫码核销");
                    writeOffResultLauncher.launch(intent);
                }
                return true;
            });
        });
        //数据说明
        binding.tvAboutData.setOnClickListener(v -> {
            //访客
            if (Global.getIsComplete() == 0) {
                Global.isTourist(getActivity());
                return;
            }
            //待审核
            if (Global.getStoreStatus() == 1 && Global.getIsComplete() != 0) {
                Global.isTourist(getActivity());
                return;
            }
            // Text is built in place for the four figures the dashboard shows.
            String text = "1.订单金额：支付成功的订单总额\n\n";
            text = text + "2.订单笔数：支付成功的订单笔数\n\n";
            text = text + "3.退款金额：退款成功的金额总和\n\n";
            text = text + "4.退款订单数：退款成功的订单数";

            new ShowMessageDialog(getActivity()).showMsg("说明", text);
        });
        //当天数据
        binding.rgSelectView.setOnCheckedChangeListener((group, i) -> {
            //访客
            if (Global.getIsComplete() == 0) {
                Global.isTourist(getActivity());
                return;
            }
            //待审核
            if (Global.getStoreStatus() == 1 && Global.getIsComplete() != 0) {
                Global.isTourist(getActivity());
                return;
            }
            // The spinner runs until reply 40 or an error stops it. include 0 limits the data to
            // the current store, and 1 covers all stores.
            binding.swipeRefreshLayout.setRefreshing(true);
            if (i == R.id.rb_current) {
                include = 0;
            } else if (i == R.id.rb_all) {
                include = 1;
            }
            presenter.dataBoard(Global.getStoreId(), include, userType);
        });
        //更多选择项
        binding.imgArrow.setOnClickListener(v -> {
            //访客
            if (Global.getIsComplete() == 0) {
                Global.isTourist(getActivity());
                return;
            }
            //待审核
            if (Global.getStoreStatus() == 1 && Global.getIsComplete() != 0) {
                Global.isTourist(getActivity());
                return;
            }
            // The arrow image swaps with the expand or collapse state of the extra figures.
            if (binding.llyMore.getVisibility() == View.VISIBLE) {
                AnimUtil.collapse(binding.llyMore);
                binding.imgArrow.setImageResource(R.mipmap.icon_open_up);
            } else {
                AnimUtil.expand(binding.llyMore);
                binding.imgArrow.setImageResource(R.mipmap.icon_pack_up);
            }
        });
        //banner
        binding.banner.setDelegate((banner, itemView, model, position) -> {
            // Taps are ignored when slide data is missing or the position is past its end.
            if (slideBean == null || slideBean.getData() == null || position >= slideBean.getData().size()) {
                return;
            }
            //访客
            if (Global.getIsComplete() == 0) {
                Global.isTourist(getActivity());
                return;
            }
            //待审核
            if (Global.getStoreStatus() == 1 && Global.getIsComplete() != 0) {
                Global.isTourist(getActivity());
                return;
            }
            String redirectUrl = slideBean.getData().get(position).getRedirectUrl();
            // Slides without a redirect URL do nothing when tapped.
            if (!TextUtils.isEmpty(redirectUrl)) {
                Intent intent = new Intent(getActivity(), X5KnowledgeActivity.class);
                intent.putExtra("url", redirectUrl);
                startActivity(intent);
            }
        });
        //最近交易
        binding.tvMoreOrder.setOnClickListener(v -> {
            //访客
            if (Global.getIsComplete() == 0) {
                Global.isTourist(getActivity());
                return;
            }
            //待审核
            if (Global.getStoreStatus() == 1 && Global.getIsComplete() != 0) {
                Global.isTourist(getActivity());
                return;
            }
            // Opens the ledger tab of the host activity; the cast assumes the host is
            // MainActivity.
            MainActivity activity = (MainActivity) getActivity();
            if (activity != null) {
                activity.setBottomBar(R.id.bottom_ledger);
            }
        });
        //活动专区
        binding.bankAct.setDelegate((banner, itemView, model, position) -> {
            // Same bounds guard as the top banner, against bankActBean from reply 137.
            if (bankActBean == null || bankActBean.getData() == null || position >= bankActBean.getData().size()) {
                return;
            }
            //访客
            if (Global.getIsComplete() == 0) {
                Global.isTourist(getActivity());
                return;
            }
            //待审核
            if (Global.getStoreStatus() == 1 && Global.getIsComplete() != 0) {
                Global.isTourist(getActivity());
                return;
            }
            BankAct.DataBean bean = bankActBean.getData().get(position);
            // Global.getActivityDetail builds the detail page URL from the activity id.
            String actUrl = Global.getActivityDetail(bean.getId());
            startActivity(new Intent(getActivity(), X5KnowledgeActivity.class)
                    .putExtra("url", actUrl).putExtra("title", "no"));
        });
        //更多活动
        binding.tvMoreAct.setOnClickListener(v -> {
            // Unlike most buttons here, this one has no guest or pending-review check.
            String actUrl = Global.moreAction();
            startActivity(new Intent(getActivity(), X5KnowledgeActivity.class)
                    .putExtra("url", actUrl).putExtra("title", "no"));
        });
        //轮播
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (listTip.size() > 1) start();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initData() {
        // The presenters are created only on the first call, because initData also runs again
        // after reply 88 and the change_merchant_update broadcast.
        if (presenter == null) {
            presenter = new MainPresenter(this);
        }
        if (loginPresenter == null) {
            loginPresenter = new LoginPresenter(this);
        }
        //头像
        Global.setCircleImg(Login.getInstance().getAvatar(), 100, binding.imgAvatar);
        //账号数据
        showLoading();
        // The first query depends on the role. A merchant asks for its store list (reply 8). A
        // store asks for its own detail, using its user id as store id (reply 30). A clerk uses
        // the store id saved in preferences. Any other role name leaves type and userType
        // unchanged and sends no query.
        switch (Login.getInstance().getRole_name()) {
            case "merch":
                userType = 0;
                type = 2;
                presenter.getStoreInfo("");
                break;
            case "store":
                userType = 1;
                type = 3;
                MyApplication.getInstance().setStoreId(Login.getInstance().getUser_id());
                presenter.storeDetail(Login.getInstance().getUser_id());
                break;
            case "storeMen":
                userType = 2;
                type = 5;
                String storeId = MySharedPreferences.getData("StoreId", "");
                MyApplication.getInstance().setStoreId(storeId);
                presenter.storeDetail(storeId);
                //静态二维码isShow
                if (!Global.getStoreMenAuth("1")) {
                    binding.imgMore.setVisibility(View.GONE);
                } else {
                    binding.imgMore.setVisibility(View.VISIBLE);
                }
                binding.llyStoreMan.setVisibility(View.VISIBLE);
                binding.tvRoleName.setText(Login.getInstance().getReal_name());
                break;
        }

    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // Tips are cleared first so each reload builds the pager list from scratch; replies 35 and
        // 151 then append to it.
        listTip.clear();
        //菜单
        if (menuList.size() > 0) {
            menuList.clear();
        }
        // The menu is rebuilt from the role name on every reload.
        menuList.addAll(Global.setHomeMenu(Login.getInstance().getRole_name()));
        adapter.notifyDataSetChanged();
        //供应商
        if (Global.getStoreNature() == 3 && Global.getStoreStatus() == 2) {
            binding.rgSelectView.setVisibility(View.VISIBLE);
        } else {
            binding.rgSelectView.setVisibility(View.GONE);
        }
        //切换店铺
        if (MyApplication.getInstance().getStoreNum() > 1) {
            binding.llyStore.setEnabled(true);
            binding.imgMoreStore.setVisibility(View.VISIBLE);
        } else {
            binding.llyStore.setEnabled(false);
            binding.imgMoreStore.setVisibility(View.GONE);
        }
        //待审核
        if (Global.getStoreStatus() == 1 && Global.getIsComplete() != 0) {
            binding.swipeRefreshLayout.setRefreshing(false);
            binding.tvStore.setText(Global.getStoreName());
            Global.isTourist(getCurrentActivity());
            return;
        }
        //访客
        if (Global.getIsComplete() == 0) {
            binding.swipeRefreshLayout.setRefreshing(false);
            binding.tvStore.setText(TextUtils.isEmpty(Login.getInstance().getReal_name())
                    ? "游客" : Login.getInstance().getReal_name());
            binding.rllMsg.setVisibility(View.VISIBLE);
            LampMsg.DataDTO dto = new LampMsg.DataDTO();
            dto.setMsg("若微信、支付宝无法收款请实名");
            dto.setUrlMsg("去实名>");
            dto.setUrlPath("-1");
            listTip.add(dto);
            addListTip();
            if (!Config.unsupportFlowTeachBankAct()) {
                presenter.qryAppList("1556836891523338241", "merc", Global.getStoreId());
            }
            return;
        }
        //非供应商
        if (Global.getStoreNature() == 0 || Global.getStoreNature() == 1 || Global.getStoreNature() == 2) {
            if (Global.getStoreStatus() == 3) {
                binding.swipeRefreshLayout.setRefreshing(false);
                commitInfo();
                return;
            } else {
                //进件信息维护提示
                if (!TextUtils.isEmpty(Global.getInspectionForceSupply())
                        && !TextUtils.isEmpty(MyApplication.getInstance().getStoreMsg().getInspectionRecordId())) {
                    binding.swipeRefreshLayout.setRefreshing(false);
                    //非强制但未显示过
                    if (Global.getInspectionForceSupply().equals("0") && !MyApplication.getInstance().isInspectionShow()) {
                        commitInspectionInfo();
                    } else if (Global.getInspectionForceSupply().equals("1")) {
                        commitInspectionInfoForce();
                    }
                }
                binding.tvStore.setText(Global.getStoreName());
            }
        } else if (Global.getStoreNature() == 3) {//供应商
            if (Global.getStoreStatus() == 3) {
                binding.swipeRefreshLayout.setRefreshing(false);
                commitInfo();
                return;
            } else {
                //进件信息维护提示
                if (!TextUtils.isEmpty(Global.getInspectionForceSupply())
                        && !TextUtils.isEmpty(MyApplication.getInstance().getStoreMsg().getInspectionRecordId())) {
                    binding.swipeRefreshLayout.setRefreshing(false);
                    //非强制但未显示过
                    if (Global.getInspectionForceSupply().equals("0") && !MyApplication.getInstance().isInspectionShow()) {
                        commitInspectionInfo();
                    } else if (Global.getInspectionForceSupply().equals("1")) {
                        commitInspectionInfoForce();
                    }
                }
                binding.tvStore.setText(Global.getStoreName());
            }
        } else if (Global.getStoreNature() == -1) {
            binding.tvStore.setText(Global.getStoreName());
            binding.rllMsg.setVisibility(View.GONE);
        }
        //红点
        presenter.getHomeRedDot(type);
        //交易数据
        if (binding.rbCurrent.isChecked()) {
            include = 0;
        } else {
            include = 1;
        }
        //不是店员查询汇聚商户信息
        if (Login.getInstance().getRole_name().equals("storeMen")) {
            presenter.dataBoard(Login.getInstance().getUser_id(), include, userType);
            binding.rllMsg.setVisibility(View.GONE);
        } else {
            presenter.dataBoard(Global.getStoreId(), include, userType);
            presenter.getWechatAuth(Global.getStoreNo());//汇聚
        }
        //活动专区
        if (!Config.unsupportFlowTeachBankAct()) {
            presenter.qryAppList("1556836891523338241", "merc", Global.getStoreId());
        }
        // Reply 113 stores the result and chains checkMercAccountStatus, whose reply 123 sets the
        // okEngoy flag.
        presenter.engoyFavourLogin(Global.getMerchantId(), Login.getInstance().getAccess_token());
        // Reply 139 may show the one-time settlement-account dialog.
        RequestQryApply request = new RequestQryApply();
        request.setDeptId("1556836891523338241");
        request.setStoreId(Global.getStoreId());
        presenter.qryApply(request);
    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
        // Both banners use this fragment as adapter, so the view id tells which one to round; both
        // get a radius of 20.
        if (banner.getId() == binding.banner.getId()) {
            Global.setBannerRadius(binding.banner, 20);
        } else {
            Global.setBannerRadius(binding.bankAct, 20);
        }
        Global.setAdRotationImg(model, itemView);
    }

    @Override
    public void onHttpSuccess(int requestCode, Message msg) {
        super.onHttpSuccess(requestCode, msg);
        // Reply 8 is the store list. With no stores, the count is set to 1 and the merchant detail
        // is fetched (reply 29) when a merchant id is present; otherwise failure is broadcast and
        // the page loads with what it has.
        if (8 == requestCode) {
            StoreInfo storeInfo = (StoreInfo) msg.obj;
            if (storeInfo.getData() == null || storeInfo.getData().getStoreList() == null || storeInfo.getData().getStoreList().size() <= 0) {
                MyApplication.getInstance().setStoreNum(1);
                if (storeInfo.getData() != null && !TextUtils.isEmpty(storeInfo.getData().getMerchantId())) {
                    presenter.mrcinfo(storeInfo.getData().getMerchantId());
                } else {
                    mContext.sendBroadcast(new Intent().setAction("failed_user_info1556836891523338241"));
                    //加载详情
                    refreshData();
                }
            } else {
                //店员多店铺 供应商
                MyApplication.getInstance().setStoreNum(storeInfo.getData().getStoreList().size());
                // Stays true unless a merchant detail request is sent, in which case reply 157
                // dismisses the loading view.
                boolean inspection = true;
                // The first supplier store (nature 3) wins and ends the loop; otherwise a store
                // whose id equals the user id is used. For [nature 1 id A, nature 3 id B] store B
                // is chosen. When nothing matches, refreshData is not called.
                for (StoreInfo.DataBean.StoreListBean bean : storeInfo.getData().getStoreList()) {
                    if (bean.getStoreNature() == 3) {
                        MyApplication.getInstance().setStoreId(bean.getStoreId());
                        Global.setStoreMsg(storeInfo, bean);
                        if (!TextUtils.isEmpty(storeInfo.getData().getMerchantId())) {
                            presenter.mrcinfoForInspection(storeInfo.getData().getMerchantId());
                            inspection = false;
                        } else {
                            //加载详情
                            refreshData();
                        }
                        break;
                    } else {
                        if (bean.getStoreId().equals(Login.getInstance().getUser_id())) {
                            Global.setStoreMsg(storeInfo, bean);
                            //加载详情
                            refreshData();
                            break;
                        }
                    }
                }
                if (inspection) {
                    dismissLoading();
                }
            }
        } else if (29 == requestCode) {//商户信息
            // Reply 29 stores merchant info through Global and then loads the page; missing data
            // broadcasts failure and stops.
            dismissLoading();
            MrcDetail mrcDetail = (MrcDetail) msg.obj;
            if (mrcDetail == null || mrcDetail.getData() == null) {
                mContext.sendBroadcast(new Intent().setAction("failed_user_info1556836891523338241"));
                return;
            }
            Global.setMrcInfo(mrcDetail);
            //加载详情
            refreshData();
        } else if (157 == requestCode) {//商户信息 供应商
            // Same as reply 29, but the detail is stored with setMrcIndustryInfo for the supplier
            // path.
            dismissLoading();
            MrcDetail mrcDetail = (MrcDetail) msg.obj;
            if (mrcDetail == null || mrcDetail.getData() == null) {
                mContext.sendBroadcast(new Intent().setAction("failed_user_info1556836891523338241"));
                return;
            }
            Global.setMrcIndustryInfo(mrcDetail);
            //加载详情
            refreshData();
        } else if (30 == requestCode) {//店铺信息
            dismissLoading();
            StoreDetail storeDetail = (StoreDetail) msg.obj;
            // Missing store detail broadcasts failure, but the steps below still run.
            if (storeDetail.getData() == null) {
                mContext.sendBroadcast(new Intent().setAction("failed_user_info1556836891523338241"));
            }
            //非商户单独存值
            if (!Login.getInstance().getRole_name().equals("merch")) {
                MyApplication.getInstance().setStoreNum(1);
            }
            Global.setStoreMsg(storeDetail);
            //加载详情
            refreshData();
        } else if (35 == requestCode) {
            // Reply 35 decides whether a local tip goes before the server tips. No merchant id,
            // register status 1 or 4, or both statuses at "7" fetch tips directly. Any other mix,
            // such as wechat "7" with zfb "3", first adds a local tip whose text depends on guest
            // state.
            WechatAuth wechatAuth = (WechatAuth) msg.obj;
            if (wechatAuth.getData().getMerchantId() == null) {
                presenter.lampMsgList("merc", Global.getStoreId());
                return;
            }
            if (wechatAuth.getData().getRegisterStatus().equals("1") || wechatAuth.getData().getRegisterStatus().equals("4")) {
                presenter.lampMsgList("merc", Global.getStoreId());
                return;
            }
            if (wechatAuth.getData().getWechatStatus().equals("7") && wechatAuth.getData().getZfbCreditStatus().equals("7")) {
                presenter.lampMsgList("merc", Global.getStoreId());
            } else {
                LampMsg.DataDTO dto = new LampMsg.DataDTO();
                if (Global.getIsComplete() == 0) {
                    dto.setMsg("未认证");
                    dto.setUrlMsg("去认证>");
                } else {
                    dto.setMsg("若微信、支付宝无法收款请实名");
                    dto.setUrlMsg("去实名>");
                }
                dto.setUrlPath("-1");
                listTip.add(dto);
                presenter.lampMsgList("merc", Global.getStoreId());
            }
        } else if (151 == requestCode) {
            //滚动提示消息
            LampMsg lampMsg = (LampMsg) msg.obj;
            // Server tips are appended after whatever listTip already holds, such as the local tip
            // added for request 35. refreshData empties the list when a reload starts.
            listTip.addAll(lampMsg.getData());
            addListTip();
        } else if (40 == requestCode) {
            DataBoardBean dataBoardBean = (DataBoardBean) msg.obj;
            // A reply without data shows the figures as zero, like empty amounts and counts.
            DataBoardBean.DataBean board = dataBoardBean.getData() != null ? dataBoardBean.getData() : new DataBoardBean.DataBean();
            String moneyPaid = board.getMoneyPaid();
            // An empty amount string is shown as 0.00 before formatting.
            binding.tvMoneyPaid.setText(Global.getDoubleMoney(
                    TextUtils.isEmpty(moneyPaid) ? 0.00 : Double.parseDouble(moneyPaid)));
            String refundAmount = board.getRefundAmount();
            binding.tvRefundAmount.setText(Global.getDoubleMoney(
                    TextUtils.isEmpty(refundAmount) ? 0.00 : Double.parseDouble(refundAmount)));
            String num = board.getTradeNum();
            binding.tvTradeNum.setText(TextUtils.isEmpty(num) ? "0" : num);
            String refundNum = board.getRefundNum();
            binding.tvRefundNum.setText(TextUtils.isEmpty(refundNum) ? "0" : refundNum);
            //最近交易列表
            if (orderList.size() > 0) {
                orderList.clear();
            }
            if (dataBoardBean.getData() != null && dataBoardBean.getData().getLastTransOrderList() != null && dataBoardBean.getData().getLastTransOrderList().size() > 0) {
                orderList.addAll(dataBoardBean.getData().getLastTransOrderList());
            }
            orderAdapter.notifyDataSetChanged();
            if (orderAdapter.getItemCount() > 0) {
                binding.llyNoData.setVisibility(View.GONE);
            } else {
                binding.llyNoData.setVisibility(View.VISIBLE);
            }
            binding.swipeRefreshLayout.setRefreshing(false);
        } else if (54 == requestCode) {
            //红点
            Boolean hasRedDot = (Boolean) ((BaseJson) msg.obj).getData();
            if (hasRedDot) {
                binding.viewNews.setVisibility(View.VISIBLE);
            } else {
                binding.viewNews.setVisibility(View.GONE);
            }
        } else if (147 == requestCode) {
            //收钱页面
            dismissLoading();
            BaseJson json = (BaseJson) msg.obj;
            if (json.getData() != null) {
                collection((Boolean) json.getData(), json.getMsg());
            } else {
                collection(false, json.getMsg());
            }
        } else if (137 == requestCode) {
            //活动广告
            bankActBean = (BankAct) msg.obj;
            bankActList.clear();
            // Activities are shown only when the list is non-empty and the role is not storeMen.
            // Constant.HAS_ACTION records the result app-wide.
            if (bankActBean.getData() != null && bankActBean.getData().size() > 0 && !Login.getInstance().getRole_name().equals("storeMen")) {
                Constant.HAS_ACTION = true;
                binding.tvMoreAct.setVisibility(View.VISIBLE);
                binding.llyAction.setVisibility(View.VISIBLE);
                for (BankAct.DataBean dataBean : bankActBean.getData()) {
                    bankActList.add(dataBean.getTopPath());
                }
                // Auto-play is on only when there is more than one image; the banner gets a copy
                // of bankActList.
                binding.bankAct.setAutoPlayAble(bankActList.size() > 1);
                binding.bankAct.setAdapter(this);
                binding.bankAct.setData(new ArrayList<>(bankActList), null);
            } else {
                binding.tvMoreAct.setVisibility(View.GONE);
                binding.llyAction.setVisibility(View.GONE);
                Constant.HAS_ACTION = false;
            }
            if (menuList.size() > 0) {
                menuList.clear();
            }
            // The menu is rebuilt here as well, after HAS_ACTION is set, and the slideshow is
            // requested next.
            menuList.addAll(Global.setHomeMenu(Login.getInstance().getRole_name()));
            adapter.notifyDataSetChanged();
            //banner图
            presenter.getSlideshows(1);
        } else if (41 == requestCode) {
            //轮播消息
            slideBean = (SlideBean) msg.obj;
            bannerList.clear();
            // The top banner is hidden when the reply has no slides; with one slide it shows
            // without auto-play.
            if (slideBean.getData() != null && slideBean.getData().size() > 0) {
                binding.banner.setVisibility(View.VISIBLE);
                for (SlideBean.DataBean dataBean : slideBean.getData()) {
                    bannerList.add(dataBean.getCover());
                }
                binding.banner.setAutoPlayAble(bannerList.size() > 1);
                binding.banner.setAdapter(this);
                binding.banner.setData(new ArrayList<>(bannerList), null);
            } else {
                binding.banner.setVisibility(View.GONE);
            }
        } else if (88 == requestCode) {
            Login login = (Login) msg.obj;
            // Reply 88 holds a refreshed login. It is saved, the singleton is reloaded from
            // preferences, and the whole first-load sequence runs again.
            MySharedPreferences.setData(Login.sharedPreferences, login);
            Login.setInstance((Login) MySharedPreferences.getObjectData(Login.sharedPreferences));
            initData();
        } else if (requestCode == 113) {
            EngoyFavourBean.setInstance((EngoyFavourBean) msg.obj);
            presenter.checkMercAccountStatus(Global.getMerchantId());
        } else if (requestCode == 123) {
            int code = ((BaseJson) msg.obj).getCode();
            // Any code other than 0 marks the account as not ok.
            MyApplication.getInstance().setOkEngoy(code == 0);
        } else if (requestCode == 139) {
            BankQryApply bean = (BankQryApply) msg.obj;
            // When the application status is "Y" and the login flag is still set, the flag is
            // cleared and saved first, so this dialog appears once per login. A missing bank name
            // falls back to a fixed label.
            if (bean.getData().getAppStatus().equals("Y") && Login.getInstance().isLogin()) {
                Login loginMsg = Login.getInstance();
                loginMsg.setLogin(false);
                MySharedPreferences.setData(Login.sharedPreferences, loginMsg);
                String bankName = bean.getData().getBankName();
                String bankCard = bean.getData().getBankCard();
                String msgStr = TextUtils.isEmpty(bankName) ? "平安银行  " + bankCard : bankName + "  " + bankCard;
                if (getCurrentActivity() == null) {
                    return;
                }
                ShowChangeSettleDialog dialog = new ShowChangeSettleDialog(getCurrentActivity());
                dialog.showYellowMsg(bean.getData().getBankIcon(), msgStr);
                dialog.setOnOkListener(s -> {
                    String url = Global.getMrcBankActSuc();
                    startActivity(new Intent(getActivity(), X5KnowledgeActivity.class)
                            .putExtra("title", "no").putExtra("url", url));
                });
            }
        } else if (requestCode == 85) {
            // Reply 85 registers this device's push id, with user type 2, 3 or 5 by role as in
            // initData. The user id is the login id for supplier stores and the store id
            // otherwise; an empty registration id skips the call.
            String registrationID = JPushInterface.getRegistrationID(mContext);
            if (!TextUtils.isEmpty(registrationID)) {
                UserDeviceDto userDeviceDto = new UserDeviceDto();
                userDeviceDto.setDeviceId(registrationID);
                userDeviceDto.setDeviceType("android");
                switch (Login.getInstance().getRole_name()) {
                    case "merch":
                        userDeviceDto.setUserType(2);
                        break;
                    case "store":
                        userDeviceDto.setUserType(3);
                        break;
                    case "storeMen":
                        userDeviceDto.setUserType(5);
                        break;
                }
                userDeviceDto.setRoleName(Login.getInstance().getRole_name());
                userDeviceDto.setUserId(Global.getStoreNature() == 3 ?Login.getInstance().getUser_id():Global.getStoreId());
                userDeviceDto.setUserName(Login.getInstance().getUser_name());
                loginPresenter.msgDeviceSave(userDeviceDto);
            }
        }
    }


    @Override
    public void onHttpError(int requestCode, String code, String error) {
        super.onHttpError(requestCode, code, error);
        // Every error stops the spinner and the loading view before the per-code handling.
        binding.swipeRefreshLayout.setRefreshing(false);
        dismissLoading();
        // Code "001" is checked before the request code, so it always broadcasts the failure and
        // skips the other branches.
        if (code.equals("001")) {
            mContext.sendBroadcast(new Intent().setAction("failed_user_info1556836891523338241"));
        } else if (requestCode == 123) {
            MyApplication.getInstance().setOkEngoy(false);
        } else if (requestCode == 139 && code.equals("400")) {
            Log.i(TAG, "onHttpError: " + error);
        } else if (requestCode == 113 || requestCode == 41) {
            Log.i(TAG, "onHttpError: " + error);
        } else if (147 == requestCode) {
            dismissLoading();
            // A 400 on the binding check is shown as the not-bound dialog with the server message;
            // other codes become a toast.
            if (code.equals("400")) {
                collection(false, error);
            } else {
                ToastUtils.show(error);
            }
        } else if (151 == requestCode) {
            // A failed tip fetch still shows any tips already in the list, such as the local one
            // from reply 35.
            addListTip();
        } else {
            ToastUtils.show(error);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The pending advance is cancelled, and the inspection-shown flag is reset so the optional
        // prompt can appear for the next fragment instance.
        if (mHandler != null) {
            mHandler.removeCallbacks(bannerRunnable);
            mHandler = null;
        }
        MyApplication.getInstance().setInspectionShow(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Auto-scroll stops while the page is hidden; onResume restarts it when there are two or
        // more tips.
        if (mHandler != null) mHandler.removeCallbacks(bannerRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (listTip.size() > 1) start();
    }

    private void collection(boolean isBind, String msg) {
        // Any reply that arrives after the activity is finishing or destroyed is dropped.
        if (getCurrentActivity() == null) {
            return;
        }
        if (isBind) {
            // Only the "扫码收款" title opens the receive screen; "二维码收款" opens the code-pay screen.
            if (payTitle.equals("扫码收款")) {
                startActivity(new Intent(getCurrentActivity(), ReceivePaymentActivity.class));
            } else {
                startActivity(new Intent(getCurrentActivity(), CodePayActivity.class));
            }
        } else {
            // An empty server message is replaced with a default telling the user to bind a
            // device.
            if (TextUtils.isEmpty(msg)) msg = "未绑定收款设备，先去绑定收款设备吧";
            // Clerks only get a confirm button, while other roles can jump to adding a terminal.
            if (Login.getInstance().getRole_name().equals("storeMen")) {
                ShowMessageDialog dialog = new ShowMessageDialog(getCurrentActivity());
                dialog.showYellowMsg("提示", msg, "确认");
                dialog.setOnOkListener(s -> {
                });
            } else {
                ShowMessageDialog dialog = new ShowMessageDialog(getCurrentActivity());
                dialog.showMsg("提示", msg, "取消", "绑终端");
                dialog.setOnOkListener(s -> startActivity(new Intent(getActivity(), AddEquipActivity.class)));
            }
        }
    }

    private void commitInfo() {
        if (getCurrentActivity() == null) {
            return;
        }
        ShowMessageDialog dialog = new ShowMessageDialog(getCurrentActivity());
        dialog.showYellowMsg("提示", "商户预留信息不完整，为避免影响使\n用，请补充信息。", "去补充");
        // When the update screen closes, its launcher calls refreshStoreInfo, which reloads the
        // page with the updated data.
        dialog.setOnOkListener(s ->
                commitInfoResultLauncher.launch(new Intent(getActivity(), UpdateInfoActivity.class)));
    }

    /**
     * 进件信息维护
     */
    private void commitInspectionInfo() {
        if (getCurrentActivity() == null) {
            return;
        }
        ShowMessageDialog dialog = new ShowMessageDialog(getCurrentActivity());
        dialog.showMsgCallBack("提示", "商户进件预留信息不完整，为避免影响使用，请补充信息。", "暂不处理", "立即处理");
        dialog.setDialogListener(new OnDialogListener() {
            @Override
            public void onCloseClick() {
                // Closing marks the prompt as shown, so refreshData does not offer the optional
                // prompt again until onDestroy clears the flag.
                MyApplication.getInstance().setInspectionShow(true);
            }

            @Override
            public void onOkClick() {
                gotoUpdateInspeciton();
            }
        });
    }

    private void commitInspectionInfoForce() {
        if (getCurrentActivity() == null) {
            return;
        }
        ShowMessageDialog dialog = new ShowMessageDialog(getCurrentActivity());
        // The forced variant has only the proceed button.
        dialog.showYellowMsg("提示", "商户进件预留信息不完整，为避免影响使用，请补充信息。", "立即处理");
        dialog.setOnOkListener(s -> gotoUpdateInspeciton());
    }

    private void gotoUpdateInspeciton() {
        Intent intent = new Intent(getActivity(), UpdateInspectionActivity.class);
        // On return, the launcher's callback re-queries store info and reloads the page.
        inspecitonResultLauncher.launch(intent);
    }

    /**
     * 新增滚动提示消息
     */
    private void addListTip() {
        if (listTip.size() > 0 && getCurrentActivity() != null) {
            binding.rllMsg.setVisibility(View.VISIBLE);
            // A new adapter is built on each call from the current tips, and the inspection
            // launcher is passed on so a tip tap can return through refreshStoreInfo.
            ViewPageNewAdapter adapterPage = new ViewPageNewAdapter(getCurrentActivity(), listTip);
            adapterPage.setInspecitonResultLauncher(inspecitonResultLauncher);
            binding.viewPager.setAdapter(adapterPage);
            // The pager starts at index size*5, e.g. 15 for three tips, not 0; auto-advance only
            // runs with two or more tips.
            binding.viewPager.setCurrentItem(listTip.size() * 5);
            if (listTip.size() > 1) start();
        } else {
            binding.rllMsg.setVisibility(View.GONE);
        }
    }

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("update_home".equals(action)) {
                //首页数据刷新
                refreshData();
            } else if ("unregisterReceiver".equals(action)) {
                // On the unregisterReceiver broadcast this receiver removes itself; after that no
                // action here is handled.
                if (mReceiver != null) mContext.unregisterReceiver(mReceiver);
            } else if ("BranchManage".equals(action)) {
                //分店推送
                presenter.refreshToken(Login.getInstance().getRefresh_token());
            } else if ("lampMsgClose".equals(action)) {
                binding.rllMsg.setVisibility(View.GONE);
                // Besides hiding the tip bar, the pending auto-advance is cancelled so it stops
                // scrolling hidden pages.
                if (mHandler != null) mHandler.removeCallbacks(bannerRunnable);

            } else if ("change_merchant_update".equals(action)) {
                // The same reset as pull-to-refresh, followed by the full role-based first load.
                bankActList.clear();
                bannerList.clear();
                listTip.clear();
                initData();
            } else if ("inspection_update".equals(action)) {
                //进件信息更新
                refreshStoreInfo();
            }
        }
    };

    /**
     * 重新查询店铺信息
     */
    private void refreshStoreInfo() {
        // The same role-based queries as initData, but type and userType are left as they are; the
        // replies call refreshData.
        showLoading();
        if ("store".equals(Login.getInstance().getRole_name())) {
            presenter.storeDetail(Login.getInstance().getUser_id());
        } else if ("storeMen".equals(Login.getInstance().getRole_name())) {
            String storeId = MySharedPreferences.getData("StoreId", "");
            presenter.storeDetail(storeId);
        } else {
            presenter.getStoreInfo("");
        }
    }

    private void start() {
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        // All pending callbacks are dropped first, so repeated calls keep a single advance chain
        // and do not speed it up.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(bannerRunnable, 6000);
    }

    private final Runnable bannerRunnable = new Runnable() {
        @Override
        public void run() {
            // Moves one page forward and schedules itself again; only removeCallbacks in onPause,
            // onDestroy, lampMsgClose or start breaks the loop.
            binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);
            mHandler.postDelayed(this, 6000);
        }
    };


    private void deviceDelete() {
        // Without a registration id, nothing is removed on the server.
        String registrationID = JPushInterface.getRegistrationID(mContext);
        if (!TextUtils.isEmpty(registrationID)) {
            loginPresenter.deviceDelete(registrationID);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is cached so getCurrentActivity can check its state before dialogs are shown.
        mActivity = getActivity();
    }

    private Activity getCurrentActivity() {
        // Returns null once the host is finishing or destroyed; dialog-showing methods bail out on
        // null.
        if (mActivity != null && !mActivity.isDestroyed() && !mActivity.isFinishing()) {
            return mActivity;
        } else {
            return null;
        }
    }
}
