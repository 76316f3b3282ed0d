/*
 * An action with no argument and no result, run through call.
 */
package unnamed;

public interface SimpleCallback {
    void call();
}
