/*
 * Builds a CareProviderModel from a ServiceSearch. Unless the constructor flag asks for one
 * combined list, it splits the services into home and other lists. Both lists are stored in
 * instance fields and then mapped with ServiceMapper.mapList. The single service, location type
 * and coordinates go through ListingMapper, LocationTypeMapper and a LocationCoordinates built
 * here. Because the lists live on the instance, map calls running at once on one instance would
 * overwrite each other's lists.
 */
package app.mappers;

import app.api.model.Coordinate;
import app.appointment.CareProviderModel;
import app.appointment.DeliveryMethod;
import app.appointment.LocationCoordinates;
import app.mapper3.Mapper;
import app.model4.ProviderService;
import app.model4.ServiceSearch;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PageMapper extends Mapper {
    /**
     * Fixed at construction, this flag decides which branch every map call takes.
     */
    private final boolean includeAllServices;
    private final ServiceMapper serviceMapper = new ServiceMapper();
    private final ListingMapper listingMapper = new ListingMapper();
    private final LocationTypeMapper locationTypeMapper = new LocationTypeMapper();
    /**
     * Both lists start empty and each map call replaces them, except homeServices in the
     * includeAllServices branch.
     */
    private List<ProviderService> homeServices = CollectionsKt.emptyList();
    private List<ProviderService> services = CollectionsKt.emptyList();

    public PageMapper(boolean includeAllServices) {
        this.includeAllServices = includeAllServices;
    }

    public CareProviderModel map(ServiceSearch serviceSearch) {
        Coordinate latitudeLocation;
        Coordinate longitudeLocation;
        // In this branch homeServices is not reassigned. It keeps CollectionsKt.emptyList() or whatever an earlier
        // call on this instance stored.
        if (this.includeAllServices) {
            List<ProviderService> list = null;
            if (serviceSearch != null) {
                list = serviceSearch.getServices();
            }
            this.services = list != null ? list : CollectionsKt.emptyList();
        } else {
            // Split the services into home-delivered ones and the rest
            List<ProviderService> allServices;
            List<ProviderService> filteredHomeServices;
            if (serviceSearch != null && (allServices = serviceSearch.getServices()) != null) {
                filteredHomeServices = new ArrayList<>();
                for (ProviderService providerService : allServices) {
                    // A home service needs both isOnline and the HOME delivery mode. For example,
                    // take A online with HOME, B offline with HOME and C without HOME: home gets
                    // A, the other list gets C, and B is in neither.
                    if (providerService.isOnline() && providerService.getDeliveryMethods().contains(DeliveryMethod.HOME.getDeliveryMode())) {
                        filteredHomeServices.add(providerService);
                    }
                }
            } else {
                filteredHomeServices = CollectionsKt.emptyList();
            }
            this.homeServices = filteredHomeServices;
            List<ProviderService> allServices2;
            List<ProviderService> otherServices;
            if (serviceSearch != null && (allServices2 = serviceSearch.getServices()) != null) {
                otherServices = new ArrayList<>();
                for (ProviderService providerService2 : allServices2) {
                    // This test ignores isOnline, so no service that offers HOME reaches the other
                    // list.
                    if (!providerService2.getDeliveryMethods().contains(DeliveryMethod.HOME.getDeliveryMode())) {
                        otherServices.add(providerService2);
                    }
                }
            } else {
                otherServices = CollectionsKt.emptyList();
            }
            this.services = otherServices;
        }
        // A null serviceSearch still yields a model. It gets the lists held in the fields,
        // CUSTOM_GEO_LOCATION from LocationTypeMapper, null coordinates and isNearby false.
        // isRemote is boxed only when a search exists, so it is null otherwise. The last three
        // arguments are always false, false and an empty string.
        return new CareProviderModel(this.serviceMapper.mapList(this.services), this.serviceMapper.mapList(this.homeServices), this.locationTypeMapper.map(serviceSearch != null ? serviceSearch.getLocationSearchType() : null), serviceSearch != null ? serviceSearch.getLocationName() : null, new LocationCoordinates((serviceSearch == null || (latitudeLocation = serviceSearch.getLocation()) == null) ? null : latitudeLocation.getLatitude(), (serviceSearch == null || (longitudeLocation = serviceSearch.getLocation()) == null) ? null : longitudeLocation.getLongitude()), serviceSearch != null ? serviceSearch.getDistance() : null, this.listingMapper.map(serviceSearch != null ? serviceSearch.getService() : null), serviceSearch != null ? serviceSearch.getAvailable() : null, serviceSearch != null ? serviceSearch.isNearby() : false, serviceSearch != null ? Boolean.valueOf(serviceSearch.isRemote()) : null, false, false, "");
    }

    @Override
    public Object map(Object o) {
        // An argument that is not a ServiceSearch throws ClassCastException. A null goes on to the
        // typed map.
        return map((ServiceSearch) o);
    }

    @Override
    public Object reverse(Object o) {
        return reverse((CareProviderModel) o);
    }

    public Void reverse(CareProviderModel to) {
        return null;
    }
}
