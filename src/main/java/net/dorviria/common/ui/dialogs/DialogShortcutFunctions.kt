package net.dorviria.common.ui.dialogs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** [DialogShortcuts.showOkWithFragment]: an alert with only an OK button. */
fun showOkWithFragment(
    fragmentManager: FragmentManager,
    targetFragment: Fragment?,
    titleResId: Int,
    messageResId: Int,
    dialogFragmentTag: String
) = DialogShortcuts.showOkWithFragment(fragmentManager, targetFragment, titleResId, messageResId, dialogFragmentTag)

@JvmName("showOkWithFragmentIn")
fun FragmentManager.showOkWithFragment(
    targetFragment: Fragment?,
    titleResId: Int,
    messageResId: Int,
    dialogFragmentTag: String
) = DialogShortcuts.showOkWithFragment(this, targetFragment, titleResId, messageResId, dialogFragmentTag)

/** [DialogShortcuts.showFromFragment]: an OK/Cancel alert shown over, and answering to, [fragment]. */
fun showFromFragment(fragment: Fragment, titleResId: Int, messageResId: Int, dialogFragmentTag: String) =
    DialogShortcuts.showFromFragment(fragment, titleResId, messageResId, dialogFragmentTag)

/** An OK/Cancel alert in [fragmentManager], answering to [targetFragment] if given. */
fun showFromFragment(
    fragmentManager: FragmentManager,
    targetFragment: Fragment?,
    titleResId: Int,
    messageResId: Int,
    dialogFragmentTag: String
) = DialogShortcuts.showOkCancel(fragmentManager, targetFragment, titleResId, messageResId, dialogFragmentTag, null)

/** [DialogShortcuts.showOk]: an OK-only alert with a message and no title. */
fun showOk(fragmentManager: FragmentManager, messageResId: Int, dialogFragmentTag: String) =
    DialogShortcuts.showOk(fragmentManager, messageResId, dialogFragmentTag)

/** [DialogShortcuts.show3]: an alert with the given positive and negative buttons (0: none). */
fun showConfirmDialog(
    fragmentManager: FragmentManager,
    targetFragment: Fragment?,
    titleResId: Int,
    messageResId: Int,
    positiveResId: Int,
    negativeResId: Int,
    dialogFragmentTag: String,
    params: android.os.Bundle?
) = DialogShortcuts.show3(fragmentManager, targetFragment, titleResId, messageResId, positiveResId, negativeResId, dialogFragmentTag, params)
