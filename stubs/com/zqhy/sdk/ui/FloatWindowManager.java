// Stand-in for the channel SDK's float window (not rebuilt here): it keeps a shown / hidden /
// destroyed state and logs it under the tag "FloatWindow" while the SDK's float-window logger is on.
package com.zqhy.sdk.ui;

import android.content.Context;
import android.util.Log;

public class FloatWindowManager {
    private static FloatWindowManager instance;
    public static boolean logger = false;

    private String state = "none";

    public static FloatWindowManager getInstance(Context context) {
        if (instance == null) {
            instance = new FloatWindowManager();
        }
        return instance;
    }

    private void setState(String newState) {
        state = newState;
        if (logger) {
            Log.d("FloatWindow", state);
        }
    }

    public void showFloat() {
        setState("shown");
    }

    public void hideFloat() {
        setState("hidden");
    }

    public void destroyFloat() {
        setState("destroyed");
    }
}
