/*
 * Converts a Clinician into a ConfigData entry: the id goes into the name, the clinician's name
 * into the value and the qualifications into the label.
 */
package app.mapping5;

import app.mapper3.Mapper;
import app.model3.ConfigData;
import app.model7.Clinician;

public class NoteMapper extends Mapper<Clinician, ConfigData> {

    @Override
    public ConfigData toModel(Clinician preference) {
        return new ConfigData.Builder()
                .withName(preference.getId())
                .withValue(preference.getName())
                .withLabel(preference.getQualifications())
                .build();
    }

    @Override
    public Clinician toDto(ConfigData preferenceModel) {
        return null;
    }
}
