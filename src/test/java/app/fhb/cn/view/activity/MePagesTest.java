/*
 * Checks the About page and the address-change page end to end against the server. Each test signs
 * an account in, builds the page, lets settle wait for its requests, and then reads the views,
 * dialogs, toasts and started intents. Tests also change server.data() in place to steer later
 * replies, and read it afterwards to confirm what a submit stored. ShadowAnyGeocoder answers every
 * geocoder lookup with the addresses a test puts in its list, which is how address search finds a
 * result.
 */
package app.fhb.cn.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.fhb.cn.R;
import app.fhb.cn.ServerTest;
import app.fhb.cn.WeChatApp;
import app.fhb.cn.model.entity.StoreDetail;
import app.fhb.cn.view.activity.me.AboutActivity;
import app.fhb.cn.view.activity.me.AddressChangeActivity;
import app.fhb.cn.view.activity.me.AddressSearchActivity;
import app.fhb.cn.view.tencentx5.X5KnowledgeActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** About and address change, against the server stand-in. */
@Config(shadows = WeChatApp.ShadowAnyGeocoder.class)
public class MePagesTest extends ServerTest {

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * Pops the next started intent, so each call sees one new intent, or null if the page started
     * nothing since the last call.
     */
    private static Intent next(Activity page) {
        return shadowOf(page).getNextStartedActivity();
    }

    @Test
    public void aboutShowsTheAppVersionAndHotlineAndChecksForUpdates() {
        server.signIn("merch01");
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        settle();
        assertEquals("收银", text(about, R.id.tvAppName));
        assertEquals("版本号V1.0.0", text(about, R.id.tvVersion));
        assertTrue(text(about, R.id.tvPhone).contains("400-800-6688"));
        // The server's latest version 1.1.0 is above the app's 1.0.0, so a dialog offers it, and
        // confirming opens its download link.
        about.findViewById(R.id.rllUpdate).performClick();
        settle();
        assertEquals("发现新版本1.1.0", latestDialogMessage());
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("https://download.vendor.example/merchant-1.1.0.apk", next(about).getDataString());

        // Setting the server's latest version to 1.0.0, the same as the app's, makes the same
        // check end in a toast instead.
        server.data().getAsJsonObject("latestVersion").addProperty("versionNo", "1.0.0");
        about.findViewById(R.id.rllUpdate).performClick();
        settle();
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());

        about.findViewById(R.id.tvPhone).performClick();
        // Tapping the number only asks first; no dial intent is started until the dialog's
        // positive button is pressed.
        assertNull(next(about));
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("tel:400-800-6688", next(about).getDataString());

