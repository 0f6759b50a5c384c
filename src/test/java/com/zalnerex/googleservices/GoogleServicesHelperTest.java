/*
 * Drives the Play Games helper through sign-in, sign-out, prompts, scores, achievements and
 * popups, with the device's accounts and the main looper under the test's control. Each test
 * builds a fresh activity. It adds the Google account through the AccountManager shadow when
 * sign-in should succeed, and idles the looper so posted sign-in work can finish. Scores and
 * achievement steps are read back from the per-account preferences, and started screens from the
 * activity's queue of intents started for result.
 */
package com.zalnerex.googleservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.Gravity;

import com.google.games.GameHelper;

import dop.DreamOfPixelsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GoogleServicesHelperTest {
  /**
   * Captured when the class loads, before any test changes the message, so resetStatics can
   * restore it.
   */
  private static final String DEFAULT_MESSAGE = GoogleServicesHelper.firstTimeMessage;
  private final Activity activity = Robolectric.buildActivity(DreamOfPixelsActivity.class).setup().get();
  private final Account account = new Account("player@example.com", "com.google");

  /**
   * Robolectric resets Android state between tests but not the helper's static fields, so the
   * singleton and the message are put back here. Without this, a later test would reuse an
   * instance bound to an earlier activity.
   */
  @After
  public void resetStatics() {
    GoogleServicesHelper.instance = null;
    GoogleServicesHelper.firstTimeMessage = DEFAULT_MESSAGE;
  }

  /**
   * Leaves the helper started but not signed in, so signIn still has to be called.
   */
  private GoogleServicesHelper started() {
    GoogleServicesHelper.initialize(this.activity, false, true, false);
    GoogleServicesHelper helper = GoogleServicesHelper.Instance();
    helper.onCreate();
    helper.onStart();
    return helper;
  }

  /**
   * The account goes in before start so the connection finds it, and idle runs the posted
   * completion.
   */
  private GoogleServicesHelper signedIn() {
    shadowOf(AccountManager.get(this.activity)).addAccount(this.account);
    GoogleServicesHelper helper = this.started();
    helper.signIn();
    idle();
    return helper;
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The player's record on the Play Games stand-in. */
  private SharedPreferences server() {
    return this.activity.getSharedPreferences("com.google.android.gms.games." + this.account.name, 0);
  }

  @Test
  public void signsInWithTheDevicesGoogleAccount() {
    shadowOf(AccountManager.get(this.activity)).addAccount(this.account);
    GoogleServicesHelper helper = this.started();
    assertFalse(helper.getIsSignedIn());
    helper.signIn();
    // Sign-in completes on the looper, so the helper reports connecting until idle runs the queued
    // work.
    assertTrue(helper.isConnecting());
    idle();
    assertFalse(helper.isConnecting());
    assertTrue(helper.getIsSignedIn());
    // The player name is the account name; the id only has to be non-null and the same on each
    // call.
    assertEquals("player@example.com", helper.getPlayerName());
    assertNotNull(helper.getPlayerId());
    assertEquals(helper.getPlayerId(), helper.getPlayerId());
  }

  @Test
  public void signsInByItselfOnTheNextStartUntilSignedOut() {
    GoogleServicesHelper helper = this.signedIn();
    // Stopping disconnects, and the next start reconnects without a new signIn call.
    helper.onStop();
    assertFalse(helper.getIsSignedIn());
    helper.onStart();
    idle();
    assertTrue(helper.getIsSignedIn());

    // An explicit sign-out turns off that automatic reconnect, and score and achievement calls
    // answer false in the meantime.
    helper.signOut();
    assertFalse(helper.getIsSignedIn());
    assertFalse(helper.submitScore("highscores", 10));
    assertFalse(helper.unlockAchievement("first_dream", 100));
    helper.onStop();
    helper.onStart();
    idle();
    assertFalse(helper.getIsSignedIn());
  }

  @Test
  public void callsWithoutAClientAnswerFalseOrNullAndStartNothing() {
    GoogleServicesHelper helper = this.started();
    helper.signIn();
    idle();
    assertFalse(helper.getIsSignedIn());
    // With no account, the failed connection starts the account chooser for result; its request
    // code is kept so the test can answer it later.
    IntentForResult resolution = shadowOf(this.activity).getNextStartedActivityForResult();
    assertEquals(AccountManager.newChooseAccountIntent(null, null, new String[] {"com.google"}, null, null, null, null).getAction(),
        resolution.intent.getAction());

    assertFalse(helper.submitScore("highscores", 10));
    assertFalse(helper.unlockAchievement("first_dream", 100));
    assertNull(helper.getPlayerName());
    assertNull(helper.getPlayerId());
    assertNull(helper.achievementsIntent());
    assertNull(helper.leaderboardsIntent(null));
    helper.showLeaderboards("highscores");
    helper.showAchievements();
    helper.showSettings();
    // The chooser was already taken off the queue, so null here shows that none of the show calls
    // started anything.
    assertNull(shadowOf(this.activity).getNextStartedActivityForResult());

    // The player adds an account in the resolution, and the helper signs in.
    shadowOf(AccountManager.get(this.activity)).addAccount(this.account);
    // Answering the chooser's request code with RESULT_OK makes the helper connect again, and this
    // time it finds the new account.
    helper.onActivityResult(resolution.requestCode, Activity.RESULT_OK, null);
    idle();
    assertTrue(helper.getIsSignedIn());
    assertTrue(helper.submitScore("highscores", 10));
  }

  @Test
  public void aFailedSignInDropsTheClient() {
    GoogleServicesHelper helper = this.signedIn();
    helper.onStop();
    // Removing the account while stopped makes the automatic sign-in on start fail, after which
    // the helper has no client and answers false or null.
    AccountManager.get(this.activity).removeAccountExplicitly(this.account);
    helper.onStart();
    idle();
    assertFalse(helper.submitScore("highscores", 10));
    assertNull(helper.getPlayerName());
  }

  @Test
  public void asksForSignInOncePerInstall() {
    shadowOf(AccountManager.get(this.activity)).addAccount(this.account);
    GoogleServicesHelper helper = this.started();
    helper.askForSignIn();
    AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(DEFAULT_MESSAGE, shadowOf(prompt).getMessage());
    prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    idle();
    assertTrue(helper.getIsSignedIn());

    // Clearing the shadow's latest dialog means null below proves the second askForSignIn showed
    // no prompt.
    ShadowAlertDialog.reset();
    helper.askForSignIn();
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
  }

  @Test
  public void thePromptTakesTheFirstTimeMessageAndNoDoesNotConnect() {
    shadowOf(AccountManager.get(this.activity)).addAccount(this.account);
    GoogleServicesHelper helper = this.started();
    helper.setFirstTimeMessage("Play with friends?");
    helper.askForSignIn();
    AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Play with friends?", shadowOf(prompt).getMessage());
    prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
    idle();
    assertFalse(helper.getIsSignedIn());

    // Clearing these preferences removes the record of the earlier prompt, so only the null
    // message can be what keeps the dialog from showing.
    this.activity.getSharedPreferences("com.google.games", 0).edit().clear().commit();
    ShadowAlertDialog.reset();
    helper.setFirstTimeMessage(null);
    helper.askForSignIn();
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
  }

  @Test
  public void submitsScoresAndShowsLeaderboards() {
    GoogleServicesHelper helper = this.signedIn();
    assertTrue(helper.submitScore("highscores", 120));
    // A lower score does not replace the stored best: 120 then 80 leaves 120.
    helper.submitScore("highscores", 80);
    assertEquals(120, this.server().getLong("score.highscores", 0));

    helper.showLeaderboards("highscores");
    IntentForResult one = shadowOf(this.activity).getNextStartedActivityForResult();
    // Leaderboards open for result with request code 1, with the board id in the "leaderboardId"
    // extra.
    assertEquals(1, one.requestCode);
    assertEquals("highscores", one.intent.getStringExtra("leaderboardId"));
    assertTrue(one.intent.filterEquals(helper.leaderboardsIntent("highscores")));

    helper.showLeaderboards(null);
    Intent all = shadowOf(this.activity).getNextStartedActivityForResult().intent;
    assertTrue(all.filterEquals(helper.leaderboardsIntent(null)));
    // filterEquals ignores extras, so the all-boards intent must differ in action, data, type,
    // component or categories, not just in the missing id.
    assertFalse(all.filterEquals(one.intent));
  }

  @Test
  public void unlocksAchievementsAndShowsTheirScreens() {
    GoogleServicesHelper helper = this.signedIn();
    assertTrue(helper.unlockAchievement("first_dream", 100));
    // Unlocking at 100 percent stores 1 step, and the popup toast uses the default top gravity.
    assertEquals(1, this.server().getInt("steps.first_dream", 0));
    assertEquals(Gravity.TOP, ShadowToast.getLatestToast().getGravity());

    helper.showAchievements();
    Intent achievements = shadowOf(this.activity).getNextStartedActivityForResult().intent;
    assertTrue(achievements.filterEquals(helper.achievementsIntent()));
    helper.showSettings();
    Intent settings = shadowOf(this.activity).getNextStartedActivityForResult().intent;
    assertFalse(settings.filterEquals(achievements));
  }

  @Test
  public void incrementsByTheNewPercentageLessTheCachedOneCappedAt100() {
    // The server already holds 42 steps when sign-in loads the achievements.
    this.server().edit().putInt("steps.pixel_collector", 42).commit();
    GoogleServicesHelper helper = this.signedIn();
    // The helper increments by the new percentage less the cached one: 60 - 42 = 18, giving 60.
    helper.unlockAchievement("pixel_collector", 60);
    assertEquals(60, this.server().getInt("steps.pixel_collector", 0));
    // 30 is below the cached 60, so nothing is added, yet the call still answers true.
    assertTrue(helper.unlockAchievement("pixel_collector", 30));
    assertEquals(60, this.server().getInt("steps.pixel_collector", 0));
    // 150 is capped at 100, so the increment is 100 - 60 = 40, giving 100.
    helper.unlockAchievement("pixel_collector", 150);
    assertEquals(100, this.server().getInt("steps.pixel_collector", 0));
  }

  @Test
  public void partialProgressWaitsForTheAchievementsToLoad() {
    this.server().edit().putInt("steps.pixel_collector", 42).commit();
    shadowOf(AccountManager.get(this.activity)).addAccount(this.account);
    GoogleServicesHelper helper = this.started();
    helper.signIn();
    // runOneTask runs only the first queued task, which is enough to be signed in but leaves the
    // achievement load waiting.
    shadowOf(Looper.getMainLooper()).runOneTask();
    assertTrue(helper.getIsSignedIn());
    helper.unlockAchievement("pixel_collector", 60);
    // Until the achievements load, partial progress changes nothing; after idle, the same call
    // brings 42 to 60.
    assertEquals(42, this.server().getInt("steps.pixel_collector", 0));
    idle();
    helper.unlockAchievement("pixel_collector", 60);
    assertEquals(60, this.server().getInt("steps.pixel_collector", 0));
  }

  @Test
  public void popupPositionsApplyOnlyWhileSignedIn() {
    shadowOf(AccountManager.get(this.activity)).addAccount(this.account);
    GoogleServicesHelper helper = this.started();
    helper.setPopupPositions(Gravity.BOTTOM);
    // Before sign-in the new position is ignored, and the default Gravity.TOP stays.
    assertEquals(Gravity.TOP, helper.getPopupPositions());
    helper.signIn();
    idle();
    helper.setPopupPositions(Gravity.BOTTOM);
    helper.unlockAchievement("first_dream", 100);
    assertEquals(Gravity.BOTTOM, ShadowToast.getLatestToast().getGravity());
  }

  @Test
  public void debugLogsTheHelperAndTheSignIn() {
    shadowOf(AccountManager.get(this.activity)).addAccount(this.account);
    GoogleServicesHelper helper = this.started();
    helper.setDebug(true);
    helper.signIn();
    idle();
    // Debug output is expected both under the helper's tag and under the connection's own tag.
    assertFalse(ShadowLog.getLogsForTag("GoogleServicesHelper").isEmpty());
    assertFalse(ShadowLog.getLogsForTag("GoogleServices").isEmpty());
  }

  @Test
  public void servicesForMapsEachCombinationToItsClients() {
    // Each flag alone maps to its own GameHelper constant; the mixed combinations are pinned to
    // fixed numbers.
    assertEquals(GameHelper.CLIENT_NONE, GoogleServicesHelper.ServicesFor(false, false, false));
    assertEquals(GameHelper.CLIENT_PLUS, GoogleServicesHelper.ServicesFor(true, false, false));
    assertEquals(GameHelper.CLIENT_GAMES, GoogleServicesHelper.ServicesFor(false, true, false));
    assertEquals(GameHelper.CLIENT_APPSTATE, GoogleServicesHelper.ServicesFor(false, false, true));
    assertEquals(3, GoogleServicesHelper.ServicesFor(true, true, false));
    assertEquals(6, GoogleServicesHelper.ServicesFor(true, false, true));
    assertEquals(5, GoogleServicesHelper.ServicesFor(false, true, true));
    assertEquals(7, GoogleServicesHelper.ServicesFor(true, true, true));
  }
}
