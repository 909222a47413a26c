/*
 * Binds the quick_add catalog key to its own widget receiver class.
 */
package expo.modules.dastyarwidgets

class QuickAddWidget : FinanceWidgetProvider("quick_add")
