/*
 * Holds one triage session's details plus a mutable list position, count and description. The
 * no-arg constructor fills empty strings, zeros and false.
 */
package app.form.model

class TriageSession(
        val id: Int?,
        val name: String?,
        val reference: String?,
        val summary: String?,
        val active: Boolean,
        val resumeOnDate: String,
        val retries: Int = 0,
        val code: String?,
        var highlighted: Boolean = false)
{
    var position: Int = 0
    var count: Int = 0
    var description: String = ""

    constructor() : this(0, "", "", "", false, "", 0, "", false)
}
