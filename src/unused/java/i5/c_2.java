package i5;

public interface c_2 {
    /**
     * Receives one value; continuation is passed through for suspending calls.
     */
    Object a(Object obj, M4.d_2 continuation);
}
