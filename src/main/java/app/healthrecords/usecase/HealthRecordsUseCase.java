/*
 * Loads a patient's health records for a date range as a Schedule, reusing the Schedule held by
 * CacheManager when a request repeats the last successful one. That request's patient id and dates
 * live in three fields of this instance. They are written only when a network result arrives, at
 * the same time as the cached Schedule is replaced.
 */
package app.healthrecords.usecase;

import app.articles.BaseUseCase;
import app.dates.DateRange;
import app.mapper3.AppointmentMapper;
import app.mapper3.DateMapper;
import app.model8.ViewGroupModel;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import io.reactivex.rxjava3.core.Observable;
import java.util.Date;
import java.util.Objects;
import model2.Schedule;

public class HealthRecordsUseCase extends BaseUseCase<Observable<Schedule>, HealthRecordsUseCase.HealthRecordsParams> {
    private DateMapper dateFormatter;
    private AppointmentMapper healthRecordMapper;
    private String cachedPatientId;
    private Date cachedStartDate;
    private Date cachedEndDate;

    public HealthRecordsUseCase(UserSessionApiService service, CacheManager cacheManager) {
        super(service, cacheManager);
        this.dateFormatter = new DateMapper();
        this.healthRecordMapper = new AppointmentMapper();
    }

    public Observable<Schedule> getHealthRecords(HealthRecordsParams params) {
        Schedule healthRecords = cacheManager.get(Schedule.class);

        // Every condition must hold. Repeating the same patient and both dates returns the stored
        // Schedule, while changing just the end date, or passing an open range, fetches again.
        // Objects.equals lets null match null.
        if (healthRecords != null && !DateRange.isOpenRange(params)
                && Objects.equals(cachedPatientId, params.getPatientId())
                && Objects.equals(cachedStartDate, params.getStartDate())
                && Objects.equals(cachedEndDate, params.getEndDate())) {
            return Observable.just(healthRecords);
        }
        return service.getHealthRecords(params.getPatientId(), dateFormatter.format(params.getStartDate()), dateFormatter.format(params.getEndDate())).map(
                ViewGroupModel::getViewGroup).map(
                healthRecordMapper::map
        ).doOnNext(healthRecords2 -> {
            // The Schedule is saved before the key fields change; an erroring request writes
            // neither, so the old key and the old Schedule stay paired.
            cacheHealthRecords(healthRecords2);
            cachedPatientId = params.getPatientId();
            cachedStartDate = params.getStartDate();
            cachedEndDate = params.getEndDate();
        });
    }

    private void cacheHealthRecords(Schedule record) throws Throwable {
        cacheManager.clearCache(Schedule.class);
        cacheManager.save(record);
    }

    /**
     * Adds the patient id, used both for the request and for the cache key, to the date period.
     */
    public static class HealthRecordsParams extends DateRange.DatePeriod {
        private String patientId;

        public HealthRecordsParams(String patientId, Date startDate, Date endDate, Date compareStartDate, Date compareEndDate) {
            super(startDate, endDate, compareStartDate, compareEndDate);
            this.patientId = patientId;
        }

        public String getPatientId() {
            return this.patientId;
        }
    }

}