        about.findViewById(R.id.tvServiceAgreement).performClick();
        Intent agreement = next(about);
        assertEquals(X5KnowledgeActivity.class.getName(), agreement.getComponent().getClassName());
        // Both agreements open in X5KnowledgeActivity with a url extra that ends in the page name
        // and the deptId query.
        assertTrue(agreement.getStringExtra("url").endsWith("userAgreement?deptId=1556836891523338241"));
        about.findViewById(R.id.tvPrivacyAgreement).performClick();
        assertTrue(next(about).getStringExtra("url").endsWith("privacyAgreement?deptId=1556836891523338241"));
    }

    /**
     * Wraps the given JSON as the data field of a StoreDetail and passes it under the given extra
     * key. A null key passes nothing, and then the page finishes at once with a toast.
     */
    private AddressChangeActivity change(String extra, String json) {
        Intent intent = new Intent();
        if (extra != null) intent.putExtra(extra, new Gson().fromJson("{\"data\":" + json + "}", StoreDetail.class));
        return Robolectric.buildActivity(AddressChangeActivity.class, intent).setup().get();
    }

    @Test
    public void aStoreLoadsItsAddressAndTheChangeIsKeptByTheServer() {
        server.signIn("store01");
        AddressChangeActivity page = change("storeDetail", "{\"storeProvince\":\"440000\",\"storeProvinceName\":\"广东省\",\"storeCity\":\"440300\","
                + "\"storeCityName\":\"深圳市\",\"storeDistrict\":\"440305\",\"storeDistrictName\":\"南山区\",\"storeAddress\":\"南海大道2号\"}");
        assertEquals("广东省深圳市南山区", text(page, R.id.tvLocation));
        ((EditText) page.findViewById(R.id.tvLocationDetail)).setText("博彩大厦");
        page.findViewById(R.id.btnOk).performClick();
        settle();
        // The server rejects this detail address, so the page shows the server's message and stays
        // open.
        assertEquals("详细地址含敏感词", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        ((EditText) page.findViewById(R.id.tvLocationDetail)).setText("南海大道20号");
        page.findViewById(R.id.btnOk).performClick();
        settle();
        assertEquals("地址修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
        // The signed-in store is the second entry in stores. Its district code is still 440305,
        // the one from the loaded detail.
        JsonObject store = server.data().getAsJsonArray("stores").get(1).getAsJsonObject();
        assertEquals("南海大道20号", store.get("storeAddress").getAsString());
        assertEquals("440305", store.get("storeDistrict").getAsString());

        assertTrue(change(null, null).isFinishing());
        assertEquals("没有可修改地址信息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMerchantPicksAnAddressFoundBySearchAndSubmitsIt() {
        server.signIn("merch01");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        AddressChangeActivity page = Robolectric.buildActivity(AddressChangeActivity.class,
                new Intent().putExtra("mrcDetail", new Gson().fromJson("{\"data\":{\"merchantProvince\":\"440000\",\"merchantCity\":\"440300\","
                        + "\"merchantDistrict\":\"440305\",\"merchantProvinceName\":\"广东省\",\"merchantCityName\":\"深圳市\",\"merchantDistrictName\":\"南山区\","
                        + "\"merchantAddress\":\"科技园路1号\"}}", app.fhb.cn.model.entity.MrcDetail.class))).setup().get();
        assertEquals("科技园路1号", text(page, R.id.tvLocationDetail));
        page.findViewById(R.id.tvLocation).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking the location field starts AddressSearchActivity for a result. The same intent
        // is used below to build the search page and to deliver its result back.
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(AddressSearchActivity.class.getName(), pick.getComponent().getClassName());

        Address found = new Address(Locale.CHINA);
        found.setAdminArea("广东省");
        found.setLocality("深圳市");
        found.setSubLocality("福田区");
        found.setThoroughfare("福华路88号");
        found.setAddressLine(0, "广东省深圳市福田区福华路88号");
        found.setLatitude(22.53);
        found.setLongitude(114.05);
        WeChatApp.ShadowAnyGeocoder.addresses.clear();
        // The list is cleared first because it is static and shared by every test.
        WeChatApp.ShadowAnyGeocoder.addresses.add(found);
        AddressSearchActivity search = Robolectric.buildActivity(AddressSearchActivity.class, pick).setup().get();
        ((EditText) search.findViewById(R.id.etKeyword)).setText("福华路");
        search.findViewById(R.id.btnSearch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((LinearLayout) search.findViewById(R.id.llyList)).getChildAt(0).performClick();
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        // Province, city and district fill tvLocation, and the thoroughfare fills the detail
        // field.
        assertEquals("广东省深圳市福田区", text(page, R.id.tvLocation));
        assertEquals("福华路88号", text(page, R.id.tvLocationDetail));

        page.findViewById(R.id.btnOk).performClick();
        settle();
        assertTrue(page.isFinishing());
        JsonObject merchant = server.data().getAsJsonArray("merchants").get(0).getAsJsonObject();
        assertEquals("福华路88号", merchant.get("merchantAddress").getAsString());
        assertEquals("22.53", merchant.get("latitude").getAsString());
        // The submit stored the new detail address and latitude 22.53, while the district code is
        // still the one loaded with the merchant detail.
        assertEquals("440305", merchant.get("merchantDistrict").getAsString());
    }
}
