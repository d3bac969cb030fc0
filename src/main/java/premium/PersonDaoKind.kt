package premium

/**
 * Where a PremiumStatusStore reads the premium status from: the stored UserStatus, or the user's
 * own person in PersonDao.
 */
enum class PersonDaoKind {
    USER_STATUS,
    PERSON_DAO
}
