package app.form.model

/**
 * One answered field on the form summary: its label, the answer text and the page it is on.
 * A read-only answer shows no change action.
 */
class ContactDetails : ListItem {
    var pageIndex: Int = 0
    var label: String? = null
    var value: String? = null
    var readOnly: Boolean? = null

    val type: String? get() = label
    val preferred: Boolean? get() = readOnly

    override fun type(): ListItem.ListItemType = ListItem.ListItemType.ITEM
}
