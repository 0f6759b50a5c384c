package com.zalnerex.googleservices;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.Gravity;

import com.google.android.gms.games.GamesClient;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.games.achievement.OnAchievementsLoadedListener;
import com.google.games.GameHelper;

import java.util.HashMap;

/**
 * This is a helper class to align Google Play Game Services with an Android application.
 * This class handles the Connection and Achievement portion.
 */
public class GoogleServicesHelper implements GameHelper.GameHelperListener {
  protected static GoogleServicesHelper instance = null;
  protected static String firstTimeMessage = "This game uses Google Play Games. Would you like to enable them?";
  private static String tag = "GoogleServicesHelper";
  /**
   * Request code shared by every Games UI activity this class launches.
   */
  private static int INTENT_RESULTS = 1;
  protected Boolean isDebug = false;

  /**
   * Bit mask of GameHelper client flags built by ServicesFor.
   */
  protected int services;
  protected Activity activity;
  private GameHelper gameHelper;
  private GamesClient gamesClient;

  private int popupPosition = Gravity.TOP;
  /**
   * Maps achievement id to the cached whole-percentage progress of incremental achievements only.
   */
  private HashMap<String, Integer> progressAchievements;
  /**
   * True once an achievement load has succeeded, so that an achievement not cached is known to be
   * standard.
   */
  private boolean achievementsLoaded = false;


  /**
   * Preference keys inside the saveKey preferences file.
   */
  private String hasLaunchedBefore = "HasLaunchedBefore";
  private String automaticSignInKey = "AutomaticSignIn";
  private String saveKey = "com.google.games";

  private SharedPreferences preferences = null;

  /**
   * Call through initialize so that only one helper exists.
   */
  protected GoogleServicesHelper(Activity theActivity, int theServices) {
    this.services = theServices;
    this.activity = theActivity;
    this.progressAchievements = new HashMap<String, Integer>();
    this.gameHelper = new GameHelper(this.activity);
    this.gameHelper.setSigningInMessage("Signing in to Google Play Services");
    this.gameHelper.setSigningOutMessage("Signing out from Google Play Services");
    this.gameHelper.setUnknownErrorMessage("Unknown error occurred");

    this.preferences = this.activity.getSharedPreferences(saveKey, Context.MODE_PRIVATE);
  }

  /**
   * Initialize the GoogleServices Helper. Do this in the create method in the activity.
   *
   * @param theActivity  - The activity attached to the helper class
   * @param plusServices - Includes the plus services
   * @param gameServices - Includes the game services (for leaderboard and achievements)
   * @param appstate     - Includes the appstate services
   */
  public static void initialize(Activity theActivity, boolean plusServices, boolean gameServices, boolean appstate) {
    // Later calls are ignored, so the first activity and service choice are kept for the life of
    // the process.
    if (GoogleServicesHelper.instance == null) {
      GoogleServicesHelper.instance = new GoogleServicesHelper(theActivity, GoogleServicesHelper.ServicesFor(plusServices, gameServices, appstate));
    }
  }

  /**
   * Return the constant value for the service combo
   */
  protected static int ServicesFor(boolean plusServices, boolean gameServices, boolean appstate) {
    // With no flags set the mask stays CLIENT_NONE.
    int services = GameHelper.CLIENT_NONE;

    // Create the results mask for services
    if (plusServices && gameServices && appstate) {
      // CLIENT_ALL is used for the full combination in place of OR-ing the three flags.
      services = GameHelper.CLIENT_ALL;
    } else if (plusServices && gameServices) {
      services = GameHelper.CLIENT_GAMES | GameHelper.CLIENT_PLUS;
    } else if (plusServices && appstate) {
      services = GameHelper.CLIENT_PLUS | GameHelper.CLIENT_APPSTATE;
    } else if (gameServices && appstate) {
      services = GameHelper.CLIENT_GAMES | GameHelper.CLIENT_APPSTATE;
    } else if (gameServices) {
      services = GameHelper.CLIENT_GAMES;
    } else if (appstate) {
      services = GameHelper.CLIENT_APPSTATE;
    } else if (plusServices) {
      services = GameHelper.CLIENT_PLUS;
    }
    return services;
  }

  /**
   * The shared instance of the GoogleServicesHelper
   *
   * @return instance of GoogleServicesHelper
   */
  public static GoogleServicesHelper Instance() {
    // Null until initialize has been called.
    return GoogleServicesHelper.instance;
  }

