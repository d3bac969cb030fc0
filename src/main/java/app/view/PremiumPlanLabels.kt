/*
 * Reads premium plan labels from a KeyPackageSource once, at construction, and groups them into
 * monthly, yearly and combined candidate lists, dropping blank entries from those lists.
 */
package app.view

import app.keystore.KeyPackageSource

/**
 * allCandidates keeps monthly entries before yearly ones and does not remove duplicates.
 */
class PremiumPlanLabels(source: KeyPackageSource) {
    /**
     * Kept even if blank; only the candidate lists filter blanks out.
     */
    val monthlyLabel = source.premiumItemMonth()

    val yearlyLabel = source.premiumItemYear()

    /**
     * トライアル期間中の月額ラベル
     */
    val trialMonthLabel = source.premium3MonthFreeItemMonth()

    /**
     * トライアル期間中の年額ラベル
     */
    val trialYearLabel = source.premium3MonthFreeItemYear()

    /**
     * 月額プランの旧表記
     */
    private val oldMonthLabel = source.premiumOldItemMonth()

    /**
     * 年額プランの旧表記
     */
    val oldYearLabel = source.premiumOldItemYear()

    /**
     * 月額プランに該当するラベルリスト
     */
    val monthlyCandidates =
        listOf(
            monthlyLabel,
            trialMonthLabel,
            oldMonthLabel,
            source.premiumOldItemMonth2(),
        ).filterNot(String::isBlank)

    /**
     * 年額プランに該当するラベルリスト
     */
    val yearlyCandidates = listOf(yearlyLabel, trialYearLabel, oldYearLabel)
        .filterNot(String::isBlank)

    /**
     * 全てのラベルリスト
     */
    val allCandidates = monthlyCandidates + yearlyCandidates
}
