// Stand-in for the channel's sign-in and billing SDK (not rebuilt here): callback interface.
package com.zqhy.sdk.callback;

public interface ExitCallBack {
    void onExit();

    void onContinueGame();

    void onCancel();
}
