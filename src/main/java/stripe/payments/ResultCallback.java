/*
 * Receives either a parcelable result on success or the exception on failure.
 */
package stripe.payments;

import app.parcel.ParcelableItem;

public interface ResultCallback<ResultType extends ParcelableItem> {
  void onSuccess(ResultType result);

  void onError(Exception cause);
}
