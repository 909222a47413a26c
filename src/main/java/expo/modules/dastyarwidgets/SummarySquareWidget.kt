/*
 * Binds the summary_square catalog key to its own widget receiver class.
 */
package expo.modules.dastyarwidgets

class SummarySquareWidget : FinanceWidgetProvider("summary_square")
