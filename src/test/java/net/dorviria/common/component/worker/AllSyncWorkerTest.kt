package net.dorviria.common.component.worker

import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.SerialExecutor
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import app.di.injectors.ListenableWorkerInjectorProvider
import net.dorviria.app.DeviceKeyStore
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.lang.reflect.Proxy
import java.util.UUID
import java.util.concurrent.Executors

/** The full sync that login and the re-sync screen enqueue: its worker injects itself from the app graph. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class AllSyncWorkerTest {

    private inline fun <reified T> none(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        if (method.name == "getBackgroundExecutor") SerialExecutor(Executors.newSingleThreadExecutor()) else null
    } as T

    @Test
    fun injectsTheFullSyncFromTheAppGraph() {
        DeviceKeyStore.install()
        val application = RuntimeEnvironment.getApplication()
        val factory = object : WorkerFactory() {
            override fun createWorker(context: android.content.Context, name: String, params: WorkerParameters): ListenableWorker? = null
        }
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0,
            Executors.newSingleThreadExecutor(), none<TaskExecutor>(), factory, none<ProgressUpdater>(), none<ForegroundUpdater>()
        )
        val worker = AllSyncWorker(application, params)

        // What doWork does first.
        (application as ListenableWorkerInjectorProvider).listenableWorkerInjector().inject(worker)

        assertNotNull(worker.allSync)
        assertNotNull(worker.activityIntentResolver)
    }
}
