/*
 * Exposes an AndroidInjector for ListenableWorker instances, and implementers decide how it is
 * built.
 */
package app.di.injectors

import androidx.work.ListenableWorker
import dagger.android.AndroidInjector

interface ListenableWorkerInjectorProvider {

    fun listenableWorkerInjector(): AndroidInjector<ListenableWorker>
}
