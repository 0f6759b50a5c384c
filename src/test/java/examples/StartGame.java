/*
 * Runs the game end to end with no assertions, printing what each step leaves behind: the
 * signed-in player, the latest toast and the started intent. ShadowLog also echoes every log line,
 * including the analytics hits and the managed calls, to standard output.
 */
package examples;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.games.GameHelper;
import com.zalnerex.google.analytics.GAHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import zalnerex.services.GoogleGamerServices;

/**
 * Starts the game as a launcher does, through the package's launch intent, on a device with a
 * Google account, takes it through its lifecycle, and does the managed game's part with the
 * libraries; prints what reaches the stand-ins.
 * Run: mvn -q test -Dtest=examples.StartGame
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {

    @Test
    public void start() throws Throwable {
        // From here on, every log line also goes to standard output as well as to ShadowLog.
        ShadowLog.stream = System.out;
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("Launching " + launch);
        ActivityController<? extends Activity> game = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
        Activity activity = game.get();
        // The account is added after building but before setup, so it exists when the activity is
        // created.
        shadowOf(AccountManager.get(activity)).addAccount(new Account("player@example.com", "com.google"));
        game.setup();

        GoogleGamerServices services = new GoogleGamerServices(activity, GameHelper.CLIENT_GAMES);
        services.setDebug(true);
        services.onCreate();
        services.onStart();
        services.signIn();
        // Sign-in completes only when the main looper runs its queued work.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Signed in as " + services.getPlayerName() + ": " + services.getIsSignedIn());
        services.submitScore("highscores", 4200);
        services.unlockAchievement("first_dream", 100);
        System.out.println("Popup: " + ShadowToast.getTextOfLatestToast());
        services.showLeaderboards(null);
        // If no leaderboard screen had been started, getNextStartedActivityForResult would return
        // null and this line would throw.
        System.out.println("Started " + shadowOf(activity).getNextStartedActivityForResult().intent);

        GAHelper.initialize(activity);
        GAHelper.getInstance().onStart(activity);
        GAHelper.getInstance().TrackPath("/menu");
        GAHelper.getInstance().TrackEvent("Level");
        GAHelper.getInstance().onStop(activity);

        game.pause().stop().destroy();
    }
}
