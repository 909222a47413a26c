package expo.modules.dastyarwidgets

/**
 * "agenda_tall" must match a WidgetCatalog key, or render draws nothing.
 */
class AgendaTallWidget : FinanceWidgetProvider("agenda_tall")
