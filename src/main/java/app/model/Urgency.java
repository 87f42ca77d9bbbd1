/*
 * The two urgency levels a Consultation can be given through its builder.
 */
package app.model;

public enum Urgency {
  ACUTE,
  REPEAT
}
