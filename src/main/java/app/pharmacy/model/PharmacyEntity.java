/*
 * Holds one pharmacy's details, filled once through Builder and then read through getters, several
 * of which return the same field under another name (telephone, nacsCode, openingHours). Presence
 * is answered by isPresent, true in the base class and false in EmptyDomainModel, and both
 * isNominatedPharmacy and isOrderingAvailable go through it, so the empty model is neither
 * nominated nor orderable. isOpen works out opening from the opening hours list against the device
 * clock. After building, the entity's own setters cover just canDeletePharmacy, the nominated
 * alert flag, alvoNia and the opening times.
 */
package app.pharmacy.model;

import java.util.ArrayList;
import java.util.List;

import app.common.time.OpeningHours;

/**
 * A pharmacy as the prescription screens and the pharmacy cache hold it: a search result, or the
 * nominated pharmacy (selected). EmptyDomainModel stands for "no pharmacy" where a stream can't
 * carry null.
 */
public class PharmacyEntity {

    private String id;
    private String name;
    private String address;
    private String addressLine;
    private String town;
    private String telephone;
    private String email;
    private String website;
    /**
     * Coordinates and distance stay 0 when the builder never sets them, so 0 cannot be told apart
     * from an unset value here.
     */
    private float latitude;
    private float longitude;
    private float distance;
    private boolean hidden;
    /**
     * Read by isNominated and isNominatedPharmacy; only the builder's setSelected writes it.
     */
    private boolean selected;
    private boolean preferred;
    /**
     * The postcode the search was run with, kept apart from the pharmacy's own postcode below.
     */
    private String searchPostCode;
    private String postcode;
    private String nacsCode;
    private String careProviderId;
    private String additionalInfo;
    /**
     * Starts as an empty list, and setOpeningTimes swaps a null for a new empty list, so the shown
     * setters never leave it null.
     */
    private List<OpeningHours> openingHours = new ArrayList<>();
    /**
     * Nullable on purpose: getAlvoNia hands back null when unset, while isAlvoNia reads null as
     * false.
     */
    private Boolean alvoNia;
    /**
     * Neither this flag nor the next one has a builder method; both are set after build through
     * their setters.
     */
    private boolean canDeletePharmacy;
    private boolean nominatedPharmacyAlertDisplayed;

