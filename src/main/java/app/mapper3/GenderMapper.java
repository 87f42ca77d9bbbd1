/*
 * Wraps a DTO gender as a CodedAttribute of kind GENDER, taking value and kind from its attribute
 * name; a null input or attribute name throws.
 */
package app.mapper3;

import app.dto.Gender;
import app.model7.CodedAttribute;

public class GenderMapper extends Mapper<Gender, CodedAttribute>
{

    @Override
    public CodedAttribute map(Gender toMap) {

        return new CodedAttribute(toMap.getAttributeName().getValue(), CodedAttribute.AttributeKind.GENDER, toMap.getAttributeName().getKind(), toMap.getValue());

    }

    @Override
    public Gender reverseMap(CodedAttribute _toMap) {
        return null;
    }
}
