/*
 * A ListValueSource of ProfileCardItem, typed apart from ColleagueItemFlow though its element type
 * matches.
 */
package app.colleague

import app.webview.ListValueSource

interface FollowStateFlow : ListValueSource<ProfileCardItem>
