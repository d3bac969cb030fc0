/*
 * Shared click listeners selected by kind: kind 0 hands the view to
 * ZaldaVikSettingSelectorFragment.onIgnoredTap, and the other kinds do not use the view.
 */
package app.zaldavik;

import android.view.View;

import java.util.Date;

import net.dorviria.component.myPage.ui.settings.zaldaVik.ZaldaVikSettingSelectorFragment;

import onboarding.profile.AccountPresenter;

public final class SettingClickListener
implements View.OnClickListener {
    public static final SettingClickListener CLOSE = new SettingClickListener(0);
    public static final SettingClickListener DATE = new SettingClickListener(1);
    public static final SettingClickListener DEFAULT = new SettingClickListener(2);
    /**
     * The kind is fixed by the constant chosen; values above 2 behave like 2, since no case
     * matches them.
     */
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ZaldaVikSettingSelectorFragment.onIgnoredTap(view);
                return;
            }
            case 1: {
                Date defaultBirthDate = AccountPresenter.defaultBirthDate;
                return;
            }
        }
    }

    public SettingClickListener(int kind) {
        this.kind = kind;
    }
}
