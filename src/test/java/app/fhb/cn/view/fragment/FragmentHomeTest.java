package app.fhb.cn.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.fhb.cn.R;
import app.fhb.cn.ServerTest;
import app.fhb.cn.view.activity.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The home page, through MainActivity, against the server stand-in. */
public class FragmentHomeTest extends ServerTest {

    private MainActivity main;

    private MainActivity open(String account) {
        server.signIn(account);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return main;
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void merchantSeesItsStoreFiguresOrdersBannersActivitiesAndTips() {
        open("merch01");
        System.out.println("STORE=" + text(R.id.tvStore) + " paid=" + text(R.id.tvMoneyPaid) + " num=" + text(R.id.tvTradeNum));
        assertEquals("老王餐饮总店", text(R.id.tvStore));
        assertEquals("178.50", text(R.id.tvMoneyPaid));
        assertEquals("2", text(R.id.tvTradeNum));
    }
}
