/*
 * Runs the push tool end to end, starting MainActivity and calling through the SDK's invoke entry
 * point. A local HttpServer stands behind the fnsdk.http.origin system property; it records each
 * request as "path?query" and answers every request with code 300. Tests choose the push channel
 * by setting the device brand before the activity starts. They then use await to poll the recorded
 * requests for one containing all the given substrings, and count to check how many matched.
 * tearDown waits for FNHttp's queue to empty before stopping the server and restoring the static
 * report target and platform id.
 */
package com.lanvelor.fnsdk.tool.jh_push;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.huawei.hms.aaid.HmsInstanceId;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.SsjjFNSDK;
import com.lanvelor.fnsdk.core.http.FNHttp;
import com.lanvelor.fnsdk.demo.MainActivity;
import com.lanvelor.fnsdk.demo.R;
import com.lanvelor.fnsdk.platform.FNConfig;
import com.lanvelor.fnsdk.tool.jh_push.channel.huawei.CustomHmsMessageService;
import com.sun.net.httpserver.HttpServer;
import com.vivo.push.PushClient;
import com.vivo.push.listener.IPushQueryActionListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * jh_push from the start (MainActivity -> SsjjFNSDK -> FNToolAdapter), with a local server for the
 * push backend. Starting MainActivity runs a login finish of "uid111" (TestShare.init).
 */
@RunWith(RobolectricTestRunner.class)
public class JhPushTest {
    /**
     * Both prefixes end in "?", so they match only the path part of a recorded entry and never a
     * query value.
     */
    private static final String SAVE = "/sdk/api/save_token?";
    private static final String COLLECT = "/log/app/collect?";

    /**
     * Copy-on-write because the server's handler thread adds entries while the test thread
     * iterates the list in await and count.
     */
    private final List<String> requests = new CopyOnWriteArrayList<String>();
    private HttpServer server;
    private String pid;
    /**
     * Holds the code from the last invoke callback. invoke resets it to -1, so -1 means no answer
     * arrived during the looper idle.
     */
    private int code;

