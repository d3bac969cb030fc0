/*
 * Specializes ListValueSource to ProfileItem, giving that list source its own named type.
 */
package app.colleague

import app.webview.ListValueSource

interface ItemSource : ListValueSource<ProfileItem>
