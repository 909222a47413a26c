/*
 * Renders home-screen widget content as a bitmap and builds a matching text summary, both driven
 * by a WidgetSpec kind and a JSON data object. draw sizes a scaled bitmap, picks a light or dark
 * palette, paints a rounded background and then places labels per kind through drawText, which
 * shrinks and ellipsizes right-to-left text inside a box. money turns a JSON number into a
 * Persian-digit amount, or a mask when data is stale, hidden or absent. The font loaded by draw is
 * cached in the object and read by every later drawText call.
 */
package expo.modules.dastyarwidgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.TextUtils
import androidx.core.content.res.ResourcesCompat
import org.json.JSONObject
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.sqrt

object WidgetPainter {
    /**
     * Loaded lazily by draw; if the lookup yields null it stays null, is retried on the next draw,
     * and text falls back to the paint's default face.
     */
    private var typeface: Typeface? = null

    /**
     * The branches are checked in order, so a stale quick widget still gets its fixed label, and
     * the agenda branch is reached only with fresh data.
     */
    fun description(spec: WidgetSpec, data: JSONObject, fresh: Boolean): String = when {
        spec.kind == "quick" -> "ثبت هزینه جدید"
        !fresh -> "${spec.title}؛ برای تازه‌سازی لمس کن"
        spec.kind.startsWith("agenda") -> "${data.optString("nextTitle")}، ${data.optString("nextDate")}"
        else -> "${spec.title}، ${money(data, "balance", fresh)}"
    }

