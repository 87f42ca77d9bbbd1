/*
 * Provides the list of message recipients as MapMarker entries. They come from the MapMarker cache
 * when it holds anything; otherwise they are fetched, mapped and cached.
 */
package messaging.usecases;

import app.messages.RecipientsResponse;

import com.rennevo.network.UserSessionApiService;

import app.articles.BaseUseCase;

import app.mapper3.DtoMapper;

import app.messages2.MapMarker;

import app.repo.CacheManager;

import app.repo.EntityCache;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

public class RecipientsUseCase extends BaseUseCase<Observable<List<MapMarker>>, Void> {
  private DtoMapper recipientMapper;
  private final EntityCache<MapMarker> recipientCache;

  public RecipientsUseCase(UserSessionApiService api, CacheManager cacheManager) {
    super(api, cacheManager);
    this.recipientMapper = new DtoMapper();
    this.recipientCache = this.cacheManager.getCache(MapMarker.class);
  }

  public Observable<List<MapMarker>> execute(Void params) {
    // The cache is checked when execute is called. The cached branch emits a fresh copy of the
    // list, so changes to the returned list do not reach the cache.
    if (recipientCache.isEmpty()) {
      return this.service.getRecipients()
          .map(response -> mapRecipients(response))
          .doOnNext(recipients -> cacheRecipients(recipients));
    } else {
      return Observable.just(new ArrayList<>(recipientCache.getAll()));
    }
  }

  private List<MapMarker> mapRecipients(RecipientsResponse response) throws Throwable {
    return recipientMapper.mapList(response.getRecipients());
  }

  private void cacheRecipients(List<MapMarker> recipients)
        throws Throwable {
    // Unless exactly one recipient came back, an entry built from null, null and -1 is put first,
    // so an empty response caches just that entry. doOnNext runs before the list reaches the
    // subscriber, so the subscriber sees that entry too.
    if (recipients.size() != 1) {
      recipients.add(0, new MapMarker(null, null, -1));
    }
    recipientCache.clear(false);
    recipientCache.addAll(recipients);
  }
}
