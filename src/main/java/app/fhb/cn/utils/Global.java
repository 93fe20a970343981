/*
 * Keeps the signed-in store for the session and gathers UI helpers shared by the screens. useStore
 * hands a store bean and its id to MyApplication, and the getters read them back through store().
 * They therefore report whatever setStoreMsg or setMrcInfo set last, and setMrcIndustryInfo
 * adjusts that current bean afterwards. The rest are separate helpers: home menu and H5 address
 * building, amount input and formatting, Glide image loading, gallery saving and bitmap encoding.
 */
package app.fhb.cn.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import app.fhb.cn.R;
import app.fhb.cn.application.Constant;
import app.fhb.cn.application.MyApplication;
import app.fhb.cn.model.database.MySharedPreferences;
import app.fhb.cn.model.entity.HomeMenu;
import app.fhb.cn.model.entity.Login;
import app.fhb.cn.model.entity.MrcDetail;
import app.fhb.cn.model.entity.StoreDetail;
import app.fhb.cn.model.entity.StoreInfo;
import app.fhb.cn.model.protocol.Api;
import app.fhb.cn.view.dialog.ShowMessageDialog;
import app.fhb.cn.view.dialog.popmenu.PopupMenuView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The signed-in store's state (kept in MyApplication for the session) and the UI helpers that
 * the screens share.
 */
public class Global {

    /** The WeChat client, registered once by MyApplication. */
    public static IWXAPI api;

    /**
     * Every store getter reads through here, so each call sees the bean last given to useStore.
     */
    private static StoreInfo.DataBean.StoreListBean store() {
        return MyApplication.getInstance().getStoreMsg();
    }

    /**
     * Read from MyApplication's own id rather than from the bean. useStore keeps the two equal,
     * and after setMrcInfo this is the merchant id.
     */
    public static String getStoreId() {
        return MyApplication.getInstance().getStoreId();
    }

    public static String getStoreNo() {
        return store().getStoreNo();
    }

    public static String getStoreName() {
        return store().getStoreName();
    }

    public static String getStoreAbbrName() {
        return store().getStoreAbbrName();
    }

    /** -1 merchant without a store, 0..2 stores, 3 supplier. */
    public static int getStoreNature() {
        return store().getStoreNature();
    }

    /** 1 pending review, 2 normal, 3 information incomplete. */
    public static int getStoreStatus() {
        return store().getStoreStatus();
    }

    /** 0 is a visitor (not yet real-named). */
    public static int getIsComplete() {
        return store().getIsComplete();
    }

    public static int getMercLevel() {
        return store().getMercLevel();
    }

    public static String getMerchantId() {
        return store().getMerchantId();
    }

    public static String getVirtualTerminalCode() {
        return store().getVirtualTerminalCode();
    }

    /** "1" the filing must be completed, "0" it may be, empty when nothing is asked. */
    public static String getInspectionForceSupply() {
        return store().getInspectionForceSupply();
    }

    /** Whether the store staff member holds the permission code (saved at login as "StoreMenAuth"). */
    public static boolean getStoreMenAuth(String auth) {
        // The saved value is a comma-separated list matched entry by entry. With "a,b" saved, "a"
        // matches but "ab" and " b" do not.
        return Arrays.asList(MySharedPreferences.getData("StoreMenAuth", "").split(",")).contains(auth);
    }

    /** Makes the store the current one for the session. */
    private static void useStore(StoreInfo.DataBean.StoreListBean bean) {
        // Bean and id are written together so that getStoreId and the bean getters describe the
        // same store.
        MyApplication.getInstance().setStoreMsg(bean);
        MyApplication.getInstance().setStoreId(bean.getStoreId());
    }

    public static void setStoreMsg(StoreInfo storeInfo, StoreInfo.DataBean.StoreListBean bean) {
        // A store entry without its own merchant id borrows the one from the StoreInfo that listed
        // it, so getMerchantId has a value for every chosen store.
        if (TextUtils.isEmpty(bean.getMerchantId())) {
            bean.setMerchantId(storeInfo.getData().getMerchantId());
        }
        useStore(bean);
    }

    public static void setStoreMsg(StoreDetail storeDetail) {
        // A reply without data leaves the current store as it was.
        if (storeDetail.getData() == null) {
            return;
        }
        useStore(storeDetail.getData());
    }

