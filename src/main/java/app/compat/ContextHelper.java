package app.compat;

import android.content.Context;

/** Context helpers. */
public final class ContextHelper {

  public static final class Storage {
    /** A context whose files live in device-protected storage, readable before first unlock. */
    public static Context createContext(Context context) {
      return context.createDeviceProtectedStorageContext();
    }
  }
}
