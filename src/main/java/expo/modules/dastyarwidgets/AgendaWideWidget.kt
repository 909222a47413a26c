package expo.modules.dastyarwidgets

/**
 * "agenda_wide" must match a WidgetCatalog key, or render draws nothing.
 */
class AgendaWideWidget : FinanceWidgetProvider("agenda_wide")
