/*
 * Checks UpdateDialogManager's dialog. It covers which of the left, right and service buttons show
 * for each mode and status, and the countdown that keeps the left button unclickable. It also
 * checks the callback each button sends with mode, status and extra info, that a fast second click
 * is dropped, and that the message opens network settings. The callback records each event as a
 * string in calls, and tests compare that list in order. find searches the latest dialog's view
 * tree for a TextView with exactly the given text.
 */
package com.welvaren.net.forceupdate;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvaren.net.UpdateStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateDialogManagerTest {
    private final List<String> calls = new ArrayList<>();
    private Activity activity;
    private UpdateDialogManager m;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        m = new UpdateDialogManager(activity, new UpdateCallback() {
            public void onLeftButtonClick(int mode, int status, String extraInfo) {
                calls.add("left " + mode + " " + status + " " + extraInfo);
            }

            public void onRightButtonClick(int mode, int status, String extraInfo) {
                calls.add("right " + mode + " " + status + " " + extraInfo);
            }

            public void onServiceButtonClick(int mode, int status, String extraInfo) {
                calls.add("service " + mode + " " + status + " " + extraInfo);
            }

            public void onDismiss(int mode, int status) {
                calls.add("dismiss " + mode + " " + status);
            }
        });
    }

    @Test
    public void loadingThenStatusThenClickAndDismiss() {
        m.show();
        // While only progress is shown, the text reads "40%" and the left button is hidden.
        m.setProgress(40);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(find("40%").isShown());
        assertFalse(m.leftButton.isShown());

        m.setExtraInfo("x");
        // showStatus replaces the progress text with the message, so "40%" is no longer shown.
        m.showStatus("No network", 2, UpdateStatus.choiceStatus);
        assertTrue(find("No network").isShown());
        assertFalse(find("40%").isShown());
        m.leftButton.performClick();
        m.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // "left 2 1 x" means mode 2, choiceStatus (value 1) and the extra info set before
        // showStatus; dismiss then reports the same mode and status.
        assertEquals(Arrays.asList("left 2 1 x", "dismiss 2 1"), calls);
    }

    @Test
    public void buttonsPerModeAndStatus() {
        // In mode 1 with choiceStatus the left button is hidden; in mode 2 all three buttons show,
        // for both choice and retry.
        m.showStatus("m", 1, UpdateStatus.choiceStatus);
        assertButtons(false, true, true);
        m.showStatus("m", 2, UpdateStatus.choiceStatus);
        assertButtons(true, true, true);
        m.showStatus("m", 2, UpdateStatus.retryStatus);
        assertButtons(true, true, true);
    }

    @Test
    public void countdownMakesLeftClickableAfterTenSeconds() {
        // Countdown shows only the left button and keeps it unclickable. After 9.5 s it reads "1";
        // at 10 s it becomes clickable, so it counts one step per second.
        m.showStatus("m", 2, UpdateStatus.countdownStatus);
        assertButtons(true, false, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9500));
        assertEquals("1", m.leftButton.getText().toString());
        assertFalse(m.leftButton.isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(m.leftButton.isClickable());
    }

    @Test
    public void otherStatusDuringCountdownLeavesLeftClickable() {
        m.showStatus("m", 2, UpdateStatus.countdownStatus);
        // Switching status mid-countdown makes the left button clickable again without waiting.
        m.showStatus("m", 2, UpdateStatus.choiceStatus);
        assertTrue(m.leftButton.isClickable());
    }

    @Test
    public void eachButtonReportsModeAndStatusAndFastSecondClickIsDropped() {
        m.setExtraInfo("e");
        m.showStatus("m", 1, UpdateStatus.retryStatus);
        m.rightButton.performClick();
        // Zeroing lastTime keeps the first service click from being dropped as too close to the
        // right click. The second service click follows at once and is dropped, so retryStatus
        // shows as 3 in exactly two calls.
        m.lastTime = 0;
        m.serviceButton.performClick();
        m.serviceButton.performClick();
        assertEquals(Arrays.asList("right 1 3 e", "service 1 3 e"), calls);
    }

    @Test
    public void messageOpensNetworkSettings() {
        m.showStatus("No network", 2, UpdateStatus.retryStatus);
        // Clicking the message starts the wireless settings screen through the activity.
        find("No network").performClick();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS,
                shadowOf(activity).getNextStartedActivity().getAction());
    }

    private void assertButtons(boolean left, boolean right, boolean service) {
        assertEquals(left, m.leftButton.isShown());
        assertEquals(right, m.rightButton.isShown());
        assertEquals(service, m.serviceButton.isShown());
    }

    /**
     * Breadth first from the decor view, appending children to the list being walked. It returns
     * the first exact match or fails when none is shown.
     */
    private View find(String text) {
        List<View> views = new ArrayList<>();
        views.add(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        for (int i = 0; i < views.size(); i++) {
            View v = views.get(i);
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                return v;
            }
            if (v instanceof ViewGroup) {
                for (int c = 0; c < ((ViewGroup) v).getChildCount(); c++) {
                    views.add(((ViewGroup) v).getChildAt(c));
                }
            }
        }
        throw new AssertionError("no view shows " + text);
    }
}
