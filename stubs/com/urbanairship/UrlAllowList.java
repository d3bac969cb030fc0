// Stand-in for the Urban Airship SDK (com.urbanairship.android:urbanairship-*), which the registry does
// not serve. Only the members the app calls; nothing is sent or shown. The allow list only keeps its entries.
package com.urbanairship;

import java.util.ArrayList;
import java.util.List;

public class UrlAllowList {
    private final List<String> entries = new ArrayList<>();

    public boolean addEntry(String pattern) {
        return entries.add(pattern);
    }
}