    /** A merchant without stores: the merchant itself stands as the store (nature -1). */
    public static void setMrcInfo(MrcDetail mrcDetail) {
        MrcDetail.DataBean data = mrcDetail.getData();
        StoreInfo.DataBean.StoreListBean bean = new StoreInfo.DataBean.StoreListBean();
        // The merchant id stands in as the store id, so getStoreId and requests keyed on a store
        // id use the merchant.
        bean.setStoreId(data.getMerchantId());
        bean.setStoreNo(data.getMerchantNo());
        bean.setStoreName(data.getMerchantName());
        bean.setStoreAbbrName(data.getMerchantAbbrName());
        bean.setStoreNature(-1);
        bean.setStoreStatus(data.getStatus());
        bean.setIsComplete(data.getIsComplete());
        bean.setMercLevel(data.getMercLevel());
        bean.setMerchantId(data.getMerchantId());
        bean.setVirtualTerminalCode(data.getVirtualTerminalCode());
        bean.setInspectionForceSupply(data.getInspectionForceSupply());
        bean.setInspectionRecordId(data.getInspectionRecordId());
        useStore(bean);
    }

    /** A supplier's store takes the merchant's level and filing state. */
    public static void setMrcIndustryInfo(MrcDetail mrcDetail) {
        MrcDetail.DataBean data = mrcDetail.getData();
        // Only these three values change on the current store. Because it writes through store(),
        // call it only once a store has been made current.
        store().setMercLevel(data.getMercLevel());
        store().setInspectionForceSupply(data.getInspectionForceSupply());
        store().setInspectionRecordId(data.getInspectionRecordId());
    }

    public static List<HomeMenu> setHomeMenu(String roleName) {
        List<String> names = new ArrayList<>();
        // Roles other than these three get no base entries. For example, "store" gives five
        // entries, or six when Constant.HAS_ACTION adds the activity entry at the end.
        if ("merch".equals(roleName)) {
            names.addAll(Arrays.asList("结算管理", "设备管理", "分店管理", "店员管理", "语音设置", "结算报表", "收银台测试"));
        } else if ("store".equals(roleName)) {
            names.addAll(Arrays.asList("设备管理", "店员管理", "语音设置", "结算报表", "收银台测试"));
        } else if ("storeMen".equals(roleName)) {
            names.addAll(Arrays.asList("设备管理", "语音设置"));
        }
        if (Constant.HAS_ACTION) {
            names.add("活动专区");
        }
        List<HomeMenu> menus = new ArrayList<>();
        for (String name : names) {
            // Each name becomes one HomeMenu, in the same order as the list above.
            menus.add(new HomeMenu(name));
        }
        return menus;
    }

    /** The notice for a visitor or a store still under review. */
    public static void isTourist(Activity activity) {
        // No dialog is shown for a missing activity or for one that is already finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // A getIsComplete of 0 picks the visitor message; any other value picks the under-review
        // message.
        String msg = getIsComplete() == 0 ? "您当前为游客身份，完成实名认证后即可使用该功能" : "您的资料正在审核中，审核通过后即可使用该功能";
        new ShowMessageDialog(activity).showMsg("提示", msg);
    }

    public static String moreAction() {
        // These three addresses read the token and the store id at call time. A URL built before
        // login or before a store is chosen carries whatever was current then.
        return Api.H5_Flow_Base_Url + "activityList?token=" + Login.getInstance().getAccess_token() + "&storeId=" + getStoreId();
    }

    public static String getActivityDetail(String id) {
        return Api.H5_Flow_Base_Url + "activityDetail?id=" + id + "&token=" + Login.getInstance().getAccess_token() + "&storeId=" + getStoreId();
    }

    public static String getMrcBankActSuc() {
        return Api.H5_Merch_Base_Url + "bankActSuccess?token=" + Login.getInstance().getAccess_token() + "&storeId=" + getStoreId();
    }

    public static PopupMenuView setPopupMenu(Context context) {
        return new PopupMenuView(context, "二维码收款", "扫码收款", "扫码核销");
    }

