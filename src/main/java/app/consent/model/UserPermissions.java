package app.consent.model;

import java.util.List;

import cc.c_2;

/**
 * Access flags for each service area, plus lists of static and dynamic service links. Object
 * fields are null until assigned and booleans are false.
 */
public class UserPermissions {
    /**
     * Has the same fields as StaticServiceLink but is a separate type, so a list of one cannot be
     * passed as a list of the other.
     */
    public static class DynamicServiceLink {
        @c_2("id")
        private String id;
        @c_2("title")
        private String title;
        @c_2("shortTitle")
        private String shortTitle;
        @c_2("url")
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
        @c_2("dynamicServices")
        private List<DynamicServiceLink> dynamicServices;

        /**
         * Returns the stored list itself, not a copy. It stays null if never assigned.
         */
        public List<DynamicServiceLink> getDynamicServices() {
            return dynamicServices;
        }
    }

    public static class ServiceAccess {
        /**
         * This class defines no named constants for its values.
         */
        @c_2("serviceType")
        private int serviceType;
        /**
         * practiceEnabled and patientEnabled are stored separately; nothing here combines them.
         */
        @c_2("practiceEnabled")
        private boolean practiceEnabled;
        @c_2("patientEnabled")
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
        @c_2("id")
        private String id;
        @c_2("title")
        private String title;
        @c_2("shortTitle")
        private String shortTitle;
        @c_2("url")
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
        @c_2("staticServices")
        private List<StaticServiceLink> staticServices;

        public List<StaticServiceLink> getStaticServices() {
            return staticServices;
        }
    }

    /**
     * Five areas share ServiceAccess. Any of them may be null, so check before reading its flags.
     */
    @c_2("appointments")
    private ServiceAccess appointments;
    @c_2("dynamicServices")
    private DynamicServiceList dynamicServices;
    @c_2("medicalRecord")
    private ServiceAccess medicalRecord;
    @c_2("messaging")
    private ServiceAccess messaging;
    @c_2("prescribing")
    private ServiceAccess prescribing;
    @c_2("staticServices")
    private StaticServiceList staticServices;
    @c_2("updateDetails")
    private ServiceAccess updateDetails;
    @c_2("canEnableAtPractice")
    private boolean canEnableAtPractice;
    /**
     * Has the same name as the flag in AccountSettings but is a separate field.
     */
    @c_2("isRestrictedUser")
    private boolean isRestrictedUser;
    @c_2("quarantine")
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
