// Stand-in for BubbleLayout (com.daasuu:BubbleLayout), which the registry does not serve: a plain
// FrameLayout without the bubble outline, so the layouts that hold one still inflate.
package com.daasuu.bl;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {
    public BubbleLayout(Context context) {
        super(context);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
