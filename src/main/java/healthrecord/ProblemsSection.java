package healthrecord;

import java.util.List;

/**
 * The problems are split into three lists. Each getter returns its stored list directly rather
 * than a copy.
 */
public class ProblemsSection {
    @cc.c_2("currentProblems") private List<Problem> currentProblems;
    @cc.c_2("pastProblemsSignificant") private List<Problem> pastProblemsSignificant;
    @cc.c_2("pastProblemsMinor") private List<Problem> pastProblemsMinor;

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
