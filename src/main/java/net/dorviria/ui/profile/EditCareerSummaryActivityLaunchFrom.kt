package net.dorviria.ui.profile

/** Which entry point opened the career summary editor; travels as a Serializable intent extra. */
enum class EditCareerSummaryActivityLaunchFrom {
    OTHER,
    PERSONAL_AREA_NEW_CAREER_SUMMARY_INTENTION,
    PERSONAL_AREA_UPDATE_CAREER_SUMMARY_INTENTION,
}
