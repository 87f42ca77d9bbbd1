/*
 * Turns a Language into a LANGUAGE-kind CodedAttribute from its coding's code and display plus its
 * value. A null language or coding throws NullPointerException.
 */
package app.mapper3;

import app.dto.Language;
import app.model7.CodedAttribute;

public class LanguageMapper extends Mapper<Language, CodedAttribute> {

    @Override
    public CodedAttribute map(Language language) {
        return new CodedAttribute(
                language.getCoding().getCode(),
                CodedAttribute.AttributeKind.LANGUAGE,
                language.getCoding().getDisplay(),
                language.getValue());
    }

    @Override
    public Language reverse(CodedAttribute attribute) {
        return null;
    }

}
