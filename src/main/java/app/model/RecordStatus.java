/*
 * Three statuses a record entry can carry, read through StatusEntry.getStatus.
 */
package app.model;

public enum RecordStatus {
  CURRENT,
  PAST_SIGNIFICANT,
  PAST_MINOR
}
