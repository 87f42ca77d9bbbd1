/*
 * Wraps a list of ContactDetails in a private read-only property.
 */
package app.imagerow

class DynamicServicesHolder(private val dynamicServices: List<ContactDetails>)
