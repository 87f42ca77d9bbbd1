/*
 * Requests an export of one message by its GUID. It wraps the id in a MessageIdRequest and emits
 * the data string from each export response.
 */
package messaging.usecases;

import com.rennevo.network.UserSessionApiService;

import app.articles.BaseUseCase;

import app.messages.MessageIdRequest;

import app.repo.CacheManager;

import io.reactivex.rxjava3.core.Observable;

import healthrecord.MedicalRecordExportResponse;

public class ExportMessageUseCase extends BaseUseCase<Observable<String>, String> {
  /**
   * Nothing is cached or changed beyond taking getData, and service errors pass through unchanged.
   */
  public Observable<String> exportMessage(final String messageGuid) {
    return service
        .postMessageExport(buildExportRequest(messageGuid))
        .map(MedicalRecordExportResponse::getData);
  }

  public ExportMessageUseCase(UserSessionApiService api, CacheManager cacheManager) {
    super(api, cacheManager);
  }

  private MessageIdRequest buildExportRequest(final String messageGuid) {
    return new MessageIdRequest(messageGuid);
  }
}
