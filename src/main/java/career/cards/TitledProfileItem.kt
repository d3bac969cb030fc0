/*
 * Models the titled rows of a profile settings list. Each row carries a TitleKind, whose
 * labelResId names its string resource. Title shows the label alone, TitleAndLabel adds a text and
 * its color, and DefaultTitle is fixed to the external service kind.
 */
package career.cards

import net.eightapp.R

sealed class TitledProfileItem(
        open val kind: TitleKind
) {
    /**
     * Read through kind's getter on each use: subclasses override kind, whose field is not yet set
     * while this base class initialises.
     */
    val titleResId get() = kind.labelResId

    /**
     * Data class equality compares kind, and no TitleKind class overrides equals. Two Title rows
     * are therefore equal only when they hold the same TitleKind instance.
     */
    data class Title(override val kind: TitleKind) : TitledProfileItem(kind)

    data class TitleAndLabel(
        override val kind: TitleKind,
        val label: String,
        val labelColor: Int
    ) : TitledProfileItem(kind)

    class DefaultTitle : TitledProfileItem(kind = TitleKind.ExternalServiceTitle())

    sealed class TitleKind(val labelResId: Int) {
        class CareerStatusTitle : TitleKind(R.string.profile_item_card_career_status)
        class BirthDateSexTitle : TitleKind(R.string.profile_item_card_birth_date_sex)
        class ReleaseTitle : TitleKind(R.string.profile_item_setting_release_title)
        class ExternalServiceTitle : TitleKind(R.string.profile_item_external_service_cooperation)
        class NameDisplayTitle : TitleKind(R.string.profile_item_name_display_incoming)
        /**
         * The enabled and premiumPromotion flags travel with the kind, and labelResId stays the
         * same whatever value they hold.
         */
        class CardDataDownloadTitle(val enabled: Boolean) : TitleKind(R.string.profile_item_card_data_download)
        class ContactCollaborationTitle(val enabled: Boolean) : TitleKind(R.string.profile_item_contact_collaboration_android)
        class LorviRiaTitle(val premiumPromotion: Boolean) : TitleKind(R.string.profile_item_company_premium_appeal)
        class CareerDesignTitle : TitleKind(R.string.profile_item_eight_career_design)
        class OtherTitle : TitleKind(R.string.profile_item_other)
        class HelpTitle : TitleKind(R.string.profile_item_help)
        class ReportTitle : TitleKind(R.string.profile_item_report)
    }

    class TitleWithNew protected constructor() : TitledProfileItem(null!!) {
        override fun equals(other: Any?): Boolean = this === other || other is TitleWithNew

        override fun hashCode(): Int = throw NullPointerException()

        override fun toString(): String = "TitleWithNew(kind=null)"
    }
}//TODO:kindに予期しないnullを入れてる
