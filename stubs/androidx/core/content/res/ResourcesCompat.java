// Stand-in for androidx.core's ResourcesCompat, which Maven Central does not serve: only the
// getFont that WidgetPainter calls, handed on to the platform's Resources.getFont.
package androidx.core.content.res;

import android.content.Context;
import android.graphics.Typeface;

public final class ResourcesCompat {
  private ResourcesCompat() {}

  public static Typeface getFont(Context context, int id) {
    return context.getResources().getFont(id);
  }
}
