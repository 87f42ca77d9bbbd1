/*
 * An identity function that returns the collection as an Iterable, letting flatMapIterable in
 * TriageResourceFilter emit each resource.
 */
package app.triage4

import io.reactivex.rxjava3.functions.Function
import triage.TriageResourceEntity

object ToIterableMapper : Function<Collection<TriageResourceEntity>, Iterable<TriageResourceEntity>> {
  override fun apply(collection: Collection<TriageResourceEntity>) = collection
}
