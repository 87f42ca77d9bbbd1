/*
 * Stores the current time, formatted by DateMapper, as the dismissal timestamp in the secure
 * file-system cache, replacing any earlier value. SyncExpiryCheck parses this key with
 * DateMapper.map, so format and map must stay compatible. The write happens when the returned
 * Completable is subscribed.
 */
package app.usecase.session

import app.articles.BaseUseCase
import app.mapper3.DateMapper
import app.repo.CacheManager
import app.repo.PreferenceKeys
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Completable
import java.util.Date

class SyncTimestampSave(
    private val apiService: UserSessionApiService,
    private val cacheContext: CacheManager
) : BaseUseCase<Completable, Void>(apiService, cacheContext) {

    private val dateConverter = DateMapper()

    private fun saveSyncTimestamp(useCase: SyncTimestampSave) {
        val cache = useCase.cacheContext.getSingleValueCache(CacheManager.StorageType.FILE_SYSTEM_SECURE)
        val stamp = useCase.dateConverter.format(Date())
        cache.put(PreferenceKeys.UPDATE_LAST_DISMISSED_KEY, stamp)
    }

    override fun execute(request: Void?): Completable =
        Completable.fromAction { saveSyncTimestamp(this) }
}
