package searchtag

import user.settings.UserSettings

/**
 * The search tag kind (skill tags or my tags) that the tag search screen opens on: the kind chosen
 * last, kept in the settings (written by app.tag.TagDataSource).
 */
class SelectedSearchTagKindStore(private val settings: UserSettings) {

    val selectedKind: SearchTagKind
        get() = settings.selectedSearchTagKind
}
