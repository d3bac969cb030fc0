/*
 * Produces the injector for EditLinkRequestCommentActivity. The activity, once checked to be
 * non-null, is wrapped in an ActivityComponent and handed with the app component to the
 * subcomponent constructor. The app component is read from this factory after a cast that throws
 * ClassCastException if the runtime class differs.
 */
package app.personDetail.injection

import dagger.internal.Preconditions
import app.injection.EditLinkRequestCommentActivitySubcomponentFactory
import app.injection.EditLinkRequestCommentActivitySubcomponentImpl
import app.module.component.ActivityComponent
import dagger.android.AndroidInjector
import net.dorviria.component.personDetail.ui.request.comment.EditLinkRequestCommentActivity

abstract class EditLinkRequestCommentActivityInjector : AndroidInjector.Factory<EditLinkRequestCommentActivity> {
    final override fun create(instance: EditLinkRequestCommentActivity): AndroidInjector<EditLinkRequestCommentActivity> {
        Preconditions.checkNotNull(instance)
        val module = ActivityComponent(instance)
        // The generated factory subclass holds the app component.
        val appComponent = (this as EditLinkRequestCommentActivitySubcomponentFactory).appComponent
        return EditLinkRequestCommentActivitySubcomponentImpl(appComponent, module)
    }
}
