package account.linkage

/**
 * State of a toggle: whether it is enabled and whether it is visible.
 */
class ToggleState(
        private var enabled: Boolean = false,
        private var isVisible: Boolean = false
) {
    fun getVisible(): Boolean {
            return isVisible
        }

    fun getEnabled(): Boolean {
            return enabled
        }

    /**
     * Visibility is fixed at construction. Only enabled can change afterwards.
     */
    fun setEnabled(value: Boolean) {
            enabled = value
        }
    }
