// Stand-in for the cocos2d-x Lua-Java bridge, in place of the Lua VM: what would reach a Lua
// function is logged under the tag "Lua", where a test or the example reads it.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
    private static final String TAG = "Lua";

    public static int callLuaFunctionWithString(int luaFunctionId, String value) {
        Log.d(TAG, "call " + luaFunctionId + ": " + value);
        return 0;
    }

    public static int releaseLuaFunction(int luaFunctionId) {
        Log.d(TAG, "release " + luaFunctionId);
        return 0;
    }
}
