package app.research3

import app.medication.model.SessionDto

//This file represents a dto/object belonging to a list of articles, which have consentGiven, video with urls
class StudyInfo(
    val articles: List<SessionDto> = ArrayList(),
    val consentGiven: Boolean = false,
    val videoURL: String = "",
    val descriptionMarkdownWithConsent: String = "",
    val descriptionMarkdownWithoutConsent: String = "",
    val ctaText: String = "",
)
