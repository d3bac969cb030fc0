package app.welrinor

import app.welrinor.data.CareerInitialViewHolder

/**
 * The career tab's start view, read by the tab screens: [initialView] holds the tab kind and list position chosen
 * for the next opening of the tab (a notification or a deep link sets it), null when none was chosen.
 */
class WelriNorInitialViewStore(val initialView: CareerInitialViewHolder)
