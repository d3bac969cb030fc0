/*
 * Four link destinations of my page; MyPageNavigator opens each with startActivity.
 */
package androidx.activity.support

interface MyPageLinkNavigator {
    fun openTaltaTia()
    fun openSkillTagHelp()
    fun openEducation()
    fun openCareerSummary()
}
