package com.game.userSdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Process;

import com.game.AppActivity;
import com.game.Logs;
import com.zqhy.sdk.platform.LehihiGameSDKApi;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class UserSdkTest {
    private AppActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** Logs in through request oper 1 and returns the login response that reached Lua function 7. */
    private static JSONObject login() throws Exception {
        UserSdk.registerLuaFunc(7);
        UserSdk.request("{\"oper\":1}");
        return new JSONObject(Logs.lua(7));
    }

    @Test
    public void getInfoNamesTheChannel() {
        // Whole strings are compared, so the key order and types matter: channel is a string and
        // payChannel is the number 15.
        assertEquals("{\"channel\":\"lehihi\",\"payChannel\":15}", UserSdk.getInfo());
    }

    @Test
    public void loginAnswersLuaAndANewHandleReleasesTheOld() throws Exception {
        JSONObject response = login();
        // The oper 1 is echoed back, with status 0 and channelId 11.
        assertEquals(1, response.getInt("oper"));
        assertEquals(0, response.getInt("status"));
        assertEquals(11, response.getInt("channelId"));
        JSONObject token = new JSONObject(response.getString("token"));
        assertTrue(token.getString("username").startsWith("guest"));
        assertFalse(token.getString("token").isEmpty());

        // Registering a new handle releases the previous one, 7.
        UserSdk.registerLuaFunc(8);
        assertTrue(Logs.of("Lua").contains("release 7"));
    }

    @Test
    public void switchAccountSendsLuaAFreshLogin() throws Exception {
        String first = login().getString("token");
        LehihiGameSDKApi.getInstance().switchAccount();
        assertNotEquals(first, new JSONObject(Logs.lua(7)).getString("token"));
    }

    @Test
    public void payHandsTheSdkTheOrderWithTheLatestToken() throws Exception {
        // The inner token from the login is what pay must carry.
        String token = new JSONObject(login().getString("token")).getString("token");
        // userId 101 becomes the username, account becomes role_id, and price 6.5 becomes amount.
        // The expected string shows serverid and servername as "1" even though the request says
        // serverId 9, and extendsinfo holds productId as the string "4".
        UserSdk.request("{\"oper\":3,\"productId\":4,\"userId\":101,\"name\":\"diamond\",\"price\":6.5,\"account\":\"a1\",\"serverId\":9}");
        List<String> sdk = Logs.of("LehihiGameSDK");
        assertEquals("pay username=101 token=" + token + " role_id=a1 serverid=1 servername=1 amount=6.5"
                + " product_name=diamond extendsinfo={\"productId\":\"4\",\"account\":\"a1\"}", sdk.get(sdk.size() - 1));
        assertTrue(Logs.of("UserSdk").contains("onPayFailure message:unpaid"));
    }

    @Test
    public void missingKeyBadJsonAndOtherOperNeverReachTheSdk() {
        int before = Logs.of("LehihiGameSDK").size();
        // This order lacks "name", the next request is malformed JSON, and oper 2 is not routed to
        // the SDK, so the SDK's log size stays the same.
        UserSdk.request("{\"oper\":3,\"productId\":4,\"userId\":101,\"price\":6,\"account\":\"a1\"}");
        UserSdk.request("{oper:");
        UserSdk.request("{\"oper\":2}");
        assertEquals(before, Logs.of("LehihiGameSDK").size());
    }

    @Test
    public void exitDialogFinishesOnExitAndGoesOnOtherwise() {
        UserSdk.exit();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertTrue(Logs.of("UserSdk").contains("onContinueGame"));

        UserSdk.exit();
        // Cancelling the dialog reports onCancel. Neither Continue nor cancel finishes the
        // activity or kills the process.
        ShadowAlertDialog.getLatestDialog().cancel();
        assertTrue(Logs.of("UserSdk").contains("onCancel"));
        assertFalse(activity.isFinishing());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        UserSdk.exit();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs anything the exit path posted to the main looper before finishing and the
        // kill are checked.
        shadowOf(activity.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void roleReportReachesTheSdkWhichAnswersOk() {
        // The role data is fixed: op 1, role_id 0, a test role name and level 99. It is checked as
        // a prefix because serverid, servername, username and token follow.
        UserSdk.reFreshGameData();
        List<String> sdk = Logs.of("LehihiGameSDK");
        assertTrue(sdk.get(sdk.size() - 1).startsWith("reFreshGameData op=1 role_id=0 role_name=SDK测试用户名 game_level=99"));
        assertTrue(Logs.of("UserSdk").contains("reFreshGameData Ok !"));
    }
}
