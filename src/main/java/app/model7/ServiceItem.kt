package app.model7

/**
 * The tabs of the appointments screen: the GP practice's appointments and the other care
 * services. [serviceName] is the tab's title, [servicePosition] its place when both are shown.
 */
enum class ServiceItem(val serviceName: String, val servicePosition: Int) {
    GP_SERVICES("GP appointments", 0),
    NON_GP_SERVICES("Services", 1)
}
