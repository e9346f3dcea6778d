package com.lanvelor.fnsdk.tool.fk;

import android.app.Activity;
import android.os.Looper;

import com.fk.ev.FKEvManager;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.SsjjFNSDK;
import com.lanvelor.fnsdk.core.http.FNHttp;
import com.lanvelor.fnsdk.core.listener.FNEventManager;
import com.lanvelor.fnsdk.demo.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedSystemClock;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

// Instrumented, fk's System.currentTimeMillis() reads Robolectric's clock, which the tests move.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.lanvelor.fnsdk.tool.fk")
public class FkPluginTest {
    private static final String CFG = "{\"risk\":{\"level\":2},\"report\":\"on\"}";
    private static final String URL = "http://x.example/p";
    private String savedCfg;

    @Before
    public void setUp() throws Exception {
        savedCfg = SsjjFNSDK.cfgJson;
        SsjjFNSDK.cfgJson = CFG;
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        System.setProperty("fnsdk.http.origin", "http://127.0.0.1:" + closed.getLocalPort());
        closed.close();
    }

    @After
    public void tearDown() {
        SsjjFNSDK.cfgJson = savedCfg;
        System.clearProperty("fnsdk.http.origin");
    }

    @Test
    public void startPostsConfigInitTimeAndNetErrors() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // posted by the demo's enter-game
        JSONObject entered = FKEvManager.getInstance().getLastRecord();
        assertEquals(new JSONObject(CFG).toString(), entered.getJSONObject("config").toString());
        long initTime = entered.getLong("initTime");
        assertTrue(initTime >= 0 && initTime < 60000);

        // net_err only reaches fk once the host has created its plug-ins (at init)
        final SsjjFNParams[] err = new SsjjFNParams[1];
        final CountDownLatch failed = new CountDownLatch(1);
        FNEventManager.getInstance().addObserver(new String[]{"net_err"}, (code, msg, params) -> {
            if (URL.equals(params.get("url"))) {
                err[0] = params;
                failed.countDown();
            }
        });
        FNHttp.create().url(URL).method("GET").exec(activity);
        assertTrue(failed.await(10, TimeUnit.SECONDS));

        SsjjFNSDK.getInstance().logCreateRole("999", "s", "123", "r");
        JSONObject created = FKEvManager.getInstance().getLastRecord();
        assertNotSame(entered, created);
        assertEquals(initTime, created.getLong("initTime"));
        JSONObject netErr = null;
        JSONArray errs = created.getJSONArray("netErr");
        for (int i = 0; i < errs.length(); i++) {
            if (URL.equals(errs.getJSONObject(i).getString("url"))) {
                netErr = errs.getJSONObject(i);
            }
        }
        assertEquals(err[0].get("errCode"), netErr.getString("code"));
        assertFalse(err[0].get("errMsg").isEmpty());
        assertEquals(err[0].get("errMsg"), netErr.getString("msg"));

        // an event without params is not taken for the end of init
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        FNEventManager.getInstance().notifyEvent("init", null);
        SsjjFNSDK.getInstance().logCreateRole("999", "s", "123", "r");
        assertEquals(initTime, FKEvManager.getInstance().getLastRecord().getLong("initTime"));
    }

    @Test
    public void initTimeIsElapsedAndZeroWhenClockGoesBack() throws Exception {
        new FNToolAdapter();
        fireInit("3");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1234));
        fireInit("1");
        assertEquals(1234, postedInitTime());

        fireInit("3");
        // the only way back for Robolectric's clock: to its start (100 ms), below "3"'s 1334 ms
        ShadowPausedSystemClock.reset();
        fireInit("1");
        assertEquals(0, postedInitTime());
    }

    private static void fireInit(String state) {
        SsjjFNParams params = new SsjjFNParams();
        params.put("eventState", state);
        FNEventManager.getInstance().notifyEvent("init", params);
    }

    private static long postedInitTime() throws Exception {
        FKEvManager.getInstance().postFkData(null);
        return FKEvManager.getInstance().getLastRecord().getLong("initTime");
    }
}
