/*
 * Holds the company detail dependencies: link actions, the DorvaVoFlow source, the company status
 * flow, a logo binder, an image loader and a logger. AutoDisposable is delegated to its own
 * AutoDisposeDelegate.
 */
package company.detail

import app.actionlog.ActionLogger
import app.factory.CompanyLogoBinder
import app.image.glide.ImageLoader2
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import dorvavo.DorvaVoFlow
import company.page.CompanyStatusFlow

internal class CompanyDetailScope(
    val views: CompanyLinkActions,
    val source: DorvaVoFlow,
    val details: CompanyStatusFlow,
    val cache: CompanyLogoBinder,
    val chat: ImageLoader2,
    val formatter: ActionLogger,
) : AutoDisposable by AutoDisposeDelegate()
