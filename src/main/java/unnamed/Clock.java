package unnamed;

/**
 * The millisecond clock that the tutorial's steps and the session are timed with.
 */
public final class Clock {
    private static final Clock INSTANCE = new Clock();

    public static Clock getInstance() {
        return INSTANCE;
    }

    /** The current time in milliseconds. */
    public long currentTimeMillis() {
        // Wall-clock time, so it jumps when the device clock is changed, and a difference of two
        // readings can come out negative.
        return System.currentTimeMillis();
    }
}
