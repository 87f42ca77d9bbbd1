/*
 * Wraps a non-null list of static service models.
 */
package app.config

class StaticServices(
    val staticServices: List<StaticServiceModel>
)
