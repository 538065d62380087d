/*
 * Holds the session controller passed in at construction.
 */
package app.analytics;

import androidx.annotation.NonNull;

import app.session.SessionController;

public class SessionHolder {

  public final SessionController session;

  public SessionHolder(@NonNull SessionController session) {
    this.session = session;
  }
}
