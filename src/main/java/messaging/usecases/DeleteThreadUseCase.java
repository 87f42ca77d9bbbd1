package messaging.usecases;

import com.rennevo.network.UserSessionApiService;

import app.articles.BaseUseCase;

import app.messages2.StudyQuery;

import app.repo.CacheManager;

import app.repo.EntityCache;

import io.reactivex.rxjava3.core.b_2;

public class DeleteThreadUseCase extends BaseUseCase<b_2, String> {
  private final EntityCache<StudyQuery> threadCache;

  public DeleteThreadUseCase(UserSessionApiService api, CacheManager cacheManager) {
    super(api, cacheManager);
    this.threadCache = cacheManager.getCache(StudyQuery.class);
  }

  /**
   * Chains a clear of the whole StudyQuery cache onto the delete call for this thread id.
   */
  public b_2 deleteThread(String threadId) {
    return service.deleteThread(threadId)
        .c(b_2.n(this::resetLoading));
  }

  /**
   * Clears every cached StudyQuery, not only the entries for the deleted thread.
   */
  private void resetLoading() throws Throwable {
    threadCache.clear(false);
  }
}
