/*
 * Passes activity lifecycle events to the DCAgent analytics agent. onCreate sets debug and report
 * modes, and onResume and onPause hand it the current activity.
 */
package com.game.dataSdk;

import android.os.Bundle;

import com.dataeye.DCAgent;

import org.cocos2dx.lib.Cocos2dxHelper;

public class DataSdk {

    public static void onCreate(Bundle savedInstanceState) {
        // 关闭调试模式，正式发布时必须为false
        DCAgent.setDebugMode(false);
        // 设置上报时模式为2
        DCAgent.setReportMode(2);
    }

    /**
     * onResume and onPause must come in pairs, each given the same activity.
     */
    public static void onResume() {
        DCAgent.onResume(Cocos2dxHelper.getActivity());
    }

    public static void onPause() {
        DCAgent.onPause(Cocos2dxHelper.getActivity());
    }
}
