package profile

/**
 * A record of one part of a person's profile (such as a career entry) that is stored in Realm.
 */
interface ProfileRecord