    fun draw(context: Context, spec: WidgetSpec, width: Int, height: Int, dark: Boolean, data: JSONObject, fresh: Boolean): Bitmap {
        // Keeps the bitmap within about 180k pixels and 720x480, at most 2x the widget size
        val scale = min(2f, min(sqrt(180_000f / (width.toFloat() * height)), min(720f / width, 480f / height)))
        // Example: a 360x180 widget gives sqrt(180000/64800) ≈ 1.667 against caps of 2, 2 and
        // 2.667, so the bitmap is 600x300. Drawing below uses widget units because the canvas is
        // scaled.
        val bitmap = Bitmap.createBitmap((width * scale).toInt().coerceAtLeast(1), (height * scale).toInt().coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap); canvas.scale(scale, scale)
        if (typeface == null) typeface = ResourcesCompat.getFont(context, R.font.vazirmatn)
        val bg = Color.parseColor(if (dark) "#101B2E" else "#F9FBFF")
        val ink = Color.parseColor(if (dark) "#F3F7FF" else "#17243D")
        val muted = Color.parseColor(if (dark) "#A5B6D0" else "#62738E")
        val accent = Color.parseColor(if (dark) "#82B2FF" else "#286BDB")
        val income = Color.parseColor(if (dark) "#64DEB0" else "#168B63")
        val expense = Color.parseColor(if (dark) "#FFC17D" else "#B9660D")
        val stroke = Color.parseColor(if (dark) "#27374F" else "#E2EAF6")
        // One paint is reused for the background, divider, progress bar and plus sign, so each use
        // sets its own color first.
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = bg; canvas.drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), 20f, 20f, paint)
        val pad = if (width < 100) 9f else 12f; val w = width - pad * 2
        val balance = money(data, "balance", fresh)
        val date = if (fresh) data.optString("nextDate") else ""
        val title = if (fresh) data.optString("nextTitle", "سررسیدی نداری") else "اپ را باز کن"
        // Shown only when fresh, present and visible; otherwise it is empty and drawText renders
        // nothing visible.
        val amount = if (fresh && !data.isNull("nextAmount") && data.optBoolean("visible")) money(data, "nextAmount", true) else ""
        val compact = width < 180
        when (spec.kind) {
            "summary" -> {
                drawText(canvas, "مانده ماه", pad, pad, w, 10f, muted)
                drawText(canvas, balance, pad, pad + 23, w, if (compact) 17f else 21f, ink)
                if (height >= 112f) { drawText(canvas, "درآمد", pad + w * .67f, height - 57f, w * .33f, 9f, muted); drawText(canvas, money(data, "income", fresh), pad, height - 57f, w * .65f, 11f, income); drawText(canvas, "هزینه", pad + w * .67f, height - 32f, w * .33f, 9f, muted); drawText(canvas, money(data, "expense", fresh), pad, height - 32f, w * .65f, 11f, expense) }
            }
            "agenda" -> {
                // Stale data leaves date empty, so this fallback label is shown then too.
                val safeDate = date.ifBlank { "سررسید بعدی" }
                drawText(canvas, safeDate, pad, height / 2f - 21, w, 10f, accent)
                drawText(canvas, title, pad, height / 2f - 1, w, 14f, ink)
            }
            "agendaWide" -> {
                val left = w * .42f
                val gap = 12f
                val rightWidth = w - left - gap
                val safeDate = date.ifBlank { "سررسید بعدی" }
                drawText(canvas, safeDate, pad + left + gap, height / 2f - 20, rightWidth, 10f, accent)
                drawText(canvas, title, pad + left + gap, height / 2f, rightWidth, 13f, ink)
                drawText(canvas, amount, pad, height / 2f - 1, left, 14f, ink)
            }
            "agendaTall" -> {
                drawText(canvas, "سررسید", pad, pad + 3, w, 10f, accent, centered = true)
                drawText(canvas, date.ifBlank { "—" }, pad, height * .32f, w, 18f, ink, maxLines = 2, centered = true)
                drawText(canvas, title, pad, height * .59f, w, 11f, muted, maxLines = 2, centered = true)
                drawText(canvas, amount, pad, height - 34f, w, 10f, ink, centered = true)
            }
            "cashflow" -> {
                // With width 300, pad is 12, w is 276 and col is 128, so income starts at x 160
                // and expense at x 12. The columns are split by a 20-unit gutter in which the
                // divider sits.
                val col = (w - 20) / 2; drawText(canvas, "درآمد ماه", pad + col + 20, height / 2f - 21, col, 10f, muted); drawText(canvas, money(data, "income", fresh), pad + col + 20, height / 2f - 1, col, 15f, income); drawText(canvas, "هزینه ماه", pad, height / 2f - 21, col, 10f, muted); drawText(canvas, money(data, "expense", fresh), pad, height / 2f - 1, col, 15f, expense)
                paint.color = stroke; paint.strokeWidth = 1f; canvas.drawLine(width / 2f, height / 2f - 18, width / 2f, height / 2f + 18, paint)
            }
            "balanceWide" -> {
                drawText(canvas, "مانده ماه", pad, height / 2f - 24, w, 10f, muted)
                drawText(canvas, balance, pad, height / 2f - 6, w, if (compact) 17f else 21f, ink)
                // The track spans the inner width. Its fill grows leftward from the right edge:
                // progress 40 gives p 0.4, covering the right 40% of w. Stale or hidden data gives
                // p 0, an empty fill.
                if (height >= 58) { paint.color = stroke; canvas.drawRoundRect(RectF(pad, height - 11f, width - pad, height - 8f), 2f, 2f, paint); val p = if (fresh && data.optBoolean("visible")) data.optInt("progress").coerceIn(0, 100) / 100f else 0f; paint.color = accent; canvas.drawRoundRect(RectF(width - pad - p * w, height - 11f, width - pad, height - 8f), 2f, 2f, paint) }
            }
            "quick" -> { drawPlus(paint, accent, canvas, width / 2f, height / 2f - 8); drawText(canvas, "ثبت هزینه", pad, height / 2f + 10, w, 10f, accent, centered = true) }
            else -> { drawText(canvas, "مانده ماه", pad, height / 2f - 21, w, 10f, muted); drawText(canvas, balance, pad, height / 2f - 1, w, if (compact) 17f else 21f, ink) }
        }
        // The stale hint is skipped for quick and agendaTall and for heights of 110 or less, where
        // it would overlap the content.
        if (!fresh && spec.kind != "quick" && height > 110f && spec.kind != "agendaTall") drawText(canvas, "برای تازه‌سازی لمس کن", pad, height - 22f, w, 9f, muted)
        return bitmap
    }

    private fun money(data: JSONObject, key: String, fresh: Boolean): String {
        // Any one of the three conditions masks the value.
        if (!fresh || !data.optBoolean("visible") || data.isNull(key)) return "••••"
        val value = data.optDouble(key, 0.0); val sign = if (value < 0) "\u2212" else ""
        // The sign is U+2212 and the digits come from an fa-IR integer format, which rounds off
        // any fraction. The LTR isolate pair keeps the sign and digits in order inside
        // right-to-left text.
        return "\u2066$sign${NumberFormat.getIntegerInstance(Locale.forLanguageTag("fa-IR")).format(abs(value))}\u2069 تومان"
    }

    private fun drawText(canvas: Canvas, text: String, x: Float, y: Float, boxWidth: Float, size: Float, color: Int, maxLines: Int = 1, centered: Boolean = false) {
        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG); paint.typeface = typeface; paint.textSize = size; paint.color = color
        // Single-line text shrinks in 0.5 steps until it fits or reaches 8.5. For example, text
        // measuring 100 at size 21 in an 80-wide box stops at 16.5. Multi-line text keeps its size
        // and is ellipsized after maxLines.
        if (maxLines == 1) while (paint.measureText(text) > boxWidth && paint.textSize > 8.5f) paint.textSize -= .5f
        // The width is kept at least 1 so that very small widgets cannot pass a zero or negative
        // width. The RTL direction makes normal alignment start at the right edge.
        val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, boxWidth.toInt().coerceAtLeast(1)).setAlignment(if (centered) Layout.Alignment.ALIGN_CENTER else Layout.Alignment.ALIGN_NORMAL).setTextDirection(TextDirectionHeuristics.RTL).setIncludePad(false).setMaxLines(maxLines).setEllipsize(TextUtils.TruncateAt.END).build()
        canvas.save(); canvas.translate(x, y); layout.draw(canvas); canvas.restore()
    }

    /**
     * Two 16-unit strokes cross at (x, y). This changes the shared paint's stroke width and cap.
     */
    private fun drawPlus(paint: Paint, color: Int, canvas: Canvas, x: Float, y: Float) { paint.color = color; paint.strokeWidth = 2.8f; paint.strokeCap = Paint.Cap.ROUND; canvas.drawLine(x - 8, y, x + 8, y, paint); canvas.drawLine(x, y - 8, x, y + 8, paint) }
}
