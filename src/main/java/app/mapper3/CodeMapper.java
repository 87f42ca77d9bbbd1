package app.mapper3;

import app.dto.Code;
import app.model7.Organisation;

/**
 * Maps only code and name.
 */
public class CodeMapper extends Mapper<Code, Organisation> {

    /**
     * Maps a Code object to an Organisation object.
     *
     * @param source The Code object to be mapped.
     * @return The mapped Organisation object.
     */
    @Override
    public Organisation map(Code source) {
        // A null code gives null, not an empty Organisation, so a missing venue stays null on the
        // appointment.
        if (source == null) {
            return null;
        }
        Organisation organisation = new Organisation();
        organisation.setCode(source.getCode());
        organisation.setName(source.getName());
        return organisation;
    }

    /**
     * This method is not supported and will return null.
     *
     * @param target The Organisation object to be mapped back to a Code object.
     * @return null
     */
    @Override
    public Code reverse(Organisation target) {
        return null;
    }
}
