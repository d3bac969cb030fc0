/*
 * Supplies an optional login-info value through ValueSource, adding no methods.
 */
package app.account.settings

import app.webview.ValueSource
import core.option.Option

interface PrimaryLoginInfoCallback: ValueSource<Option<PrimaryCardLoginInfoForSetting>>
