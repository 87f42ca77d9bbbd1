/*
 * Splits studies into two lists, one relevant and one irrelevant.
 */
package app.research3

class StudyGroups(
    val relevantStudies: List<ResearchStudy>,
    val irrelevantStudies: List<ResearchStudy>
)
