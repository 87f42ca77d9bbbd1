/*
 * Sends a new message built from SendMessageParams: recipient, body, subject and priority go into
 * a MessageRequest that is passed to the service.
 */
package messaging.usecases;

import app.messages.MessageRequest;

import app.messages.Recipient;

import com.rennevo.network.UserSessionApiService;

import app.articles.BaseUseCase;

import app.repo.CacheManager;

import io.reactivex.rxjava3.core.Completable;

public class SendMessageUseCase extends BaseUseCase<Completable, SendMessageUseCase.SendMessageParams> {
  public Completable sendMessage(SendMessageParams params) {
    // A recipient whose GUID is null is sent as no recipient at all. The recipient itself must not
    // be null, since getGuid is called on it.
    return this.service.sendMessage(new MessageRequest(
        params.recipient.getGuid() == null ? null : params.recipient,
        params.body,
        params.subject,
        params.priority));
  }

  public SendMessageUseCase(UserSessionApiService api, CacheManager cacheManager) {
    super(api, cacheManager);
  }

  /**
   * Plain holder of the four send values; they have no getters and are read only by sendMessage.
   */
  public static class SendMessageParams {
    private Recipient recipient;
    private String body;
    private String subject;
    private Integer priority;

    public SendMessageParams(Recipient recipient, String body, String subject, Integer priority) {
      this.recipient = recipient;
      this.body = body;
      this.subject = subject;
      this.priority = priority;
    }
  }
}
