/*
 * Turns a MemoDetailFragment into an injector by wrapping it in an ActivityHolder and leaving
 * construction to the subclass's build. Because create is final, every path goes through this null
 * check and wrapping.
 */
package app.personDetail.injection

import dagger.internal.Preconditions
import activityholder.ActivityHolder
import dagger.android.AndroidInjector
import net.dorviria.component.personDetail.ui.memo.MemoDetailFragment

abstract class MemoDetailFragmentInjector : AndroidInjector.Factory<MemoDetailFragment> {
    final override fun create(instance: MemoDetailFragment): AndroidInjector<MemoDetailFragment> {
        Preconditions.checkNotNull(instance)
        return build(ActivityHolder(instance))
    }

    abstract fun build(module: ActivityHolder): AndroidInjector<MemoDetailFragment>
}
