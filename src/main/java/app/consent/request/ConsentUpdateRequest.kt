/*
 * Carries the consent items sent back when updating preferences.
 */
package app.consent.request

import app.consent.model.ConsentItem

class ConsentUpdateRequest(val consents: List<ConsentItem>? = null)
