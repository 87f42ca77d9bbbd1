/*
 * Holds pharmacy settings as decoded by Gson: a nested Pharmacy, a separate opening hours list and
 * three boolean flags.
 */
package com.rennevo.network.models.prescriptions;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import app.common.time.OpeningHours;

public final class PharmacySettings {
    @SerializedName(value = "canDeletePharmacy")
    private boolean canDeletePharmacy;
    /**
     * Decoded apart from any opening times inside the nested pharmacy; the two lists are filled
     * independently.
     */
    @SerializedName(value = "openingTimes")
    private List<OpeningHours> openingTimes;
    @SerializedName(value = "pharmacy")
    private Pharmacy pharmacy;
    /**
     * Primitive flags here decode to false when their keys are missing.
     */
    @SerializedName(value = "nominatedPharmacyAlertDisplayed")
    private boolean nominatedPharmacyAlertDisplayed;
    @SerializedName(value = "isAlvoNia")
    private boolean alvoNia;

    public boolean getCanDeletePharmacy() {
        return canDeletePharmacy;
    }

    public List<OpeningHours> getOpeningTimes() {
        return openingTimes;
    }

    public Pharmacy getPharmacy() {
        return pharmacy;
    }

    public boolean getNominatedPharmacyAlertDisplayed() {
        return nominatedPharmacyAlertDisplayed;
    }

    public boolean getAlvoNia() {
        return alvoNia;
    }


}
