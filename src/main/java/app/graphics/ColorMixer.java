package app.graphics;

import androidx.core.graphics.ColorUtils;

/** Colour arithmetic, backed by androidx ColorUtils. */
public final class ColorMixer {

  /** The foreground colour composited over the background. */
  public static int composite(int foreground, int background) {
    return ColorUtils.compositeColors(foreground, background);
  }

  /** The colour with its alpha replaced. */
  public static int withAlpha(int color, int alpha) {
    return ColorUtils.setAlphaComponent(color, alpha);
  }
}
