/*
 * Holds whether the app runs as a release build, set through setRelease.
 */
package unnamed;

public final class BuildMode {
    private static boolean release = false;

    public static void setRelease(boolean isRelease) {
        release = isRelease;
    }
}
