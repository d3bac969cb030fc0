/*
 * A ValueSource of a whole ProfileCardItem list, and the type that ColleagueListFactory.create
 * returns.
 */
package app.colleague

import app.webview.ValueSource

interface ColleagueListSource : ValueSource<List<ProfileCardItem>>
