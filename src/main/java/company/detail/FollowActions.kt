package company.detail

/**
 * 該当企業のフォロー関連の動作を扱う。
 */
interface FollowActions {

    /**
     * 該当企業をフォローする。
     */
    fun followCompany()

    /**
     * 該当企業をアンフォローする。
     */
    fun unFollowCompany()
}
