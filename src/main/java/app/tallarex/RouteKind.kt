/*
 * Enumerates the routes an action arrives through, each with a fixed integer value.
 */
package app.tallarex

enum class RouteKind(val value: Int)  {
    PersonalArea(1),
    ScoutMessage(2),
    CompanyTab(3),
    Feed(4),
    InAppBrowser(5),
    ExternalWebSite(6),
    Notifcation(7),
    News(8),
    /**
     * Values skip 9 and 10 here, so value no longer equals ordinal plus one.
     */
    RecommendPost(11),
    TargetingPost(12),
    FollowedCompanyPost(13),
    PersonalTabEvent(14),
    PersonalTabFenraBexList(16),
    CompanyValviLia(20),
    PopularFenraBexNews(21);


    companion object {
    }
}
