package app.pharmacy.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The repeat-prescription request being put together: the chosen items, the pharmacy it goes to and
 * the account's request flags. One instance lives in the cache for the whole flow.
 */
public class MedicationRequest {

    private List<NamedItem> items;
    private PharmacyEntity pharmacy;
    private boolean pending;
    private boolean locked;

    public List<NamedItem> getItems() {
        return items;
    }

    public void setItems(List<NamedItem> items) {
        this.items = items;
    }

    /** The chosen items, for the confirmation screen (empty before anything was chosen). */
    public List<NamedItem> getPrescriptionItems() {
        return items != null ? items : Collections.<NamedItem>emptyList();
    }

    /** Names of the chosen items (the keys the selection screen matches on), or null when none. */
    public List<String> getItemIds() {
        if (items == null) {
            return null;
        }
        List<String> ids = new ArrayList<>(items.size());
        for (NamedItem item : items) {
            ids.add(item.getName());
        }
        return ids;
    }

    public PharmacyEntity getPharmacy() {
        return pharmacy;
    }

    public void setPharmacy(PharmacyEntity pharmacy) {
        this.pharmacy = pharmacy;
    }

    /** Same as setPharmacy: the pharmacy the request goes to (null clears it). */
    public void setEntity(PharmacyEntity pharmacy) {
        this.pharmacy = pharmacy;
    }

    public boolean isPending() {
        return pending;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /** Requests can be repeated unless the account's prescribing access is locked. */
    public boolean isRepeatEnabled() {
        return !locked;
    }

    /** While the account's access is pending, the practice needs a comment (medical-record reason). */
    public boolean isMedicalRecordRequired() {
        return pending;
    }
}
