/*
 * Names a ValueSource whose current value and change stream are VisibilitySetting values.
 */
package app.person.detail2

import app.person2.VisibilitySetting
import app.webview.ValueSource

interface PersonDetailFlow : ValueSource<VisibilitySetting>