    @Before
    public void setUp() throws Exception {
        // "gz" is the default target; only the xm test changes it, and tearDown resets it.
        FNToolConfig.reportTarget = "gz";
        pid = FNConfig.fn_platformId;
        // Port 0 lets the system choose a free port, which is read back when the origin property
        // is set.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // URI.getQuery returns null when there is no query, so such a request is recorded
            // ending in "?null".
            requests.add(ex.getRequestURI().getPath() + "?" + ex.getRequestURI().getQuery());
            byte[] body = "{\"code\":300}".getBytes("UTF-8");
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        System.setProperty("fnsdk.http.origin", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() throws Exception {
        // FNHttp sends one request at a time: this one goes after every request still queued.
        CountDownLatch drained = new CountDownLatch(1);
        FNHttp.create().url("http://127.0.0.1/drain").afterRequestAsync(r -> {
            drained.countDown();
            return r;
        }).exec(null);
        // Fails the test if the queue has not drained within 10 s, rather than stopping the server
        // under requests that are still pending.
        assertTrue(drained.await(10, TimeUnit.SECONDS));
        System.clearProperty("fnsdk.http.origin");
        server.stop(0);
        FNToolConfig.reportTarget = "gz";
        FNConfig.fn_platformId = pid;
    }

    @Test
    public void pushLaunchKeepsParamsAndLogsOpen() throws Exception {
        // A pushTaskId extra on the launch intent makes the start look like an open from a
        // notification.
        ActivityController<MainActivity> c = start("vivo", new Intent().putExtra("pushTaskId", "t1"));
        assertEquals("{\"pushTaskId\":\"t1\"}", invoke(c.get(), "fnpush_getPushParams").get("pushParams"));
        await(COLLECT, "tag=open", "pushTaskId=t1");

        // A new intent on the running activity replaces the stored params and logs a second open,
        // with pushTaskId t2.
        c.newIntent(new Intent().putExtra("pushTaskId", "t2"));
        assertEquals("{\"pushTaskId\":\"t2\"}", invoke(c.get(), "fnpush_getPushParams").get("pushParams"));
        await(COLLECT, "tag=open", "pushTaskId=t2");
    }

    @Test
    public void vivoLoginReportsRegId() throws Exception {
        start("vivo", null);
        // The token must equal the regId that the vivo PushClient reports, and open=1 reflects
        // notifications being on by default.
        await(SAVE, "appid=105123456", "uid=uid111", "channel=vivo", "token=" + vivoRegId(), "open=1");
    }

    @Test
    public void huaweiLoginReportsTokenFromItsThread() throws Exception {
        start("huawei", null);
        // The test reads the token through the same HmsInstanceId call with the configured app id
        // and "HCM" scope, so it matches whatever the shadowed SDK returns.
        String token = HmsInstanceId.getInstance(RuntimeEnvironment.getApplication()).getToken(FNToolConfig.huaweiPushAppId, "HCM");
        await(SAVE, "appid=" + FNToolConfig.huaweiPushAppId, "uid=uid111", "channel=huawei", "token=" + token, "open=1");
    }

    @Test
    public void laterLoginReportsOnlyWhenSwitchChanged() throws Exception {
        Activity a = start("vivo", null).get();
        await(SAVE, "open=1");
        // This login changes nothing, so it must not report. The next login follows turning
        // notifications off, so it must report open=0. The count check then expects exactly these
        // two saves: the first open=1 and the later open=0.
        login();
        shadowOf(notifications(a)).setNotificationsEnabled(false);
        login();
        await(SAVE, "uid=uid111", "open=0");
        // Requests go out in order, so a report from the unchanged login would be here by now.
        assertEquals(requests.toString(), 2, count(SAVE));
    }

    @Test
    public void xmTargetDecidesPlatformByPidAndReportsThroughXm() throws Exception {
        FNToolConfig.reportTarget = "xm";
        // A null brand leaves the build brand unchanged. The platform id is set to 68 only after
        // start, so the save found afterwards comes from the later login.
        start(null, null);
        FNConfig.fn_platformId = "68";
        login();
        String r = await(SAVE, "token=" + vivoRegId(), "pid=68", "onlineState=");
        // Under the xm target the save carries pid and onlineState instead of appid, and only one
        // save is sent in total.
        assertFalse(r, r.contains("appid="));
        assertEquals(requests.toString(), 1, count(SAVE));
    }

    @Test
    public void setPushEnabledSavesSwitchAndAnswersStateAndConfig() throws Exception {
        Activity a = start("vivo", null).get();
        await(SAVE, "open=1");
        // Turning push off answers code 0, saves open=0 and logs a "cancel" event for the
        // logged-in user.
        invoke(a, "fnpush_setPushEnabled", "enabled", "false");
        assertEquals(0, code);
        await(SAVE, "uid=uid111", "open=0");
        await(COLLECT, "tag=cancel", "uid=uid111");
        assertEquals("false", invoke(a, "fnpush_getPushIsEnabled").get("enabled"));
        SsjjFNParams config = invoke(a, "fnpush_getPushConfig");
        assertEquals("105123456", config.get("appId"));
        assertEquals("vivo", config.get("channel"));

        invoke(a, "fnpush_setPushEnabled", "enabled", "true");
        assertEquals(0, code);
        assertEquals("true", invoke(a, "fnpush_getPushIsEnabled").get("enabled"));

        // With no "enabled" key, the switch ends up false, so a missing value counts as off.
        invoke(a, "fnpush_setPushEnabled");
        assertEquals(0, code);
        assertEquals("false", invoke(a, "fnpush_getPushIsEnabled").get("enabled"));
    }

    @Test
    public void enableWithNotificationsOffAsksInGrantDialogAndDenyAnswers1() {
        Activity a = start("vivo", null).get();
        shadowOf(notifications(a)).setNotificationsEnabled(false);
        invoke(a, "fnpush_setPushEnabled", "enabled", "true");
        // With system notifications off, enabling push gives no immediate answer: the code stays
        // at its reset value of -1 and NotificationGrantActivity is started instead.
        assertEquals(-1, code);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(NotificationGrantActivity.class.getName(), next.getComponent().getClassName());

        // Building the started activity from the same intent shows its dialog, whose title
        // includes the app label "FNSDK Demo".
        Robolectric.buildActivity(NotificationGrantActivity.class, next).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        String title = ((TextView) dialog.findViewById(R.id.tv_dialog_title)).getText().toString();
        assertTrue(title, title.contains("FNSDK Demo"));
        dialog.findViewById(R.id.btn_deny).performClick();
        idle();
        // Deny answers the pending request with code 1 once the looper runs.
        assertEquals(1, code);
    }

    @Test
    public void hmsNewTokenReachesAdapterOnlyWhileStarted() throws Exception {
        // Tokens from CustomHmsMessageService are checked through the "fnsdk" log. A token is
        // received while the activity is started, ignored after pause and stop, and received again
        // after restart.
        ActivityController<MainActivity> c = start("huawei", null);
        await(SAVE, "channel=huawei");
        CustomHmsMessageService service = Robolectric.buildService(CustomHmsMessageService.class).create().get();
        service.onNewToken("tok");
        idle();
        assertTrue(received("tok"));

        c.pause().stop();
        service.onNewToken("tok2");
        idle();
        assertFalse(received("tok2"));

        c.restart();
        service.onNewToken("tok3");
        idle();
        assertTrue(received("tok3"));
    }

    /**
     * The brand must be set before the activity is built so the adapter picks that channel. Idling
     * runs the login finish and other work posted during setup.
     */
    private ActivityController<MainActivity> start(String brand, Intent intent) {
        if (brand != null) {
            ShadowBuild.setBrand(brand);
        }
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle();
        return c;
    }

    private void login() {
        SsjjFNSDK.getInstance().logLoginFinish("uid111");
        idle();
    }

    /**
     * keyValues must come in key/value pairs; an odd count throws ArrayIndexOutOfBoundsException.
     * The one-element array lets the lambda hand back the params. The method returns null if the
     * callback did not run during the idle.
     */
    private SsjjFNParams invoke(Activity a, String func, String... keyValues) {
        SsjjFNParams params = new SsjjFNParams();
        for (int i = 0; i < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        SsjjFNParams[] answer = new SsjjFNParams[1];
        code = -1;
        SsjjFNSDK.getInstance().invoke(a, func, params, (c, msg, p) -> {
            code = c;
            answer[0] = p;
        });
        idle();
        return answer[0];
    }

    /**
     * Polls every 20 ms for up to 10 s and returns the first recorded request containing every
     * part. Otherwise it fails and lists all requests seen.
     */
    private String await(String... parts) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            for (String r : requests) {
                if (matches(r, parts)) {
                    return r;
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no request with " + Arrays.toString(parts) + " in " + requests);
    }

    private int count(String... parts) {
        int n = 0;
        for (String r : requests) {
            n += matches(r, parts) ? 1 : 0;
        }
        return n;
    }

    private static boolean matches(String request, String... parts) {
        for (String part : parts) {
            if (!request.contains(part)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Compares the whole log message, so a token that only contains another token as a prefix does
     * not count.
     */
    private static boolean received(String token) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("fnsdk")) {
            if (item.msg.equals("Huawei push regId receiver: " + token)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads regId right after getRegId returns. It is null if onSuccess has not run by then or if
     * onFail ran instead.
     */
    private static String vivoRegId() {
        String[] regId = new String[1];
        PushClient.getInstance(RuntimeEnvironment.getApplication()).getRegId(new IPushQueryActionListener() {
            public void onSuccess(String id) {
                regId[0] = id;
            }

            public void onFail(Integer errorCode) {
            }
        });
        return regId[0];
    }

    private static NotificationManager notifications(Activity a) {
        return (NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Runs only main-looper tasks that are already due; it does not advance the clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
