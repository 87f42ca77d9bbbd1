package app.mapper3;

import app.articles.CollectionUtils;
import app.articles.StringUtils;
import java.util.List;
import healthrecord.AssociatedText;

/**
 * NoteMapper is a concrete implementation of Mapper<AssociatedText, String>.
 * It maps an AssociatedText object to a String object.
 */
public class NoteMapper extends Mapper<AssociatedText, String> {

    @Override
    public String map(AssociatedText source) {
        // Null source or null text maps to "", so map never returns null.
        if (source == null || source.getText() == null) {
            return "";
        }
        return source.getText();
    }

    /**
     * Maps each AssociatedText object and joins the results with line breaks.
     *
     * @param sources The list of AssociatedText objects to be mapped.
     * @return The joined string of mapped objects. If the collection is empty or null, it returns an empty string.
     */
    public String joinNotes(List<AssociatedText> sources) {
        // A null or empty list gives "".
        if (CollectionUtils.isEmpty(sources)) {
            return "";
        }
        // Example: texts "a" and "b" give "a\nb".
        return StringUtils.join(mapAll(sources), "\n");
    }

    @Override
    public AssociatedText reverse(String target) {
        // Reverse mapping is not supported.
        throw new RuntimeException("Not implemented");
    }
}
