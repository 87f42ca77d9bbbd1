/*
 * Drives an appointment filter screen. loadFilters fetches selection options and maps them to an
 * AppointmentResourceSet. It then sets the bookable flag on the alternative and unavailable lists
 * from the matched list, and renders all three lists. selectFilter reuses the set held in
 * currentFilters, or loads one while that is still null. It marks the chosen resource, uses cached
 * BookingEntry records to decide which entries of the other list stay bookable, and redraws those
 * two lists. saveSelections sends three chosen resources, then runs a follow-up task, and tells
 * the view once both complete.
 */
package app.appointment.presenter;

import com.rennevo.appointments.model.AppointmentResource;
import com.rennevo.appointments.model.AppointmentResourceSet;
import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.articles.CollectionUtils;
import app.booking2.ClearPrimarySelectionTask;
import app.booking2.ClinicianSelectionUpdater;
import app.booking2.SelectionOptionsLoader;
import app.mapping5.AddressMapper;
import app.mapping5.ContactDetailsMapper;
import app.model7.BookingEntry;
import app.model7.CodedAttribute;
import app.model7.FilterSet;
import app.repo.CacheManager;
import app.repo.EntityCache;

import app.rx.RxSchedulers;

public class AppointmentFilterPresenter extends app.presenters.AppointmentFilterPresenter {
    /**
     * Each of the three use cases is built on the same API service and cache manager.
     * clinicianRepo loads the option set, genderRepo sends selections, and languageRepo runs after
     * it in saveSelections.
     */
    private SelectionOptionsLoader clinicianRepo;
    private ClinicianSelectionUpdater genderRepo;
    private ClearPrimarySelectionTask languageRepo;
    private ContactDetailsMapper filterMapper = new ContactDetailsMapper();
    private AddressMapper selectionMapper = new AddressMapper();
    /**
     * Cached BookingEntry records, fetched once in the constructor. The gender and language
     * branches search them to decide which options remain bookable.
     */
    private EntityCache<BookingEntry> filterRecords;
    /**
     * The last option set that was loaded or filtered, or null until one is. updateSelectAll and
     * applyFilter both store it, and selectFilter reuses it, so successive choices change the same
     * objects instead of fresh copies.
     */
    private AppointmentResourceSet currentFilters;

    public AppointmentFilterPresenter(UserSessionApiService apiService, CacheManager cacheManager) {
        clinicianRepo = new SelectionOptionsLoader(apiService, cacheManager);
        genderRepo = new ClinicianSelectionUpdater(apiService, cacheManager);
        languageRepo = new ClearPrimarySelectionTask(apiService, cacheManager);
        filterRecords = cacheManager.getCache(BookingEntry.class);
    }

    /**
     * Hides loading and shows the matched list as practices. The alternative and unavailable lists
     * are each shown, or their section is hidden when the list is null or empty.
     */
    private void renderFilters(AppointmentResourceSet viewModel) throws Throwable {
        getView().hideLoading();
        getView().showPractices(viewModel.getMatched());
        renderClinicianList(viewModel.getAlternative());
        renderGenderList(viewModel.getUnavailable());
    }

    /**
     * Caches the set, gathers the codes of the matched resources, and dispatches on the filter's
     * type. The set is changed in place and returned. A type that matches none of the three cases
     * leaves it unchanged apart from being cached.
     */
    private AppointmentResourceSet applyFilter(AppointmentResource filter, AppointmentResourceSet filterSet) throws Throwable {
        currentFilters = filterSet;
        // Despite its name, this holds the codes of every matched resource. Both the gender and
        // language branches use it to keep only BookingEntry records whose type code is among
        // them.
        List<String> selectedGenders = new ArrayList<>();
        for (AppointmentResource r : filterSet.getMatched()) {
            selectedGenders.add(r.getCode());
        }

        switch (filter.getType()) {
            case CLINICIAN:
                applyClinicianFilter(filter, filterSet);
                break;
            case GENDER:
                applyGenderFilter(filter, filterSet, selectedGenders);
                break;
            case LANGUAGE:
                applyLanguageFilter(filter, filterSet, selectedGenders);
                break;
        }
        return filterSet;
    }

    /**
     * Redraws only the alternative and unavailable lists, without the empty checks that
     * renderFilters applies.
     */
    private void renderChoices(AppointmentResourceSet response) throws Throwable {
        getView().showTypeFilters(response.getAlternative());
        getView().showTimeFilters(response.getUnavailable());
    }

