package app.core.util

import android.content.Context
import app.events.isJapanRegion

/** The career tab is offered in the Japan region only; elsewhere its tab shows the "not available" layout. */
fun isCareerTabAvailable(context: Context): Boolean = context.isJapanRegion()
