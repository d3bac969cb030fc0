/*
 * Marker interface for a ValueSource that supplies Int values as counts.
 */
package stream

import app.webview.ValueSource

interface CountStream : ValueSource<Int>
