package app.session;

import java.util.concurrent.Executor;

import app.analytics.AnalyticsManager;

/** The executor session work runs on, and the analytics manager the session joins. */
public class SessionController {
  public final Executor executor;
  public final AnalyticsManager analytics;

  public SessionController(Executor executor, AnalyticsManager analytics) {
    this.executor = executor;
    this.analytics = analytics;
  }
}
