package phone.metadata;

public interface CallingCodeSource {

    /**
     * Returns the metadata entry stored for the given calling code.
     */
    ic.g_2 findByCallingCode(int callingCode);
}
