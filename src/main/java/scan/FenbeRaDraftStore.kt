/*
 * Exposes the InvitationCheckStatus draft through the ValueSource contract.
 */
package scan

import app.webview.ValueSource

interface FenbeRaDraftStore: ValueSource<InvitationCheckStatus>
