/*
 * Checks that the billing peers forward their constructors and callbacks to the managed side. Each
 * call is expected as a "monodroid" log entry naming the managed type and method, with the
 * arguments in brackets. The result, purchase and inventory classes define no toString, so the
 * expected strings are built from the same instances the calls receive.
 */
package zalnerex.billing;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.amazon.inapp.purchasing.ItemDataResponse;
import com.amazon.inapp.purchasing.PurchaseResponse;
import com.zalnerex.google.billing.IabResult;
import com.zalnerex.google.billing.Inventory;
import com.zalnerex.google.billing.Purchase;

import java.util.ArrayList;
import java.util.List;

import mono.com.zalnerex.google.billing.IabHelper_OnConsumeFinishedListenerImplementor;
import mono.com.zalnerex.google.billing.IabHelper_OnConsumeMultiFinishedListenerImplementor;
import mono.com.zalnerex.google.billing.IabHelper_OnIabPurchaseFinishedListenerImplementor;
import mono.com.zalnerex.google.billing.IabHelper_OnIabSetupFinishedListenerImplementor;
import mono.com.zalnerex.google.billing.IabHelper_QueryInventoryFinishedListenerImplementor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BillingPeersTest {
    /**
     * Each test gets new instances, so their identity strings differ between tests but match
     * within one.
     */
    private final IabResult result = new IabResult();
    private final Purchase purchase = new Purchase();
    private final Inventory inventory = new Inventory();

    /**
     * Robolectric clears ShadowLog between tests, so this holds only the current test's calls.
     */
    private static List<String> managedCalls() {
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("monodroid")) {
            calls.add(item.msg);
        }
        return calls;
    }

    @Test
    public void amazonObserverCallbacksReachTheManagedSide() throws Throwable {
        // Built on the application context, whose string is the constructor's one logged argument.
        AmazonIAP observer = new AmazonIAP(RuntimeEnvironment.getApplication());
        ItemDataResponse items = new ItemDataResponse();
        PurchaseResponse bought = new PurchaseResponse();
        // The callbacks are called directly, and each is expected once, in call order, with its
        // argument.
        observer.onSdkAvailable(true);
        observer.onItemDataResponse(items);
        observer.onPurchaseResponse(bought);
        String type = "ZalneRex.Billing.AmazonIAP";
        assertEquals(List.of("new " + type + " [" + RuntimeEnvironment.getApplication() + "]",
                type + ".onSdkAvailable [true]", type + ".onItemDataResponse [" + items + "]",
                type + ".onPurchaseResponse [" + bought + "]"), managedCalls());
    }

    @Test
    public void googleBillingListenersReachTheManagedSide() throws Throwable {
        // A plain Activity keeps the game activity's own constructor entry out of the expected
        // list.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // Both constructors are expected to forward: the no-argument one with empty brackets, and
        // the two-argument one with the activity and the key.
        new GoogleIAB();
        GoogleIAB billing = new GoogleIAB(activity, "public-key");
        billing.onIabSetupFinished(result);
        billing.onIabPurchaseFinished(result, purchase);
        billing.onQueryInventoryFinished(result, inventory);
        String type = "ZalneRex.Billing.GoogleIAB";
        assertEquals(List.of("new " + type + " []", "new " + type + " [" + activity + ", public-key]",
                type + ".onIabSetupFinished [" + result + "]",
                type + ".onIabPurchaseFinished [" + result + ", " + purchase + "]",
                type + ".onQueryInventoryFinished [" + result + ", " + inventory + "]"), managedCalls());
    }

    @Test
    public void listenerImplementorsPassTheirArgumentsInOrder() throws Throwable {
        // One-element lists print as "[x]", so the consume-multi entry reads "[[purchase],
        // [result]]" with each object's default string.
        List<Purchase> purchases = List.of(purchase);
        List<IabResult> results = List.of(result);
        new IabHelper_OnIabSetupFinishedListenerImplementor().onIabSetupFinished(result);
        new IabHelper_OnIabPurchaseFinishedListenerImplementor().onIabPurchaseFinished(result, purchase);
        new IabHelper_QueryInventoryFinishedListenerImplementor().onQueryInventoryFinished(result, inventory);
        // The consume listener takes the purchase first, and its entry must keep that order rather
        // than the result-first order of the other callbacks.
        new IabHelper_OnConsumeFinishedListenerImplementor().onConsumeFinished(purchase, result);
        new IabHelper_OnConsumeMultiFinishedListenerImplementor().onConsumeMultiFinished(purchases, results);
        // Each implementor is expected to log its constructor just before its callback, under this
        // managed type prefix.
        String prefix = "Com.Zalnerex.Google.Billing.IabHelper/I";
        assertEquals(List.of("new " + prefix + "OnIabSetupFinishedListenerImplementor []",
                prefix + "OnIabSetupFinishedListenerImplementor.onIabSetupFinished [" + result + "]",
                "new " + prefix + "OnIabPurchaseFinishedListenerImplementor []",
                prefix + "OnIabPurchaseFinishedListenerImplementor.onIabPurchaseFinished [" + result + ", " + purchase + "]",
                "new " + prefix + "QueryInventoryFinishedListenerImplementor []",
                prefix + "QueryInventoryFinishedListenerImplementor.onQueryInventoryFinished [" + result + ", " + inventory + "]",
                "new " + prefix + "OnConsumeFinishedListenerImplementor []",
                prefix + "OnConsumeFinishedListenerImplementor.onConsumeFinished [" + purchase + ", " + result + "]",
                "new " + prefix + "OnConsumeMultiFinishedListenerImplementor []",
                prefix + "OnConsumeMultiFinishedListenerImplementor.onConsumeMultiFinished [" + purchases + ", " + results + "]"),
                managedCalls());
    }
}
