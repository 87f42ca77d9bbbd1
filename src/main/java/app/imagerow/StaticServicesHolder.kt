/*
 * Keeps a list of ContactDetails in a private read-only property and exposes nothing else.
 */
package app.imagerow

class StaticServicesHolder(private val staticServices: List<ContactDetails>)
