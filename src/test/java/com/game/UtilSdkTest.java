/*
 * Checks UtilSdk's static helpers against a launched AppActivity. Robolectric shadows set the
 * telephony, Wi-Fi, settings, package, clipboard and activity-start state, and each test then
 * reads back the JSON, intent or number the helper produced. Because launch() runs before every
 * test, each test starts from a newly set-up activity.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class UtilSdkTest {
    private AppActivity activity;
    private Application app;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        app = activity.getApplication();
    }

    /**
     * Returns the shadow of the activity's TelephonyManager, through which tests set the IMEI and
     * whether the phone-state permission is held.
     */
    private ShadowTelephonyManager telephony() {
        return shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE));
    }

    @Test
    public void deviceInfoComesFromTheDeviceAndTheManifest() throws Exception {
        // When the telephony device id is set, it is the first source and wins.
        telephony().setDeviceId("imei-1");
        JSONObject info = new JSONObject(UtilSdk.getDeviceInfo());
        assertEquals("imei-1", info.getString("deviceId"));
        assertEquals(Build.VERSION.RELEASE, info.getString("versionRelease"));
        assertEquals(Build.MODEL, info.getString("model"));
        // The versionCode 1 and versionName "1.0" are what the package manager reports for the
        // test app's package.
        assertEquals(1, info.getInt("versionCode"));
        assertEquals("1.0", info.getString("versionName"));
        // isLuaInit reports true once getDeviceInfo has run.
        assertTrue(UtilSdk.isLuaInit());
    }

    @Test
    public void deviceIdFallsBackToMacThenAndroidIdAndNullOnException() throws Exception {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        android.net.wifi.WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setMacAddress("aa:bb:cc:dd:ee:ff");
        shadowOf(wifi).setConnectionInfo(wifiInfo);
        // No telephony id is set in this test, so the Wi-Fi MAC is the first usable source.
        assertEquals("aa:bb:cc:dd:ee:ff", new JSONObject(UtilSdk.getDeviceInfo()).getString("deviceId"));

        // Android 6 and later hand apps this placeholder instead of the MAC.
        shadowOf(wifiInfo).setMacAddress("02:00:00:00:00:00");
        shadowOf(wifi).setConnectionInfo(wifiInfo);
        // With the placeholder MAC rejected, the id falls through to ANDROID_ID.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "android-id-1");
        assertEquals("android-id-1", new JSONObject(UtilSdk.getDeviceInfo()).getString("deviceId"));

        // Without the phone-state permission getDeviceId() throws; the fallbacks still run.
        telephony().setDeviceId("imei-1");
        telephony().setReadPhoneStatePermission(false);
        assertEquals("android-id-1", new JSONObject(UtilSdk.getDeviceInfo()).getString("deviceId"));

        // Once the app's own package is gone, the package lookup fails and getDeviceInfo returns
        // null instead of throwing. isLuaInit still reports true afterwards.
        shadowOf(app.getPackageManager()).removePackage(app.getPackageName());
        assertNull(UtilSdk.getDeviceInfo());
        assertTrue(UtilSdk.isLuaInit());
    }

    @Test
    public void setClipboardPutsTheTextOnTheClipboard() {
        UtilSdk.setClipboard("invite-42");
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text is read from the first item of the primary clip.
        assertEquals("invite-42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void openUrlStartsAViewIntent() {
        // openUrl starts a VIEW intent on the activity, with the URL as its data.
        UtilSdk.openUrl("https://example.com/news");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/news", intent.getDataString());
    }

    @Test
    @Config(shadows = MemoryShadow.class)
    public void memoryIsTheTotalPrivateDirty() {
        assertEquals(1234f, UtilSdk.getMemeryInfo(), 0f);
    }

    @Test
    public void wifiStateIsTheManagersConstant() {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // The returned value is the WifiManager state constant itself, checked for disabled and
        // then enabled.
        wifi.setWifiEnabled(false);
        assertEquals(WifiManager.WIFI_STATE_DISABLED, UtilSdk.getWifiState());
        wifi.setWifiEnabled(true);
        assertEquals(WifiManager.WIFI_STATE_ENABLED, UtilSdk.getWifiState());
    }

    @Test
    public void joinQQGroupStartsTheGroupIntentAndSwallowsNoHandler() {
        UtilSdk.joinQQGroup("key-7");
        // No action is set: Android matches an action-less intent against QQ's VIEW filter by its data.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The group key sits at the end of a percent-encoded URL parameter, where "%26k%3D" is the
        // encoded form of "&k=".
        assertTrue(intent.getDataString().startsWith("mqqopensdkapi://bizAgent/qm/qr?url="));
        assertTrue(intent.getDataString().endsWith("%26k%3Dkey-7"));
        // FLAG_ACTIVITY_NEW_TASK is set on the intent.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // With activity checking on, Robolectric throws ActivityNotFoundException when no activity
        // resolves the intent. joinQQGroup catches this, so the test goes on and nothing is
        // recorded as started.
        shadowOf(app).checkActivities(true);
        UtilSdk.joinQQGroup("key-8");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
