/*
 * Adapts FormMapper to an Rx Function, so TriageFormLoader can map a fetched FormSummary into a
 * TriageFormEntity.
 */
package app.triage4

import app.forms.model.FormSummary
import app.mapper3.FormMapper
import io.reactivex.rxjava3.functions.Function
import triage.TriageFormEntity

class ResourceMapper(private val args: TriageFormLoader.Args) :
  Function<FormSummary, TriageFormEntity> {

  override fun apply(resources: FormSummary): TriageFormEntity {
    // A new FormMapper is made for each item, using the form id and topic name from args.
    return FormMapper(args.formId, args.topicName).map(resources)
  }
}
