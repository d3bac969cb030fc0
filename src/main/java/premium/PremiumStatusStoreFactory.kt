package premium

/**
 * Builds the PremiumStatusStore that reads from the given source.
 */
interface PremiumStatusStoreFactory {
    fun create(dataSource: PersonDaoKind): PremiumStatusStore
}
