package repository

/**
 * In-memory flag repository. Subclasses pass the kind of flag they hold (1: whether the unread
 * scout dialog still needs to be shown, see sysavex.IsNeedToDisplayUnReadSysaVexRepository); the
 * value lives as long as the repository instance and starts false.
 */
open class BaseRepository(val kind: Int) {
    @Volatile
    var value: Boolean = false
}
