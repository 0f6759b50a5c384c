package examples;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.os.Looper;

import com.google.games.GameHelper;
import com.zalnerex.google.analytics.GAHelper;

import dop.DreamOfPixelsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import zalnerex.services.GoogleGamerServices;

/**
 * Starts the game on a device with a Google account, takes it through its lifecycle, and does the
 * managed game's part with the libraries; prints what reaches the stand-ins.
 * Run: mvn -q test -Dtest=examples.StartGame
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {

    @Test
    public void start() throws Throwable {
        ShadowLog.stream = System.out;
        ActivityController<DreamOfPixelsActivity> game = Robolectric.buildActivity(DreamOfPixelsActivity.class);
        DreamOfPixelsActivity activity = game.get();
        shadowOf(AccountManager.get(activity)).addAccount(new Account("player@example.com", "com.google"));
        game.setup();

        GoogleGamerServices services = new GoogleGamerServices(activity, GameHelper.CLIENT_GAMES);
        services.setDebug(true);
        services.onCreate();
        services.onStart();
        services.signIn();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Signed in as " + services.getPlayerName() + ": " + services.getIsSignedIn());
        services.submitScore("highscores", 4200);
        services.unlockAchievement("first_dream", 100);
        System.out.println("Popup: " + ShadowToast.getTextOfLatestToast());
        services.showLeaderboards(null);
        System.out.println("Started " + shadowOf(activity).getNextStartedActivityForResult().intent);

        GAHelper.initialize(activity);
        GAHelper.getInstance().onStart(activity);
        GAHelper.getInstance().TrackPath("/menu");
        GAHelper.getInstance().TrackEvent("Level");
        GAHelper.getInstance().onStop(activity);

        game.pause().stop().destroy();
    }
}
