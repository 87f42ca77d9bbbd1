/*
 * Serves the health record categories as a list of DatedText. It fetches them from the network
 * only while the DatedText entity cache is empty and answers from that cache otherwise. Each list
 * the network stream emits is unwrapped from CategoryList, mapped by DateRecordMapper and written
 * into the cache, so later calls skip the network.
 */
package app.healthrecords.usecase;

import app.articles.BaseUseCase;
import app.mapper3.DateRecordMapper;
import app.model8.CategoryList;
import app.repo.CacheManager;
import app.repo.EntityCache;
import com.rennevo.network.UserSessionApiService;
import io.reactivex.rxjava3.core.Observable;
import java.util.Collection;
import java.util.List;
import model2.DatedText;

public class HealthRecordCategoriesUseCase extends BaseUseCase<Observable<List<DatedText>>, Void> {
    private DateRecordMapper categoryMapper;

    public HealthRecordCategoriesUseCase(UserSessionApiService service, CacheManager cacheManager) {
        super(service, cacheManager);
        this.categoryMapper = new DateRecordMapper();
    }

    public Observable<List<DatedText>> getHealthRecordCategories(Void Null) {
        EntityCache<DatedText> entityCache = cacheManager.getCache(DatedText.class);
        // Emptiness is checked when this method is called, not on subscription, so the source is
        // fixed for the returned Observable.
        if (entityCache.isEmpty()) {
            return service.getHeathRecordCategories().map(
                    CategoryList::getCategories).map(
                    categoryMapper::mapAll).doOnNext(
                    hmtCategories -> cacheCategories(entityCache, hmtCategories));
        }
        return Observable.just(entityCache.getAll()).flatMapIterable(
                HealthRecordCategoriesUseCase::toIterable).toList().toObservable();
    }

    private static Iterable toIterable(Collection collection) throws Throwable {
        return collection;
    }

    private static void cacheCategories(EntityCache<DatedText> entityCache, List list) throws Throwable {
        // Clearing before adding keeps the cache to the latest list instead of appending it to
        // older categories.
        entityCache.clear(false);
        entityCache.addAll(list);
    }
}
