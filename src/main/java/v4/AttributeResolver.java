package v4;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;

/** Theme attribute lookup. */
public final class AttributeResolver {

  /** The attribute's value in the context's theme, or null when the theme does not set it. */
  public static TypedValue resolve(Context context, int attribute) {
    TypedValue value = new TypedValue();
    return context.getTheme().resolveAttribute(attribute, value, true) ? value : null;
  }

  /**
   * The colour the theme gives the attribute; throws when the theme does not set it, naming the
   * component that asked.
   */
  public static int resolveForComponent(Context context, int attribute, String component) {
    TypedValue value = resolve(context, attribute);
    if (value == null) {
      throw new IllegalArgumentException(String.format(
          "%s requires a value for the %s attribute to be set in your app theme.",
          component, context.getResources().getResourceName(attribute)));
    }
    if (value.resourceId != 0) {
      TypedArray array = context.obtainStyledAttributes(new int[] {attribute});
      try {
        return array.getColor(0, 0);
      } finally {
        array.recycle();
      }
    }
    return value.data;
  }
}
