package app.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Provider

class MapWorkerFactory(
    private val workerFactories: Map<Class<out ListenableWorker>, @JvmSuppressWildcards Provider<ChildWorkerFactory>>
) : WorkerFactory() {
    // Uses the first registered factory whose worker class is assignable to the requested class name
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? =
        workerFactories.entries.firstOrNull {
            // Class.forName runs for every entry and throws if the name cannot be loaded; a
            // registered subclass of the requested class also matches.
            Class.forName(workerClassName).isAssignableFrom(it.key)
        }?.value?.get()?.create(appContext, workerParameters)
}
