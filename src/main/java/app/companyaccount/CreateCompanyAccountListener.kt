/*
 * Callback pair for the confirm and dismiss outcomes of company account creation.
 */
package app.companyaccount

interface CreateCompanyAccountListener {
    fun onConfirm()
    fun onDismiss()
}