    public static void hideSoftInputFromWindow(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view only supplies its window's token; flag 0 hides the keyboard without any extra
        // condition.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }

    public static void callPhone(Context context, String phone) {
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Needed when the context is not an Activity, such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Lets the field take at most the given number of decimals. */
    public static void formatEditText(EditText editText, int decimals) {
        editText.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            // Rebuilds the text as it would read after the edit, with dest from dstart to dend
            // replaced by the new source.
            String text = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
            int point = text.indexOf('.');
            // Counts the digits after the point beyond the limit. With 2 decimals, typing 4 after
            // 1.23 gives 1.234 and excess 1, so the 4 is dropped. Pasting 567 after 1.2 gives
            // excess 2, keeping only 5 for 1.25. Returning null accepts the edit unchanged.
            int excess = point < 0 ? 0 : text.length() - point - 1 - decimals;
            // the surplus decimals are the end of what is typed or set, which is cut to fit
            return excess > 0 ? source.subSequence(start, Math.max(start, end - excess)) : null;
        }});
    }

    /** An amount: digits without a needless leading zero, with at most two decimals. */
    public static boolean isNumber(String text) {
        // For example, 0, 12 and 3.5 pass, while 012, 1. and 1.234 fail; null gives false.
        return text != null && text.matches("(0|[1-9]\\d*)(\\.\\d{1,2})?");
    }

    /** Types one keypad key into the amount field. */
    public static void setMoney(EditText editText, String key) {
        String money = editText.getText().toString();
        // A second point is ignored, and a point on an empty field becomes 0., so the amount never
        // starts with a bare point.
        if (".".equals(key)) {
            if (money.contains(".")) {
                return;
            }
            money = money.isEmpty() ? "0." : money + ".";
        } else if ("0".equals(money)) {
            money = key;
        } else {
            money = money + key;
        }
        // The whole text is set again, which passes through any filters the field carries, such as
        // the one from formatEditText.
        editText.setText(money);
    }

    public static String getDoubleMoney(double money) {
        // Formats to two decimals with rounding, and Locale.CHINA keeps the point as the
        // separator: 5 gives 5.00 and 3.456 gives 3.46.
        return String.format(Locale.CHINA, "%.2f", money);
    }

    public static void setCircleImg(String url, int size, ImageView imageView) {
        // override(size) loads the image at size by size pixels before the circle crop; the logo
        // stands in while loading and on failure.
        Glide.with(imageView).load(url).override(size).transform(new CircleCrop())
                .placeholder(R.mipmap.hf_logo).error(R.mipmap.hf_logo).into(imageView);
    }

    public static void setAdImg(String url, ImageView imageView) {
        Glide.with(imageView).load(url).placeholder(R.mipmap.hf_logo).error(R.mipmap.hf_logo).into(imageView);
    }

    public static void setAdRotationImg(String url, ImageView imageView) {
        // Unlike the other two loaders, this one has no placeholder or error image; the corners
        // are 20 pixels.
        Glide.with(imageView).load(url).transform(new RoundedCorners(20)).into(imageView);
    }

    public static void setBannerRadius(BGABanner banner, int radius) {
        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The rounded rectangle covers the banner's full current size and is recomputed
                // whenever the outline is asked for.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without clipping to the outline, the outline would only shape the shadow, not the drawn
        // content.
        banner.setClipToOutline(true);
    }

    /** A new gallery entry for a picture, named by its prefix and the time. */
    public static Uri newGalleryImage(Context context, String prefix, String type) {
        ContentValues values = new ContentValues();
        // The name joins the prefix, the current milliseconds and the type, such as code_ followed
        // by the time and .png; the insert result is returned as is.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, prefix + System.currentTimeMillis() + "." + type);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/" + type);
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /** Saves the picture to the gallery. */
    public static void saveCodeImage(Context context, Bitmap bitmap) {
        Uri uri = newGalleryImage(context, "code_", "png");
        // Try-with-resources closes the stream after writing; any exception while opening or
        // writing shows the failure toast instead.
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            ToastUtils.show("图片已保存到相册");
        } catch (Exception e) {
            ToastUtils.show("保存失败");
        }
    }

    public static byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Compression comes first because a recycled bitmap can no longer be read.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (needRecycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }

    public static String buildTransaction(String type) {
        // Returns the type followed by the current milliseconds; two calls with the same type in
        // the same millisecond return equal strings.
        return type + System.currentTimeMillis();
    }
}
