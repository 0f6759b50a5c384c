/*
 * Checks the analytics helper against the hits the tracker logs under the "GoogleAnalytics" tag.
 * Each hit is logged as a key-sorted field map, so the expected strings list their keys
 * alphabetically, and whole hits are compared in the order they were sent.
 */
package com.zalnerex.google.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import dop.DreamOfPixelsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GAHelperTest {

    private static List<String> hits() {
        List<String> hits = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GoogleAnalytics")) {
            hits.add(item.msg);
        }
        return hits;
    }

    @Test
    public void tracksScreensAndEvents() {
        Activity activity = Robolectric.buildActivity(DreamOfPixelsActivity.class).get();
        GAHelper.initialize(activity);
        GAHelper helper = GAHelper.getInstance();
        assertSame(helper, GAHelper.getInstance());
        helper.onStart(activity);
        helper.TrackEvent("Level");
        // A LinkedHashMap keeps Start before Finish. The helper sends one hit per entry, with the
        // action from the key and the label from the value, so a plain HashMap could reorder the
        // expected hits.
        HashMap<String, String> events = new LinkedHashMap<>();
        events.put("Start", "World 1");
        events.put("Finish", "World 2");
        helper.TrackEvent("Level", events);
        helper.TrackPath("/menu");
        helper.TrackEvent("Menu");
        helper.onStop(activity);
        // The path from TrackPath stays on later hits, so the Menu event carries &cd=/menu, while
        // the stop hit's own &cd replaces it; an event with no map gets &ea=none.
        assertEquals(List.of("{&cd=dop.DreamOfPixelsActivity, &sc=start, &t=appview}",
                "{&ea=none, &ec=Level, &t=event}",
                "{&ea=Start, &ec=Level, &el=World 1, &t=event}",
                "{&ea=Finish, &ec=Level, &el=World 2, &t=event}",
                "{&cd=/menu, &t=appview}",
                "{&cd=/menu, &ea=none, &ec=Menu, &t=event}",
                "{&cd=dop.DreamOfPixelsActivity, &sc=end, &t=appview}"), hits());
    }

    @Test
    public void anEmptyEventMapSendsNothing() {
        GAHelper.initialize(Robolectric.buildActivity(DreamOfPixelsActivity.class).get());
        GAHelper.getInstance().TrackEvent("Level", new HashMap<String, String>());
        assertEquals(List.of(), hits());
    }
}
