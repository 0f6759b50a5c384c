/*
 * Wraps the Google Analytics EasyTracker in a static holder so activities can report start and
 * stop, events and screen views through one shared tracker. initialize must run before
 * getInstance, which otherwise returns null.
 */
package com.zalnerex.google.analytics;

import android.app.Activity;
import android.content.Context;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

import java.util.HashMap;
import java.util.Map;

public class GAHelper {

    protected static GAHelper helper;
    protected EasyTracker tracker;

    /**
     * Each call replaces the previous helper with a new one.
     */
    public static void initialize(Context context){
        helper = new GAHelper(context);
    }

    protected GAHelper(Context context){
        tracker = EasyTracker.getInstance(context);
    }

    public static GAHelper getInstance(){
        return helper;
    }

    public void onStart(Activity activity){tracker.activityStart(activity);}

    public void onStop(Activity activity){tracker.activityStop(activity);}

    /**
     * Sends one event whose action is the fixed text "none", with no label or value.
     */
    public void TrackEvent(  String category){
        tracker.send(MapBuilder
                .createEvent(category, "none", null, null)
                .build());
    }

    /**
     * Sends one event per map entry, the key as action and the value as label; an empty map sends
     * nothing.
     */
    public void TrackEvent(  String category,   HashMap<String, String> events){
        if (!events.isEmpty()) {
            for (Map.Entry<String, String> mapEntry : events.entrySet()) {
                tracker.send(MapBuilder
                        .createEvent(category, mapEntry.getKey(), mapEntry.getValue(), null)
                        .build());
            }
        }
    }

    /**
     * The screen name stays set on the shared tracker, so later hits also carry it until it is set
     * again.
     */
    public void TrackPath(  String path){
        // "&cd" is the screen name field
        tracker.set("&cd", path);
        // Send a screen view.
        tracker.send(MapBuilder
                .createAppView()
                .build());
    }

}
