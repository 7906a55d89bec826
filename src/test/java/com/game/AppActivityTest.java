package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    @Test
    public void launchStartsTheSdksAndTheirEndsFollowTheLifecycle() {
        // setup() takes the activity through create, start and resume, so the session start from
        // onResume is already logged.
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        assertEquals(List.of("logger on", "init pid=0", "re-login callback registered"), Logs.of("LehihiGameSDK"));
        assertEquals(List.of("init Success"), Logs.of("UserSdk"));
        // Debug mode is off and report mode is 2, both set at create, and the session opens on
        // resume.
        assertEquals(List.of("debug mode false", "report mode 2", "session started: AppActivity"), Logs.of("DCAgent"));
        assertEquals(List.of("shown"), Logs.of("FloatWindow"));

        controller.pause();
        // Index 3 is the fourth DCAgent line, after the three from launch. The elapsed
        // milliseconds follow the comma.
        assertTrue(Logs.of("DCAgent").get(3).startsWith("session ended: AppActivity, "));
        controller.stop().destroy();
        // Stop adds "hidden" and destroy adds "destroyed" to the float window log.
        assertEquals(List.of("shown", "hidden", "destroyed"), Logs.of("FloatWindow"));
    }
}
