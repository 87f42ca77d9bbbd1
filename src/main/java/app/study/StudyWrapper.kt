/*
 * Wraps a single StudyDetails under the property name study.
 */
package app.study

class StudyWrapper(
    val study: StudyDetails
)
