/*
 * Picks a PremiumStatusStore implementation by PersonDaoKind, wrapping either the user status
 * repository or the person DAO it was given.
 */
package datasource

import net.dorviria.datasource.sqlite.PersonDao
import premium.PersonDaoKind
import premium.PremiumStatusStore
import premium.PremiumStatusStoreFactory
import app.userstatus.UserStatusRepository

/**
 * [PremiumStatusStore] を生成するブリッジ
 */
class DataSourceFactory(
    private val userStatusStore: UserStatusRepository,
    private val personDao: PersonDao,
) : PremiumStatusStoreFactory {
    override fun create(dataSource: PersonDaoKind): PremiumStatusStore {
        // The when has no else branch, so it covers every PersonDaoKind, and a new kind will not
        // compile until it is mapped. Each call returns a new instance.
        return when (dataSource) {
            PersonDaoKind.USER_STATUS -> UserStatusDataSource(userStatusStore)
            PersonDaoKind.PERSON_DAO -> PersonDataSource(personDao)
        }
    }
}