    /**
     * True when the entry's type code is among the matched codes and its gender code equals the
     * filter code. An entry with a null gender never matches.
     */
    private static boolean matchesGender(List gendersStr,
                                         AppointmentResource filter, BookingEntry r) {
        return gendersStr.contains(r.getTypeCode()) && r.getGender() != null && r.getGender().getCode()
                .equals(filter.getCode());
    }

    /**
     * Scans every language of the entry, with no early exit. The entry matches when one language
     * code equals the filter code and its type code is among the matched codes, so an entry with
     * no languages never matches.
     */
    private static boolean matchesLanguage(AppointmentResource filter,
                                           List languagesStr, BookingEntry r) {
        boolean hasLanguages = false;
        for (CodedAttribute l : r.getLanguages()) {
            if (l.getCode().equals(filter.getCode())) hasLanguages = true;
        }
        return hasLanguages && languagesStr.contains(r.getTypeCode());
    }

    /**
     * The all-clinicians code makes every alternative and unavailable resource bookable. Any other
     * code makes them all unbookable.
     */
    private void applyClinicianFilter(AppointmentResource filter, AppointmentResourceSet filterSet) {
        if (filter.getCode().equals(FilterSet.allClinicians.getValue())) {
            setAllSelected(filterSet.getAlternative(), true);
            setAllSelected(filterSet.getUnavailable(), true);
        } else {
            setAllSelected(filterSet.getAlternative(), false);
            setAllSelected(filterSet.getUnavailable(), false);
        }
    }

    /**
     * Marks only the chosen alternative resource as virtual. It then enables every language for
     * the all-genders code, or otherwise narrows the languages to those offered by matching
     * entries.
     */
    private void applyGenderFilter(AppointmentResource filter, AppointmentResourceSet filterSet, List selectedGenders) {
        selectSingle(filter, filterSet.getAlternative());
        if (filter.getCode().equals(FilterSet.allGenders.getValue())) {
            setAllSelected(filterSet.getUnavailable(), true);
        } else {
            // Only languages offered by entries with the chosen gender stay enabled
            Collection<BookingEntry> genderFilters = filterRecords.findAll(r -> matchesGender(selectedGenders, filter, r));
            // For each language option, checks whether any matching entry lists its code. For
            // example, entries listing codes A and B leave options A and B bookable and make
            // option C unbookable.
            for (AppointmentResource l : filterSet.getUnavailable()) {
                boolean hasAvailableSlots = false;
                for (BookingEntry r : genderFilters) {
                    for (CodedAttribute f : r.getLanguages()) {
                        if (f.getCode().equals(l.getCode())) hasAvailableSlots = true;
                    }
                }
                // The all-languages option is skipped and keeps whatever bookable flag it already
                // had.
                if (!l.getCode().equals(FilterSet.allLanguages.getValue())) {
                    l.setBookable(hasAvailableSlots);
                }
            }
        }
    }

    /**
     * Mirrors the gender case. It marks the chosen unavailable resource as virtual, then enables
     * every gender for the all-languages code, or only the genders held by entries that speak the
     * chosen language.
     */
    private void applyLanguageFilter(AppointmentResource filter, AppointmentResourceSet filterSet, List selectedLanguages) {
        selectSingle(filter, filterSet.getUnavailable());
        if (filter.getCode().equals(FilterSet.allLanguages.getValue())) {
            setAllSelected(filterSet.getAlternative(), true);
        } else {
            // Only genders of entries speaking the chosen language stay enabled
            Collection<BookingEntry> languageFilters = filterRecords.findAll(filter1 -> matchesLanguage(filter, selectedLanguages, filter1));
            for (AppointmentResource l : filterSet.getAlternative()) {
                boolean hasAvailableSlots = false;
                for (BookingEntry r : languageFilters) {
                    // An entry without a gender never enables a gender option.
                    if (r.getGender() != null && r.getGender().getCode().equals(l.getCode()))
                        hasAvailableSlots = true;
                }
                // The all-genders option is skipped, so its bookable flag is left unchanged.
                if (!l.getCode().equals(FilterSet.allGenders.getValue())) {
                    l.setBookable(hasAvailableSlots);
                }
            }
        }
    }

