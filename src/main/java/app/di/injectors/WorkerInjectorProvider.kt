/*
 * Exposes an AndroidInjector typed to Worker, which is a subclass of ListenableWorker.
 */
package app.di.injectors

import androidx.work.Worker
import dagger.android.AndroidInjector

interface WorkerInjectorProvider {

    fun workerInjector(): AndroidInjector<Worker>
}
