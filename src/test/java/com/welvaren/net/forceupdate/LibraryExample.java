/*
 * Walks the library as a caller would, printing each step instead of asserting. It shows the
 * force-update dialog and moves it from progress to a retry status, then clicks its right button.
 * It then writes a real 300 ms WAV tone under target and plays it through AudioPlayer. Finally it
 * converts an app-files path with FilePathUtil, using a context whose files directory lies under
 * /data/user/0. Every callback prints a line, so the output shows the order of events.
 */
package com.welvaren.net.forceupdate;

import android.app.Activity;
import android.content.ContextWrapper;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvelor.fnsdk.tool.fnsound.impl.AudioPlayer;
import com.lanvelor.fnsdk.tool.fnsound.utils.FilePathUtil;
import com.welvaren.net.UpdateStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The library parts as a caller uses them: the force-update dialog, AudioPlayer and FilePathUtil.
 * Run: mvn test -Dtest=LibraryExample
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryExample {

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        UpdateDialogManager dialog = new UpdateDialogManager(activity, new UpdateCallback() {
            public void onLeftButtonClick(int mode, int status, String extraInfo) {
                System.out.println("dialog: left button, mode " + mode + ", status " + status + ", " + extraInfo);
            }

            public void onRightButtonClick(int mode, int status, String extraInfo) {
                System.out.println("dialog: right button, mode " + mode + ", status " + status + ", " + extraInfo);
            }

            public void onServiceButtonClick(int mode, int status, String extraInfo) {
                System.out.println("dialog: service button, mode " + mode + ", status " + status + ", " + extraInfo);
            }

            public void onDismiss(int mode, int status) {
                System.out.println("dialog: dismissed, mode " + mode + ", status " + status);
            }
        });
        dialog.show();
        // The dialog's title and button texts are hidden strings: they print as "".
        dialog.setProgress(40);
        System.out.println("dialog shows:" + texts(dialog.rightButton.getRootView()));
        dialog.setExtraInfo("v2.0.1");
        // Mode 2 with retryStatus shows the left, right and service buttons, as
        // UpdateDialogManagerTest checks.
        dialog.showStatus("Download failed", 2, UpdateStatus.retryStatus);
        System.out.println("dialog shows:" + texts(dialog.rightButton.getRootView()));
        // The click prints mode 2, the retry status value and the extra info "v2.0.1"; with the
        // values in UpdateDialogManagerTest that status prints as 3.
        dialog.rightButton.performClick();
        dialog.dismiss();
        // Idling delivers the dismiss callback posted by dismiss.
        shadowOf(Looper.getMainLooper()).idle();

        // 300 ms of a 440 Hz tone, 16-bit mono PCM at 8000 Hz.
        int rate = 8000, samples = rate * 300 / 1000;
        ByteBuffer wav = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        // Builds the standard 44-byte RIFF header in little-endian order: RIFF size 36 + 4800 =
        // 4836, a 16-byte fmt chunk with PCM format 1, 1 channel, 8000 Hz, byte rate 16000, block
        // align 2 and 16 bits, then a data size of 4800.
        wav.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVEfmt ".getBytes())
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            // Amplitude 8000 stays well inside the 16-bit range, and each sample advances the
            // phase by 2π·440/8000.
            wav.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / rate)));
        }
        // An absolute path keeps the string given to play identical to the one registered with the
        // shadow player.
        File file = new File("target/tone.wav").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(wav.array());
        }
        // Robolectric decodes no audio: its MediaPlayer takes the file's length from here.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(300, 0));

        AudioPlayer.getInstance().setListener(new AudioPlayer.AudioPlayerListener() {
            public void onStart() {
                System.out.println("player: started " + AudioPlayer.getInstance().getAudioFile());
            }

            public void onStop() {
                System.out.println("player: stopped");
            }

            public void onFail() {
                System.out.println("player: failed");
            }

            public void onCompletion() {
                System.out.println("player: completed");
            }
        });
        AudioPlayer.getInstance().play(file.getPath());
        // Idling 300 ms, the registered length, lets the player reach its completion callback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        // Robolectric keeps app files under /tmp; this context stands for a device's storage.
        ContextWrapper device = new ContextWrapper(activity) {
            public File getFilesDir() {
                // getPackageName is answered by the wrapped activity, so the directory is
                // /data/user/0/<package>/files.
                return new File("/data/user/0/" + getPackageName() + "/files");
            }
        };
        String path = "/data/data/" + activity.getPackageName() + "/files/tone.wav";
        // Prints the /data/data path next to its /data/user/0 form, the same mapping
        // FilePathUtilTest checks.
        System.out.println("path: " + path + " -> " + FilePathUtil.convertUnifiedRootPath(device, path));
    }

    private static String texts(View view) {
        // Goes through the tree depth first and adds the text of each shown TextView, quoted and
        // with a leading space. A view that is not a ViewGroup adds nothing after its own text.
        String s = view instanceof TextView && view.isShown() ? " \"" + ((TextView) view).getText() + "\"" : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            s += texts(((ViewGroup) view).getChildAt(i));
        }
        return s;
    }
}
