package com.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowLog;

/** Reads what the code and the stand-ins logged, after running what was posted to the main (and GL) thread. */
public final class Logs {
    public static List<String> of(String tag) {
        // Runs posted work first, so responses sent through runOnGLThread are included.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** The last text that reached the Lua function with this handle, or null. */
    public static String lua(int handle) {
        String last = null;
        for (String msg : of("Lua")) {
            // The colon keeps handle 1 from matching "call 12: ". Later calls overwrite earlier
            // ones, so the last one wins.
            if (msg.startsWith("call " + handle + ": ")) {
                last = msg.substring(("call " + handle + ": ").length());
            }
        }
        // Null when the handle was never called.
        return last;
    }
}
