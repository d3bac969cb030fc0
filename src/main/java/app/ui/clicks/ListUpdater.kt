package app.ui.clicks

class ListUpdater(
    val listener: CompanyClickListener
) {
    /**
     * Told the name of the company row the user tapped in the contact list.
     */
    interface CompanyClickListener {
        fun onCompanyClick(companyName: String)
    }

    /**
     * Single callback that is handed a message string.
     */
    interface Listener {
        fun onMessage(message: String)
    }
}
