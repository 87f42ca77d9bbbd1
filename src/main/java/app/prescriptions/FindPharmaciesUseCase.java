/*
 * Returns pharmacies for a postcode, using the local PharmacyEntity cache when it has matches and
 * a network search otherwise. Search results are mapped by PrescriptionItemMapper and added to the
 * cache only when a postcode was given, so a null-postcode search never fills it. Both paths end
 * in a Single holding a new ArrayList.
 */
package app.prescriptions;

import app.booking2.ServiceLocator;

import app.articles.BaseUseCase;
import app.mapper3.PrescriptionItemMapper;
import app.pharmacy.model.PharmacyEntity;
import app.repo.CacheManager;
import app.repo.EntityCache;

import com.rennevo.network.UserSessionApiService;
import com.rennevo.network.models.prescriptions.PharmacySearchResponse;
import com.rennevo.network.models.prescriptions.SearchPharmacyRequest;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FindPharmaciesUseCase extends BaseUseCase<Single<List<PharmacyEntity>>, String> {

    private EntityCache<PharmacyEntity> pharmacyCache;

    public FindPharmaciesUseCase(UserSessionApiService service, CacheManager store) {
        super(service, store);
        pharmacyCache = ServiceLocator.getCache(PharmacyEntity.class);
    }

    private io.reactivex.rxjava3.core.Maybe<List<PharmacyEntity>> fetchPharmacies(String postcode) {
        // A null postcode sends null as the search type too; toMaybe lets this fetch serve as the
        // switchIfEmpty fallback in execute.
        return service
                .findPharmacies(new SearchPharmacyRequest(postcode, (postcode != null) ? "custompostcode" : null, true))
                .map(response -> toPharmacyList(postcode, response))
                .toMaybe();
    }

    private List<PharmacyEntity> toPharmacyList(String postcode, PharmacySearchResponse response) throws Throwable {
        // The mapper gets the postcode echoed in the response, not the caller's argument.
        PrescriptionItemMapper mapper = new PrescriptionItemMapper(
                response.getPostcode(),
                false,
                response.isUserInWhiteListedLocation());
        List<PharmacyEntity> models = mapper.mapAll(response.getPharmacies());
        if (postcode != null) {
            // Cache only responses for a given postcode
            pharmacyCache.addAll(models);
        }
        return models;
    }

    private static boolean matchesPostcode(String postcode, PharmacyEntity item) {
        // postcode is the receiver here, so this relies on execute handling a null postcode before
        // the cache is queried.
        return postcode.equals(item.getPharmacyPostcode());
    }

    private Collection loadCachedPharmacies(String postcode) throws Exception {
        return pharmacyCache.findAll(item -> matchesPostcode(postcode, item));
    }

    private static boolean isNotEmptyList(List items) throws Throwable {
        return !items.isEmpty();
    }

    private static boolean isNotEmptyCollection(Collection items) throws Throwable {
        return !items.isEmpty();
    }

    private Single<Collection<PharmacyEntity>> cachedPharmaciesFlow(String postcode) {
        return Single.fromCallable(() -> loadCachedPharmacies(postcode));
    }

    public Single<List<PharmacyEntity>> execute(String postcode) {
        // Without a postcode the pharmacies are always fetched; with one the cache is tried first
        if (postcode == null) {
            // An empty result is filtered out, so toSingle fails with NoSuchElementException
            // instead of emitting an empty list.
            return fetchPharmacies(null)
                    .filter(items -> isNotEmptyList(items))
                    .toSingle()
                    .map(items -> new ArrayList(items));
        }
        // Example: with pharmacies cached for "AB1", a request for "AB1" returns them without a
        // network call; with none cached the search runs and its list is emitted even if empty.
        return cachedPharmaciesFlow(postcode)
                .filter(items -> isNotEmptyCollection(items))
                .switchIfEmpty(fetchPharmacies(postcode))
                .toSingle()
                .map(items -> new ArrayList(items));
    }
}
