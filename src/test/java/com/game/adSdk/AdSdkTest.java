/*
 * Shows an ad with Lua handle 21 registered and checks that {"event":2} reaches that handle.
 * Registering handle 22 then releases 21 through the bridge.
 */
package com.game.adSdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.game.AppActivity;
import com.game.Logs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdSdkTest {
    @Test
    public void showAdReportsAwardFailToLuaAndANewHandleReleasesTheOld() {
        // An activity must be set up before AdSdk is used.
        Robolectric.buildActivity(AppActivity.class).setup();
        AdSdk.registerLuaFunc(21);
        AdSdk.showAd("{}");
        // Logs.lua idles the main looper first, so the response posted by runOnGLThread has
        // already reached the bridge log.
        assertEquals("{\"event\":2}", Logs.lua(21));

        AdSdk.registerLuaFunc(22);
        assertTrue(Logs.of("Lua").contains("release 21"));
    }
}
