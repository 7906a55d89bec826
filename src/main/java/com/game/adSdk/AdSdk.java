/*
 * Ad bridge with no ad network behind it. Its lifecycle hooks are empty, and showAd answers every
 * request with the failure event. Events go as JSON to the single Lua function stored by
 * registerLuaFunc, and the call is posted to the GL thread where the Lua state runs.
 */
package com.game.adSdk;

import android.content.Intent;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class AdSdk {
    private static final String TAG = "AdSdk";

    /**
     * Lua function handle; 0 means none is registered, and events are then dropped.
     */
    public static int mFunc = 0;
    private static final int EVENT_AWARD_SUCCESS  = 1; // 激励广告领取成功
    private static final int EVENT_AWARD_FAIL  = 2; // 激励广告领取失败

    public static void onCreate(Bundle savedInstanceState) {
    }

    public static void onStart() {
    }

    public static void onStop() {
    }

    public static void onPause() {
    }

    public static void onResume() {
    }

    public static void onDestroy() {
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    /**
     * The previous handle is released before the new one is stored, so only one handle is held at
     * a time.
     */
    public static void registerLuaFunc(final int func) {
        if(mFunc != 0) {
            Cocos2dxLuaJavaBridge.releaseLuaFunction(mFunc);
        }
        mFunc = func;
    }


    public static void showAd(String data) {
        onEvent(EVENT_AWARD_FAIL); // no ad network in this build, so no reward can be given
    }

    /**
     * Wraps the code as {"event":2} for a failure; a JSONException leaves the object empty but it
     * is still sent.
     */
    private static  void onEvent(int event) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("event", event);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        onEvent(jsonObject);
    }


    private static  void onEvent(final JSONObject jsonObject) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // mFunc is read when the runnable runs, not when the event is made, so a handle
                // registered in between gets the event.
                if(mFunc != 0 ) {
                    Cocos2dxLuaJavaBridge.callLuaFunctionWithString(mFunc, jsonObject.toString());
                }
            }
        });
    }
}
