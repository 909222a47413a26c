/*
 * Tests the catalog widgets under Robolectric: each test commits a JSON snapshot to the
 * "welbelia_widgets" preferences, places providers through the shadow AppWidgetManager, and reads
 * back the drawn ImageView. Rendering reads the snapshot when it runs. Placing after a write draws
 * the new data, while widgets placed earlier show it only after FinanceWidgets.refresh. Checks
 * cover content descriptions, bitmap aspect, tap intents, theme colours, and masking of hidden or
 * stale figures.
 */
package expo.modules.dastyarwidgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView
import com.welbelia.finance.MainActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FinanceWidgetsTest {
  private val context = RuntimeEnvironment.getApplication()
  private val widgets = shadowOf(AppWidgetManager.getInstance(context))
  private val prefs = context.getSharedPreferences("welbelia_widgets", Context.MODE_PRIVATE)
  /**
   * Persian digits for 1,250,000 inside Unicode directional isolate marks, as the descriptions are
   * expected to show the snapshot's balance.
   */
  private val balance = "\u2066۱٬۲۵۰٬۰۰۰\u2069 تومان"

  /**
   * age is subtracted from the current time, so the default 0 gives a fresh snapshot.
   */
  private fun snapshot(age: Long = 0, visible: Boolean = true, theme: String = "system") = JSONObject()
    .put("updatedAt", System.currentTimeMillis() - age).put("visible", visible).put("theme", theme)
    .put("balance", 1_250_000).put("income", 3_000_000).put("expense", 1_750_000).put("progress", 40)
    .put("nextTitle", "اجاره").put("nextDate", "۱ دی").put("nextAmount", 900_000).toString()

  /**
   * commit writes synchronously so the next render sees it. A null value removes the key, which
   * the stale test uses as the missing case.
   */
  private fun write(snapshot: String?) = prefs.edit().putString("snapshot", snapshot).commit()

  /**
   * Every provider is placed with the same layout, so only the catalog key set by the provider
   * changes what is drawn.
   */
  private fun place(provider: Class<out AppWidgetProvider>) = widgets.createWidget(provider, R.layout.welbelia_widget)

  private fun image(id: Int) = widgets.getViewFor(id).findViewById<ImageView>(R.id.widget_image)!!

  /**
   * The cast holds only while rendering sets a bitmap on the image view.
   */
  private fun bitmap(id: Int): Bitmap = (image(id).drawable as BitmapDrawable).bitmap

  @Test
  fun placingEachProviderDrawsItsKind() {
    write(snapshot())
    val descriptions = mapOf(
      QuickAddWidget::class.java to "ثبت هزینه جدید",
      SummaryWidget::class.java to "مانده ماه، $balance",
      SummarySquareWidget::class.java to "خلاصه ماه، $balance",
      AgendaWidget::class.java to "اجاره، ۱ دی",
      CashflowWidget::class.java to "دخل و خرج، $balance",
      AgendaWideWidget::class.java to "اجاره، ۱ دی",
      BalanceWideWidget::class.java to "مانده و روند خرج، $balance",
      AgendaTallWidget::class.java to "اجاره، ۱ دی",
    )
    // mapOf keeps insertion order, so this requires the catalog to list providers in exactly this
    // order.
    assertEquals(WidgetCatalog.items.map { it.provider }, descriptions.keys.map { it.simpleName })
    for ((provider, description) in descriptions) {
      val id = place(provider)
      assertEquals(description, image(id).contentDescription)
      // The bitmap keeps the shape of the catalog's grid size.
      val spec = WidgetCatalog.items.first { it.provider == provider.simpleName }
      val drawn = bitmap(id)
      // Each grid cell counts 80 less 16 overall. For a 4×2 spec, (320 − 16) / (160 − 16) = 304 /
      // 144 ≈ 2.11, within 0.02.
      assertEquals((spec.columns * 80 - 16f) / (spec.rows * 80 - 16), drawn.width.toFloat() / drawn.height, 0.02f)
    }
  }

  @Test
  fun refreshRedrawsEveryPlacedWidget() {
    // Both SummaryWidget ids are placed before the snapshot exists, so only refresh can give them
    // text.
    val ids = listOf(place(SummaryWidget::class.java), place(AgendaWideWidget::class.java), place(SummaryWidget::class.java))
    write(snapshot())
    FinanceWidgets.refresh(context)
    assertEquals(listOf("مانده ماه، $balance", "اجاره، ۱ دی", "مانده ماه، $balance"), ids.map { image(it).contentDescription })
  }

  @Test
  fun tapOpensTheAppAtTheWidgetsRoute() {
    val routes = mapOf(
      QuickAddWidget::class.java to "welbelia://transaction",
      AgendaTallWidget::class.java to "welbelia://planner",
      BalanceWideWidget::class.java to "welbelia://home",
    )
    for ((provider, route) in routes) {
      widgets.getViewFor(place(provider)).findViewById<View>(R.id.widget_root)!!.performClick()
      // nextStartedActivity consumes the intent, so each loop pass sees only its own tap.
      val started = shadowOf(context).nextStartedActivity
      assertEquals(MainActivity::class.java.name, started.component?.className)
      assertEquals(route, started.dataString)
    }
  }

  @Test
  fun themeSettingChoosesTheColours() {
    val dark = Color.parseColor("#101B2E")
    val light = Color.parseColor("#F9FBFF")
    val id = place(SummaryWidget::class.java)
    // The per-widget setting is stored under theme_ plus the id. The snapshot's theme is passed in
    // so the "app" setting can follow it.
    fun background(setting: String, snapshotTheme: String = "system"): Int {
      write(snapshot(theme = snapshotTheme))
      prefs.edit().putString("theme_$id", setting).commit()
      FinanceWidgets.refresh(context)
      // Samples the middle column two pixels below the top edge, taken to be background.
      return bitmap(id).let { it.getPixel(it.width / 2, 2) }
    }
    assertEquals(light, background("system"))
    assertEquals(dark, background("dark"))
    assertEquals(dark, background("app", snapshotTheme = "dark"))
    // Switching to night makes "system" resolve to dark, while the explicit settings still
    // override it.
    RuntimeEnvironment.setQualifiers("+night")
    assertEquals(dark, background("system"))
    assertEquals(light, background("light"))
    assertEquals(light, background("app", snapshotTheme = "light"))
  }

  @Test
  fun staleOrHiddenSnapshotsMaskTheFigures() {
    val short = place(SummaryWidget::class.java)
    val tall = place(SummarySquareWidget::class.java)
    fun draw(json: String?): List<Bitmap> {
      write(json)
      FinanceWidgets.refresh(context)
      return listOf(bitmap(short), bitmap(tall))
    }
    val shown = draw(snapshot())
    val hidden = draw(snapshot(visible = false))
    assertEquals("مانده ماه، ••••", image(short).contentDescription)
    // Hiding must change the bitmap, or the stale comparison below would prove nothing.
    assertFalse(hidden[0].sameAs(shown[0]))
    // Missing, unparsable and a day old: the amounts are masked as when hidden, and only the
    // widget taller than 110 adds the hint on the bitmap.
    for (json in listOf(null, "{not json", snapshot(age = DateUtils.DAY_IN_MILLIS + 60_000))) {
      // One minute past a day puts the snapshot clearly beyond a day old.
      val stale = draw(json)
      assertEquals("مانده ماه؛ برای تازه‌سازی لمس کن", image(short).contentDescription)
      assertTrue(stale[0].sameAs(hidden[0]))
      assertFalse(stale[1].sameAs(hidden[1]))
    }
  }
}
