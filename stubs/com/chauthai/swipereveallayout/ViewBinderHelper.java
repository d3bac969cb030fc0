// Stand-in for ViewBinderHelper (com.chauthai.swipereveallayout:swipe-reveal-layout), which the
// registry does not serve: keeps each row's open or closed state by id across recycling.
package com.chauthai.swipereveallayout;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ViewBinderHelper {
    protected final Map<String, Integer> mapStates = Collections.synchronizedMap(new HashMap<String, Integer>());
    protected final Map<String, SwipeRevealLayout> mapLayouts = Collections.synchronizedMap(new HashMap<String, SwipeRevealLayout>());
    protected final Set<String> lockedSwipeSet = Collections.synchronizedSet(new HashSet<String>());
    protected volatile boolean openOnlyOne = false;

    public void bind(final SwipeRevealLayout swipeLayout, final String id) {
        if (swipeLayout.shouldRequestLayout()) {
            swipeLayout.requestLayout();
        }
        mapLayouts.values().remove(swipeLayout);
        mapLayouts.put(id, swipeLayout);
        swipeLayout.abort();
        // The layout stub never calls this listener, so the states stored here change only through
        // bind and closeOthers. In the library, drags record each row's state.
        swipeLayout.setDragStateChangeListener(state -> {
            mapStates.put(id, state);
            if (openOnlyOne) {
                closeOthers(id, swipeLayout);
            }
        });
        Integer state = mapStates.get(id);
        if (state == null) {
            mapStates.put(id, SwipeRevealLayout.STATE_CLOSE);
            swipeLayout.close(false);
        } else if (state == SwipeRevealLayout.STATE_CLOSE || state == SwipeRevealLayout.STATE_CLOSING
                || state == SwipeRevealLayout.STATE_DRAGGING) {
            swipeLayout.close(false);
        } else {
            swipeLayout.open(false);
        }
        swipeLayout.setLockDrag(lockedSwipeSet.contains(id));
    }

    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    protected void closeOthers(String id, SwipeRevealLayout swipeLayout) {
        synchronized (mapStates) {
            int openCount = 0;
            for (Integer state : mapStates.values()) {
                if (state == SwipeRevealLayout.STATE_OPEN || state == SwipeRevealLayout.STATE_OPENING) {
                    openCount++;
                }
            }
            if (openCount > 1) {
                for (Map.Entry<String, Integer> entry : mapStates.entrySet()) {
                    if (!entry.getKey().equals(id)) {
                        entry.setValue(SwipeRevealLayout.STATE_CLOSE);
                    }
                }
                for (SwipeRevealLayout layout : mapLayouts.values()) {
                    if (layout != swipeLayout) {
                        layout.close(true);
                    }
                }
            }
        }
    }
}
