package app.tag

import android.content.Context
import label.LocalizedText

/**
 * Japanese on a device set to Japanese, English otherwise; a tag without an English name keeps
 * its Japanese one.
 */
fun LocalizedText.resolve(context: Context): String = when (this) {
    is LocalizedText.Bilingual -> {
        val locales = context.resources.configuration.locales
        val japanese = locales.size() > 0 && locales[0].language == "ja"
        if (japanese || english.isBlank()) this.japanese else english
    }
}
