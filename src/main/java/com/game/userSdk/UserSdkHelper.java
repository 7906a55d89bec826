package com.game.userSdk;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONObject;

/**
 * Holds one Lua callback handle for all responses; registering a new handle replaces and releases
 * the old one.
 */
public class UserSdkHelper {
    /**
     * Handle of the registered Lua callback; 0 means none is registered.
     */
    public static int mFunc = 0;

    public static void registerLuaFunc(final int func) {
        // Release the previous Lua handle before replacing it so the old function reference is not
        // kept alive.
        if(mFunc != 0) {
            Cocos2dxLuaJavaBridge.releaseLuaFunction(mFunc);
        }
        mFunc = func;
    }

    public static void onResponses(final JSONObject jsonObject) {
        // Lua may only be called on the GL thread; a response without a registered handle is dropped.
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                if(mFunc != 0) {
                    // The handle and the JSON text are both read when the runnable runs, not when
                    // it is posted. A handle registered in between receives the response.
                    Cocos2dxLuaJavaBridge.callLuaFunctionWithString(mFunc, jsonObject.toString());
                }
            }
        });
    }
}
