package app.company2

import net.dorviria.domain.company.CompanyId

/**
 * Navigation actions for company list items. Company-specific actions take the id of the target
 * company.
 */
interface CompanyNavigator {
    /**
     * 企業ページを開く
     *
     * @param companyId   企業id
     */
    fun openCompanyPage(companyId: CompanyId)

    /**
     * 企業更新履歴リストを開く
     */
    fun openUpdatedCompanyList()

    /**
     * 企業アカウントの開設画面を開く
     *
     * @param companyId  企業id
     */
    fun openCreateCompanyAccountPage(companyId: CompanyId)

    /**
     * 企業開設リストの一部を削除する
     */
    fun deleteCreateCompanyAccountItem()
}
