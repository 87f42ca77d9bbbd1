package messaging.usecases;

import com.rennevo.network.UserSessionApiService;

import app.articles.BaseUseCase;

import app.mapper3.TaskMapper;

import app.messages2.StudyQuery;

import app.repo.CacheManager;

import app.repo.EntityCache;

import io.reactivex.rxjava3.core.q_2;

import java.util.List;

public class MessageDetailsUseCase extends BaseUseCase<q_2<List<StudyQuery>>, String> {
  private final EntityCache<StudyQuery> messageCache;
  private final TaskMapper messageMapper;

  public MessageDetailsUseCase(UserSessionApiService api, CacheManager cacheManager) {
    super(api, cacheManager);
    this.messageCache = cacheManager.getCache(StudyQuery.class);
    this.messageMapper = new TaskMapper();
  }

  /**
   * Replaces the whole StudyQuery cache. Clearing first means only this load's messages remain
   * afterwards.
   */
  private void cacheMessages(List<StudyQuery> messages) throws Throwable {
    messageCache.clear(false);
    messageCache.addAll(messages);
  }

  /**
   * Mapped details are flattened and collected into one list, and that list is then written to the
   * cache.
   */
  public q_2<List<StudyQuery>> loadMessageDetails(String messageId) {
    return this.service.getMessageDetails(messageId).map(this.messageMapper::map)
        .flatMap(q_2::fromIterable)
        .toList()
        .u()
        .doOnNext(messages -> this.cacheMessages(messages));
  }
}
