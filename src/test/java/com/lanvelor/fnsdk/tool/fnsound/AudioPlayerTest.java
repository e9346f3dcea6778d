/*
 * Checks the order of callbacks from the shared AudioPlayer instance under Robolectric. setUp
 * writes a 64-byte file in a temporary folder and registers it with the shadow media player as 300
 * ms long. It then installs a listener that appends each callback's name to one list. Each test
 * drives play and stop and compares the recorded names in order. Because the player is a single
 * instance, setUp must replace its listener before every test so earlier tests' callbacks never
 * reach this list.
 */
package com.lanvelor.fnsdk.tool.fnsound;

import android.os.Build;
import android.os.Looper;

import com.lanvelor.fnsdk.tool.fnsound.impl.AudioPlayer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AudioPlayerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Synchronized because the Android 13 test reads this list while an audio track thread is
     * still adding to it.
     */
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    /**
     * The same object is shared by every test; only the listener set in setUp separates one test's
     * calls from another's.
     */
    private final AudioPlayer player = AudioPlayer.getInstance();
    private String path;

    @Before
    public void setUp() throws Exception {
        File file = tmp.newFile("a.wav");
        // The file has to exist: emptyPathAndMissingFileFail shows that a path with no file behind
        // it ends in "fail" without any "start".
        Files.write(file.toPath(), new byte[64]);
        path = file.getAbsolutePath();
        // Robolectric decodes no audio: the shadow player takes the length from here.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(300, 0));
        player.setListener(new AudioPlayer.AudioPlayerListener() {
            public void onStart() {
                calls.add("start");
            }

            public void onStop() {
                calls.add("stop");
            }

            public void onFail() {
                calls.add("fail");
            }

            public void onCompletion() {
                calls.add("completion");
            }
        });
    }

    @Test
    public void playsToCompletion() {
        player.play(path);
        // Advancing the main looper by the registered 300 ms lets the shadow player reach its end,
        // so "completion" follows "start".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(Arrays.asList("start", "completion"), calls);
    }

    @Test
    public void stopEndsPlayback() {
        player.play(path);
        // Stop runs before the looper has run anything. Idling a full second afterwards shows that
        // no completion arrives after the stop.
        player.stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList("start", "stop"), calls);
    }

    @Test
    public void emptyPathAndMissingFileFail() {
        // No looper idling is needed: each bad path reports "fail" during the call itself, giving
        // exactly two entries and no "start".
        player.play("");
        player.play(path + ".missing");
        assertEquals(Arrays.asList("fail", "fail"), calls);
    }

    // Android 13 plays WAV on its own AudioTrack thread; a second play replaces the first thread.
    @Test
    public void newWavOnAndroid13EndsTheOldTrackWithoutItsCompletion() throws Exception {
        int sdk = Build.VERSION.SDK_INT;
        // firstWrite signals that the first track thread has begun writing. go keeps that thread
        // blocked inside its first write until the second play has replaced it.
        CountDownLatch firstWrite = new CountDownLatch(1);
        CountDownLatch go = new CountDownLatch(1);
        ShadowAudioTrack.OnAudioDataWrittenListener hold = (track, data, format) -> {
            firstWrite.countDown();
            try {
                go.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        };
        // Forcing SDK_INT to 33 sends play down the Android 13 WAV path. The finally block
        // restores the real level and removes the listener, so later tests are unaffected even if
        // this one fails.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 33);
        ShadowAudioTrack.addAudioDataListener(hold);
        try {
            player.play(path);
            firstWrite.await(10, TimeUnit.SECONDS);
            player.play(path);
            go.countDown();
            // Polls for up to 100 × 20 ms = 2 s for the new track's completion. The extra 300 ms
            // wait gives a stray completion from the released old thread time to show up in the
            // list.
            for (int i = 0; i < 100 && !calls.contains("completion"); i++) {
                Thread.sleep(20);
            }
            Thread.sleep(300);
        } finally {
            ShadowAudioTrack.removeAudioDataListener(hold);
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // Exactly one completion is expected, and it belongs to the second track; the first track
        // reports only its stop.
        assertEquals(Arrays.asList("start", "stop", "start", "completion"), calls);
    }
}
