/*
 * Binds the summary catalog key to its own widget receiver class.
 */
package expo.modules.dastyarwidgets

class SummaryWidget : FinanceWidgetProvider("summary")
