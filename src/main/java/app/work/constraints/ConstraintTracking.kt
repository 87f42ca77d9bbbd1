/*
 * Helpers that complete a worker's SettableFuture with a fixed result, failure from the network
 * helper and retry from the battery helper, plus a prefixed logging tag. Each returns set()'s
 * result, which is true only for the call that first completes the future.
 */
package app.work.constraints

import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.utils.futures.SettableFuture

private val tag = Logger.tagWithPrefix("ConstraintTrkngWrkr")

fun getTag(): String {
    return tag
}

fun isNetworkConstraintMet(future: SettableFuture<ListenableWorker.Result>): Boolean {
    return checkNetworkConstraint(future)
}

fun isBatteryConstraintMet(future: SettableFuture<ListenableWorker.Result>): Boolean {
    return checkBatteryConstraint(future)
}

private fun checkNetworkConstraint(future: SettableFuture<ListenableWorker.Result>): Boolean {
    return future.set(ListenableWorker.Result.failure())
}

private fun checkBatteryConstraint(future: SettableFuture<ListenableWorker.Result>): Boolean {
    return future.set(ListenableWorker.Result.retry())
}
