/*
 * Bundles the company-header, image sub-content, reaction and message binders for injection and
 * binds nothing itself, so callers use each binder through its public property; AutoDisposable
 * calls go to a delegate built with the header binder.
 */
package di.providers

import app.post.item2.PostItemBinder
import app.post.item2.PostItemCompanyHeaderBinder
import app.provider2.PostItemMessageBinder
import app.provider2.PostSubContentBinder
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import javax.inject.Inject

class CompanyPostDetailBinder @Inject constructor(
    val headerCompanyBinder: PostItemCompanyHeaderBinder,
    val subContentImageBinder: PostSubContentBinder,
    val reactionsBinder: PostItemBinder,
    val messageBinder: PostItemMessageBinder
) : AutoDisposable by AutoDisposeDelegate(headerCompanyBinder)
