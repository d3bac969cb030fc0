package util

import android.content.Context
import android.content.res.Configuration

object DeviceUtils {
    /** A large or extra-large screen (a tablet), by the configuration's screen size class. */
    @JvmStatic
    fun isLargeScreen(context: Context): Boolean =
        (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
            Configuration.SCREENLAYOUT_SIZE_LARGE
}
