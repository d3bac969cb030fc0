/*
 * Types a ValueSource whose value is an Option holding at most one CreateCompanyAccountItem.
 */
package app.companyaccount

import app.webview.ValueSource
import core.option.Option

interface CreateCompanyAccountItemsState : ValueSource<Option<out CreateCompanyAccountItem>>
