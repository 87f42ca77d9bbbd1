/*
 * Mutable holder for one MessageModel, null until setResult runs and replaced on each later call.
 */
package app.model5;

public final class ResultHolder {
    private MessageModel result;

    public final MessageModel getResult() {
        return this.result;
    }

    public final void setResult(MessageModel result) {
        this.result = result;
    }
}
