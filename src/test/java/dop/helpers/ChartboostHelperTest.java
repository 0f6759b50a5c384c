/*
 * Calls every ChartboostDelegate method on the helper by reflection. It checks that each call is
 * forwarded to the managed side in order and that every should method answers false.
 */
package dop.helpers;

import static org.junit.Assert.assertEquals;

import com.chartboost.sdk.ChartboostDelegate;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ChartboostHelperTest {

    @Test
    public void everyCallbackReachesTheManagedSideAndShouldCallsTakeItsAnswer() throws Throwable {
        ChartboostDelegate delegate = new ChartboostHelper();
        List<String> expected = new ArrayList<>();
        expected.add("new DoP.Helpers.ChartboostHelper []");
        for (Method method : ChartboostDelegate.class.getMethods()) {
            // One-argument methods get the location "main_menu"; the rest take no arguments.
            Object[] args = method.getParameterCount() == 0 ? new Object[0] : new Object[] {"main_menu"};
            Object answer = method.invoke(delegate, args);
            if (method.getReturnType() == boolean.class) {
                assertEquals(method.getName(), false, answer);
            }
            // The expected list is built in the order the methods were invoked, since getMethods
            // gives no fixed order.
            expected.add("DoP.Helpers.ChartboostHelper." + method.getName() + (args.length == 0 ? " []" : " [main_menu]"));
        }
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("monodroid")) {
            calls.add(item.msg);
        }
        // 19 is the constructor entry plus the 18 delegate methods.
        assertEquals(19, calls.size());
        assertEquals(expected, calls);
    }
}
