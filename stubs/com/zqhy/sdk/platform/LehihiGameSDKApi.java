// Stand-in for the channel's sign-in and billing SDK (not rebuilt here). init always succeeds,
// login signs in a guest account with a fresh token, pay answers unpaid, exit shows a plain dialog,
// and switchAccount() does what the float window's switch-account button does. Calls are logged
// under the tag "LehihiGameSDK".
package com.zqhy.sdk.platform;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.zqhy.sdk.ui.FloatWindowManager;

import java.util.UUID;

public class LehihiGameSDKApi {
    private static final String TAG = "LehihiGameSDK";
    private static final LehihiGameSDKApi INSTANCE = new LehihiGameSDKApi();

    private boolean logger = false;
    private ReLoginCallBack reLoginCallBack;
    private int guests = 0;

    public static LehihiGameSDKApi getInstance() {
        return INSTANCE;
    }

    private void log(String msg) {
        if (logger) {
            Log.d(TAG, msg);
        }
    }

    public void setLogger(boolean on) {
        logger = on;
        log("logger on");
    }

    public void setFloatWindowLogger(boolean on) {
        FloatWindowManager.logger = on;
    }

    public void init(Activity activity, int pid, String appKey, InitCallBack callBack) {
        log("init pid=" + pid);
        callBack.onInitSuccess();
    }

    public void registerReLoginCallBack(ReLoginCallBack callBack) {
        reLoginCallBack = callBack;
        log("re-login callback registered");
    }

    /** What the float window's switch-account button does. */
    public void switchAccount() {
        log("switch account");
        if (reLoginCallBack != null) {
            reLoginCallBack.onReLogin();
        }
    }

    public void login(Activity activity, LoginCallBack callBack) {
        guests++;
        String token = UUID.randomUUID().toString();
        log("login guest" + guests);
        callBack.onLoginSuccess(String.valueOf(guests), "guest" + guests, token);
    }

    public void pay(Activity activity, PayParams p, PayCallBack callBack) {
        log("pay username=" + p.username + " token=" + p.token + " role_id=" + p.role_id
                + " serverid=" + p.serverid + " servername=" + p.servername + " amount=" + p.amount
                + " product_name=" + p.product_name + " extendsinfo=" + p.extendsinfo);
        callBack.onPayFailure("unpaid");
    }

    public void exit(Activity activity, int orientation, final ExitCallBack callBack, LocalExitCallBack localExitCallBack) {
        log("exit dialog");
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.onExit();
                    }
                })
                .setNegativeButton("Continue", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.onContinueGame();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        callBack.onCancel();
                    }
                })
                .show();
    }

    public void reFreshGameData(Context context, GameDataParams params, GameDataReFreshCallBack callBack) {
        log("reFreshGameData " + params);
        callBack.reFreshOk();
    }
}
