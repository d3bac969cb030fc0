/*
 * Fixes ValueSource to an optional PersonProfile, so a missing profile is an empty Option.
 */
package app.person2

import app.webview.ValueSource
import core.option.Option

interface PersonProfileSource : ValueSource<Option<PersonProfile>>
