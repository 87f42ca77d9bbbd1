/*
 * Holds a screen's state as twelve independent Boolean flags and one nullable label, each read
 * through a get or is method and written through a matching set method. Setters store the value as
 * given, with no checks and no link between fields, so setting hidden leaves visible unchanged and
 * callers must keep related flags consistent themselves.
 */
package app.flags

/**
 * Every flag defaults to false and the label to null, so a no-argument instance reports nothing
 * enabled, visible or selected until a setter runs.
 */
class ViewState(
    private var enabled: Boolean = false,

    private var visible: Boolean = false,

    private var loading: Boolean = false,

    private var error: Boolean = false,

    private var enabled2: Boolean = false,

    private var dirty: Boolean = false,

    private var selected: Boolean = false,

    private var expanded: Boolean = false,

    private var active: Boolean = false,

    private var label: String? = null,

    private var hidden: Boolean = false,

    private var checked: Boolean = false,

    private var focused: Boolean = false
) {

    fun getEnabled(): Boolean = enabled

    fun isVisible(): Boolean = visible

    fun isLoading(): Boolean = loading

    fun getError(): Boolean = error

    fun getEnabled2(): Boolean = enabled2

    fun isDirty(): Boolean = dirty

    fun isSelected(): Boolean = selected

    fun isExpanded(): Boolean = expanded

    fun getActive(): Boolean = active

    /**
     * Null means no label has been set, so callers must handle it before displaying.
     */
    fun getLabel(): String? = label

    fun isHidden(): Boolean = hidden

    fun isChecked(): Boolean = checked

    fun isFocused(): Boolean = focused

    fun setEnabled(value: Boolean) {
        enabled = value
    }

    fun setVisible(value: Boolean) {
        visible = value
    }

    fun setLoading(value: Boolean) {
        loading = value
    }

    fun setError(value: Boolean) {
        error = value
    }

    fun setEnabled2(value: Boolean) {
        enabled2 = value
    }

    fun setDirty(value: Boolean) {
        dirty = value
    }

    fun setSelected(value: Boolean) {
        selected = value
    }

    fun setExpanded(value: Boolean) {
        expanded = value
    }

    fun setActive(value: Boolean) {
        active = value
    }

    fun setLabel(value: String?) {
        label = value
    }

    fun setHidden(value: Boolean) {
        hidden = value
    }

    fun setChecked(value: Boolean) {
        checked = value
    }

    fun setFocused(value: Boolean) {
        focused = value
    }

}
