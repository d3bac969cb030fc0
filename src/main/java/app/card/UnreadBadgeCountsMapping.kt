package app.card

import app.model.CountRecord
import badge.UnreadBadgeCounts

/**
 * Reads the unread counts back from the stored row, under the names CareerWriter stores them:
 * total holds feed, unread holds news, seen holds talk.
 */
fun CountRecord.toUnreadBadgeCounts(): UnreadBadgeCounts =
    UnreadBadgeCounts(feedUnreadNum = total, newsUnreadNum = unread, talkUnreadNum = seen)
