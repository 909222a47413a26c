package expo.modules.dastyarwidgets

/**
 * "cashflow" must match a WidgetCatalog key, or render draws nothing.
 */
class CashflowWidget : FinanceWidgetProvider("cashflow")
