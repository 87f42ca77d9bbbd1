/*
 * Maps a PatientRecord into a LabelModel in one direction only; the reverse direction throws
 * UnsupportedOperationException.
 */
package app.mapping2;

import app.config.PatientRecord;
import app.mapper3.Mapper;
import app.labels.LabelModel;
import app.articles.StringUtils;
import java.util.Arrays;

public class PaymentMethodMapper extends Mapper<PatientRecord, LabelModel> {

  @Override
  public LabelModel map2(PatientRecord patientRecord) {
    // The second label is the reference and the code joined by one space: reference "A1" and code
    // "42" give "A1 42". Both values are also passed on separately.
    return new LabelModel(patientRecord.getName(),
        StringUtils.join(Arrays.asList(patientRecord.getReference(), patientRecord.getCode()), " "),
        patientRecord.getStatus(),
        patientRecord.getReference(),
        patientRecord.getCode());
  }

  @Override
  public PatientRecord reverse(LabelModel value) {
    throw new UnsupportedOperationException("not implemented");
  }
}
