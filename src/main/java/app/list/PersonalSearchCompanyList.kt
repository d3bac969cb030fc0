package app.list

import app.model5.RealmProvider

/**
 * The companies of the user's own cards that match the person search (the group
 * "ID_SEARCH_PERSONAL" that app.data.realm.PersonalSearchQueryAction writes), at most three.
 */
class PersonalSearchCompanyList(realmManager: RealmProvider) : CompanyCardList(realmManager, "ID_SEARCH_PERSONAL")
