/*
 * Base class for workers that need injected fields. It injects them before running the subclass's
 * work.
 */
package net.dorviria.base.di

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.di.injectors.WorkerInjectorProvider

/**
 * DaggerでInjectする依存があるワーカーはこのクラスを継承する
 */
abstract class DaggerWorker(ctx: Context, params: WorkerParameters) : Worker(ctx, params) {

    abstract fun runWork(): Result

    /**
     * Because this method is final, injection always runs before runWork. The application context
     * must implement WorkerInjectorProvider, or the cast throws.
     */
    final override fun doWork(): Result {
        (applicationContext as WorkerInjectorProvider).workerInjector().inject(this)
        return runWork()
    }
}
