package app.profile.card

import core.option.Option
import net.dorviria.domain.card.CardId
import net.dorviria.domain.company.CompanyId

/**
 * 現在の所属を元にした名刺
 */
data class CurrentJobProfileCard(
    val cardId: CardId,
    val name: String,
    val email: String,
    val companyId: Option<CompanyId>,
    val companyName: String,
    val department: String,
    val title: String,
    val mobilePhoneNumber: String,
    val postalCode: String,
    val address: String,
    val companyPhoneNumber: String,
    /**
     * 部署番号
     */
    val departmentNumber: String,
    /**
     * 直通電話番号
     */
    val directLineNumber: String,
    val companyFaxNumber: String,
    val url: String,
    /**
     * 設定上のプライマリ名刺か
     */
    val isPrimary: Boolean,
    val entryStatus: EntryStatus,
)
