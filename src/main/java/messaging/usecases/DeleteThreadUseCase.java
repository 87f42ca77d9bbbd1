/*
 * Deletes a message thread on the server, then clears the StudyQuery cache, the same cache type
 * that MessageDetailsUseCase fills.
 */
package messaging.usecases;

import com.rennevo.network.UserSessionApiService;

import app.articles.BaseUseCase;

import app.messages2.StudyQuery;

import app.repo.CacheManager;

import app.repo.EntityCache;

import io.reactivex.rxjava3.core.Completable;

public class DeleteThreadUseCase extends BaseUseCase<Completable, String> {
  private final EntityCache<StudyQuery> threadCache;

  public DeleteThreadUseCase(UserSessionApiService api, CacheManager cacheManager) {
    super(api, cacheManager);
    this.threadCache = cacheManager.getCache(StudyQuery.class);
  }

  public Completable deleteThread(String threadId) {
    // andThen runs the clear only after the delete completes. If the delete fails, the error
    // passes on and the cache is kept.
    return service.deleteThread(threadId)
        .andThen(Completable.fromAction(this::resetLoading));
  }

  private void resetLoading() throws Throwable {
    threadCache.clear(false);
  }
}
