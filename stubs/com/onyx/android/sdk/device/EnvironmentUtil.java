// Stand-in for the Onyx SDK's com.onyx.android.sdk.device.EnvironmentUtil (not served): whether a
// file lies on a removable SD card, and that card's id (its CID as the kernel shows it).
package com.onyx.android.sdk.device;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

public class EnvironmentUtil {
    private static final String CARD_CID = "/sys/block/mmcblk1/device/cid";

    public static boolean isFileOnRemovableSDCard(File file) {
        try {
            return Environment.isExternalStorageRemovable(file);
        } catch (IllegalArgumentException e) {
            // the file is on no storage volume
            return false;
        }
    }

    // null when no card is readable
    public static String getRemovableSDCardCid() {
        try (BufferedReader r = new BufferedReader(new FileReader(CARD_CID))) {
            String s = r.readLine();
            return s == null ? null : s.trim();
        } catch (Exception e) {
            return null;
        }
    }
}