    public static Builder builder() {
        return new Builder();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getAddressLine() {
        // Falls back to address only when addressLine is null; an empty addressLine is returned as
        // it is.
        return addressLine != null ? addressLine : address;
    }

    public String getTown() {
        return town;
    }

    public String getTelephone() {
        return telephone;
    }

    /**
     * Same field as getTelephone; the builder's phoneNumber writes it too.
     */
    public String getPhoneNumber() {
        return telephone;
    }

    public String getEmail() {
        return email;
    }

    public String getWebsite() {
        return website;
    }

    public float getLatitude() {
        return latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public float getDistance() {
        return distance;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isPreferred() {
        return preferred;
    }

    /**
     * The postcode this pharmacy was found by (the search cache key).
     */
    public String getPharmacyPostcode() {
        return searchPostCode;
    }

    public String getPostcode() {
        return postcode;
    }

    /**
     * The pharmacy's NACS (ODS) code, which the nomination endpoints take.
     */
    public String getCode() {
        return nacsCode;
    }

    /**
     * getCode, getOdsCode and getNacsCode all return the one nacsCode field.
     */
    public String getOdsCode() {
        return nacsCode;
    }

    public String getNacsCode() {
        return nacsCode;
    }

    public String getCareProviderId() {
        return careProviderId;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public List<OpeningHours> getOpeningHours() {
        // Returns the held list itself, not a copy, so a caller that changes it changes this
        // entity.
        return openingHours;
    }

    public List<OpeningHours> getOpeningTimes() {
        return openingHours;
    }

    public void setOpeningTimes(List<OpeningHours> openingTimes) {
        // A non-null list is kept as given, so the caller and this entity then share it.
        this.openingHours = openingTimes != null ? openingTimes : new ArrayList<>();
    }

    /**
     * The nominated pharmacy is the one mapped as selected.
     */
    public boolean isNominated() {
        return selected;
    }

    public boolean isNominatedPharmacy() {
        // For the base class this equals isNominated; in EmptyDomainModel isPresent is false, so
        // it is false whatever selected holds.
        return isPresent() && selected;
    }

    public boolean isPresent() {
        // Constant true here; EmptyDomainModel overrides it to false, and the presence checks rely
        // on that override.
        return true;
    }

    /**
     * Open now: one of today's sessions ("HH:mm" from/to) spans the current local time.
     */
    public boolean isOpen() {
        if (openingHours == null) return false;
        java.time.LocalTime now = java.time.LocalTime.now();
        // getValue runs Monday 1 to Sunday 7, so the modulo turns Sunday into 0 and leaves the
        // rest: Wednesday gives 3, Sunday gives 0. A day matches only if its enum ordinal follows
        // this Sunday-first numbering.
        int today = java.time.LocalDate.now().getDayOfWeek().getValue() % 7;
        for (OpeningHours hours : openingHours) {
            // Entries with no day, no sessions or another day are skipped instead of failing.
            if (hours == null || hours.getDay() == null || hours.getDay().ordinal() != today
                    || hours.getSessions() == null) continue;
            for (OpeningHours.TimeSession session : hours.getSessions()) {
                try {
                    java.time.LocalTime from = java.time.LocalTime.parse(session.getStart());
                    java.time.LocalTime to = java.time.LocalTime.parse(session.getEnd());
                    // The start is inclusive and the end exclusive: for 09:00 to 17:30, 09:00
                    // counts as open and 17:30 does not. A session whose end is earlier than its
                    // start, such as 22:00 to 02:00, never matches.
                    if (!now.isBefore(from) && now.isBefore(to)) return true;
                } catch (RuntimeException ignored) {
                    // a session without parseable times doesn't count as open
                }
            }
        }
        return false;
    }

    public Boolean getAlvoNia() {
        return alvoNia;
    }

    public boolean isAlvoNia() {
        // Unboxes safely: null and FALSE both give false.
        return alvoNia != null && alvoNia;
    }

    public void setAlvoNia(Boolean alvoNia) {
        this.alvoNia = alvoNia;
    }

    /**
     * Repeat orders go to a present pharmacy that isn't an online (AlvoNia) one only.
     */
    public boolean isOrderingAvailable() {
        // With alvoNia null or FALSE a present pharmacy is orderable; with TRUE it is not, and the
        // empty model never is.
        return isPresent() && !isAlvoNia();
    }

    public boolean getCanDeletePharmacy() {
        return canDeletePharmacy;
    }

    public void setCanDeletePharmacy(boolean canDeletePharmacy) {
        this.canDeletePharmacy = canDeletePharmacy;
    }

    public boolean getNominatedPharmacyAlertDisplayed() {
        return nominatedPharmacyAlertDisplayed;
    }

    public void setNominatedPharmacyAlertDisplayed(boolean displayed) {
        // This setter and setNominatedAlertDisplayed write the same field.
        this.nominatedPharmacyAlertDisplayed = displayed;
    }

    public void setNominatedAlertDisplayed(boolean displayed) {
        this.nominatedPharmacyAlertDisplayed = displayed;
    }

    /**
     * No pharmacy: not present, not nominated, no code.
     */
    public static class EmptyDomainModel extends PharmacyEntity {
        public EmptyDomainModel() {
            super();
        }

        @Override
        public boolean isPresent() {
            return false;
        }

        @Override
        public boolean isNominated() {
            return false;
        }
    }

    /**
     * Takes both the setX form (mapping a DTO) and the bare form (mapping a view model back).
     */
    public static final class Builder {
        /**
         * One entity per builder: build returns this very instance, so calling build twice gives
         * the same object, and setters called after build still change it.
         */
        private final PharmacyEntity entity = new PharmacyEntity();

        public Builder setId(String id) { entity.id = id; return this; }
        public Builder id(String id) { return setId(id); }
        public Builder setName(String name) { entity.name = name; return this; }
        public Builder name(String name) { return setName(name); }
        public Builder setAddress(String address) { entity.address = address; return this; }
        public Builder address(String address) { return setAddress(address); }
        public Builder addressLine(String addressLine) { entity.addressLine = addressLine; return this; }
        public Builder town(String town) { entity.town = town; return this; }
        public Builder setTelephone(String telephone) { entity.telephone = telephone; return this; }
        public Builder telephone(String telephone) { return setTelephone(telephone); }
        /**
         * Writes telephone, the same field as setTelephone and telephone.
         */
        public Builder phoneNumber(String phoneNumber) { return setTelephone(phoneNumber); }
        public Builder email(String email) { entity.email = email; return this; }
        public Builder website(String website) { entity.website = website; return this; }
        public Builder setLatitude(float latitude) { entity.latitude = latitude; return this; }
        public Builder latitude(float latitude) { return setLatitude(latitude); }
        public Builder setLongitude(float longitude) { entity.longitude = longitude; return this; }
        public Builder longitude(float longitude) { return setLongitude(longitude); }
        public Builder distance(float distance) { entity.distance = distance; return this; }
        public Builder setHidden(boolean hidden) { entity.hidden = hidden; return this; }
        public Builder setSelected(boolean selected) { entity.selected = selected; return this; }
        public Builder setPreferred(boolean preferred) { entity.preferred = preferred; return this; }
        public Builder setSearchPostCode(String postCode) { entity.searchPostCode = postCode; return this; }
        public Builder setPostcode(String postcode) { entity.postcode = postcode; return this; }
        public Builder postcode(String postcode) { return setPostcode(postcode); }
        public Builder setNacsCode(String nacsCode) { entity.nacsCode = nacsCode; return this; }
        public Builder nacsCode(String nacsCode) { return setNacsCode(nacsCode); }
        /**
         * Goes through setOpeningTimes, so a null list becomes an empty one here as well.
         */
        public Builder setOpeningHours(List<OpeningHours> hours) { entity.setOpeningTimes(hours); return this; }
        public Builder openingHours(List<OpeningHours> hours) { return setOpeningHours(hours); }
        public Builder openingTimes(List<OpeningHours> hours) { return setOpeningHours(hours); }
        public Builder setAlvoNia(Boolean alvoNia) { entity.alvoNia = alvoNia; return this; }
        public Builder alvoNia(Boolean alvoNia) { return setAlvoNia(alvoNia); }
        public Builder setCareProviderId(String id) { entity.careProviderId = id; return this; }
        public Builder careProviderId(String id) { return setCareProviderId(id); }
        public Builder additionalInfo(String info) { entity.additionalInfo = info; return this; }

        public PharmacyEntity build() {
            return entity;
        }
    }
}
