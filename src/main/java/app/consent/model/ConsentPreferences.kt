/*
 * Wraps the list of consents Gson reads from "consents" and answers per-kind queries by comparing
 * each item's raw key with the enum's typeName.
 */
package app.consent.model

import com.google.gson.annotations.SerializedName

class ConsentPreferences(@SerializedName("consents") val consents: List<ConsentItem>? = null) {
    /**
     * Returns true when at least one item has the key, e.g. two "marketing" items still give true;
     * a null or empty list gives false.
     */
    fun hasConsent(type: ConsentItem.ConsentType): Boolean {
        if (consents == null || consents.isEmpty()) return false
        val consent: ArrayList<ConsentItem> = ArrayList()
        consents.forEach {
            if (it.typeName == type.typeName)
                consent.add(it)
        }

        return consent.isNotEmpty()
    }

    fun isOptedIn(type: ConsentItem.ConsentType): Boolean {
        if (consents == null || consents.isEmpty()) return false
        val consent: ArrayList<ConsentItem> = ArrayList()
        consents.forEach {
            if (it.typeName == type.typeName)
                consent.add(it)
        }
        return if (consent.isNotEmpty())
            // With duplicate keys, only the first matching item in list order decides the answer.
            consent[0].isOptedIn
        else false
    }
}
