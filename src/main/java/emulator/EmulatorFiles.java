package emulator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Files that only emulators have, by emulator family, for the device-check plugin's isRealDevice
 * test: Genymotion sockets, QEMU pipes, x86 and VirtualBox boot files, Andy and Nox files.
 */
public final class EmulatorFiles {
    public static final ArrayList<String> firstPaths = list("/dev/socket/genyd", "/dev/socket/baseband_genyd");
    public static final ArrayList<String> secondPaths = list("/dev/socket/qemud", "/dev/qemu_pipe");
    public static final ArrayList<String> thirdPaths = list("/ueventd.android_x86.rc", "/x86.prop",
            "/ueventd.ttVM_x86.rc", "/init.ttVM_x86.rc", "/fstab.ttVM_x86", "/fstab.vbox86",
            "/init.vbox86.rc", "/ueventd.vbox86.rc");
    public static final ArrayList<String> fourthPaths = list("/fstab.andy", "/ueventd.andy.rc");
    public static final ArrayList<String> fifthPaths = list("/fstab.nox", "/init.nox.rc", "/ueventd.nox.rc");

    private EmulatorFiles() {
    }

    /** Whether any of the paths exists on this device. */
    public static boolean anyExists(ArrayList<String> paths) {
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    private static ArrayList<String> list(String... paths) {
        return new ArrayList<>(Arrays.asList(paths));
    }
}
