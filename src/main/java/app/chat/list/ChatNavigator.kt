package app.chat.list

import android.net.Uri
import app.model.PersonProfile

/**
 * Each call asks the host to leave, reload or open a target; clickLink takes a parsed Uri while
 * openLink and openUrl take a raw string.
 */
interface ChatNavigator {
    fun clickLink(uri: Uri)
    fun close()

    fun openCompany(companyName: String)
    fun openDetailWebPage(url: String)
    fun openHiringDetail(jobId: String)
    fun openLink(url: String)
    fun openMemberList()
    fun openPlayStore()
    fun openProfile(profile: PersonProfile)
    fun openUrl(url: String)
    fun refresh()
}
