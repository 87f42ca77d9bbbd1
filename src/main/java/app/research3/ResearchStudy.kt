package app.research3

//This class represents a dto/object of the studies. It corresponds to each study.
class ResearchStudy(
    val id: String,
    val title: String,
    val sponsor: String,
    val studyStatus: String,
    val participationStatus: String
)
