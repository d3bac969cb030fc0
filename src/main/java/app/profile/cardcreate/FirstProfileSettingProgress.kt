/*
 * Pairs a progress string with the card creation mode it belongs to.
 */
package app.profile.cardcreate

data class FirstProfileSettingProgress(
    val progress: String,
    val cardCreateMode: CardCreateMode
)
