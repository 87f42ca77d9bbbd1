/*
 * List item that carries a page header text and reports the HEADER type.
 */
package app.form.model

class HeaderListItem(pageHeader: String) : ListItem {
    val header = pageHeader
    override fun type(): ListItem.ListItemType = ListItem.ListItemType.HEADER
}
