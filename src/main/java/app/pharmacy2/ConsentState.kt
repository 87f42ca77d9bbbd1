package app.pharmacy2

/**
 * The outcome of a pharmacy consent prompt (NHS number, medical record access, online pharmacy
 * activation), as the prompts report it to their hosts. Every flag defaults to false, so each
 * prompt names only the ones it knows.
 */
data class ConsentState @JvmOverloads constructor(
    val nhsConsent: Boolean = false,
    val medicalRecords: Boolean = false,
    val canShowMedicalConsent: Boolean = false,
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val canShowConsentMessage: Boolean = false,
    val showConsent: Boolean = false,
    val isSmartConsent: Boolean = false,
    val isPrivacyPolicy: Boolean = false,
    val isAccepted: Boolean = false
) {
    fun isUseNhsNumber(): Boolean = nhsConsent

    fun isNhsNumberUsed(): Boolean = nhsConsent

    fun isMedicalRecordConsent(): Boolean = medicalRecords

    fun isMedicalRecordAccessConsented(): Boolean = medicalRecords

    fun isMedicalRecordAccessAllowed(): Boolean = medicalRecords

    /**
     * Whether the medical record question was part of the prompt.
     */
    fun isAskMedicalRecordConsent(): Boolean = canShowMedicalConsent || canShowConsentMessage

    fun isMedicalRecordConsentAsked(): Boolean = isAskMedicalRecordConsent()

    fun isSuccess(): Boolean = !isError
}
