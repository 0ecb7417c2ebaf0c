package i5;

public interface b_2 {
    /**
     * Sends this source's values to collector; continuation is passed through for suspending
     * calls.
     */
    Object f(c_2 collector, M4.d_2 continuation);
}
