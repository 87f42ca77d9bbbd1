/*
 * Maps app path strings to Route constants, each holding a path prefix or path. fromPath first
 * tries an exact match against every constant's value and only then falls back to ordered rules
 * over the path's non-empty segments, returning LOGIN when nothing fits.
 */
package app.session2

enum class Route(val value: String) {
    LOGIN("/login"), REGISTRATION("/registration"),
    SERVICE_DESCRIPTION("/description"),
    SERVICES("/appointments/services"),
    APPOINTMENTS("/appointments"),
    PROVIDER("/providers"),
    ACCOUNT("/account"),
    MESSAGES("/messages"),
    PROXY("/proxy"),
    HOME("/home"),
    READ("/read"),
    PRESCRIPTIONS("/prescriptions"),
    VERIFY_EMAIL("/email/linkverify"),
    FORGOT_PASSWORD_EMAIL("/forgotpassword/verifyemail"),
    /**
     * Shares "/appointments" with APPOINTMENTS, so the exact match in fromPath returns
     * APPOINTMENTS for that path, and no fallback rule yields APPOINTMENT_DETAIL.
     */
    APPOINTMENT_DETAIL("/appointments"),
    CANCEL_APPOINTMENT("/appointments/cancel"),
    APPOINTMENT_DIRECTION("/appointments/direction"),
    VIDEO_APPOINTMENT_JOIN_NOW("/appointments/video/join"),
    CDS("/cds"),
    HEALTH_ADVICE("/health-advice"),
    READ_ARTICLE_VIEW("/read/article"),
    READ_CATEGORY_VIEW("/read/category"),
    READ_HUB_VIEW("/read/hub"),
    NOMINATE_PHARMACY("/account/nomination/select"),
    PRESCRIPTION_DETAILS("/prescriptions/requests"),
    LINKAGE("/registration/linkage"),
    NHS_LINKAGE("/nhs/linkage"),
    MEDICATIONS("/medical-records/medications"),
    ALLERGIES("/medical-records/allergies"),
    MEDICAL_RECORD_SHARE("/medical-records/share"),
    MEDICAL_RECORD_EXPORT("/medical-records/export"),
    GP_SHARED_RECORDS("/medical-records/gphistory"),
    HOME_ALTERNATIVE_CRED("/home/alternateCred"),
    CLINICAL_STUDY("/clinicalstudy"),
    ACCOUNT_SETTINGS("/account/settings"),
    ACCOUNT_SETTINGS_TOTP("/account/settings/totp"),
    MEDS_REMINDER("/medicationreminder"),
    MEDICATION_ORDER_STATUS_WIDGET("/medicationOrderStatus"),
    MEDICATION_ORDER_STATUS_WIDGET_DETAILS("/medicationOrderStatus/requests"),
    WIDGET_ORDER_MEDICATION("/widget/orderMedication"),
    ;

    companion object {
        fun fromPath(value: String): Route {
            Route.values()
                .filter { value == it.value }
                .apply {
                    // The return inside the inline apply leaves fromPath itself, giving the first
                    // matching constant in declaration order.
                    if (this.isNotEmpty()) return this[0]
                }

            // No exact match: decide by the non-empty path segments
            val list = value.split("/").filter { it.isNotEmpty() }
            // Rules are tried top to bottom and the first true one wins; for example
            // "/read/article/42" splits into [read, article, 42], so index 1 is "article" and it
            // yields READ_ARTICLE_VIEW. The first segment is not checked here, so "/x/hub" also
            // gives READ_HUB_VIEW.
            return when {
                list.getOrNull(1) == "article" -> Route.READ_ARTICLE_VIEW
                list.getOrNull(1) == "category" -> Route.READ_CATEGORY_VIEW
                list.getOrNull(1) == "hub" -> Route.READ_HUB_VIEW
                list.lastOrNull() == "providers" -> Route.PROVIDER
                // Needs at least four segments; "/appointments/services/7/description" gives four
                // ending in "description", while a bare "/description" was already caught by the
                // exact match.
                list.size >= 4 && list.last() == "description" -> Route.SERVICE_DESCRIPTION
                list.getOrNull(0) == "prescriptions" && list.getOrNull(1) == "requests" -> Route.PRESCRIPTION_DETAILS
                list.size > 1 && list[0] == "medicationOrderStatus" && list[1] == "requests" -> Route.MEDICATION_ORDER_STATUS_WIDGET_DETAILS
                // Requires a second segment, so "/medicationOrderStatus/5" gives
                // MEDICATION_ORDER_STATUS_WIDGET, while the bare path matched exactly above.
                list.size > 1 && list[0] == "medicationOrderStatus" && list[1] != "requests" -> Route.MEDICATION_ORDER_STATUS_WIDGET
                list.getOrNull(0) == "clinicalstudy" -> Route.CLINICAL_STUDY
                // Any path whose segments fit no earlier rule ends here and falls through to
                // LOGIN.
                list.getOrNull(0) == "medicationreminder" -> Route.MEDS_REMINDER
                else -> Route.LOGIN
            }
        }
    }
}
