/*
 * ListValueSource of ProfileItem.TagItem elements, used by both ColleagueListFactory.create and
 * ConnectedColleagueStore.
 */
package app.colleague

import app.webview.ListValueSource

interface PersonDetailObserver : ListValueSource<ProfileItem.TagItem>