  /**
   * UTILITY METHODS - Allow user control of GoogleServices
   */

  /**
   * Overrides the first time message when the user has not launched the app.
   */
  public void setFirstTimeMessage(String message) {
    // The message is static, so it applies to every instance; setting null suppresses the
    // first-time prompt entirely.
    firstTimeMessage = message;
  }

  public int getPopupPositions() {
    return this.popupPosition;
  }

  public void setPopupPositions(int position) {
    // The position is stored only while signed in; a value set before sign-in is dropped, and
    // sign-in then applies the stored (default top) value.
    if (this.gamesClient != null) {
      this.popupPosition = position;

      // Apply the popup gravity to the client
      this.gamesClient.setGravityForPopups(this.popupPosition);
    }
  }

  /**
   * Check whether the user is signed in
   *
   * @return - true if the user is signed in
   */
  public boolean getIsSignedIn() {
    // Reads the helper's state, which can differ from gamesClient being non-null.
    return this.gameHelper.isSignedIn();
  }

  /**
   * Returns true if the user is connecting
   */
  public boolean isConnecting() {
    // Goes through the helper's client directly, so it works before sign-in completes.
    return this.gameHelper.getGamesClient().isConnecting();
  }

  /**
   * Returns null while not signed in.
   */
  public String getPlayerName() {
    String name = null;
    if (this.gamesClient == null) {
      if (this.isDebug) Log.d(GoogleServicesHelper.tag, "Games client is null");
    } else {
      name = this.gameHelper.getGamesClient().getCurrentAccountName();
    }
    return name;
  }

  /**
   * Returns null while not signed in.
   */
  public String getPlayerId() {
    String playerId = null;
    if (this.gamesClient == null) {
      if (this.isDebug) Log.d(GoogleServicesHelper.tag, "Games client is null");
    } else {
      playerId = this.gameHelper.getGamesClient().getCurrentPlayerId();
    }
    return playerId;
  }

  /**
   * Enables or disables debug messages
   *
   * @param debug - True if you want debug log messages enabled, false if not
   */
  public void setDebug(boolean debug) {
    this.isDebug = debug;
    this.gameHelper.enableDebugLog(debug, "GoogleServices");
  }

  /**
   * LIFECYCLE METHODS - These are called when signing in and disconnecting the helper
   */

  /**
   * Called when the activity is created
   */
  public void onCreate() {
    // Log on create message if debug is enabled
    if (this.isDebug) Log.d(GoogleServicesHelper.tag, "OnCreate");
    // Finish the set up and create the helper with the requested services
    this.gameHelper.setup(this, this.services);
  }

  /**
   * Forward every activity result here so the helper can finish a sign-in resolution.
   */
  public void onActivityResult(int request, int response, Intent data) {
    this.gameHelper.onActivityResult(request, response, data);
  }

