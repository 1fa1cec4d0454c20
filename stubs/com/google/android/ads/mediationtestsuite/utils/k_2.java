// Stand-in for a Mediation Test Suite internal (R8-renamed utils.k): b(json) parses the configuration items of a
// config response ("ad_unit_settings"); each item's configs are read by the suite's own parser, not here.
package com.google.android.ads.mediationtestsuite.utils;

import com.google.android.ads.mediationtestsuite.dataobjects.ConfigurationItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class k_2 {
    private k_2() {
    }

    public static List<ConfigurationItem> b(JSONObject json) {
        JSONArray units = json.optJSONArray("ad_unit_settings");
        if (units == null) {
            return null;
        }
        List<ConfigurationItem> items = new ArrayList<>();
        for (int i = 0; i < units.length(); i++) {
            items.add(new ConfigurationItem());
        }
        return items;
    }
}
