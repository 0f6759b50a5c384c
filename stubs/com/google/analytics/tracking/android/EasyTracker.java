// Stand-in for the Google Analytics v3 SDK: the tracker, which sends its hits to the Android log in
// place of the Analytics server.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class EasyTracker {

    private static final String TAG = "GoogleAnalytics";
    private static EasyTracker instance;

    /**
     * Fields kept for every later hit.
     */
    private final Map<String, String> fields = new HashMap<String, String>();

    /**
     * The one tracker of the process.
     */
    public static synchronized EasyTracker getInstance(Context context){
        // The context is ignored here, whereas the real tracker loads its settings through it.
        if (instance == null) {
            instance = new EasyTracker();
        }
        return instance;
    }

    public void set(String field, String value){
        fields.put(field, value);
    }

    /**
     * Sends the hit with the kept fields.
     */
    public void send(Map<String, String> hit){
        Map<String, String> sent = new TreeMap<String, String>(fields);
        sent.putAll(hit);
        Log.i(TAG, sent.toString());
    }

    /**
     * Starts the activity's session with a screen view named after it.
     */
    public void activityStart(Activity activity){
        send(MapBuilder.createAppView().set("&cd", activity.getClass().getName()).set("&sc", "start").build());
    }

    /**
     * Ends the activity's session.
     */
    public void activityStop(Activity activity){
        send(MapBuilder.createAppView().set("&cd", activity.getClass().getName()).set("&sc", "end").build());
    }
}
