package feature

import android.content.Context

/** Whether the career tab can be used: see app.core.util.isCareerTabAvailable. */
fun Context.isCareerTabAvailable(): Boolean = app.core.util.isCareerTabAvailable(this)
