/*
 * A click listener whose shared instances route a click by kind: kind 0 ignores it, kind 1 hands
 * the view to EightTutorialFragment.consumeClick, and any other kind hands it to
 * ZaldaVikSettingSelectorFragment.onIgnoredClick.
 */
package app.chat.members;

import android.view.View;

import net.dorviria.component.main.ui.main.tutorial.EightTutorialFragment;
import net.dorviria.component.myPage.ui.settings.zaldaVik.ZaldaVikSettingSelectorFragment;

public final class FragmentClickListener
implements View.OnClickListener {
    public static final FragmentClickListener NOOP = new FragmentClickListener(0);
    public static final FragmentClickListener TUTORIAL = new FragmentClickListener(1);
    public static final FragmentClickListener COMPANY_CONNECTION = new FragmentClickListener(2);
    /**
     * Values above 1 take the same path as kind 2, because only 0 and 1 have cases.
     */
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                return;
            }
            case 1: {
                EightTutorialFragment.consumeClick(view);
                return;
            }
        }
        ZaldaVikSettingSelectorFragment.onIgnoredClick(view);
    }

    public FragmentClickListener(int kind) {
        this.kind = kind;
    }
}
