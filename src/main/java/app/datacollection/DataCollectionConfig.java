package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import app.compat.ContextHelper;
import app.publish.EventPublisher;

/** Default data collection setting, read from shared preferences or the manifest. */
public class DataCollectionConfig {

  private static final String MANIFEST_DATA_COLLECTION_DEFAULT = "firebase_data_collection_default_enabled";

  public final Context context;
  public final SharedPreferences preferences;
  public final EventPublisher publisher;
  public boolean dataCollectionEnabled;

  /**
   * Data collection configuration constructor.
   *
   * @param context the config context.
   * @param appId the suffix of the preferences file name.
   * @param publisher the Event Publisher.
   */
  public DataCollectionConfig(
      Context context,
      String appId,
      EventPublisher publisher) {

    // Preferences are read through the context returned by ContextHelper.Storage, not through the
    // one passed in.
    Context dcContext = ContextHelper.Storage.createContext(context);
    this.context = dcContext;

    // Each appId gets its own preferences file, named by this prefix plus the appId.
    String prefKey = "com.google.firebase.common.prefs:" + appId;
    SharedPreferences crashlyticsPrefs = dcContext.getSharedPreferences(prefKey, Context.MODE_PRIVATE);
    this.preferences = crashlyticsPrefs;
    this.publisher = publisher;

    boolean dataCollectionEnabled;

    // Read data collection default mode
    // first attempt to read from custom SharedPreferences
    if (preferences.contains(MANIFEST_DATA_COLLECTION_DEFAULT)) {
      // A stored preference wins over the manifest. The default true is never used here, since
      // contains was checked first.
      dataCollectionEnabled = preferences.getBoolean(MANIFEST_DATA_COLLECTION_DEFAULT, true);
    } else {
      // Otherwise read the manifest meta-data; enabled by default
      dataCollectionEnabled = true;

      // A missing package manager, missing metadata, a missing key or an unknown package all leave
      // the value true.
      try {
        PackageManager packageManager = dcContext.getPackageManager();
        if (packageManager != null) {
          String packageName = dcContext.getPackageName();
          ApplicationInfo appInfo =
              packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
          if (appInfo != null
              && appInfo.metaData != null
              && appInfo.metaData.containsKey(MANIFEST_DATA_COLLECTION_DEFAULT)) {
            // getBoolean gives false when the manifest value is not a boolean.
            dataCollectionEnabled = appInfo.metaData.getBoolean(MANIFEST_DATA_COLLECTION_DEFAULT);
          }
        }
      } catch (PackageManager.NameNotFoundException e) {
        // Keep the default.
      }
    }

    // Resolved once at construction; later changes to the preferences or the manifest are not read
    // here.
    this.dataCollectionEnabled = dataCollectionEnabled;
  }

}
