/*
 * Listener for PasswordCheckDialogFragment that ignores both the OK click and the cancel.
 */
package net.dorviria.component.myPage.ui.settings;

import android.os.Bundle;

public final class PasswordCheckNoOpCallbacks implements PasswordCheckDialogFragment.PasswordCheckCallbacks {
    @Override
    public final void onPasswordCheckClicked(String fragmentTag, Bundle result) {}
    @Override
    public final void onPasswordCheckCancelled(String fragmentTag, Bundle args) {}
}
