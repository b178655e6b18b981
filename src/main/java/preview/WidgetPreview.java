/*
 * Preview picture of a widget style; the alpha settings of the weather widgets offer none.
 */
package preview;

public final class WidgetPreview {
}