    /**
     * Despite the name, this sets the bookable flag, not a selection flag, on every resource in
     * the list.
     */
    private void setAllSelected(List<AppointmentResource> resources, boolean b) {
        for (AppointmentResource m : resources) {
            m.setBookable(b);
        }
    }

    /**
     * Sets virtual to true on resources whose code equals the filter code and to false on all
     * others. When codes are unique, exactly one resource is marked.
     */
    private void selectSingle(AppointmentResource filter, List<AppointmentResource> resources) {
        for (AppointmentResource r : resources) {
            r.setVirtual(r.getCode().equals(filter.getCode()));
        }
    }

    /**
     * Caches the set, then enables every alternative and unavailable resource only if at least one
     * matched resource is both available and virtual. For example, matched entries [available
     * only, available and virtual] give true, while an empty matched list gives false.
     */
    private AppointmentResourceSet updateSelectAll(AppointmentResourceSet viewModel) {
        currentFilters = viewModel;
        boolean virtualAllowed = false;
        for (AppointmentResource r : viewModel.getMatched()) {
            if (r.getAvailable() && r.getVirtual()) virtualAllowed = true;
        }
        setAllSelected(viewModel.getAlternative(), virtualAllowed);
        setAllSelected(viewModel.getUnavailable(), virtualAllowed);
        return viewModel;
    }

    /**
     * All three error handlers forward to the inherited handleError; they differ only in which
     * subscription uses them.
     */
    private void onSearchError(Throwable throwable) throws Throwable {
        super.handleError(throwable);
    }

    private void onInitError(Throwable throwable) throws Throwable {
        super.handleError(throwable);
    }

    private void onSelectError(Throwable throwable) throws Throwable {
        super.handleError(throwable);
    }

    /**
     * Reached only after the selection update and the follow-up task have both completed.
     */
    private void onFiltersReady() throws Throwable {
        getView().onFilterApplied();
    }

    /**
     * Receives the alternative list and shows it in the type filter section.
     */
    private void renderClinicianList(List<AppointmentResource> clinicians) {
        if (CollectionUtils.isNullOrEmpty(clinicians)) {
            getView().hideTypeFilter();
        } else {
            getView().showTypeFilters(clinicians);
        }
    }

    /**
     * Receives the unavailable list and shows it in the time filter section.
     */
    private void renderGenderList(List<AppointmentResource> genders) {
        if (CollectionUtils.isNullOrEmpty(genders)) {
            getView().hideTimeFilter();
        } else {
            getView().showTimeFilters(genders);
        }
    }

    @Override
    public void saveSelections(AppointmentResource appointmentType, AppointmentResource locationType, AppointmentResource date) {
        // Maps the three resources to DTOs and sends them. The second task starts through andThen
        // only after the send completes. A failure in either step skips the rest and goes to
        // onSearchError.
        getDisposables().add(genderRepo.updateSelections(
                new ClinicianSelectionUpdater.Selections(
                        selectionMapper.toDto(appointmentType),
                        selectionMapper.toDto(locationType),
                        selectionMapper.toDto(date)))
                .andThen(languageRepo.execute(null))
                .compose(RxSchedulers.applyCompletableSchedulers())
                .subscribe(() -> onFiltersReady(), error -> onSearchError(error)));
    }

    @Override
    public void loadFilters() {
        getView().showLoading();
        // Mapping and updateSelectAll run inside the chain, which stores currentFilters, so a
        // later selectFilter reuses this set.
        getDisposables().add(clinicianRepo.loadSelectionOptions(null)
                .map(filterMapper::toModel)
                .map(vm -> updateSelectAll(vm))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(vm -> renderFilters(vm), error -> onInitError(error)));
    }

    @Override
    public void selectFilter(AppointmentResource appointmentResource) {
        // Reuses currentFilters when it is present, so earlier choices stay applied. Otherwise it
        // loads fresh options, which do not pass through updateSelectAll.
        Observable<AppointmentResourceSet> persistence = currentFilters == null
                ? clinicianRepo.loadSelectionOptions(null).map(filterMapper::toModel)
                : Observable.just(currentFilters);

        // Only the alternative and unavailable lists are redrawn; the matched list stays as
        // already shown.
        getDisposables().add(persistence.map(vm -> applyFilter(appointmentResource, vm))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(vm -> renderChoices(vm), error -> onSelectError(error)));
    }
}
