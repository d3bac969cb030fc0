package company.sync

import app.list.CompanyCountProvider
import net.dorviria.datasource.sqlite.PersonDao

/**
 * The number of distinct companies of the cards, the user's own company left out (the company
 * list's count, app.list.CompanyCountProvider's query).
 */
fun PersonDao.companyCount(): Int = CompanyCountProvider(this).getValue()
