/*
 * Listener for CheckPremiumDialogFragment that ignores every click, used when no host implements
 * it.
 */
package net.dorviria.component.myPage.ui.settings;

import android.os.Bundle;

public final class CheckPremiumNoOpCallbacks implements CheckPremiumDialogFragment.OnButtonClickListener {
    @Override
    public final void onButtonClicked(String fragmentTag, Bundle args, int which) {}
}
