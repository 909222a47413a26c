/*
 * Immutable description of one widget: its identity, title, layout kind and grid size.
 */
package expo.modules.dastyarwidgets

data class WidgetSpec(
    val key: String,
    val provider: String,
    val title: String,
    val kind: String,
    val columns: Int,
    val rows: Int
)
