/*
 * Decides whether the running app version meets the server's minimum. It fetches client settings,
 * takes the minimum supported version, and compares the two dotted numeric versions part by part.
 * Each settings emission yields one Boolean, and the comparison runs inside defer, so it happens
 * only when the inner Observable is subscribed.
 */
package app.session;

import com.rennevo.network.AuthorizationApiService;

import app.articles.BaseActionUseCase;

import app.messages4.AppVersionInfo;

import app.repo.CacheManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

public class VersionCheckUseCase extends BaseActionUseCase<Observable<Boolean>, String> {
    public VersionCheckUseCase(AuthorizationApiService apiService, CacheManager cacheProvider) {
        super(apiService, cacheProvider);
    }

    public Observable<Boolean> isVersionSupported(String currentVersion) {
        return this.apiService
                .getClientSettings()
                .map(AppVersionInfo::getMinimumSupportedVersion)
                .flatMap(minVersion -> compareVersionsDeferred(currentVersion, minVersion));
    }

    private static ObservableSource<Boolean> compareVersionsDeferred(String currentVersion, String minVersion) throws Throwable {
        return Observable.defer(() -> compareVersions(currentVersion, minVersion));
    }

    private static ObservableSource<Boolean> compareVersions(String currentVersion, String minVersion) throws Throwable {
        // split takes a regex, so the dot is escaped. A non-numeric part such as "2a" makes
        // parseInt throw, and defer turns that into an onError.
        String[] currentVersionParts = currentVersion.split("\\.");
        String[] minVersionParts = minVersion.split("\\.");
        
        // Only the shared prefix is compared here, and the first differing part decides the
        // result. For example, 2.10 against 2.9 gives true, because 10 > 9 as numbers.
        int maxLength = Math.min(currentVersionParts.length, minVersionParts.length);
        
        for (int i = 0; i < maxLength; i++) {
            int currentPart = Integer.parseInt(currentVersionParts[i]);
            int minPart = Integer.parseInt(minVersionParts[i]);
            
            if (currentPart > minPart) {
                return Observable.just(true);
            } else if (currentPart < minPart) {
                return Observable.just(false);
            }
        }
        
        // If we reach here, versions match up to maxLength
        if (minVersionParts.length > currentVersionParts.length) {
            // Check if any remaining parts in minVersion are non-zero
            for (int i = currentVersionParts.length; i < minVersionParts.length; i++) {
                // Extra minimum parts count only if they are non-zero. Current 3.1 passes against
                // minimum 3.1.0 but fails against 3.1.2. Extra parts in the current version are
                // never checked, so 3.1.5 against 3.1 gives true.
                if (Integer.parseInt(minVersionParts[i]) > 0) {
                    return Observable.just(false);
                }
            }
        }
        
        return Observable.just(true);
    }
}
