// Stand-in for com.google.android.gms.analytics.Tracker (play-services-analytics is not served).
// With no analytics server, each hit is written to the log and kept in the tracker's hit list.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Tracker {
    private final String name;
    private final List<Map<String, String>> hits = new ArrayList<>();

    Tracker(String name) {
        this.name = name;
    }

    public void send(Map<String, String> params) {
        synchronized (hits) {
            hits.add(Collections.unmodifiableMap(new HashMap<>(params)));
        }
        Log.d("Analytics", name + " " + params);
    }

    public List<Map<String, String>> getHits() {
        synchronized (hits) {
            return new ArrayList<>(hits);
        }
    }
}
