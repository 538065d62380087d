package app.analytics;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import app.session.SessionController;
import app.session.SessionTask;
import app.settings.SettingsProvider;

/**
 * Callable that, when enabled, runs a session task on the controller's executor.
 */
public class ConditionalTask implements Callable {

  public final boolean enabled;
  public final SessionController sessionSettings;
  public final SettingsProvider settingsRequest;

  /**
   * Callable that, when enabled, runs a session task on the controller's executor.
   *
   * @param isTrue Whether the task is run.
   * @param sessionSettings The controller whose executor runs the task.
   * @param settingsRequest The settings handed to the task.
   */
  public ConditionalTask(boolean isTrue, SessionController sessionSettings,
      SettingsProvider settingsRequest) {
    this.enabled = isTrue;
    this.sessionSettings = sessionSettings;
    this.settingsRequest = settingsRequest;
  }

  @Override
  public Object call() throws Exception {
    // When disabled, nothing is scheduled and call returns null at once; when enabled it returns
    // the task of the scheduled work without waiting for it.
    if (enabled) {
      Executor executor = sessionSettings.executor;
      SessionTask task = new SessionTask(sessionSettings, settingsRequest);
      TaskCompletionSource<Object> source = new TaskCompletionSource<>();
      // The task runs on the controller's executor, and its result or exception completes the
      // source.
      executor.execute(() -> {
        try {
          source.setResult(task.call());
        } catch (Exception e) {
          source.setException(e);
        }
      });
      // The task is handed back so callers can await the scheduled work.
      return source.getTask();
    }

    return null;
  }
}
