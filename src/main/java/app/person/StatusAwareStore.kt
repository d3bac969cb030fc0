/*
 * A card-item list source type, placed second in PersonTagListStore's sources.
 */
package app.person

import app.colleague.ProfileCardItem
import app.webview.ListValueSource

interface StatusAwareStore : ListValueSource<ProfileCardItem>
