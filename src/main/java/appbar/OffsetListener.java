/*
 * Lifts the app bar to a 2 dp shadow only while it is scrolled fully collapsed, and sets it to
 * zero elevation at every other offset. It keeps no state, so each offset callback sets the
 * elevation afresh from the current offset alone.
 */
package appbar;

import android.content.Context;

import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import net.dorviria.ui.common.view.ShadowCollapsingToolbarLayout;

import kotlin.jvm.internal.Intrinsics;

import display.DisplayUnits;

public final class OffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final ShadowCollapsingToolbarLayout toolbar;

    public OffsetListener(ShadowCollapsingToolbarLayout shadowCollapsingToolbarLayout) {
        this.toolbar = shadowCollapsingToolbarLayout;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        int defaultOffset = ShadowCollapsingToolbarLayout.DEFAULT_OFFSET;
        Intrinsics.checkNotNullParameter(this.toolbar, "this$0");
        // The offset is 0 when fully expanded and grows more negative while collapsing. With a
        // scroll range of 300 px, only an offset of -300 counts as collapsed.
        if (appBarLayout.getTotalScrollRange() == (-i)) {
            Context context = this.toolbar.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            ViewCompat.setElevation(appBarLayout, DisplayUnits.dipIntToPixels(context, 2));
            return;
        }
        ViewCompat.setElevation(appBarLayout, 0.0f);
    }
}
