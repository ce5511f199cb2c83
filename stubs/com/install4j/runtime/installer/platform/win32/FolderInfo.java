/*
 * Stand-in for the Windows folder lookup that install4j's WinFileSystem reaches through native
 * calls: the system folder is the one named by the installer stand-in's input, passed on in the
 * system property systemDirectory.
 */
package com.install4j.runtime.installer.platform.win32;

import java.io.File;

public class FolderInfo {
    public static File getSystemDirectory() {
        return new File(System.getProperty("systemDirectory"));
    }
}
