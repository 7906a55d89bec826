/*
 * Connects Lua requests to LehihiGameSDKApi. onCreate runs init, request routes oper 1 to login
 * and oper 3 to pay, and a successful login stores the token in mToken for later payments and
 * reports back through UserSdkHelper.onResponses. The floating window follows the activity: it is
 * shown on resume, hidden on stop and destroyed on destroy. Login failure and cancel, payment
 * outcomes and exit choices are only logged and never reach Lua.
 */
package com.game.userSdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.zqhy.sdk.callback.ExitCallBack;
import com.zqhy.sdk.callback.GameDataReFreshCallBack;
import com.zqhy.sdk.callback.InitCallBack;
import com.zqhy.sdk.callback.LocalExitCallBack;
import com.zqhy.sdk.callback.LoginCallBack;
import com.zqhy.sdk.callback.PayCallBack;
import com.zqhy.sdk.callback.ReLoginCallBack;
import com.zqhy.sdk.model.GameDataParams;
import com.zqhy.sdk.model.PayParams;
import com.zqhy.sdk.platform.LehihiGameSDKApi;
import com.zqhy.sdk.ui.FloatWindowManager;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONException;
import org.json.JSONObject;

public class UserSdk {
    private static final String TAG = "UserSdk";
    /**
     * Reported to Lua by getInfo.
     */
    private static final String channel = "lehihi";
    public static final int CHANNEL_LEHIHI = 11;
    public static final int PAY_CHANNEL_LEHIHI = 15;

    /**
     * Stays "" until the first login succeeds; a payment started before that sends an empty token.
     */
    private static String mToken = "";

    private static final int APP_PID = 0; //应用pid
    private static final String APP_KEY = "YOUR_APP_KEY";
    private static final int payChannel = 15; //int 乐嗨嗨

    //重新登录
    static ReLoginCallBack reLoginCallBack = new ReLoginCallBack() {
        @Override
        public void onReLogin() {
            // An account switch starts a new login, and its success is reported to Lua the same
            // way as the first login.
            UserSdk.login();
        }
    };

