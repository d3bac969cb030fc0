/*
 * Lists the profile fields that have a visibility policy and maps each one to its JSON key string
 * in the own-profile policy payload. POST and SKILL_TAG are members but have no JSON key. The
 * companion list leaves both out, so code that loops over that list can read
 * myProfilePolicyJsonKey without reaching the branches that throw.
 */
package cymenia

enum class ProfilePolicyItemKey {
    CAREER_IMAGE,
    COMPANY_NAME,
    DEPARTMENT,
    TITLE,
    EMAIL,
    COMPANY_PHONE_NUMBER,
    DEPARTMENT_NUMBER,
    DIRECT_LINE_NUMBER,
    COMPANY_FAX_NUMBER,
    MOBILE_PHONE_NUMBER,
    POSTAL_CODE,
    ADDRESS,

    URL,
    CAREERS,
    JOB_DESCRIPTION,
    CAREER_SUMMARY,
    FACEBOOK,
    LINKS,
    EDUCATIONAL_RECORDS,

    POST,

    SKILL_TAG;

    /**
     * Delegates to the property, so it throws for the same two members.
     */
    fun toMyProfilePolicyJsonKey(): String = myProfilePolicyJsonKey

    /**
     * [POST] と [SKILL_TAG] を指定すると [UnsupportedOperationException] を投げる。
     */
    val myProfilePolicyJsonKey: String
        get() = when (this) {
            CAREER_IMAGE -> "career_image"
            COMPANY_NAME -> "company_name"
            DEPARTMENT -> "department"
            TITLE -> "title"
            EMAIL -> "email"
            COMPANY_PHONE_NUMBER -> "company_phone_number"
            DEPARTMENT_NUMBER -> "department_number"
            DIRECT_LINE_NUMBER -> "direct_line_number"
            COMPANY_FAX_NUMBER -> "company_fax_number"
            MOBILE_PHONE_NUMBER -> "mobile_phone_number"
            POSTAL_CODE -> "postal_code"
            ADDRESS -> "address"
            URL -> "url"
            CAREERS -> "careers"
            JOB_DESCRIPTION -> "job_description"
            CAREER_SUMMARY -> "career_summary"
            FACEBOOK -> "facebook"
            LINKS -> "links"
            EDUCATIONAL_RECORDS -> "educational_records"
            POST -> throw UnsupportedOperationException("$this is not included in myProfilePolicyJsonKey")
            SKILL_TAG -> throw UnsupportedOperationException("$this is not included in myProfilePolicyJsonKey")
        }

    companion object {
        /**
         * Holds every member except POST and SKILL_TAG, in declaration order, from CAREER_IMAGE
         * through EDUCATIONAL_RECORDS.
         */
        val myProfilePolicyItemKeys: List<ProfilePolicyItemKey> = ProfilePolicyItemKey.values()
            .filterNot { it == POST || it == SKILL_TAG }
    }
}
