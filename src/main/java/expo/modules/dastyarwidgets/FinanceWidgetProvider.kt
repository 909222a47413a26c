package expo.modules.dastyarwidgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context

/**
 * Base of every catalog widget: an update renders the given ids with the subclass's catalog key.
 */
abstract class FinanceWidgetProvider(private val key: String) : AppWidgetProvider() {
  override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
    FinanceWidgets.render(context, appWidgetManager, appWidgetIds, key)
  }
}
