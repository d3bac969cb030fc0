/*
 * Pairs an invitation count with whether the invite switch is on.
 */
package scan

data class InvitationCheckStatus(
    val count: Int,
    val isSwitchActive: Boolean,
)
