// Stand-in for InstaDotView (com.hrskrs.instadotlib, served only by JitPack, not by the registry):
// a page indicator that keeps its page count and selected page; it draws nothing.
package com.hrskrs.instadotlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class InstaDotView extends View {
    private int noOfPages;
    private int selectedPage;

    public InstaDotView(Context context) {
        super(context);
    }

    public InstaDotView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getNoOfPages() {
        return noOfPages;
    }

    public void setNoOfPages(int noOfPages) {
        this.noOfPages = noOfPages;
        invalidate();
    }

    public void selectPage(int page) {
        this.selectedPage = page;
        invalidate();
    }
}
