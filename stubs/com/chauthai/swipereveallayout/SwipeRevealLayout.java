// Stand-in for SwipeRevealLayout (com.chauthai.swipereveallayout:swipe-reveal-layout), which the
// registry does not serve: a plain FrameLayout that does not follow drags, so its drag listener is
// never called; open and close only record the state.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeRevealLayout extends FrameLayout {
    public static final int STATE_CLOSE = 0;
    public static final int STATE_CLOSING = 1;
    public static final int STATE_OPEN = 2;
    public static final int STATE_OPENING = 3;
    public static final int STATE_DRAGGING = 4;

    public interface DragStateChangeListener {
        void onDragStateChanged(int state);
    }

    private int state = STATE_CLOSE;
    private boolean lockDrag = false;
    private int layoutCount = 0;
    private DragStateChangeListener dragStateChangeListener;

    public SwipeRevealLayout(Context context) {
        super(context);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        layoutCount++;
    }

    /**
     * This only records the state: the animation flag is ignored and nothing moves, unlike the
     * library, which moves the main view to open or close it.
     */
    public void open(boolean animation) {
        setState(STATE_OPEN);
    }

    public void close(boolean animation) {
        setState(STATE_CLOSE);
    }

    public boolean isOpened() {
        return state == STATE_OPEN;
    }

    public boolean isClosed() {
        return state == STATE_CLOSE;
    }

    public void setLockDrag(boolean lock) {
        lockDrag = lock;
    }

    public boolean isDragLocked() {
        return lockDrag;
    }

    public void setDragStateChangeListener(DragStateChangeListener listener) {
        dragStateChangeListener = listener;
    }

    public boolean shouldRequestLayout() {
        return layoutCount < 2;
    }

    public void abort() {
    }

    private void setState(int newState) {
        state = newState;
    }
}