  public void askForSignIn() {
    // Prompt for sign in only if the user hasn't been prompted before
    boolean launched = this.preferences.getBoolean(this.hasLaunchedBefore, false);
    // The flag is written before the prompt is shown, so the question is asked at most once per
    // install, even if the dialog never appears because the client is unavailable or the app is
    // closed while it is up.
    if (!launched) {
      // Remember the launch so we don't prompt again
      this.preferences.edit().putBoolean(this.hasLaunchedBefore, true).commit();
      // Ensure we have a valid first-time message and a valid game helper
      if (GoogleServicesHelper.firstTimeMessage != null && this.gameHelper != null && this.gameHelper.getGamesClient() != null) {
        // Present the connect prompt
        new AlertDialog
                .Builder(this.activity)
                .setMessage(GoogleServicesHelper.firstTimeMessage)
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                    // Proceed without connecting
                    dialog.dismiss();
                  }
                })
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Connect!
                    GoogleServicesHelper.this.gameHelper.getGamesClient().connect();
                  }
                }).show();
      }
    }
  }

  /**
   * Called when the app starts
   */
  public void onStart() {
    // Log on start message if debug is enabled
    if (this.isDebug) Log.d(GoogleServicesHelper.tag, "OnStart");
    // The helper must be started before its client can be asked to connect.
    this.gameHelper.onStart(this.activity);

    // Check if we auto sign in
    if (this.preferences.getBoolean(this.automaticSignInKey, false)) {
      // The flag is set on every successful sign-in and cleared only by signOut, so a user who
      // once signed in is reconnected on each start.
      this.gameHelper.getGamesClient().connect();
    }
  }

  /**
   * Called when the app stops
   */
  public void onStop() {
    // Log on stop message if debug is enabled
    if (this.isDebug) Log.d(GoogleServicesHelper.tag, "OnStop");
    this.gameHelper.onStop();
  }

  /**
   * GAMECALLBACK METHODS - These are for state of the user towards the service
   */

  /**
   * Called when the signin fails
   */
  @Override
  public void onSignInFailed() {
    // Log sign in failed message if debug is enabled
    if (this.isDebug) Log.d(GoogleServicesHelper.tag, "Sign in failed");
    // Nullify the client

    this.gamesClient = null;
  }

  /**
   * Called when the signin succeeds
   */
  @Override
  public void onSignInSucceeded() {
    // Log sign in succeeded message if debug is enabled
    if (this.isDebug) Log.d(GoogleServicesHelper.tag, "Sign in succeded");
    // Keep the connected games client
    this.gamesClient = this.gameHelper.getGamesClient();

    // Set the popup position
    this.gamesClient.setGravityForPopups(this.popupPosition);

    // Now write the current state to the settings so we auto sign in
    this.preferences.edit().putBoolean(this.automaticSignInKey, true).commit();

    // Load the achievements now that we are signed in
    this.gamesClient.loadAchievements(new OnAchievementsLoadedListener() {

      @Override
      public void onAchievementsLoaded(int status, AchievementBuffer buffer) {
        // Ensure that we were successful
        if (status == GamesClient.STATUS_OK) {
          // Clear out all the existing progress
          GoogleServicesHelper.this.progressAchievements.clear();
          GoogleServicesHelper.this.achievementsLoaded = true;
          int aCount = buffer.getCount();
          for (int i = 0; i < aCount; i++) {
            final Achievement achievement = buffer.get(i);

            // Only track incremental achievements
            if (achievement.getType() == Achievement.TYPE_INCREMENTAL) {
              // Cache the progress for the individual achievement
              int percentageComplete = (int) (((float) achievement.getCurrentSteps() / achievement.getTotalSteps()) * 100);
              GoogleServicesHelper.this.progressAchievements.put(achievement.getAchievementId(), percentageComplete);
              if (GoogleServicesHelper.this.isDebug)
                Log.d(GoogleServicesHelper.tag, "Loaded achievement:" + achievement.getAchievementId() + " progress:" + percentageComplete);
            }
          }
        }
        // Clean up
        if (buffer != null) {
          buffer.close();
        }
      }
    });
  }

  /**
   * The signin method allows the user to initate a sign in with the games client
   */
  public void signIn() {
    // Log sign in message if debug is enabled
    if (this.isDebug) Log.d(GoogleServicesHelper.tag, "Started initiated user sign in.");
    // Success or failure comes back through onSignInSucceeded or onSignInFailed.
    this.gameHelper.beginUserInitiatedSignIn();
  }

  /**
   * The signout method allows the user to sign out of the games client
   */
  public void signOut() {
    // Log sign out message if debug is enabled
    if (this.isDebug) Log.d(GoogleServicesHelper.tag, "User sign out");
    // Call the sign out on the helper
    this.gameHelper.signOut();
    // Drop the client so that calls are skipped as before sign-in
    this.gamesClient = null;

    // Now write the current state to the settings so we don't auto sign in
    this.preferences.edit().putBoolean(this.automaticSignInKey, false).commit();
  }

  /**
   * LEADERBOARD METHODS - These methods handle leaderboard scores and operations
   */

  /**
   * Launches the leaderboard Activity
   */
  public void showLeaderboards(String leaderboard) {
    if (this.gamesClient == null) {
      if (this.isDebug) Log.d(GoogleServicesHelper.tag, "Games client is null");
    } else {
      if (this.isDebug) Log.d(GoogleServicesHelper.tag, "Showing leaderboards.");
      Intent intent;
      if (leaderboard != null) {
        intent = this.gamesClient.getLeaderboardIntent(leaderboard);
      } else {
        intent = this.gamesClient.getAllLeaderboardsIntent();
      }
      // Does nothing while not signed in; a null leaderboard opens the list of all leaderboards.
      this.activity.startActivityForResult(intent, GoogleServicesHelper.INTENT_RESULTS);
    }
  }

  /**
   * Call to submit a score to a specific leaderboard
   */
  public boolean submitScore(String leaderboard, long score) {
    // Returns true once the score was handed to the client, not when the server accepted it.
    boolean submitted = false;
    if (this.gamesClient == null) {
      if (this.isDebug) Log.d(GoogleServicesHelper.tag, "Games client is null");
    } else {
      if (this.isDebug) Log.d(GoogleServicesHelper.tag, "Submitting score");

      this.gamesClient.submitScore(leaderboard, score);
      submitted = true;
    }
    return submitted;
  }

  /**
   * ACHIEVEMENT METHODS - These methods handle the unlocking and viewing of achievements
   */

  /**
   * Progress when you achievement progress is updated
   *
   * @param achievement - The id of the achievement
   * @param percentage  - The complete percentage of the achievement
   */
  public boolean unlockAchievement(String achievement, int percentage) {
    boolean unlocked = false;
    if (this.gamesClient == null) {
      if (this.isDebug) Log.d(GoogleServicesHelper.tag, "Games client is null");
    } else {
      if (this.isDebug) Log.d(GoogleServicesHelper.tag, "Unlocking actievement with steps");
      // Ensure that percentage doesn't exceed max
      if (percentage > 100) {
        percentage = 100;
      }
      // If this is an achievement that we are tracking, figure out if we need to increment a step from the current
      if (this.progressAchievements.size() > 0 && this.progressAchievements.containsKey(achievement)) {
        int currentProgress = this.progressAchievements.get(achievement);
        // Increments are measured in percentage points, so achievements are assumed to be defined
        // with 100 total steps. From a cached 42 and a request of 60, 18 steps are added; a
        // request at or below the cached value sends nothing.
        int newSteps = percentage - currentProgress;
        if (newSteps > 0) {
          this.gamesClient.incrementAchievement(achievement, newSteps);
          this.progressAchievements.put(achievement, percentage);
        }
      } else if (this.achievementsLoaded || percentage == 100) {
        // Partial progress waits for the load, which tells incremental achievements from standard
        // ones.
        this.gamesClient.unlockAchievement(achievement);
      }
      // True means only that a client was held, including when no step was added or partial
      // progress came before the achievements were loaded.
      unlocked = true;
    }
    return unlocked;
  }

  /**
   * Launches the achievement Activity
   */
  public void showAchievements() {
    if (this.gamesClient == null) {
      if (this.isDebug) Log.d(GoogleServicesHelper.tag, "Games client is null");
    } else {
      if (this.isDebug) Log.d(GoogleServicesHelper.tag, "Showing achievements.");
      Intent intent = this.gamesClient.getAchievementsIntent();
      this.activity.startActivityForResult(intent, GoogleServicesHelper.INTENT_RESULTS);
    }
  }

  /**
   * Launches the Games settings screen; does nothing while not signed in.
   */
  public void showSettings() {
    if (this.gamesClient == null) {
      if (this.isDebug) {
        Log.d(GoogleServicesHelper.tag, "Games client is null");
      }
    } else {
      if (this.isDebug) {
        Log.d(GoogleServicesHelper.tag, "Showing settings.");
      }
      Intent intent = gamesClient.getSettingsIntent();
      this.activity.startActivityForResult(intent, GoogleServicesHelper.INTENT_RESULTS);
    }
  }

  /**
   * Returns null while not signed in, so callers must check before starting it.
   */
  public Intent achievementsIntent() {
    Intent intent = null;
    if (this.gamesClient == null) {
      if (this.isDebug) {
        Log.d(GoogleServicesHelper.tag, "Games client is null");
      }
    } else {
      if (this.isDebug) {
        Log.d(GoogleServicesHelper.tag, "Returning achievements intent.");
      }
      intent = this.gamesClient.getAchievementsIntent();
    }
    return intent;
  }

  /**
   * Returns null while not signed in; a null leaderboard gives the intent for all leaderboards.
   */
  public Intent leaderboardsIntent(String leaderboard) {
    Intent intent = null;
    if (this.gamesClient == null) {
      if (this.isDebug) {
        Log.d(GoogleServicesHelper.tag, "Games client is null");
      }
    } else {
      if (this.isDebug) {
        Log.d(GoogleServicesHelper.tag, "Returning leaderboards intent.");
      }
      if (leaderboard == null) {
        intent = this.gamesClient.getAllLeaderboardsIntent();
      } else {
        intent = this.gamesClient.getLeaderboardIntent(leaderboard);
      }
    }
    return intent;
  }
}
