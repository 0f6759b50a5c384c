/*
 * Checks that the Play Games subclass forwards its constructor, sign-in, sign-in success and
 * screen calls to the managed side. The real sign-in, the score and the started screens show that
 * the calls still reach the helper.
 */
package zalnerex.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.os.Looper;

import com.google.games.GameHelper;

import dop.DreamOfPixelsActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GoogleGamerServicesTest {

  @Test
  public void managedOverridesChainToTheHelper() throws Throwable {
    Activity activity = Robolectric.buildActivity(DreamOfPixelsActivity.class).setup().get();
    shadowOf(AccountManager.get(activity)).addAccount(new Account("player@example.com", "com.google"));
    GoogleGamerServices services = new GoogleGamerServices(activity, GameHelper.CLIENT_GAMES);
    services.onCreate();
    services.onStart();
    services.signIn();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(services.getIsSignedIn());
    assertTrue(services.submitScore("highscores", 5));
    services.showLeaderboards(null);
    services.showAchievements();
    // Leaderboards and achievements both start for result with request code 1, and are taken off
    // the queue in the order they were shown.
    assertEquals(1, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    assertEquals(1, shadowOf(activity).getNextStartedActivityForResult().requestCode);

    List<String> calls = new ArrayList<>();
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("monodroid")) {
      // The game activity logs its own lifecycle under the same tag, so only this class's entries
      // are kept.
      if (item.msg.contains("GoogleGamerServices")) {
        calls.add(item.msg);
      }
    }
    String type = "ZalneRex.Services.GoogleGamerServices";
    // Only these calls are expected; onCreate, onStart, getIsSignedIn and submitScore must leave
    // no entry of their own.
    assertEquals(List.of("new " + type + " [" + activity + ", 1]", type + ".signIn []",
        type + ".onSignInSucceeded []", type + ".showLeaderboards [null]", type + ".showAchievements []"), calls);
  }
}
