/*
 * Converts dynamic and static service lists from the config models into ContactDetails lists
 * wrapped in holders, and replaces each missing text field with an empty string. Each public
 * method passes straight to a private holder builder. That builder returns null when the source
 * object or its list is null, and otherwise maps every item in list order.
 */
package app.mapper2;

import app.config.DynamicServiceModel;
import app.config.DynamicServices;
import app.config.StaticServiceModel;
import app.config.StaticServices;
import app.imagerow.ContactDetails;
import app.imagerow.DynamicServicesHolder;
import app.imagerow.StaticServicesHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ModelMapper {
    /**
     * Yields one ContactDetails per model, in the same order, passing title, description, link and
     * image in that order.
     */
    private static final List<ContactDetails> mapDynamicServiceList(List<DynamicServiceModel> list) {
        ArrayList<ContactDetails> arrayList = new ArrayList<>();
        Iterator<DynamicServiceModel> it = list.iterator();
        while (it.hasNext()) {
            DynamicServiceModel dynamicServiceModel = it.next();
            // str starts empty and is reused. It stands in for a null title, description or link,
            // and is then replaced by the image URL when one exists, so the last argument is
            // either the image or an empty string.
            String str = "";
            String title = dynamicServiceModel.getTitle();
            if (title == null) {
                title = str;
            }
            String description = dynamicServiceModel.getDescription();
            if (description == null) {
                description = str;
            }
            String linkUrl = dynamicServiceModel.getLinkUrl();
            if (linkUrl == null) {
                linkUrl = str;
            }
            String imageUrl = dynamicServiceModel.getImageUrl();
            if (imageUrl != null) {
                str = imageUrl;
            }
            arrayList.add(new ContactDetails(title, description, linkUrl, str));
        }
        return arrayList;
    }

    private static final DynamicServicesHolder mapDynamicServices(DynamicServices dynamicServices) {
        // A null wrapper and a null inner list both give a null holder, while an empty list gives
        // a holder with an empty list.
        List<DynamicServiceModel> services = dynamicServices != null ? dynamicServices.getDynamicServices() : null;
        List<ContactDetails> mapped = null;
        if (services != null) {
            mapped = mapDynamicServiceList(dynamicServices.getDynamicServices());
        }
        if (mapped == null) {
            return null;
        }
        return new DynamicServicesHolder(mapped);
    }

    /**
     * Same field handling as mapDynamicServiceList, applied to StaticServiceModel items.
     */
    private static final List<ContactDetails> mapStaticServiceList(List<StaticServiceModel> list) {
        ArrayList<ContactDetails> arrayList = new ArrayList<>();
        for (StaticServiceModel staticServiceModel : list) {
            String str = "";
            String title = staticServiceModel.getTitle();
            if (title == null) {
                title = str;
            }
            String description = staticServiceModel.getDescription();
            if (description == null) {
                description = str;
            }
            String linkUrl = staticServiceModel.getLinkUrl();
            if (linkUrl == null) {
                linkUrl = str;
            }
            String imageUrl = staticServiceModel.getImageUrl();
            if (imageUrl != null) {
                str = imageUrl;
            }
            arrayList.add(new ContactDetails(title, description, linkUrl, str));
        }
        return arrayList;
    }

    /**
     * Null handling matches mapDynamicServices: a null wrapper or list yields null, never an empty
     * holder.
     */
    private static final StaticServicesHolder mapStaticServices(StaticServices staticServices) {
        List<StaticServiceModel> services = staticServices != null ? staticServices.getStaticServices() : null;
        List<ContactDetails> mapped = null;
        if (services != null) {
            mapped = mapStaticServiceList(staticServices.getStaticServices());
        }
        if (mapped == null) {
            return null;
        }
        return new StaticServicesHolder(mapped);
    }

    /**
     * Both public entry points can return null, so callers must check the result.
     */
    public static final DynamicServicesHolder mapSummaryResult(DynamicServices dynamicServices) {
        return mapDynamicServices(dynamicServices);
    }

    public static final StaticServicesHolder mapDetailsResult(StaticServices staticServices) {
        return mapStaticServices(staticServices);
    }
}
