/*
 * Maps card scan screen actions to integer action-log codes, with one code family per ScanMode:
 * QUICK and QUICK_INTERNATIONAL share one family, and SEQUENTIAL has its own. The toggle, save,
 * cancel and retake methods read the scan mode fixed at construction, and each writes exactly one
 * code through the wrapped logger's logIntCode. The premium promotion tap instead takes the mode
 * as an argument and may write no code.
 */
package app.upload.intent

import app.actionlog.ActionLogger
import scan.EntryTier
import scan.ScanMode

/**
 * Delegation with by forwards every ActionLogger member to actionLogger, so this object also works
 * wherever a plain ActionLogger is expected.
 */
class CardScanActionLogger(
    private val actionLogger: ActionLogger,
    val cardScanType: ScanMode
) : ActionLogger by actionLogger {

    fun logCardScanToggle(checked: Boolean) {
        // The code depends on both the mode and the checked state; for example, SEQUENTIAL with
        // checked true logs 999010011, and with checked false logs 999010012.
        actionLogger.logIntCode(
            when (cardScanType) {
                // These when expressions have no else branch, so each must list every ScanMode; a
                // new mode needs a branch in each of them.
                ScanMode.QUICK, ScanMode.QUICK_INTERNATIONAL -> {
                    if (checked) {
                        999008011
                    } else {
                        999008012
                    }
                }
                ScanMode.SEQUENTIAL -> {
                    if (checked) {
                        999010011
                    } else {
                        999010012
                    }
                }
            }
        )
    }

    fun logCardScanSave() {
        actionLogger.logIntCode(
            when (cardScanType) {
                ScanMode.QUICK, ScanMode.QUICK_INTERNATIONAL -> 999008006
                ScanMode.SEQUENTIAL -> 999010006
            }
        )
    }

    fun logCardScanCancel() {
        actionLogger.logIntCode(
            when (cardScanType) {
                ScanMode.QUICK, ScanMode.QUICK_INTERNATIONAL -> 999008005
                ScanMode.SEQUENTIAL -> 999010005
            }
        )
    }

    fun logCardScanRetake() {
        actionLogger.logIntCode(
            when (cardScanType) {
                ScanMode.QUICK, ScanMode.QUICK_INTERNATIONAL -> 999008010
                ScanMode.SEQUENTIAL -> 999010010
            }
        )
    }

    /**
     * The premium promotion row was tapped on the scanned card detail; only the two free tiers log.
     */
    fun logPremiumPromotionTap(cardStatus: EntryTier, cardScanType: ScanMode) {
        // This branches on the cardScanType parameter, which shadows the property, so the mode the
        // caller passes decides the code, not the one given at construction.
        when (cardScanType) {
            ScanMode.SEQUENTIAL -> when (cardStatus) {
                EntryTier.UNDER_21 -> actionLogger.logIntCode(999010001)
                EntryTier.OVER_21 -> actionLogger.logIntCode(999010002)
                else -> {}
            }
            ScanMode.QUICK, ScanMode.QUICK_INTERNATIONAL -> when (cardStatus) {
                EntryTier.UNDER_21 -> actionLogger.logIntCode(999008001)
                EntryTier.OVER_21 -> actionLogger.logIntCode(999008002)
                else -> {}
            }
        }
    }
}
