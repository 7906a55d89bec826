package com.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.provider.Settings;

import com.game.adSdk.AdSdk;
import com.game.userSdk.UserSdk;
import com.zqhy.sdk.platform.LehihiGameSDKApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: plays the host's part under Robolectric. It launches AppActivity through its lifecycle
 * and makes the calls the Lua scripts make; log lines ("Lua" is what reached a Lua function) and the
 * answers go to standard output. Run it with: mvn -B test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MemoryShadow.class)
public class Example {
    private static void idle() {
        // The stubbed GL thread posts to the main looper, so Lua responses only appear after this.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        System.out.println("== create, start, resume");
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();

        System.out.println("== UtilSdk");
        // A real device has an ANDROID_ID; Robolectric's has none until the host sets one.
        Settings.Secure.putString(controller.get().getContentResolver(), Settings.Secure.ANDROID_ID, "5f1e0c2a9b3d4e67");
        System.out.println("getDeviceInfo -> " + UtilSdk.getDeviceInfo() + ", isLuaInit -> " + UtilSdk.isLuaInit());
        UtilSdk.setClipboard("invite-42");
        UtilSdk.openUrl("https://example.com/news");
        // getNextStartedActivity consumes the intent, so each check sees only the latest start.
        System.out.println("started: " + shadowOf(controller.get()).getNextStartedActivity());
        System.out.println("getMemeryInfo -> " + UtilSdk.getMemeryInfo() + " KB");
        System.out.println("getWifiState -> " + UtilSdk.getWifiState());
        UtilSdk.joinQQGroup("key-7");
        System.out.println("started: " + shadowOf(controller.get()).getNextStartedActivity());

        System.out.println("== UserSdk");
        System.out.println("getInfo -> " + UserSdk.getInfo());
        // Handle 1 receives every UserSdk response from here on.
        UserSdk.registerLuaFunc(1);
        // Oper 1 is the login request.
        UserSdk.request("{\"oper\":1}");
        idle();
        // The stub SDK answers every pay with a failure of "unpaid".
        UserSdk.request("{\"oper\":3,\"productId\":1,\"userId\":101,\"name\":\"diamond\",\"price\":1,\"account\":1,\"serverId\":1}");
        System.out.println("-- the float window's switch-account button");
        // Fires the registered re-login callback, which sends Lua a new login on handle 1.
        LehihiGameSDKApi.getInstance().switchAccount();
        idle();
        UserSdk.reFreshGameData();
        UserSdk.exit();
        System.out.println("-- exit dialog: Continue");
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();

        System.out.println("== AdSdk");
        AdSdk.registerLuaFunc(2);
        AdSdk.showAd("{}");
        idle();

        System.out.println("== pause, stop, destroy");
        // Pause ends the analytics session; stop and destroy hide and then destroy the float
        // window.
        controller.pause().stop().destroy();
    }
}
