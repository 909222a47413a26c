/*
 * Draws each finance home-screen widget as one bitmap and sends it through RemoteViews. refresh
 * finds the placed widget ids for each catalog provider and passes them to render. render reads a
 * JSON snapshot from shared preferences, then sizes, themes and draws each widget, and gives it a
 * tap action.
 */
package expo.modules.dastyarwidgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.text.format.DateUtils
import android.widget.RemoteViews
import org.json.JSONObject

object FinanceWidgets {
  /**
   * The provider string is turned into a class name in this package, so an entry with no placed
   * widgets yields an empty id array and render draws nothing.
   */
  fun refresh(context: Context) {
    val manager = AppWidgetManager.getInstance(context)
    WidgetCatalog.items.forEach { item ->
      val ids = manager.getAppWidgetIds(
        ComponentName(context, "expo.modules.dastyarwidgets.${item.provider}"),
      )
      render(context, manager, ids, item.key)
    }
  }

  /**
   * Returns null when the package has no launch intent, and the widget then gets no tap action.
   * Using the widget id as the request code gives each widget its own PendingIntent.
   */
  private fun launch(context: Context, route: String, request: Int): PendingIntent? {
    val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
      ?: return null
    intent.data = Uri.parse("welbelia://$route")
    return PendingIntent.getActivity(
      context,
      request,
      intent,
      PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
    )
  }

  fun render(context: Context, manager: AppWidgetManager, ids: IntArray, key: String) {
    val spec = WidgetCatalog.items.firstOrNull { it.key == key } ?: return
    val prefs = context.getSharedPreferences("welbelia_widgets", Context.MODE_PRIVATE)
    val snapshot = try {
      // A missing or malformed snapshot becomes an empty object, so each read below takes its
      // default.
      JSONObject(prefs.getString("snapshot", "{}") ?: "{}")
    } catch (_: Exception) {
      JSONObject()
    }
    val now = System.currentTimeMillis()
    // A missing updatedAt reads as 0, which is never fresh.
    val updatedAt = snapshot.optLong("updatedAt")
    // Snapshot counts as fresh when it was written within the last day
    val fresh = updatedAt in (now - DateUtils.DAY_IN_MILLIS)..now

    ids.forEach { id ->
      val options = manager.getAppWidgetOptions(id)
      val landscape =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
      // Portrait uses minimum width with maximum height, and landscape the reverse. With no stored
      // options, a 2-column spec gets 2 × 80 − 16 = 144, and no size drops below 40.
      val width = options.getInt(
        if (landscape) AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH else AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH,
        spec.columns * 80 - 16,
      ).coerceAtLeast(40)
      val height = options.getInt(
        if (landscape) AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT else AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT,
        spec.rows * 80 - 16,
      ).coerceAtLeast(40)
      // A per-widget setting of "app" defers to the snapshot theme, which defaults to "system".
      val setting = prefs.getString("theme_$id", "app") ?: "app"
      val appTheme = snapshot.optString("theme", "system")
      val effective = if (setting == "app") appTheme else setting
      val night =
        effective == "dark" ||
          context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
          Configuration.UI_MODE_NIGHT_YES
      // "light" always gives light and "dark" gives dark. Any other value follows the system night
      // mode.
      val isDark = effective != "light" && night
      val bitmap = WidgetPainter.draw(context, spec, width, height, isDark, snapshot, fresh)
      val views = RemoteViews(context.packageName, R.layout.welbelia_widget).apply {
        setImageViewBitmap(R.id.widget_image, bitmap)
        setContentDescription(R.id.widget_image, WidgetPainter.description(spec, snapshot, fresh))
      }
      // Every kind starting with "agenda" opens the planner.
      val route = when {
        spec.kind == "quick" -> "transaction"
        spec.kind.startsWith("agenda") -> "planner"
        else -> "home"
      }
      launch(context, route, id)?.let { views.setOnClickPendingIntent(R.id.widget_root, it) }
      manager.updateAppWidget(id, views)
    }
  }
}
