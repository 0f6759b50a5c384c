// Stand-in for Google Play Games (the games client and the game's server): signs in the device's
// Google account and keeps each player's scores and achievements in its own preferences.
package com.google.android.gms.games;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.games.achievement.OnAchievementsLoadedListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

/**
 * The connection to Play Games of the player signed in on the device.
 */
public class GamesClient {
  public static final int STATUS_OK = 0;

  private final Context context;
  private final Runnable onConnected;
  private final Runnable onConnectionFailed;
  private final Handler handler = new Handler(Looper.getMainLooper());
  /**
   * The game's achievements, with no progress, by id.
   */
  private final Map<String, Achievement> achievements = new HashMap<String, Achievement>();
  private boolean connecting = false;
  /**
   * The signed-in account, null while not connected.
   */
  private String accountName = null;
  private int popupGravity = Gravity.TOP;

  public GamesClient(Context context, Runnable onConnected, Runnable onConnectionFailed) {
    this.context = context;
    this.onConnected = onConnected;
    this.onConnectionFailed = onConnectionFailed;
    Properties data = new Properties();
    // Achievements come from achievements.txt beside this class, one "id=type total" line each,
    // where Play Games loads them from its server.
    try (InputStream in = GamesClient.class.getResourceAsStream("achievements.txt")) {
      data.load(in);
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
    for (String id : data.stringPropertyNames()) {
      String[] fields = data.getProperty(id).split(" ");
      int type = fields[0].equals("incremental") ? Achievement.TYPE_INCREMENTAL : Achievement.TYPE_STANDARD;
      this.achievements.put(id, new Achievement(id, type, 0, Integer.parseInt(fields[1])));
    }
  }

  /**
   * Signs in the device's Google account; the outcome follows on the main thread, and with no
   * account the connection fails.
   */
  public void connect() {
    // Takes the device's first Google account without asking, where Play Games may first need the
    // player's consent.
    this.connecting = true;
    this.handler.post(() -> {
      this.connecting = false;
      Account[] accounts = AccountManager.get(this.context).getAccountsByType("com.google");
      if (accounts.length == 0) {
        this.onConnectionFailed.run();
      } else {
        this.accountName = accounts[0].name;
        this.onConnected.run();
      }
    });
  }

  public void disconnect() {
    this.accountName = null;
  }

  public boolean isConnecting() {
    return this.connecting;
  }

  public boolean isConnected() {
    return this.accountName != null;
  }

  public String getCurrentAccountName() {
    return this.accountName;
  }

  /**
   * The id the server gave the player on the first sign-in.
   */
  public String getCurrentPlayerId() {
    if (!this.isConnected()) {
      return null;
    }
    String playerId = this.player().getString("playerId", null);
    if (playerId == null) {
      // A random id kept per account on this device, so unlike Play Games the same player gets
      // another id on another device.
      playerId = UUID.randomUUID().toString();
      this.player().edit().putString("playerId", playerId).commit();
    }
    return playerId;
  }

  /**
   * Where on the screen the popups show.
   */
  public void setGravityForPopups(int gravity) {
    this.popupGravity = gravity;
  }

  /**
   * Keeps the score when it is the player's best on the leaderboard.
   */
  public void submitScore(String leaderboardId, long score) {
    String key = "score." + leaderboardId;
    if (this.isConnected() && score > this.player().getLong(key, Long.MIN_VALUE)) {
      this.player().edit().putLong(key, score).commit();
    }
  }

  public void unlockAchievement(String id) {
    Achievement achievement = this.achievements.get(id);
    if (achievement != null) {
      this.setSteps(achievement, achievement.getTotalSteps());
    }
  }

  /**
   * Adds steps to an incremental achievement, up to its total.
   */
  public void incrementAchievement(String id, int numSteps) {
    Achievement achievement = this.achievements.get(id);
    if (achievement != null) {
      this.setSteps(achievement, Math.min(this.steps(id) + numSteps, achievement.getTotalSteps()));
    }
  }

  /**
   * Answers on the main thread with every achievement of the game and the player's progress in it.
   */
  public void loadAchievements(OnAchievementsLoadedListener listener) {
    List<Achievement> loaded = new ArrayList<Achievement>();
    for (Achievement achievement : this.achievements.values()) {
      String id = achievement.getAchievementId();
      loaded.add(new Achievement(id, achievement.getType(), this.steps(id), achievement.getTotalSteps()));
    }
    this.handler.post(() -> listener.onAchievementsLoaded(STATUS_OK, new AchievementBuffer(loaded)));
  }

  public Intent getLeaderboardIntent(String leaderboardId) {
    return new Intent("com.google.android.gms.games.VIEW_LEADERBOARD").putExtra("leaderboardId", leaderboardId);
  }

  public Intent getAllLeaderboardsIntent() {
    return new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS");
  }

  public Intent getAchievementsIntent() {
    return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
  }

  public Intent getSettingsIntent() {
    return new Intent("com.google.android.gms.games.VIEW_SETTINGS");
  }

  /**
   * The signed-in player's record on the server.
   */
  private SharedPreferences player() {
    return this.context.getSharedPreferences("com.google.android.gms.games." + this.accountName, 0);
  }

  private int steps(String id) {
    return this.player().getInt("steps." + id, 0);
  }

  /**
   * Records the player's progress, with a popup when it completes the achievement.
   */
  private void setSteps(Achievement achievement, int steps) {
    String id = achievement.getAchievementId();
    if (this.isConnected() && steps > this.steps(id)) {
      this.player().edit().putInt("steps." + id, steps).commit();
      if (steps == achievement.getTotalSteps()) {
        Toast popup = Toast.makeText(this.context, "Achievement unlocked: " + id, Toast.LENGTH_SHORT);
        popup.setGravity(this.popupGravity, 0, 0);
        popup.show();
      }
    }
  }
}
