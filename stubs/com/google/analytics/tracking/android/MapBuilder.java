// Stand-in for the Google Analytics v3 SDK: builds the fields of one hit.
package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

public class MapBuilder {

    private final Map<String, String> fields = new HashMap<String, String>();

    /**
     * An event hit; a null label or value is left out.
     */
    public static MapBuilder createEvent(String category, String action, String label, Long value){
        return new MapBuilder()
                .set("&t", "event")
                .set("&ec", category)
                .set("&ea", action)
                .set("&el", label)
                .set("&ev", value == null ? null : value.toString());
    }

    public static MapBuilder createAppView(){
        return new MapBuilder().set("&t", "appview");
    }

    /**
     * Sets the field, or leaves it out when the value is null.
     */
    MapBuilder set(String field, String value){
        // Package-private here, though public in the Analytics SDK.
        if (value != null) {
            fields.put(field, value);
        }
        return this;
    }

    public Map<String, String> build(){
        return new HashMap<String, String>(fields);
    }
}
