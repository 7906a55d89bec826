// Stand-in for the cocos2d-x engine's helper: it holds the running activity. There is no GL thread
// here, so runOnGLThread posts to the main looper.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxHelper {
    private static Activity sActivity = null;

    public static void init(final Activity activity) {
        sActivity = activity;
    }

    public static Activity getActivity() {
        return sActivity;
    }

    public static void runOnGLThread(final Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
