// Stand-in for Google Play Games (sign-in): a small working replacement for the helper that signs the
// player in to the games client.
package com.google.games;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.games.GamesClient;

/**
 * Connects the games client and tells its listener how each sign-in ended.
 */
public class GameHelper {
  public static final int CLIENT_NONE = 0;
  public static final int CLIENT_GAMES = 1;
  public static final int CLIENT_PLUS = 2;
  public static final int CLIENT_APPSTATE = 4;
  public static final int CLIENT_ALL = 7;

  /**
   * Request code of the sign-in resolution, the account chooser started when a connection fails.
   */
  private static final int RC_RESOLVE = 9001;

  /**
   * Told how each sign-in ended.
   */
  public interface GameHelperListener {
    void onSignInFailed();

    void onSignInSucceeded();
  }

  private Activity activity;
  private GameHelperListener listener;
  private GamesClient gamesClient = null;
  private String signingInMessage;
  private String signingOutMessage;
  private String unknownErrorMessage;
  private boolean debugLog = false;
  private String debugTag;

  public GameHelper(Activity activity) {
    this.activity = activity;
  }

  /**
   * Shown while signing in.
   */
  public void setSigningInMessage(String message) {
    this.signingInMessage = message;
  }

  /**
   * Shown while signing out.
   */
  public void setSigningOutMessage(String message) {
    this.signingOutMessage = message;
  }

  /**
   * Shown when a sign-in fails for an unknown reason.
   */
  public void setUnknownErrorMessage(String message) {
    this.unknownErrorMessage = message;
  }

  /**
   * Logs each step of signing in and out under the tag, while enabled.
   */
  public void enableDebugLog(boolean enabled, String tag) {
    this.debugLog = enabled;
    this.debugTag = tag;
  }

  /**
   * Makes the games client when the clients ask for games.
   */
  public void setup(GameHelperListener listener, int clients) {
    this.listener = listener;
    // Only the games client is made; the Plus and app-state flags are ignored here, unlike the
    // Play Games helper.
    if ((clients & CLIENT_GAMES) != 0) {
      this.gamesClient = new GamesClient(this.activity, this::onConnected, this::onConnectionFailed);
    }
  }

  /**
   * The games client, or null when setup did not ask for it.
   */
  public GamesClient getGamesClient() {
    return this.gamesClient;
  }

  public boolean isSignedIn() {
    return this.gamesClient != null && this.gamesClient.isConnected();
  }

  public void onStart(Activity activity) {
    // Only keeps the activity; the Play Games helper also connects here, so this stub never signs
    // in on start.
    this.activity = activity;
  }

  public void onStop() {
    if (this.gamesClient != null) {
      this.gamesClient.disconnect();
    }
  }

  /**
   * Connects, or reports success at once when already connected.
   */
  public void beginUserInitiatedSignIn() {
    if (this.isSignedIn()) {
      this.listener.onSignInSucceeded();
    } else {
      this.debug("Connecting");
      this.show(this.signingInMessage);
      this.gamesClient.connect();
    }
  }

  public void signOut() {
    if (this.isSignedIn()) {
      this.debug("Signing out");
      this.show(this.signingOutMessage);
      this.gamesClient.disconnect();
    }
  }

  /**
   * Takes the result of the sign-in resolution: OK connects again, anything else fails.
   */
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == RC_RESOLVE) {
      if (resultCode == Activity.RESULT_OK) {
        this.gamesClient.connect();
      } else {
        if (resultCode != Activity.RESULT_CANCELED) {
          this.show(this.unknownErrorMessage);
        }
        this.listener.onSignInFailed();
      }
    }
  }

  private void onConnected() {
    this.debug("Signed in as " + this.gamesClient.getCurrentAccountName());
    this.listener.onSignInSucceeded();
  }

  /**
   * Fails the sign-in and lets the player choose or add a Google account.
   */
  private void onConnectionFailed() {
    this.debug("Connection failed");
    this.listener.onSignInFailed();
    this.activity.startActivityForResult(AccountManager.newChooseAccountIntent(null, null,
        new String[] {"com.google"}, null, null, null, null), RC_RESOLVE);
  }

  private void debug(String message) {
    if (this.debugLog) {
      Log.d(this.debugTag, message);
    }
  }

  private void show(String message) {
    Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
  }
}
