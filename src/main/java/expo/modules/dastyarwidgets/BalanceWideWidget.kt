package expo.modules.dastyarwidgets

/**
 * "balance_wide" must match a WidgetCatalog key, or render draws nothing.
 */
class BalanceWideWidget : FinanceWidgetProvider("balance_wide")
