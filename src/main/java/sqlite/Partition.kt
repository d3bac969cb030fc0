package sqlite

import net.dorviria.datasource.sqlite.SQLitePerson

/**
 * One section of a person list: its title and the persons under it, in list order
 * (PersonDao.loadAllPerson).
 */
class Partition(
    val partitionName: String,
    @JvmField val contentList: ArrayList<SQLitePerson>,
)
