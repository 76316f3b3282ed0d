/*
 * The looks that ButtonStyler can give a button; AD is the only one.
 */
package unnamed;

public enum ButtonStyle {
    AD
}
