/*
 * Converts UserPermissions into a SearchFilter. Five service-access sections each become a
 * NavigationState, three flags are copied directly, and the dynamic and static link lists become
 * DynamicServices and StaticServices. The private helpers each handle one section type and are
 * called only from map. A missing access section yields a default NavigationState, while a missing
 * link list yields null. Reverse throws IllegalStateException.
 */
package app.mapper3;

import app.config.DynamicServiceModel;
import app.config.DynamicServices;
import app.config.HomeSection;
import app.config.NavigationState;
import app.config.SearchFilter;
import app.config.StaticServiceModel;
import app.config.StaticServices;
import app.consent.model.UserPermissions;

import java.util.ArrayList;
import java.util.List;

public class ClinicalRecordMapper extends Mapper<UserPermissions, SearchFilter> {

    /**
     * Copies each dynamic link's id, title, url and short title into a model, keeping source
     * order; the list must be non-null, which toGroup checks before calling.
     */
    private List<DynamicServiceModel> toItems(List<UserPermissions.DynamicServiceLink> items) {
        int capacity;
        List<DynamicServiceModel> models;
        DynamicServiceModel model;
        // The list is pre-sized to one more than the input, e.g. 3 links allocate room for 4, but
        // it still ends up with only 3 models.
        capacity = items.size() + 1;
        models = new ArrayList<>(capacity);
        for (UserPermissions.DynamicServiceLink link : items) {
            model = new DynamicServiceModel(link.getId(), link.getTitle(), link.getUrl(), link.getShortTitle());
            models.add(model);
        }
        return models;
    }

    /**
     * Returns null, not an empty group, when either the list object or its inner link list is
     * absent.
     */
    private DynamicServices toGroup(UserPermissions.DynamicServiceList list) {
        List<DynamicServiceModel> models;
        DynamicServices services;
        if (list != null && list.getDynamicServices() != null) {
            models = toItems(list.getDynamicServices());
            services = new DynamicServices(models);
            return services;
        }
        return null;
    }

    /**
     * A null section gives a no-argument NavigationState. Otherwise the integer service type is
     * resolved through HomeSection.instance and paired with the practice and patient enabled
     * flags.
     */
    private NavigationState toDetails(UserPermissions.ServiceAccess access) {
        int serviceType;
        boolean practiceEnabled;
        NavigationState state;
        if (access == null) {
            return new NavigationState();
        }
        serviceType = access.getServiceType();
        practiceEnabled = access.getPracticeEnabled();
        state = new NavigationState(
                HomeSection.instance(serviceType),
                practiceEnabled,
                access.getPatientEnabled());
        return state;
    }

    /**
     * Static-link counterpart of toItems, with the same order-preserving copy and size-plus-one
     * capacity.
     */
    private List<StaticServiceModel> toEntries(List<UserPermissions.StaticServiceLink> items) {
        int capacity;
        List<StaticServiceModel> models;
        StaticServiceModel model;
        capacity = items.size() + 1;
        models = new ArrayList<>(capacity);
        for (UserPermissions.StaticServiceLink link : items) {
            model = new StaticServiceModel(link.getId(), link.getTitle(), link.getUrl(), link.getShortTitle());
            models.add(model);
        }
        return models;
    }

    /**
     * Like toGroup, this returns null when the list or its inner static link list is missing.
     */
    private StaticServices toSummary(UserPermissions.StaticServiceList list) {
        List<StaticServiceModel> models;
        StaticServices services;
        if (list != null && list.getStaticServices() != null) {
            models = toEntries(list.getStaticServices());
            services = new StaticServices(models);
            return services;
        }
        return null;
    }

    @Override
    public SearchFilter map(UserPermissions permissions) {
        // Pairing as coded: appointments go to site, update details to clinician, medical record
        // to type, messaging to status and prescribing to date. The quarantine,
        // can-enable-at-practice and restricted-user flags fill online-only, include-cancelled and
        // available-only. A null permissions object throws NullPointerException.
        return new SearchFilter.SearchFilterBuilder()
                .withSiteFilter(toDetails(permissions.getAppointments()))
                .withClinicianFilter(toDetails(permissions.getUpdateDetails()))
                .withTypeFilter(toDetails(permissions.getMedicalRecord()))
                .withStatusFilter(toDetails(permissions.getMessaging()))
                .withDateFilter(toDetails(permissions.getPrescribing()))
                .withOnlineOnly(permissions.getQuarantine())
                .withIncludeCancelled(permissions.getCanEnableAtPractice())
                .withAvailableOnly(permissions.getIsRestrictedUser())
                .withTimeRange(toGroup(permissions.getDynamicServices()))
                .withSortOrder(toSummary(permissions.getStaticServices()))
                .build();
    }

    @Override
    public UserPermissions reverse(SearchFilter filter) {
        throw new IllegalStateException("NOT implemented");
    }

}
