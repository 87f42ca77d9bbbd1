/*
 * Use case whose Completable, once subscribed, writes false under the medication widget permission
 * key into the FILE_SYSTEM_SECURE single-value cache.
 */
package app.widget

import app.articles.UseCasesWrapper
import app.repo.CacheManager
import app.repo.PreferenceKeys
import app.articles.BaseUseCase
import io.reactivex.rxjava3.core.Completable

class FileSystemSecureClear(private val useCasesWrapper: UseCasesWrapper) : BaseUseCase<Completable, Void?>(
		useCasesWrapper.userSessionApiService, useCasesWrapper.cacheContext) {

	override fun execute(param: Void?): Completable {
		// fromAction defers the write until subscription, and any exception from the save arrives
		// as onError.
		return Completable.fromAction {
			clearFileSystemSecure()
		}
	}

	private fun clearFileSystemSecure() {
		cacheManager
				.getSingleValueCache(CacheManager.StorageType.FILE_SYSTEM_SECURE)
				.save(PreferenceKeys.CAN_SHOW_MEDICATION_WIDGET_PERMISSION_KEY, false)

	}
}
