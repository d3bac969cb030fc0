/*
 * Types a boolean ValueSource for the create-company-account flag.
 */
package app.companyaccount

import app.webview.ValueSource

interface CreateCompanyAccountFlagState : ValueSource<Boolean>
