/*
 * Checks that the launcher intent opens the game activity, and that its constructor, lifecycle
 * callbacks and activity results each reach the managed side. Each call is read back as a
 * "Type.method [args]" entry logged under the "monodroid" tag.
 */
package dop;

import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DreamOfPixelsActivityTest {

    @Test
    public void lifecycleAndResultsReachTheManagedActivity() {
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher entry, so this also pins the
        // package and the activity class.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(new ComponentName("com.obvilor.dreamofpixels", "dop.DreamOfPixelsActivity"),
                launch.getComponent());
        ActivityController<DreamOfPixelsActivity> controller =
                Robolectric.buildActivity(DreamOfPixelsActivity.class, launch).setup();
        Intent data = new Intent("picked");
        // -1 is Activity.RESULT_OK. The logged arguments are joined by commas, with the intent
        // shown through its toString.
        controller.get().onActivityResult(7, -1, data);
        controller.pause().stop().destroy();

        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("monodroid")) {
            calls.add(item.msg);
        }
        String type = "DoP.DreamOfPixelsActivity";
        // onCreate gets null because a fresh launch has no saved state.
        assertEquals(List.of("new " + type + " []", type + ".onCreate [null]", type + ".onStart []",
                type + ".onResume []", type + ".onActivityResult [7, -1, " + data + "]",
                type + ".onPause []", type + ".onStop []", type + ".onDestroy []"), calls);
    }
}
