package app.flujab;

import java.util.List;

/**
 * The flu jab evaluation returned by PUT api/V2/Cds/Evaluate. Gson fills the fields, so each may be
 * null when the key is missing.
 */
public class FluJabEvaluation {

    private String content;
    private String format;
    private List<FluJabEvent> actions;

    public String getContent() {
        return content;
    }

    public String getFormat() {
        return format;
    }

    public List<FluJabEvent> getActions() {
        return actions;
    }
}
