/*
 * Emits the cached consultations as a list, moving an online consultation to the front when the
 * first one isn't online. The list is gathered by toList, so the swap reorders that list and not
 * the cache's own collection.
 */
package app.booking2;

import app.articles.BaseUseCase;
import app.model7.Consultation;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import io.reactivex.rxjava3.core.Observable;

import java.util.Collection;
import java.util.List;

public class SortedSlotsLoader extends BaseUseCase<Observable<List<Consultation>>, SortedSlotsLoader.SortParams> {

  public SortedSlotsLoader(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
    super(userSessionApiService, cacheManager);
  }

  public Observable<List<Consultation>> loadSortedSlots(SortParams sortParams) {
    return Observable.just(ServiceLocator.getCache(Consultation.class).getAll())
            .flatMapIterable(SortedSlotsLoader::asIterable).toList()
            .map(this::moveSelectedFirst)
            .toObservable();
  }

  private List<Consultation> moveSelectedFirst(List<Consultation> list) {
    boolean hasOnlineConsultation = false;
    for (Consultation consultation : list) {
      // Stops at the first online consultation, leaving the flag true. Without any online
      // consultation it ends false.
      hasOnlineConsultation = consultation.isOnline();
      if (hasOnlineConsultation) {
        break;
      }
    }
    // If the first consultation isn't online, swap it with the last online one
    if (hasOnlineConsultation) {
      Consultation first = null;
      Consultation online = null;
      int onlineIndex = 0;
      for (int i = 0; i < list.size(); i++) {
        Consultation item = list.get(i);
        // Index 0 is recorded only when it is not online, and online ends as the last online item.
        // For example, online flags F,T,F,T give an online index of 3, so the result is T,T,F,F.
        if (i == 0 && !item.isOnline()) {
          first = item;
        } else if (item.isOnline()) {
          online = item;
          onlineIndex = i;
        }
      }
      // An online first item leaves the order untouched.
      if (first != null) {
        list.set(0, online);
        list.set(onlineIndex, first);
      }
    }
    return list;
  }

  private static <T> Iterable<T> asIterable(Collection<T> value) throws Throwable {
    return value;
  }

  public static class SortParams {
    private String filter;
    private boolean sortAscending;

    public SortParams(String filter, boolean sortAscending) {
      this.filter = filter;
      this.sortAscending = sortAscending;
    }
  }
}
