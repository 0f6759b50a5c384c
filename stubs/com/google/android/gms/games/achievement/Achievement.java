// Stand-in for Google Play Games: one of the game's achievements, with the player's progress.
package com.google.android.gms.games.achievement;

/**
 * An achievement and how many of its steps the player has made.
 */
public class Achievement {
  public static final int TYPE_STANDARD = 0;
  public static final int TYPE_INCREMENTAL = 1;

  /**
   * No name or state here, unlike Play Games.
   */
  private final String achievementId;
  private final int type;
  private final int currentSteps;
  private final int totalSteps;

  public Achievement(String achievementId, int type, int currentSteps, int totalSteps) {
    this.achievementId = achievementId;
    this.type = type;
    this.currentSteps = currentSteps;
    this.totalSteps = totalSteps;
  }

  public String getAchievementId() {
    return this.achievementId;
  }

  public int getType() {
    return this.type;
  }

  public int getCurrentSteps() {
    return this.currentSteps;
  }

  public int getTotalSteps() {
    return this.totalSteps;
  }
}
