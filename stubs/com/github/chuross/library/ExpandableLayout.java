// Stand-in for ExpandableLayout (com.github.chuross.library), which the registry does not serve: a
// FrameLayout that shows its content when expanded and hides it when collapsed, without animation.
package com.github.chuross.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {
    /** Told when the layout expands (onHide: what stands for the collapsed state hides) or collapses. */
    public interface OnExpandListener {
        void onHide();

        void onShow();
    }

    private boolean expanded;
    private OnExpandListener listener;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void expand() {
        expanded = true;
        setVisibility(VISIBLE);
        if (listener != null) listener.onHide();
    }

    public void collapse() {
        expanded = false;
        setVisibility(GONE);
        if (listener != null) listener.onShow();
    }

    public boolean isCollapsed() {
        return !expanded;
    }

    public boolean isAnimating() {
        return false;
    }

    public long getDuration() {
        return 0L;
    }

    public void setOnExpandListener(OnExpandListener listener) {
        this.listener = listener;
    }
}
