// Stand-in for a device's launcher (the README's start command): starts the API stand-in, launches the app from its
// manifest under Robolectric (ShradhaApplication, then the launcher activity) and prints the screen reached and its texts.
package standin;

import android.app.Activity;

import com.ixrador.AppTestSupport;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

public final class AppStart {

    public static void main(String[] args) {
        System.out.println("Commerce stand-in: " + CommerceStandIn.startOnce());
        Result result = JUnitCore.runClasses(Launch.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Runs in Robolectric's sandbox: Robolectric creates the manifest's Application before the launch. */
    @RunWith(RobolectricTestRunner.class)
    public static class Launch {

        @Test
        public void launch() {
            Activity screen = AppTestSupport.launchApp();
            System.out.println("Screen reached: " + screen.getClass().getSimpleName());
            for (String text : AppTestSupport.visibleTexts(screen)) {
                System.out.println("  " + text);
            }
        }
    }
}
