package app.fhb.cn;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import android.widget.TextView;

import app.fhb.cn.application.Constant;
import app.fhb.cn.server.VendorServer;
import app.fhb.cn.view.activity.MainActivity;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Starts the server stand-in for each test and waits for the app's replies. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    protected VendorServer server;
    protected MainActivity main;
    private ActivityController<MainActivity> controller;

    @Before
    public void startServer() throws IOException {
        server = VendorServer.start();
        Constant.HAS_ACTION = false;
    }

    @After
    public void stopServer() throws IOException {
        server.stop();
    }

    /** Signs the account in and opens the launcher, once its replies have arrived. */
    protected MainActivity open(String account) {
        if (controller != null) controller.pause().stop().destroy();
        server.signIn(account);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        settle();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what earlier pages started is not this page's
        }
        return main;
    }

    protected String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    protected int visibility(int id) {
        return main.findViewById(id).getVisibility();
    }

    /** Runs the main looper until no request has reached the server for a while. */
    protected void settle() {
        int seen = -1;
        for (int stable = 0, i = 0; stable < 12 && i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            int count = server.requests.size();
            stable = count == seen ? stable + 1 : 0;
            seen = count;
            sleep();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sleep() {
        try {
            Thread.sleep(25);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Presses a button (DialogInterface.BUTTON_*) of the latest dialog. */
    protected static void pressDialog(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String latestDialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
    }
}
