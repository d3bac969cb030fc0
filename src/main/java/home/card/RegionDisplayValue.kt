/*
 * Readable and observable source of the current region display.
 */
package home.card

import app.webview.ValueSource

interface RegionDisplayValue : ValueSource<RegionDisplay>
