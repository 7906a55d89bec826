/*
 * Static helpers that Lua code calls: a device-info JSON, clipboard writes, opening a URL, this
 * process's memory use, the Wi-Fi state, and an intent for a custom-scheme URI built from a key.
 * Calls that start activities or touch the clipboard are posted with runOnUiThread, so they return
 * before the work is done. getDeviceInfo also sets bLuaInit, which isLuaInit reads.
 */
package com.game;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONObject;

public class UtilSdk {
    private static final String TAG = "[Utils]";

    /**
     * Stays false until getDeviceInfo is first called; nothing sets it back.
     */
    private static boolean bLuaInit = false;

    public static boolean isLuaInit() {
        return bLuaInit;
    }

    /**
     * Returns a JSON string such as
     * {"deviceId":"…","versionRelease":"…","model":"…","versionCode":12,"versionName":"1.2"}, or
     * null if any step throws, for example when there is no activity or the package lookup fails.
     * The flag is set first, so it turns true even when the result is null.
     */
    public static String getDeviceInfo() {
        bLuaInit = true;

        String str = null;
        try {
            JSONObject jsonObject = new JSONObject();
            Activity activity = Cocos2dxHelper.getActivity();

            // getDeviceId() throws without the phone-state permission (and always on Android 10 or
            // later); the id then stays null and the fallbacks below run.
            TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
            String deviceId = null;
            try {
                // Only SecurityException is caught here; any other exception reaches the outer
                // catch and the whole result becomes null.
                deviceId = tm.getDeviceId();
            } catch (SecurityException e) {
            }

            // Fallback order is telephony id, then Wi-Fi MAC, then ANDROID_ID; each step runs only
            // when the previous one gave null or "" (or, for the MAC, the placeholder that Android 6
            // and later return to apps).
            if (TextUtils.isEmpty(deviceId)){
                WifiManager wifi = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                deviceId = wifi.getConnectionInfo().getMacAddress();
            }

            if (TextUtils.isEmpty(deviceId) || "02:00:00:00:00:00".equals(deviceId)){
                deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
            }

            // If every fallback gave null, Android's JSONObject.put with a null value removes the
            // key, so "deviceId" is then missing rather than null.
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("versionRelease", Build.VERSION.RELEASE);
            jsonObject.put("model", Build.MODEL);


            PackageManager packageManager = activity.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(activity.getPackageName(), 0);
            // The int versionCode field is used, so only the low 32 bits of a long version code
            // are reported.
            jsonObject.put("versionCode", packageInfo.versionCode);
            jsonObject.put("versionName", packageInfo.versionName);

            str = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * The same string is used as the clip label and the clip text; the clipboard is written later
     * on the UI thread.
     */
    public static void setClipboard(final String s) {
        Log.d(TAG, "setClipboard:"+s);
        final Activity activity = Cocos2dxHelper.getActivity();

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ClipboardManager clipboardManager = (ClipboardManager) Cocos2dxHelper.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setPrimaryClip(ClipData.newPlainText(s, s));
            }
        });
    }

    public static void openUrl(final String url) {
        Log.d(TAG, "openUrl:"+url);
        Activity activity = Cocos2dxHelper.getActivity();

        // startActivity is posted to the UI thread; a URL that no app handles is only logged there.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri uri = Uri.parse(url);
                intent.setData(uri);
                try {
                    Cocos2dxHelper.getActivity().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * getProcessMemoryInfo returns one entry per pid passed in, so index 0 is this process. The
     * value is private dirty memory in kilobytes, widened from int to float.
     */
    public static float getMemeryInfo() {
        ActivityManager activityManager = (ActivityManager) Cocos2dxActivity.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        int pid = android.os.Process.myPid();

        android.os.Debug.MemoryInfo[] memoryInfoArray = activityManager.getProcessMemoryInfo(new int[]{pid});
        return memoryInfoArray[0].getTotalPrivateDirty();
    }

    /**
     * Returns 0 when no WifiManager is available; otherwise it returns one of WifiManager's
     * WIFI_STATE_* constants.
     */
    public static int getWifiState() {
        int state = 0;
        Context context = Cocos2dxActivity.getContext();
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null)
        {
            state = wifiManager.getWifiState();
        }
        return state;
    }

    public static void joinQQGroup(final String key) {
        Log.d(TAG, "joinQQGroup:" + key);
        Activity activity = Cocos2dxHelper.getActivity();
        activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent();
                    // The key is appended as given, without URL encoding, to the end of the fixed
                    // URI.
                    intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
                    // 此Flag可根据具体产品需要自定义，如设置，则在加群界面按返回，返回手Q主界面，不设置，按返回会返回到呼起产品界面
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        Cocos2dxHelper.getActivity().startActivity(intent);
                    } catch (Exception e) {
                        // 未安装手Q或安装的版本不支持
                        e.printStackTrace();
                    }
                }
        });
    }
}
