/*
 * Tests the ucd upload center in two ways. The first starts MainActivity with a chosen
 * SsjjFNSDK.cfgJson and counts uploads that returned early. The second drives UcdStrategyImpl
 * directly with control info parsed from JSON. setUp waits for UcdCenter's executor to finish
 * earlier tasks so their logs do not land in this test, then clears the log and captures
 * System.err. tearDown restores both static values. Reflection reaches the private executor field
 * and the private getUploadData method.
 */
package com.lanvelor.ucd;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.lanvelor.fnsdk.core.SsjjFNSDK;
import com.lanvelor.fnsdk.demo.MainActivity;
import com.lanvelor.ucd.UcdCenter.SakeUploadWayEnum;
import com.lanvelor.ucd.core.IGetPkgListListener;
import com.lanvelor.ucd.core.UcdAppInfo;
import com.lanvelor.ucd.core.UcdCtrlnfo;
import com.lanvelor.ucd.core.UcdStrategyImpl;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UcdTest {
    private final ByteArrayOutputStream err = new ByteArrayOutputStream();
    private PrintStream savedErr;
    private String savedCfg;
    private Context ctx;

    @Before
    public void setUp() throws Exception {
        drain();
        ShadowLog.clear();
        savedCfg = SsjjFNSDK.cfgJson;
        savedErr = System.err;
        // Autoflush makes anything printed to System.err show up in the buffer at once, so the
        // assertions can search it right after setup.
        System.setErr(new PrintStream(err, true));
        ctx = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        SsjjFNSDK.cfgJson = savedCfg;
        System.setErr(savedErr);
    }

    @Test
    public void startWithSkStopsAtDecryptionAndUploadsReturnQuietly() throws Exception {
        // A config with an "sk" key starts the center. The test expects the captured error output
        // to name UcdSecUtils.decrypt.
        SsjjFNSDK.cfgJson = "{\"sk\":\"QWJjZDEyMzQ1Njc4OTAxMjM0NTY=\"}";
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(err.toString().contains("UcdSecUtils.decrypt"));
        // open (init) and login (the demo's login finish), each ended at the missing control info
        assertEquals(2, returnedUploads());
    }

    @Test
    public void startWithoutSkStartsNothing() throws Exception {
        // Without "sk", nothing in the error output mentions UcdSecUtils, and only one
        // early-return log is expected.
        SsjjFNSDK.cfgJson = "{\"other\":1}";
        Robolectric.buildActivity(MainActivity.class).setup();
        assertFalse(err.toString().contains("UcdSecUtils"));
        assertEquals(1, returnedUploads());
    }

    @Test
    public void disabledAnswersClosedAndNoUpload() throws Exception {
        Answer answer = new Answer();
        UcdStrategyImpl strategy = strategy("{\"enable\":false,\"way\":\"all\"}");
        strategy.getUploadCpInfo(answer);
        // When disabled, only onFailed runs, with the closed code. onSuccess never runs, so apps
        // stays null.
        assertEquals(UcdConfig.CODE_GET_PKG_LIST_CLOSE_SAKER, answer.code);
        assertNull(answer.apps);
        assertFalse(strategy.isDoUpload(SakeUploadWayEnum.OPEN));
    }

    @Test
    public void wayChoosesTheUploads() throws Exception {
        UcdStrategyImpl login = strategy("{\"enable\":true,\"way\":\"login\"}");
        assertTrue(login.isDoUpload(SakeUploadWayEnum.LOGIN));
        assertFalse(login.isDoUpload(SakeUploadWayEnum.OPEN));
        UcdStrategyImpl all = strategy("{\"enable\":true,\"way\":\"all\"}");
        assertTrue(all.isDoUpload(SakeUploadWayEnum.LOGIN));
        assertTrue(all.isDoUpload(SakeUploadWayEnum.OPEN));
    }

    @Test
    public void intervalInSecondsSinceLastSuccess() throws Exception {
        // With a 60 s interval, a success 10 s ago blocks the upload and one 120 s ago allows it.
        // An interval of 0 allows it even right after a success stamped now.
        UcdStrategyImpl strategy = strategy("{\"enable\":true,\"way\":\"all\",\"interval\":60}");
        long now = System.currentTimeMillis();
        strategy.setUploadSucTime(ctx, SakeUploadWayEnum.LOGIN, now - 10000);
        assertFalse(strategy.isDoUpload(SakeUploadWayEnum.LOGIN));
        strategy.setUploadSucTime(ctx, SakeUploadWayEnum.LOGIN, now - 120000);
        assertTrue(strategy.isDoUpload(SakeUploadWayEnum.LOGIN));
        strategy.setUploadSucTime(ctx, SakeUploadWayEnum.LOGIN, now);
        assertTrue(strategy("{\"enable\":true,\"interval\":0}").isDoUpload(SakeUploadWayEnum.LOGIN));
    }

    @Test
    public void enabledAnswersInstalledApps() throws Exception {
        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.other";
        other.applicationInfo = new ApplicationInfo();
        other.applicationInfo.packageName = other.packageName;
        // Installing a second package through the shadow package manager shows that the list holds
        // other apps besides this one.
        shadowOf(ctx.getPackageManager()).installPackage(other);
        Answer answer = new Answer();
        strategy("{\"enable\":true}").getUploadCpInfo(answer);
        List<String> names = new ArrayList<>();
        for (UcdAppInfo app : answer.apps) {
            names.add(app.pkgName);
        }
        assertTrue(names.contains(ctx.getPackageName()));
        assertTrue(names.contains("com.example.other"));
    }

    @Test
    public void uploadDataCarriesThePackageList() throws Exception {
        Answer answer = new Answer();
        strategy("{\"enable\":true}").getUploadCpInfo(answer);
        Method data = UcdCenter.class.getDeclaredMethod("getUploadData", Context.class, List.class, String.class);
        data.setAccessible(true);
        // getUploadData takes (Context, List, String) and returns JSON whose "list" array has one
        // entry per app, in the input order.
        JSONArray list = ((JSONObject) data.invoke(UcdCenter.getInstance(), ctx, answer.apps, "1")).getJSONArray("list");
        assertEquals(answer.apps.size(), list.length());
        assertEquals(answer.apps.get(0).pkgName, list.getJSONObject(0).getString("pkgName"));
    }

    private UcdStrategyImpl strategy(String ctrl) throws Exception {
        UcdCtrlnfo info = new UcdCtrlnfo();
        info.parseJson(new JSONObject(ctrl));
        UcdStrategyImpl strategy = new UcdStrategyImpl();
        strategy.init(ctx, info);
        return strategy;
    }

    // UcdCenter's uploads run one at a time on its executor: a task queued after them runs last.
    private static void drain() throws Exception {
        Field pool = UcdCenter.class.getDeclaredField("mThreadPool");
        pool.setAccessible(true);
        CountDownLatch done = new CountDownLatch(1);
        ((Executor) pool.get(null)).execute(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    // doUpload's early return logs an empty message.
    private static int returnedUploads() throws Exception {
        // Draining first makes sure every queued upload has logged before the "fnsdk" log lines
        // with an empty message are counted.
        drain();
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("fnsdk")) {
            n += item.msg.isEmpty() ? 1 : 0;
        }
        return n;
    }

    /**
     * Records whichever callback runs. If neither runs, code stays 0 and apps stays null.
     */
    private static class Answer implements IGetPkgListListener {
        List<UcdAppInfo> apps;
        int code;

        public void onSuccess(List<UcdAppInfo> pkgList, String msg) {
            apps = pkgList;
        }

        public void onFailed(int code, String msg) {
            this.code = code;
        }
    }
}
