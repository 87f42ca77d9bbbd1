/*
 * Describes a search by date, clinician, languages, time slots and keyword, built once through
 * SearchCriteriaBuilder. Equality compares date, clinician and languages exactly, and compares
 * slots through matchesAllSlots; the keyword takes no part in equality.
 */
package app.model7;

import java.util.Date;
import java.util.List;

public class SearchCriteria {
    private Date date;
    private Clinician clinician;
    private List<String> languages;
    private List<TimeSlot> slots;
    private String keyword;

    // True when every given slot is also among this criteria's slots.
    private boolean matchesAllSlots(List<TimeSlot> otherSlots) {
        boolean matchesAll = true;
        for(TimeSlot slot: otherSlots) {
            // The non-short-circuit & keeps looping after a miss; an empty input list leaves the
            // result true.
            matchesAll = matchesAll & this.slots.contains(slot);
        }
        return matchesAll;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SearchCriteria)) return false;
        SearchCriteria that = (SearchCriteria) o;
        // The date must be non-null on this object, since it is dereferenced without a check.
        if (!date.equals(that.date)) return false;
        if (clinician != null ? !clinician.equals(that.clinician) : that.clinician != null) return false;
        if (languages != null ? !languages.equals(that.languages) : that.languages != null) return false;
        // The slot check runs one way. With this object's slots [a, b] and the other's [a], the
        // result is true, but with the two swapped it is false because b is missing. Containment
        // relies on TimeSlot.equals.
        return slots != null ? that.slots != null && matchesAllSlots(that.getSlots()) : that.slots == null;

    }

    @Override
    public int hashCode() {
        int result = date.hashCode();
        result = 31 * result + (clinician != null ? clinician.hashCode() : 0);
        result = 31 * result + (languages != null ? languages.hashCode() : 0);
        // Slots add only 1 or 0, for present or absent; criteria with different slot lists can
        // still be equal, so hashing list contents would break the equals contract.
        result = 31 * result + (slots != null ? 1 : 0);
        return result;
    }

    private SearchCriteria(SearchCriteriaBuilder builder) {
        this.date = builder.date;
        this.clinician = builder.clinician;
        this.languages = builder.languages;
        this.slots = builder.slots;
        this.keyword = builder.keyword;
    }

    public Clinician getClinician() {
        return clinician;
    }

    public List<String> getLanguages() {
        return languages;
    }

    public Date getDate() {
        return date;
    }

    public String getKeyword() {
        return keyword;
    }

    public List<TimeSlot> getSlots() {
        return slots;
    }

    public final static class SearchCriteriaBuilder {

        public SearchCriteria build() {
            return new SearchCriteria(this);
        }

        private Date date;
        private Clinician clinician;
        private List<String> languages;
        private List<TimeSlot> slots;
        private String keyword;

        public SearchCriteriaBuilder withClinician(Clinician clinician) {
            this.clinician = clinician;
            return this;
        }

        public SearchCriteriaBuilder withLanguages(List<String> languages) {
            this.languages = languages;
            return this;
        }

        public SearchCriteriaBuilder withDate(Date date) {
            this.date = date;
            return this;
        }

        public SearchCriteriaBuilder withKeyword(String keyword) {
            this.keyword = keyword;
            return this;
        }

        public SearchCriteriaBuilder withSlots(List<TimeSlot> slots) {
            this.slots = slots;
            return this;
        }
    }
}
