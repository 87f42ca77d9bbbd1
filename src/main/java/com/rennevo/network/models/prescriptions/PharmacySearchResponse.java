/*
 * Decodes a pharmacy search reply: the echoed postcode, a nested list of Pharmacy items, a
 * location flag and an optional errors object that isValid checks.
 */
package com.rennevo.network.models.prescriptions;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public final class PharmacySearchResponse {
    @SerializedName("postcode")
    private String postcode;
    @SerializedName("results")
    private SearchResults results;
    @SerializedName("isUserInWhiteListedLocation")
    private boolean whiteListed;
    @SerializedName("errors")
    private ErrorResponse errors;

    /**
     * Returns null when results or its items are absent, never an empty list, so callers must
     * null-check.
     */
    public List<Pharmacy> getPharmacies() {
        if (results != null && results.getItems() != null) {
            return results.getItems();
        } else {
            return null;
        }
    }

    /**
     * True only when no errors object was decoded; any errors object, whatever its postcode, gives
     * false.
     */
    public boolean isValid() {
        if (errors == null) {
            return true;
        } else {
            if ("invalidpostcode".equals(errors.postcode)) {
               //invalid postcode
            }
            return false;
        }
    }


    private class SearchResults {
        @SerializedName("items")
        private List<Pharmacy> items;

        public List<Pharmacy> getItems() {
            return items;
        }
    }

private class ErrorResponse{
        @SerializedName("postcode")
    private String postcode;
}
    public String getPostcode() {
        return postcode;
    }

    public boolean isUserInWhiteListedLocation() {
        return whiteListed;
    }
}
