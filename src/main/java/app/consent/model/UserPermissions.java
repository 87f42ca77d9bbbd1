/*
 * Models a user's service permissions as Gson reads them from JSON. Five services each carry a
 * ServiceAccess with practice and patient switches, two link lists hold static and dynamic service
 * links, and three top-level flags describe the user. Every getter returns its field directly, so
 * a missing key gives null for objects and lists and false for booleans. The lists returned are
 * the same instances held here.
 */
package app.consent.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class UserPermissions {
    /**
     * This has the same four keys as StaticServiceLink but is a separate type, so dynamic and
     * static links cannot be passed in place of each other.
     */
    public static class DynamicServiceLink {
        @SerializedName("id")
        private String id;
        @SerializedName("title")
        private String title;
        @SerializedName("shortTitle")
        private String shortTitle;
        @SerializedName("url")
        private String url;

        public String getId() {
            return id;
        }

        public String getShortTitle() {
            return shortTitle;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class DynamicServiceList {
        @SerializedName("dynamicServices")
        private List<DynamicServiceLink> dynamicServices;

        /**
         * This is null when the dynamicServices key is missing, while an empty JSON array gives an
         * empty list instead.
         */
        public List<DynamicServiceLink> getDynamicServices() {
            return dynamicServices;
        }
    }

    /**
     * practiceEnabled and patientEnabled are kept separately and never combined here, so callers
     * decide whether a service needs both.
     */
    public static class ServiceAccess {
        /**
         * A bare int with no enum or range check; a missing key gives 0.
         */
        @SerializedName("serviceType")
        private int serviceType;
        @SerializedName("practiceEnabled")
        private boolean practiceEnabled;
        @SerializedName("patientEnabled")
        private boolean patientEnabled;

        public int getServiceType() {
            return serviceType;
        }

        public boolean getPatientEnabled() {
            return patientEnabled;
        }

        public boolean getPracticeEnabled() {
            return practiceEnabled;
        }
    }

    public static class StaticServiceLink {
        @SerializedName("id")
        private String id;
        @SerializedName("title")
        private String title;
        @SerializedName("shortTitle")
        private String shortTitle;
        @SerializedName("url")
        private String url;

        public String getId() {
            return id;
        }

        public String getShortTitle() {
            return shortTitle;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class StaticServiceList {
        @SerializedName("staticServices")
        private List<StaticServiceLink> staticServices;

        public List<StaticServiceLink> getStaticServices() {
            return staticServices;
        }
    }

    /**
     * Each of the five ServiceAccess fields is null if its key is absent, so callers must check
     * before calling getPracticeEnabled or getPatientEnabled.
     */
    @SerializedName("appointments")
    private ServiceAccess appointments;
    @SerializedName("dynamicServices")
    private DynamicServiceList dynamicServices;
    @SerializedName("medicalRecord")
    private ServiceAccess medicalRecord;
    @SerializedName("messaging")
    private ServiceAccess messaging;
    @SerializedName("prescribing")
    private ServiceAccess prescribing;
    @SerializedName("staticServices")
    private StaticServiceList staticServices;
    @SerializedName("updateDetails")
    private ServiceAccess updateDetails;
    @SerializedName("canEnableAtPractice")
    private boolean canEnableAtPractice;
    @SerializedName("isRestrictedUser")
    private boolean isRestrictedUser;
    /**
     * quarantine and isRestrictedUser are independent booleans that default to false when missing.
     */
    @SerializedName("quarantine")
    private boolean quarantine;

    public ServiceAccess getAppointments() {
        return appointments;
    }

    public DynamicServiceList getDynamicServices() {
        return dynamicServices;
    }

    public ServiceAccess getMedicalRecord() {
        return medicalRecord;
    }

    public ServiceAccess getMessaging() {
        return messaging;
    }

    public ServiceAccess getPrescribing() {
        return prescribing;
    }

    public StaticServiceList getStaticServices() {
        return staticServices;
    }

    public ServiceAccess getUpdateDetails() {
        return updateDetails;
    }

    public boolean getCanEnableAtPractice() {
        return canEnableAtPractice;
    }

    public boolean getIsRestrictedUser() {
        return isRestrictedUser;
    }

    public boolean getQuarantine() {
        return quarantine;
    }
}
