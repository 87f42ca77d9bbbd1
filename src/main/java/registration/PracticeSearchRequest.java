/*
 * Looks up practices near a postcode by passing the params straight to the authorization service.
 * The returned Observable is the service's own, so its timing and errors come from that call.
 */
package registration;

import app.common.time.PracticeSearch;

import app.articles.BaseActionUseCase;

import app.repo.CacheManager;

import com.rennevo.network.AuthorizationApiService;

import io.reactivex.rxjava3.core.Observable;

public class PracticeSearchRequest extends BaseActionUseCase<Observable<PracticeSearch>, PracticeSearchRequest.PracticeSearchParams> {

    public PracticeSearchRequest(final AuthorizationApiService service, final CacheManager cacheManager) {
        super(service, cacheManager);
    }

    public Observable<PracticeSearch> search(final PracticeSearchParams practiceSearchParams) {
        return service.findPracticeNear(practiceSearchParams.postcode,
                                                                    practiceSearchParams.searchDistance);

    }

    public static class PracticeSearchParams  {

        private final String postcode;

        private final int searchDistance;

        public PracticeSearchParams(final String postcode, final int searchDistance) {
            this.postcode = postcode;
            this.searchDistance = searchDistance;
        }

        /**
         * A postcode-only form that uses a search distance of 10. For example, new
         * PracticeSearchParams(postcode) searches the same as passing 10 explicitly.
         */
        public PracticeSearchParams(final String postcode) {
            this(postcode, 10);
        }
    }
}
