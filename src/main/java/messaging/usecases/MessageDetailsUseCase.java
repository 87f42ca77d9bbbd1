/*
 * Loads the messages of one thread and maps them to StudyQuery entries. It replaces the StudyQuery
 * cache with them before emitting the list.
 */
package messaging.usecases;

import com.rennevo.network.UserSessionApiService;

import app.articles.BaseUseCase;

import app.mapper3.TaskMapper;

import app.messages2.StudyQuery;

import app.repo.CacheManager;

import app.repo.EntityCache;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public class MessageDetailsUseCase extends BaseUseCase<Observable<List<StudyQuery>>, String> {
  private final EntityCache<StudyQuery> messageCache;
  private final TaskMapper messageMapper;

  public MessageDetailsUseCase(UserSessionApiService api, CacheManager cacheManager) {
    super(api, cacheManager);
    this.messageCache = cacheManager.getCache(StudyQuery.class);
    this.messageMapper = new TaskMapper();
  }

  private void cacheMessages(List<StudyQuery> messages) throws Throwable {
    messageCache.clear(false);
    messageCache.addAll(messages);
  }

  public Observable<List<StudyQuery>> loadMessageDetails(String messageId) {
    // flatMap followed by toList gathers every mapped entry into a single list, emitted once the
    // service stream completes; a stream that never completes emits nothing. An empty response
    // yields an empty list, which still clears the cache.
    return this.service.getMessageDetails(messageId).map(this.messageMapper::map)
        .flatMap(Observable::fromIterable)
        .toList()
        .toObservable()
        .doOnNext(messages -> this.cacheMessages(messages));
  }
}
