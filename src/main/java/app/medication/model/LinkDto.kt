package app.medication.model

/** An article's author: image and name. */
class LinkDto(imageLink: String, linkName: String) {
    val imageUrl: String = imageLink
    val name: String = linkName
}
