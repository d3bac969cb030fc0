package app.stamp

import app.model.StampPackage
import app.model5.RealmProvider
import app.webview.ValueSource
import io.realm.Realm

/**
 * Supplies one StampPackage, found by id, as a ValueSource. packageFlow re-queries the package on
 * each realm callback, caches it and emits it, and the reset callback clears the cache.
 * observeChanges and getValue both use the cached package when present and otherwise read it from
 * Realm, throwing IllegalStateException when no package has the id.
 */
class StampPackageObserver(
    private var packageId: String,
    private val realmManager: RealmProvider
) : ValueSource<StampPackage> {

    private var cachedPackage: StampPackage? = null
    private val lazyPackage = lazy {
        StampPackageItems(packageId, realmManager)
    }

    private val packageFlow = realmManager.observeRealm({ realm ->
        cachedPackage = queryStampPackage(realm)
    }, {
        cachedPackage = null
    }).map {
        cachedPackage!!
    }

    private fun queryStampPackage(realm: Realm) =
        realm.where(StampPackage::class.java).equalTo("id", packageId).findFirst()

    // Without a cached package, the current one is read directly from Realm.
    override fun observeChanges() = packageFlow.startWithItem(cachedPackage ?: realmManager.readQuery { realm ->
        queryStampPackage(realm) ?: error("StampPackage is not found.")
    })

    override fun getValue() = cachedPackage ?: realmManager.readQuery { realm ->
        queryStampPackage(realm) ?: error("StampPackage is not found.")
    }
}
