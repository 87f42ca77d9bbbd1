/*
 * Decides whether enough time has passed since the dismissal timestamp that SyncTimestampSave
 * stores, by parsing it with DateMapper and comparing the elapsed whole days with a fixed
 * threshold. Both the cache read and the clock read happen inside Single.fromCallable, so each
 * subscription checks again against the current time.
 */
package app.usecase.session

import app.articles.BaseUseCase
import app.articles.StringUtils
import app.mapper3.DateMapper
import app.repo.CacheManager
import app.repo.PreferenceKeys
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit

class SyncExpiryCheck(
    private val apiService: UserSessionApiService,
    private val cacheContext: CacheManager
) : BaseUseCase<Single<Boolean>, Void>(apiService, cacheContext) {

    private val dateConverter = DateMapper()

    // True when no dismissal date is stored or the stored one is at least DAYS_THRESHOLD days old.
    private fun isExpired(useCase: SyncExpiryCheck): Boolean {
        val cache = useCase.cacheContext.getSingleValueCache(CacheManager.StorageType.FILE_SYSTEM_SECURE)
        val stored = cache.get(PreferenceKeys.UPDATE_LAST_DISMISSED_KEY, String::class.java, "")
        if (StringUtils.isEmpty(stored)) return true

        val stamp = useCase.dateConverter.map(stored)
        // A stored time in the future gives a negative delta, so the result stays false.
        val delta = System.currentTimeMillis() - stamp.time
        // Conversion truncates: 71 elapsed hours give 2 days, which is not expired, while 72 hours
        // give 3 days, which is.
        val days = TimeUnit.DAYS.convert(delta, TimeUnit.MILLISECONDS)
        return days >= DAYS_THRESHOLD
    }

    override fun execute(request: Void?): Single<Boolean> =
        Single.fromCallable { isExpired(this) }

    companion object {
        private const val DAYS_THRESHOLD: Long = 3
    }
}
