/*
 * A Robolectric shadow of ActivityManager that gives one MemoryInfo whose private dirty parts add
 * up to 1000 + 200 + 34 = 1234 KB, the figure the memory test expects.
 */
package com.game;

import android.app.ActivityManager;
import android.os.Debug;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

/** The host's answer to getProcessMemoryInfo, which Robolectric leaves null: 1234 KB private dirty. */
@Implements(ActivityManager.class)
public class MemoryShadow extends ShadowActivityManager {
    /**
     * The pids are ignored, and the array always holds a single entry.
     */
    @Implementation
    protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
        Debug.MemoryInfo info = new Debug.MemoryInfo();
        info.dalvikPrivateDirty = 1000;
        info.nativePrivateDirty = 200;
        info.otherPrivateDirty = 34;
        return new Debug.MemoryInfo[] {info};
    }
}
