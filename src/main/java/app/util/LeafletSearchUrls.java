/*
 * Builds leaflet search URLs for medicines or conditions from free text. Each query is trimmed,
 * split on spaces and rejoined with '+'. It is then formatted into the caller's base URL with a
 * filters parameter, or into a fixed default URL with a collections parameter when the base URL is
 * empty.
 */
package app.util;

import app.articles.StringUtils;

import java.util.Arrays;
import java.util.Locale;

public class LeafletSearchUrls {
    private static String buildSearchUrl(String query, FilterType filterType, String baseUrl) {
        // For example the query '  sore throat ' becomes 'sore+throat'.
        String[] split = query.trim().split(" ");
        String searchQuery = StringUtils.join(Arrays.asList(split), "+");
        String searchUrl = baseUrl + "?searchterm=%1$s&filters=%2$s";
        // Locale.UK fixes the formatting; %1$s is the joined query and %2$s the filter value, e.g.
        // filters=pageMedicineLeaflet for MEDICINE.
        return String.format(Locale.UK, searchUrl, searchQuery, filterType.getValue());
    }

    private static String buildDefaultSearchUrl(String query, CollectionType collectionType) {
        String[] split = query.trim().split(" ");
        String searchQuery = StringUtils.join(Arrays.asList(split), "+");
        String url = "https://leaflets.example/search.asp?searchterm=%1$s&collections=%2$s";
        return String.format(Locale.UK, url, searchQuery, collectionType.getValue());
    }

    public static String medicineSearchUrl(String query, String baseUrl) {
        // An empty base URL selects the default URL; baseUrl must not be null, since isEmpty is
        // called on it.
        if (!baseUrl.isEmpty()) {
            return buildSearchUrl(query, FilterType.MEDICINE, baseUrl);
        } else {
            return buildDefaultSearchUrl(query, CollectionType.MEDICINE);
        }
    }

    public static String conditionSearchUrl(String query, String baseUrl) {
        if (!baseUrl.isEmpty()) {
            // Condition searches use the INFORMATION filter when a base URL is given but the
            // CONDITION collection when it is not.
            return buildSearchUrl(query, FilterType.INFORMATION, baseUrl);
        } else {
            return buildDefaultSearchUrl(query, CollectionType.CONDITION);
        }
    }

    public enum FilterType {
        MEDICINE("pageMedicineLeaflet"),
        INFORMATION("PatientInformationLeaflet");

        private final String filters;

        FilterType(String filters) {
            this.filters = filters;
        }

        public String getValue() {
            return filters;
        }
    }

    public enum CollectionType {
        MEDICINE("Medicine_Leaflets"),
        CONDITION("Condition_Leaflets");

        private final String collection;

        CollectionType(String collection) {
            this.collection = collection;
        }

        public String getValue() {
            return collection;
        }
    }
}
