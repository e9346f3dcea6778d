/*
 * Checks FilePathUtil.convertUnifiedRootPath against a context whose internal and external files
 * directories are fixed. With these roots, "/data/data/p/a.wav" becomes "/data/user/0/p/a.wav" and
 * "/sdcard/v/a.wav" becomes "/storage/emulated/0/v/a.wav". A path under neither root comes back
 * unchanged.
 */
package com.lanvelor.fnsdk.tool.fnsound.utils;

import android.content.ContextWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FilePathUtilTest {
    // A device whose app files live under /data/user/0 and whose sd card is /storage/emulated/0.
    private final ContextWrapper device = new ContextWrapper(RuntimeEnvironment.getApplication()) {
        public File getFilesDir() {
            return new File("/data/user/0/p/files");
        }

        public File getExternalFilesDir(String type) {
            return new File("/storage/emulated/0/Android/data/p/files");
        }
    };

    @Test
    public void swapsInternalAndSdCardRoots() {
        assertEquals("/data/user/0/p/a.wav", FilePathUtil.convertUnifiedRootPath(device, "/data/data/p/a.wav"));
        assertEquals("/storage/emulated/0/v/a.wav", FilePathUtil.convertUnifiedRootPath(device, "/sdcard/v/a.wav"));
    }

    @Test
    public void leavesOtherPathsAlone() {
        // Neither /data/data nor /sdcard is a prefix here, so the input is returned as is.
        assertEquals("/other/a.wav", FilePathUtil.convertUnifiedRootPath(device, "/other/a.wav"));
    }
}
