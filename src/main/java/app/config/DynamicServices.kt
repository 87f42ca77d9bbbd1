/*
 * Wraps a non-null list of dynamic service models.
 */
package app.config

class DynamicServices(
    val dynamicServices: List<DynamicServiceModel>
)
