/*
 * Fills the StatusEntry cache with medical problems from the server only while that cache is
 * empty. Otherwise it emits FALSE with no request. A fetch maps the current, past-minor and
 * past-significant groups, each with a RecordMapper tagged with the matching RecordStatus. It
 * appends all of them to the cache in that order and emits whether the combined list was empty.
 */
package app.belvelix;

import app.mapper3.RecordMapper;

import app.model.RecordStatus;
import app.model.StatusEntry;

import app.repo.CacheManager;
import app.repo.EntityCache;

import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import app.articles.BaseUseCase;

import healthrecord.ProblemsSection;

public class MedicalProblemsLoader extends BaseUseCase<Observable<Boolean>, Void> {

    private EntityCache<StatusEntry> problemCache;
    private RecordMapper currentMapper;
    private RecordMapper pastMinorMapper;
    private RecordMapper pastSignificantMapper;

    public MedicalProblemsLoader(UserSessionApiService api, CacheManager cacheManager) {
        super(api, cacheManager);
        this.problemCache = this.cacheManager.getCache(StatusEntry.class);
        currentMapper = new RecordMapper(RecordStatus.CURRENT);
        pastMinorMapper = new RecordMapper(RecordStatus.PAST_MINOR);
        pastSignificantMapper = new RecordMapper(RecordStatus.PAST_SIGNIFICANT);
    }

    public Observable<Boolean> execute(Void param) {
        // The emitted Boolean means "nothing new was stored". It is FALSE here, and TRUE only when
        // the server returned no problems in any of the three groups.
        if (!problemCache.isEmpty())
            return Observable.just(Boolean.FALSE);
        return api.getMedicalProblems()
                .map(this::storeProblems);
    }

    private Boolean storeProblems(ProblemsSection response) throws Throwable {
        List addendum = new ArrayList();
        addendum.addAll(currentMapper.mapAll(response.getCurrentProblems()));
        addendum.addAll(pastMinorMapper.mapAll(response.getPastProblemsMinor()));
        addendum.addAll(pastSignificantMapper.mapAll(response.getPastProblemsSignificant()));
        // No clear is needed here because this path is only reached when the cache was empty at
        // execute time.
        problemCache.addAll(addendum);
        return addendum.isEmpty();
    }
}
