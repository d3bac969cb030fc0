package injection

import app.mapping.GalriLiaSummarySource
import app.mapping.SkillTaggingsStorage
import app.webview.MutableValue

/**
 * In-memory stores that the dagger screens' injectors share for the whole process, as the other
 * versions' application components held them once (app/module/StoreProvider: the skill taggings).
 */
object SharedStores {
    /** The skill taggings of the people shown, read and changed by the person and skill screens. */
    @JvmStatic
    val skillTaggingsStorage: SkillTaggingsStorage by lazy { SkillTaggingsStorage(MutableValue(emptyList())) }

    /** The skill tags' people counts (the tag search's skill tab). */
    @JvmStatic
    val galriLiaSummaries: GalriLiaSummarySource by lazy { GalriLiaSummarySource() }
}
