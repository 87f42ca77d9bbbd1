/*
 * Wraps one Pharmacy payload; the no-argument constructor leaves the payload null.
 */
package messages.model;

public final class MessageWrapper {
  private final Pharmacy payload;

  public MessageWrapper(Pharmacy payload) {
    this.payload = payload;
  }

  public MessageWrapper() {
    this(null);
  }

  public final Pharmacy getPayload() {
    return this.payload;
  }
}
