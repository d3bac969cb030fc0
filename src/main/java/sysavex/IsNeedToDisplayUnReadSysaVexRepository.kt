package sysavex

import repository.BaseRepository

/**
 * Repository holding the flag for whether the unread scout dialog still needs to be shown.
 */
class IsNeedToDisplayUnReadSysaVexRepository : BaseRepository(1)
