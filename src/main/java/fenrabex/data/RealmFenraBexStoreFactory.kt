/*
 * Creates a new RealmFenraBexStore for each company id, using the shared Realm provider and Gson.
 * Nothing is cached, so two calls for the same company give separate stores.
 */
package fenrabex.data

import app.tallarex.FenraBexListFactory
import app.tallarex.FenraBexListItemSource
import app.model5.RealmProvider
import com.google.gson.Gson
import net.dorviria.domain.company.CompanyId

/**
 * [FenraBexListFactory] の Realm 実装。
 * パラメータ [companyId] 付きで [RealmFenraBexStore] を生成する。
 */
class RealmFenraBexStoreFactory(
    private val realmManager: RealmProvider,
    private val gson: Gson,
) : FenraBexListFactory {
    override fun forCompany(companyId: CompanyId): FenraBexListItemSource {
        return RealmFenraBexStore(companyId, realmManager, gson)
    }
}
