package com.lanvelor.fnsdk.tool.fnsound;

import android.os.Looper;

import com.lanvelor.fnsdk.tool.fnsound.impl.AudioPlayer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AudioPlayerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final List<String> calls = new ArrayList<>();
    private final AudioPlayer player = AudioPlayer.getInstance();
    private String path;

    @Before
    public void setUp() throws Exception {
        File file = tmp.newFile("a.wav");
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(Arrays.asList("start", "completion"), calls);
    }

    @Test
    public void stopEndsPlayback() {
        player.play(path);
        player.stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList("start", "stop"), calls);
    }

    @Test
    public void emptyPathAndMissingFileFail() {
        player.play("");
        player.play(path + ".missing");
        assertEquals(Arrays.asList("fail", "fail"), calls);
    }
}
