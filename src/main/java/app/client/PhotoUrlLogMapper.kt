/*
 * Formats an optional photo URI as a log line, using Option's string form.
 */
package app.client

import android.net.Uri
import core.option.Option

object PhotoUrlLogMapper : (Option<Uri>) -> String {
    override fun invoke(photoUrl: Option<Uri>): String = "photo_url:$photoUrl"
}
