// Stand-in for Google Play Games: told the outcome of loading the achievements.
package com.google.android.gms.games.achievement;

public interface OnAchievementsLoadedListener {
  void onAchievementsLoaded(int statusCode, AchievementBuffer buffer);
}
