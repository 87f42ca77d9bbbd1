/*
 * Wraps a single StudyDetailsDto in the study property.
 */
package app.research3

class StudyWrapper(val study: StudyDetailsDto)
