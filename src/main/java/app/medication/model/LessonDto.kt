package app.medication.model

/**
 * One article of a ProgramDto. OrderMapper fills it by its constructor names, ProgramMapper reads
 * it by the property names (in the same order).
 */
class LessonDto(
    articleId: String,
    articleName: String,
    about: String,
    url: String,
    imgUrl: String,
    date: String,
    addresses: List<LinkDto>,
    timeRequired: Int,
    headline: String,
    keyPoints: String,
    contacts: List<StepDto>,
    status: DetailsDto,
    articleUrl: String,
    pdfUrl: String,
    originalAuthor: String,
    originalDateCreated: String,
    articleCode: String
) {
    val id: String = articleId
    val name: String = articleName
    val introduction: String = about
    val url: String = url
    val thumbnailUrl: String = imgUrl
    val datePublished: String = date
    val authors: List<LinkDto> = addresses
    val readMinutes: Int = timeRequired
    val headline: String = headline
    val text: String = keyPoints
    val contributors: List<StepDto> = contacts
    val sponsor: DetailsDto = status
    val articleUrl: String = articleUrl
    val pdfUrl: String = pdfUrl
    val originalAuthor: String = originalAuthor
    val originalDateCreated: String = originalDateCreated
    val contentfulId: String = articleCode
}
