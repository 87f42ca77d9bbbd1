/*
 * Gson model grouping problems into three lists, current, past significant and past minor, each
 * read from its own key. A key absent from the JSON leaves that list null, not empty.
 */
package healthrecord;

import java.util.List;

public class ProblemsSection {
    @com.google.gson.annotations.SerializedName("currentProblems") private List<Problem> currentProblems;
    @com.google.gson.annotations.SerializedName("pastProblemsSignificant") private List<Problem> pastProblemsSignificant;
    @com.google.gson.annotations.SerializedName("pastProblemsMinor") private List<Problem> pastProblemsMinor;

    public List<Problem> getCurrentProblems() {
        return currentProblems;
    }

    public List<Problem> getPastProblemsMinor() {
        return pastProblemsMinor;
    }

    public List<Problem> getPastProblemsSignificant() {
        return pastProblemsSignificant;
    }
}
