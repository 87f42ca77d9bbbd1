/*
 * Lets only non-empty topic lists pass, so TriageTopicLoader falls back to the network when its
 * cache is empty.
 */
package app.triage4

import io.reactivex.rxjava3.functions.Predicate
import triage.TriageTopicEntity

object NonEmptyFilter : Predicate<List<TriageTopicEntity>> {
  override fun test(list: List<TriageTopicEntity>) = list.isNotEmpty()
}
