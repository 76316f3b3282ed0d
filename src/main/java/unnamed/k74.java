package unnamed;

/**
 * The millisecond clock that the tutorial times its steps with.
 */
public final class k74 {
    private static final k74 CLOCK = new k74();

    public static k74 C() {
        return CLOCK;
    }

    /** The current time in milliseconds. */
    public long z() {
        return System.currentTimeMillis();
    }
}
