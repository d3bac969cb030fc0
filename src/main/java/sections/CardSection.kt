package sections

/**
 * The profile card section of my page; CardMenuActions receives the taps on its card rows.
 */
object CardSection {

    interface CardMenuActions {
        /**
         * The profile card alert row (list_item_my_page_profile_card_alert) was tapped;
         * app.alert.AlertCardClickListener forwards the tap here.
         */
        fun onAlertClicked()
    }
}
