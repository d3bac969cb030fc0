package net.dorviria.component.onair.ui.entry

import androidx.core.text.HtmlCompat

import base.app.domain.onair.archive.ArchiveEventStartInfo
import event.info.EventEntryInfo
import core.option.toOption

import io.reactivex.rxjava3.functions.Function

object ArchiveInfoMapper : Function<ArchiveEventStartInfo, EventEntryInfo> {
    override fun apply(t: ArchiveEventStartInfo): EventEntryInfo {
        val details = t.url
        // Remarks are HTML, rendered compactly. Null remarks become an empty Option, not an
        // empty Spanned.
        val remarks = t.remarks?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT) }.toOption()
        return EventEntryInfo(details, remarks)
    }
}
