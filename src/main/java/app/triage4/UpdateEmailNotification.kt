/*
 * Builds a topic subscription request from a FormArgument and sends it as the email notification
 * update for that form id.
 */
package app.triage4

import app.articles.BaseUseCase
import app.repo.CacheManager
import app.request.TopicSubscriptionRequest
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Completable

class UpdateEmailNotification(
  private val apiService: UserSessionApiService,
  private val cacheContext: CacheManager
) :
  BaseUseCase<Completable, FormArgument>(apiService, cacheContext) {

  fun updateNotification(arg: FormArgument): Completable {
    val request = toRequest(arg)
    // The request is built when this method is called; the returned Completable comes straight
    // from the API service.
    return apiService.updateEmailTriageNotification(arg.formId, request)
  }

  private fun toRequest(arg: FormArgument): TopicSubscriptionRequest {
    // Fields are passed in the constructor's order; clientType is "PA_ANDROID" unless the caller
    // set another value.
    return TopicSubscriptionRequest(
        arg.emailAddress,
        arg.topicName,
        arg.topicId,
        arg.resumeOnDate,
        arg.clientType
      )
  }
}
