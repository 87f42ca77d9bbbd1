package app.booking3;

/**
 * Holds a prompt, its answer and a hint, fixed at construction, plus a position that is the only
 * value changeable afterwards.
 */
public final class Question {
    /**
     * Starts at 1 because the constructor does not set it, and keeps that value until setPosition
     * replaces it.
     */
    private int position = 1;
    private String prompt;
    private String answer;

    private String hint;

    public Question(String prompt, String answer, String hint) {
        this.prompt = prompt;
        this.answer = answer;
        this.hint = hint;
    }

    public String getHint() {
        return this.hint;
    }

    public int getPosition() {
        return this.position;
    }

    public String getPrompt() {
        return prompt;
    }

    public String getAnswer() {
        return answer;
    }


    public void setPosition(int position) {
        this.position = position;
    }
}
