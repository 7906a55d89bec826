// Small replacement for the DataEye analytics agent (its server can't be had here): it keeps the
// settings and measures sessions, and logs them instead of reporting them.
package com.dataeye;

import android.app.Activity;
import android.os.SystemClock;
import android.util.Log;

public class DCAgent {
    private static final String TAG = "DCAgent";
    private static boolean debugMode = false;
    private static int reportMode = 0;
    private static long sessionStart = -1;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
        Log.d(TAG, "debug mode " + debugMode);
    }

    public static void setReportMode(int mode) {
        reportMode = mode;
        Log.d(TAG, "report mode " + reportMode);
    }

    public static void onResume(Activity activity) {
        sessionStart = SystemClock.elapsedRealtime();
        Log.d(TAG, "session started: " + activity.getLocalClassName());
    }

    public static void onPause(Activity activity) {
        if (sessionStart < 0) {
            return;
        }
        Log.d(TAG, "session ended: " + activity.getLocalClassName() + ", "
                + (SystemClock.elapsedRealtime() - sessionStart) + " ms");
        sessionStart = -1;
    }
}
