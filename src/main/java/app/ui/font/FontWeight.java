/*
 * Lists four font weights: regular, medium, bold and light.
 */
package app.ui.font;

public enum FontWeight {
    REGULAR, MEDIUM, BOLD, LIGHT;
}
