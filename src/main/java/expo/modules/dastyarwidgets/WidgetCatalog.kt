/*
 * Lists the widgets this module draws. Each entry gives a key, a provider class name, a display
 * label, a kind and two grid dimensions.
 */
package expo.modules.dastyarwidgets

object WidgetCatalog {
  /**
   * Keys must be unique because render uses the first match. refresh builds a provider class name
   * from each entry, and kind picks the tap route.
   */
  val items = listOf(
    WidgetSpec("quick_add", "QuickAddWidget", "ثبت سریع", "quick", 1, 1),
    WidgetSpec("summary", "SummaryWidget", "مانده ماه", "balance", 2, 1),
    WidgetSpec("summary_square", "SummarySquareWidget", "خلاصه ماه", "summary", 2, 2),
    WidgetSpec("agenda", "AgendaWidget", "سررسید بعدی", "agenda", 2, 1),
    WidgetSpec("cashflow", "CashflowWidget", "دخل و خرج", "cashflow", 4, 1),
    WidgetSpec("agenda_wide", "AgendaWideWidget", "سررسید و مبلغ", "agendaWide", 4, 1),
    WidgetSpec("balance_wide", "BalanceWideWidget", "مانده و روند خرج", "balanceWide", 3, 1),
    WidgetSpec("agenda_tall", "AgendaTallWidget", "سررسید عمودی", "agendaTall", 1, 3),
  )
}
