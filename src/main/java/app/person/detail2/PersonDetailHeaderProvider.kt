/*
 * Supplies the current PersonDetailHeader and an observable stream of its changes.
 */
package app.person.detail2

import app.webview.ValueSource

interface PersonDetailHeaderProvider : ValueSource<PersonDetailHeader>
