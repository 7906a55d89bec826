/*
 * Forwards each Android lifecycle event of this cocos2d-x host activity to the three SDK wrappers,
 * always calling the engine's own handler first so it has seen the event before any SDK does. The
 * SDKs don't all get every event. DataSdk gets only create, resume and pause. AdSdk gets every
 * event except restart and new intents. UserSdk gets every event except permission results. Where
 * several SDKs share an event, they are called in the order UserSdk, DataSdk, AdSdk.
 */
package com.game;

import android.content.Intent;
import android.os.Bundle;

import com.game.adSdk.AdSdk;
import com.game.dataSdk.DataSdk;
import com.game.userSdk.UserSdk;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // UserSdk comes first. At launch the channel SDK's logger, init and re-login registration
        // are logged before DataSdk's settings and AdSdk's work.
        UserSdk.onCreate(savedInstanceState);
        DataSdk.onCreate(savedInstanceState);
        AdSdk.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        UserSdk.onStart();
        AdSdk.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        UserSdk.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        UserSdk.onResume();
        DataSdk.onResume();
        AdSdk.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        UserSdk.onPause();
        DataSdk.onPause();
        AdSdk.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        UserSdk.onStop();
        AdSdk.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UserSdk.onDestroy();
        AdSdk.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UserSdk.onActivityResult(requestCode, resultCode, data);
        AdSdk.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        UserSdk.onNewIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only AdSdk is told permission results.
        AdSdk.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
