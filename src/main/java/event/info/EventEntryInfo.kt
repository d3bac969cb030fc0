/*
 * Holds the viewing URL and an optional styled privacy policy text for one event.
 */
package event.info

import android.text.Spanned
import core.option.Option

data class EventEntryInfo(
    val viewingUrl: String,
    val privacyPolicy: Option<Spanned>,
)
