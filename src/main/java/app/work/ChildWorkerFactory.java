/*
 * Creates one ListenableWorker from the application context and the worker's parameters.
 */
package app.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public interface ChildWorkerFactory {

    ListenableWorker create(
            Context appContext,
            WorkerParameters params
    );
}
