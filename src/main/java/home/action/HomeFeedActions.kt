/*
 * Home feed callbacks for the followed person and company lists and for post creation.
 */
package home.action

interface HomeFeedActions {
    fun openFeedFollowingPersonList()
    fun openFeedFollowingCompanyList()
    fun createPost()
}
