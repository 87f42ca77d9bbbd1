package app.response;

import medicalrecord.ReportRecord;

/**
 * A detail row of a test result; it has the fields of a result.
 */
public class ShareEntryDetail extends ReportRecord {
}
