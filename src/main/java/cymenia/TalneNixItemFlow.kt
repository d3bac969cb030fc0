package cymenia

import app.webview.ValueSource

/**
 * A ValueSource that yields TalneNixItem values.
 */
interface TalneNixItemFlow : ValueSource<TalneNixItem>
