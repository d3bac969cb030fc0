/*
 * Bundles the company detail screen's scopes and adapters, and hands AutoDisposable work to an
 * AutoDisposeDelegate built from the base scope, the company scope and the detail adapter.
 */
package company.detail

import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import net.dorviria.component.companyDetail.ui.CompanyDetailAdapter
import net.dorviria.post.ui.PostItemsAdapter

internal class CompanyDetailDisposables(
    val baseScope: CompanyDisposables,
    val companyScope: CompanyDetailScope,
    val companyDetailAdapter: CompanyDetailAdapter,
    val postItemsAdapter: PostItemsAdapter,
) :
    AutoDisposable by AutoDisposeDelegate(
        baseScope,
        companyScope,
        companyDetailAdapter
    )
