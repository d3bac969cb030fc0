/*
 * Supplies an optional boolean, so an absent value can be told apart from true or false.
 */
package app.person.detail2

import app.webview.ValueSource
import core.option.Option

interface NestedBooleanFlow : ValueSource<Option<Boolean>>
