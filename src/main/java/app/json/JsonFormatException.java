package app.json;

/**
 * A JSON text that could not be read as the model it was meant for.
 */
public class JsonFormatException extends RuntimeException {

    public JsonFormatException(Throwable cause) {
        super(cause);
    }
}
