/*
 * Loads inbox message previews from the server, maps them to MessagePreviews and sorts the
 * previews in place in descending order of getOrderByDate. It then stores the result in the
 * MessagePreviews cache. Each emission runs map, sort and cache in that order, so the cache
 * receives the sorted form.
 */
package messaging.usecases;

import com.rennevo.network.UserSessionApiService;

import app.articles.BaseUseCase;

import app.mapper3.MessagePreviewsMapper;

import app.messages2.MessagePreviews;

import app.repo.CacheManager;

import app.repo.EntityCache;

import io.reactivex.rxjava3.core.Observable;

import java.util.Collections;

public class InboxUseCase extends BaseUseCase<Observable<MessagePreviews>, Void> {
  private final MessagePreviewsMapper inboxMapper;
  private final EntityCache<MessagePreviews> inboxCache;

  public InboxUseCase(UserSessionApiService api, CacheManager cacheManager) {
    super(api, cacheManager);
    this.inboxMapper = new MessagePreviewsMapper();
    this.inboxCache = this.cacheManager.getCache(MessagePreviews.class);
  }

  public Observable<MessagePreviews> execute(Void params) {
    return fetchInbox();
  }

  private Observable<MessagePreviews> fetchInbox() {
    return this.service.getInboxMessages()
        .map(inboxMapper::map)
        .map(this::sortInbox)
        .doOnNext(this::cacheInbox);
  }

  private void cacheInbox(MessagePreviews inboxResponse) throws Throwable {
    // Drops the cached entries for which isHasMore is true before adding the new response.
    this.inboxCache.remove(MessagePreviews::isHasMore, false);
    this.inboxCache.add(inboxResponse);
  }

  private int compareByDate(
      MessagePreviews.MessagePreview messagePreview1,
      MessagePreviews.MessagePreview messagePreview2) {
    // The arguments are swapped to reverse the natural order: if preview A's date compares greater
    // than B's, A sorts first.
    return messagePreview2.getOrderByDate().compareTo(messagePreview1.getOrderByDate());
  }

  private MessagePreviews sortInbox(MessagePreviews inboxResponse) {
    Collections.sort(inboxResponse.getMessagePreviews(), (messagePreview1, messagePreview2) ->
        compareByDate(messagePreview1, messagePreview2)
    );
    return inboxResponse;
  }
}
