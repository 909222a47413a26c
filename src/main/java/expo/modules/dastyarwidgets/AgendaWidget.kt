package expo.modules.dastyarwidgets

/**
 * "agenda" must match a WidgetCatalog key, or render draws nothing.
 */
class AgendaWidget : FinanceWidgetProvider("agenda")
