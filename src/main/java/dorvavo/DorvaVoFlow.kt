package dorvavo

import app.webview.ValueSource

/**
 * Publishes the current DorvaVo as a ValueSource value.
 */
interface DorvaVoFlow : ValueSource<DorvaVo>
