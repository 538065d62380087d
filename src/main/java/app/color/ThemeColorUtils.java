package app.color;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;

import app.graphics.ColorMixer;
import v4.AttributeResolver;

/**
 * A utility class that provides methods to get colors based on android theme attributes.
 */
public class ThemeColorUtils {

  /**
   * Get a color from a theme attribute.
   *
   * @param context the context to get the color.
   * @param attribute an theme attribute.
   * @param defaultColor the default color if the attribute value is not in theme.
   * @return the color if the attribute value is found in theme. Otherwise, return {@code
   *     defaultColor}.
   */
  public static int getThemeColor(@NonNull Context context, int attribute,
      int defaultColor) {
    // When no value is resolved, defaultColor is returned; otherwise the raw data of the resolved
    // value is returned.
    TypedValue value = AttributeResolver.resolve(context, attribute);
    return value != null ? value.data : defaultColor;
  }

  /**
   * Get a color from an android theme attribute. The canonical class name of the view is passed
   * along when resolving the attribute.
   *
   * @param view the view to resolve the attribute value.
   * @param attribute an attribute.
   * @return the color from the theme attribute.
   */
  public static int getViewThemeColor(@NonNull View view, int attribute) {
    // The view's canonical class name is passed along. Anonymous and local view classes have no
    // canonical name and pass null.
    return AttributeResolver.resolveForComponent(view.getContext(), attribute,
        view.getClass().getCanonicalName());
  }

  /**
   * Blend a color, with its alpha scaled, over a background color.
   *
   * @param backgroundColor the color for the background.
   * @param overlayColor the color to be blended.
   * @param alphaFraction the factor applied to the alpha of {@code overlayColor}.
   * @return blended color.
   */
  public static int blendAlpha(int backgroundColor, int overlayColor, float alphaFraction) {
    // Only the overlay's alpha is scaled and rounded to an int. For example, alpha 200 with
    // alphaFraction 0.5 gives 100, and the result is then composited over backgroundColor.
    return ColorMixer.composite(
        ColorMixer.withAlpha(overlayColor, Math.round(Color.alpha(overlayColor) * alphaFraction)),
        backgroundColor);
  }
}
