/*
 * Holds studies split into two lists, one relevant and one irrelevant.
 */
package app.study

class StudyPartition(
    val relevantStudies: List<Study>,
    val irrelevantStudies: List<Study>
)
