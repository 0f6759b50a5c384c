// Stand-in for Google Play Games: the achievements that a load answered with.
package com.google.android.gms.games.achievement;

import java.util.List;

/**
 * The loaded achievements, by position.
 */
public class AchievementBuffer {
  private final List<Achievement> achievements;

  public AchievementBuffer(List<Achievement> achievements) {
    this.achievements = achievements;
  }

  public int getCount() {
    return this.achievements.size();
  }

  public Achievement get(int position) {
    return this.achievements.get(position);
  }

  /**
   * The achievements are held in memory, so there is nothing to release.
   */
  public void close() {
  }
}
