/*
 * Use case whose Single reads the medication widget permission flag from the FILE_SYSTEM_SECURE
 * cache when subscribed; FileSystemSecureClear writes false under this key.
 */
package app.widget

import app.articles.BaseActionUseCase
import app.articles.UseCasesWrapper
import app.repo.CacheManager
import app.repo.PreferenceKeys
import io.reactivex.rxjava3.core.Single

class FileSystemSecureQuery(private val useCasesWrapper: UseCasesWrapper) : BaseActionUseCase<Single<Boolean>, Void?>(
	useCasesWrapper.authorizationUseCase, useCasesWrapper.cacheContext) {

	override fun execute(param: Void?): Single<Boolean> {
		// fromCallable delays the read until subscription and emits its result.
		return Single.fromCallable {
			isFileSystemSecure()
		}
	}

	private fun isFileSystemSecure() = cacheManager
			.getSingleValueCache(CacheManager.StorageType.FILE_SYSTEM_SECURE)[PreferenceKeys.CAN_SHOW_MEDICATION_WIDGET_PERMISSION_KEY, Boolean::class.java, true]
}
