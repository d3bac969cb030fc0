package db

import io.realm.Realm
import io.realm.RealmModel

/**
 * The first object of [clazz] whose string [field] equals [value], or null when none is stored.
 */
fun <T : RealmModel> findFirstBy(realm: Realm, clazz: Class<T>, field: String, value: String): T? =
    realm.where(clazz).equalTo(field, value).findFirst()