    //游戏内退出界面
    static LocalExitCallBack localExitCallBack = new LocalExitCallBack() {
        @Override
        public void onLocalExit() {
            Log.e(TAG, "onLocalExit");
            Activity activity = Cocos2dxHelper.getActivity();

            // finish() closes the activity, and killProcess then ends the whole process, including
            // the native engine.
            activity.finish();
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    };

    /**
     * Loggers are turned on before init so that init's own output is logged.
     */
    public static void onCreate(Bundle savedInstanceState) {
        //设置日志输出
       LehihiGameSDKApi.getInstance().setLogger(true);
        LehihiGameSDKApi.getInstance().setFloatWindowLogger(true);
        init();
    }

    public static void onStart() {

    }

    public static  void onRestart() {
    }
    public static void onResume() {
        Activity activity = Cocos2dxHelper.getActivity();
        // The float window instance is taken from the application context, so the same manager is
        // reached from onResume, onStop and onDestroy.
        FloatWindowManager.getInstance(activity.getApplicationContext()).showFloat();
    }
    public static void onPause() {

    }
    public static void onStop() {
        Activity activity = Cocos2dxHelper.getActivity();
        FloatWindowManager.getInstance(activity.getApplicationContext()).hideFloat();
    }

    public static void onDestroy() {
        Activity activity = Cocos2dxHelper.getActivity();
        FloatWindowManager.getInstance(activity.getApplicationContext()).destroyFloat();
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public static void onNewIntent(Intent intent) {

    }

    /**
     * Returns {"channel":"lehihi","payChannel":15}, or "" if the JSON cannot be built.
     */
    public static String getInfo() {
        String jsonStr = "";
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("channel", channel);
            jsonObj.put("payChannel", PAY_CHANNEL_LEHIHI);
            jsonStr = jsonObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonStr;
    }


    public static void  registerLuaFunc(final int func) {
        // The handle is kept by UserSdkHelper, which also sends responses to it.
        UserSdkHelper.registerLuaFunc(func);
    }

    /**
     * Example: {"oper":1} starts a login, and {"oper":3,…} starts a payment with the same object.
     * A missing or non-integer "oper", or bad JSON, is only logged, and any other oper value is
     * ignored.
     */
    public static void request(String data) {
        Log.d(TAG, "request:"+data);

        try {
            JSONObject jsonObject = new JSONObject(data);
            //操作码 1：登录 3：充值
            int oper = jsonObject.getInt("oper");

            switch(oper){
                case 1:
                    UserSdk.login();
                    break;
                case 3:
                    UserSdk.pay(jsonObject);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 初始化游戏
    public static void init(){
        // Needs a live activity. On success it registers the account-switch callback; on failure
        // it only logs, and Lua is not told.
        Activity activity = Cocos2dxHelper.getActivity();

        LehihiGameSDKApi.getInstance().init(activity, APP_PID, APP_KEY, new InitCallBack() {
            @Override
            public void onInitSuccess() {
                Log.e(TAG, "init Success");
                //设置切换账号按钮回调（可选）
                LehihiGameSDKApi.getInstance().registerReLoginCallBack(reLoginCallBack);
            }

            @Override
            public void onInitFailure(String message) {
                Log.e(TAG, "init failure");
                Log.e(TAG, "message:" + message);
            }
        });
    }
    // 登录
    public static void login() {
        // The SDK login runs on the UI thread. Only success sends a response to Lua; failure and
        // cancel are only logged.
        Activity activity = Cocos2dxHelper.getActivity();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Activity activity = Cocos2dxHelper.getActivity();

                LehihiGameSDKApi.getInstance().login(activity, new LoginCallBack() {
                    @Override
                    public void onLoginSuccess(String uid, String username, String token) {
                        Log.e(TAG, "onLoginSuccess");
                        // The token is stored before the response, so a payment that Lua starts
                        // right after it already has the token.
                        mToken = token;
                        respLoginSuccess(username, token);
                    }

                    @Override
                    public void onLoginFailure(String message) {
                        Log.e(TAG, "onLoginFailure message:" + message);
                    }

                    @Override
                    public void onLoginCancel() {
                        Log.e(TAG, "onLoginCancel");
                    }
                });
            }
        });

    }

    //充值js = {oper = 3, productId = 1, userId = 101, name = "diamond", price = 1, account = 1, serverId = 1}
    public static void pay(final JSONObject data) {

        // Reads productId, account, userId, price and name; org.json's getString also turns
        // numbers into strings. With the sample above, extendsinfo is
        // {"productId":"1","account":"1"} and amount is 1.0f. A missing key throws JSONException
        // before the SDK is called, so no payment starts.
        Activity activity = Cocos2dxHelper.getActivity();

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject extendsinfo = new JSONObject();
                    extendsinfo.put("productId", data.getString("productId"));
                    extendsinfo.put("account", data.getString("account"));
                    //充值接口
                    PayParams payParams = new PayParams();
                    //透传参数，最终回调服务器通知中返回，如果为空，通知中则不返回该参数
                    payParams.extendsinfo = extendsinfo.toString();
                    payParams.username = data.getString("userId");
                    payParams.token = mToken;
                    // account is used both as the role id and inside the extendsinfo pass-through.
                    payParams.role_id = data.getString("account");

                    // Server id and server name are fixed to "1" here, whatever serverId the
                    // request contains.
                    payParams.serverid = "1"; //渠道服id 无则" + 0
                    payParams.amount = (float)data.getDouble("price");
                    payParams.product_name = data.getString("name");
                    payParams.servername = "1";
                    Activity activity = Cocos2dxHelper.getActivity();
                    LehihiGameSDKApi.getInstance().pay(activity, payParams, new PayCallBack() {
                        @Override
                        public void onPaySuccess(String message) {
                            Log.e(TAG, "onPaySuccess message:" + message);
                        }

                        @Override
                        public void onPayFailure(String message) {
                            Log.e(TAG, "onPayFailure message:" + message);
                        }

                        @Override
                        public void onPayCancel() {
                            Log.e(TAG, "onPayCancel");
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //退出
    public static void exit() {

        // Not posted to the UI thread, so the caller's thread must be one the SDK can show its
        // exit dialog from. Only onExit closes the app; continue and cancel are only logged.
        Activity activity = Cocos2dxHelper.getActivity();
        final int orientation = 1;//游戏内退出框
        LehihiGameSDKApi.getInstance().exit(activity, orientation, new ExitCallBack() {
            @Override
            public void onExit() {
                Log.e(TAG, "onExit");
                Activity activity = Cocos2dxHelper.getActivity();

                activity.finish();
                android.os.Process.killProcess(android.os.Process.myPid());
            }

            @Override
            public void onContinueGame() {
                Log.e(TAG, "onContinueGame");
            }

            @Override
            public void onCancel() {
                Log.e(TAG, "onCancel");
            }
        }, null);
    }

    //数据支持上传接口
    public static void reFreshGameData() {

        //数据通报接口，务必在成功创建角色、角色升级时调用测试环境
        GameDataParams gdp = new GameDataParams();
        // Every field is a fixed literal here: op 1, level 99, role id 0 and empty user name and
        // token. Success is logged and failure is ignored.
        gdp.setUsername("");
        gdp.setToken("");
        gdp.setServerid(1); //渠道服id 无则" + 0
        gdp.setServername("SDK测试服");
        gdp.setRole_id(0L); //创角或升级时 填写角色id
        gdp.setRole_name("SDK测试用户名"); //创角或升级时 填写角色名
        gdp.setOp(1); //1：创建角色 2：角色升级
        gdp.setGame_level(99);

        Activity activity = Cocos2dxHelper.getActivity();

        LehihiGameSDKApi.getInstance().reFreshGameData(activity, gdp, new GameDataReFreshCallBack() {
            @Override
            public void reFreshOk() {
                Log.e(TAG, "reFreshGameData Ok !");
            }

            @Override
            public void reFreshFailure(String message) {

            }
        });
    }

    /**
     * Produces {"oper":1,"status":0,"channelId":11,"token":"{\"username\":…,\"token\":…}"}. The
     * token object is embedded as a string, so Lua has to decode it a second time.
     */
    private static void respLoginSuccess(String username, String token) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("oper", 1);
            jsonObject.put("status", 0);
            jsonObject.put("channelId", CHANNEL_LEHIHI);
            JSONObject tokenJson = new JSONObject();
            tokenJson.put("username", username);
            tokenJson.put("token", token);
            jsonObject.put("token", tokenJson.toString());
            UserSdkHelper.onResponses(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same shape as a success response, but with status 1 and no token field.
     */
    private static void respLoginFail() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("oper", 1);
            jsonObject.put("status", 1);
            jsonObject.put("channelId", CHANNEL_LEHIHI);
            UserSdkHelper.onResponses(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
