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

    /** The loading row at the end of a room with more history came into view: load the older messages. */
    fun loadPreviousMessages()

    /**
     * A thumbs-up the user has just sent came into view: play its animation once. ChatRoomView plays
     * it in openUrl, which it is given the message id for.
     */
    fun onPinnedThumbsUp(messageId: String) = openUrl(messageId)

    /** A long press on one of the user's own text messages: offer what can be done with it. */
    fun showMessageMenu(messageId: String)
}
