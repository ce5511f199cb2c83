import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.install4j.api.windows.RegistryRoot;
import com.install4j.api.windows.WinRegistry;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The scripts on 64-bit Windows, in a JVM of their own: install4j fixes the platform once. */
class WindowsScriptsTest {
    /**
     * JUnit injects a fresh, empty folder for each test method, and it serves as the installation,
     * home and system folder. A path inside it that is never created gives a file that does not
     * exist.
     */
    @TempDir
    Path folder;

    private static InstallerStandIn installer(final String script, final String... lines) throws Exception {
        final List<String> input = new ArrayList<>(List.of("os=Windows 10", "script=I4jScript_Internal_" + script));
        input.addAll(Arrays.asList(lines));
        return new InstallerStandIn(input);
    }

    private static Object evaluate(final String script, final String... lines) throws Exception {
        return installer(script, lines).run();
    }

    /**
     * Reads back, through the context, the same component object the script sees, so a selection
     * the script changed shows here.
     */
    private static boolean selected(final InstallerStandIn installer, final String id) {
        return installer.context.getInstallationComponentById(id).isSelected();
    }

    @Test
    void mathTypeDetection() throws Exception {
        // MathType 5, 6 and 7 keys in the 32-bit view: 5 carries neither TranslatorDir nor
        // ProgDir, 6 carries TranslatorDir, and 7 carries only ProgDir.
        final InstallerStandIn installer = installer("44", "component.ID_MATHTYPE_INSTALL=false",
                "registry.32.Software\\Design Science\\DSMT5\\Config\\Other=x",
                "registry.32.Software\\Design Science\\DSMT6\\Config\\TranslatorDir=C:\\MT6\\Translators",
                "registry.32.Software\\Design Science\\DSMT7\\Directories\\ProgDir=C:\\MT7");
        // Each found version yields a display name, whatever path values its key holds.
        assertArrayEquals(new String[] {"Mathtype 5", "Mathtype 6", "Mathtype 7"}, (String[]) installer.run());
        // The path array lines up with the names: 5 gets the detectionProblem message, 6 keeps
        // TranslatorDir, and 7 gets Translators appended to ProgDir, so C:\MT7 becomes
        // C:\MT7\Translators.
        assertArrayEquals(new String[] {installer.context.getMessage("detectionProblem"), "C:\\MT6\\Translators", "C:\\MT7\\Translators"},
                (String[]) installer.variables.get("MathTypePathes"));
        // A detection selects the component, which was entered unselected.
        assertTrue(selected(installer, "ID_MATHTYPE_INSTALL"));

        // With no key at all, the script answers noVersionDetected and clears a selection that was
        // on.
        final InstallerStandIn none = installer("44", "component.ID_MATHTYPE_INSTALL=true");
        assertEquals(none.context.getMessage("noVersionDetected"), none.run());
        assertFalse(selected(none, "ID_MATHTYPE_INSTALL"));
    }

    @Test
    void mathTypeFolderChoice() throws Exception {
        // MathTypePathes as script 44 leaves it: entry 0 is a detected folder, and entry 1 is the
        // text given for a version whose folder was not found.
        final String paths = "array.MathTypePathes=C:\\MT6\\Translators|Problème de détection : choisissez le dossier";
        final InstallerStandIn detected = installer("57", paths, "items=Mathtype 6|Mathtype 7", "selectedIndex=0");
        detected.run();
        final JTextField field = (JTextField) detected.formComponents.get("ID_MATHTYPE_FOLDER").getConfigurationObject();
        assertEquals("C:\\MT6\\Translators", field.getText());
        // A detected folder fills the field, locks it and is stored in MathTypePath.
        assertFalse(field.isEnabled());
        assertEquals("C:\\MT6\\Translators", detected.variables.get("MathTypePath"));

        final InstallerStandIn problem = installer("57", paths, "items=Mathtype 6|Mathtype 7", "selectedIndex=1");
        problem.run();
        // Entry 1 is the problem text, so the field stays open for the user to choose a folder.
        assertTrue(problem.formComponents.get("ID_MATHTYPE_FOLDER").isEnabled());

        // Index 2 lies beyond the two entries of MathTypePathes; the field then shows
        // mustChooseDirectory and stays enabled.
        final InstallerStandIn past = installer("57", paths, "items=Mathtype 6|Mathtype 7|Autre", "selectedIndex=2");
        past.run();
        final JTextField pastField = (JTextField) past.formComponents.get("ID_MATHTYPE_FOLDER").getConfigurationObject();
        assertEquals(past.context.getMessage("mustChooseDirectory"), pastField.getText());
        assertTrue(pastField.isEnabled());

        // Scripts 58 and 61 enable their form component exactly when MathType is chosen.
        for (final String script : new String[] {"58", "61"}) {
            final InstallerStandIn on = installer(script, "component.ID_MATHTYPE_INSTALL=true");
            on.run();
            assertTrue(on.component.isEnabled());
            final InstallerStandIn off = installer(script, "component.ID_MATHTYPE_INSTALL=false");
            off.run();
            assertFalse(off.component.isEnabled());
        }
        // A path in the empty temporary folder, so it never exists.
        final String missing = "file=" + folder.resolve("missing");
        // Script 60 rejects the missing folder only while MathType is chosen; when MathType is not
        // chosen, or the folder exists, it gives true.
        assertEquals(false, evaluate("60", "component.ID_MATHTYPE_INSTALL=true", missing));
        assertEquals(true, evaluate("60", "component.ID_MATHTYPE_INSTALL=false", missing));
        assertEquals(true, evaluate("60", "component.ID_MATHTYPE_INSTALL=true", "file=" + folder));
    }

    @Test
    void dbtDetection() throws Exception {
        // The LatestDBT value in the 32-bit view is what script 46 returns as the detected
        // version.
        final String key = "registry.32.SOFTWARE\\Duxbury Systems, Inc.\\LatestDBT=";
        final InstallerStandIn installer = installer("46", "component.ID_DBT_INSTALL=true", key + "12.7");
        assertEquals("12.7", installer.run());
        assertTrue(selected(installer, "ID_DBT_INSTALL"));
        final InstallerStandIn none = installer("46", "component.ID_DBT_INSTALL=true");
        assertEquals(none.context.getMessage("noVersionDetected"), none.run());
        assertFalse(selected(none, "ID_DBT_INSTALL"));

        // Script 65 disables its text field and shows notSelected when DBT is not chosen, and
        // enables it with empty text when DBT is chosen.
        final InstallerStandIn unselected = installer("65", "component.ID_DBT_INSTALL=false");
        unselected.run();
        assertFalse(unselected.component.isEnabled());
        assertEquals(unselected.context.getMessage("notSelected"), ((JTextField) unselected.widget).getText());
        final InstallerStandIn chosen = installer("65", "component.ID_DBT_INSTALL=true");
        chosen.run();
        assertTrue(chosen.component.isEnabled());
        assertEquals("", ((JTextField) chosen.widget).getText());
        for (final String script : new String[] {"67", "83"}) {
            assertEquals(true, evaluate(script, "component.ID_DBT_INSTALL=true"));
            assertEquals(false, evaluate(script, "component.ID_DBT_INSTALL=false"));
        }
    }

    @Test
    void jawsDetection() throws Exception {
        // In the 32-bit view, JAWS 2018 has only Version, while JAWS 2019 and Runtime JAWS 2020
        // have Target. In the 64-bit view, JAWS 2020 and Runtime JAWS 2020 have Target.
        final InstallerStandIn installer = installer("47", "component.ID_JAWS_INSTALL=false",
                "registry.32.SOFTWARE\\Freedom Scientific\\JAWS\\2018\\Version=18",
                "registry.32.SOFTWARE\\Freedom Scientific\\JAWS\\2019\\Target=C:\\JAWS2019\\",
                "registry.32.SOFTWARE\\Freedom Scientific\\Runtime JAWS\\2020\\Target=C:\\RJAWS2020\\",
                "registry.64.SOFTWARE\\Freedom Scientific\\JAWS\\2020\\Target=C:\\JAWS2020\\",
                "registry.64.SOFTWARE\\Freedom Scientific\\Runtime JAWS\\2020\\Target=C:\\RJAWS2020x64\\");
        // Five slots hold the four installations that have a Target, and both arrays have null in
        // slot 0. Runtime JAWS adds the suffix r, the 64-bit view adds (x64), and 2018 is absent.
        assertArrayEquals(new String[] {null, "2019", "2020r", "2020 (x64)", "2020r (x64)"}, (String[]) installer.run());
        assertArrayEquals(new String[] {null, "C:\\JAWS2019\\", "C:\\RJAWS2020\\", "C:\\JAWS2020\\", "C:\\RJAWS2020x64\\"},
                (String[]) installer.variables.get("JawsPathes"));
        // The display string joins the non-null names, each followed by a comma and a space, the
        // last one included.
        assertEquals("2019, 2020r, 2020 (x64), 2020r (x64), ", installer.variables.get("JawsDisplayVersions"));
        assertTrue(selected(installer, "ID_JAWS_INSTALL"));

        final InstallerStandIn none = installer("47", "component.ID_JAWS_INSTALL=true");
        assertEquals(none.context.getMessage("noVersionDetected"), none.run());
        assertFalse(selected(none, "ID_JAWS_INSTALL"));

        // A key with Version but no Target counts as no installation: the script gives
        // noVersionDetected and clears the selection.
        final InstallerStandIn uninstalled = installer("47", "component.ID_JAWS_INSTALL=true",
                "registry.32.SOFTWARE\\Freedom Scientific\\JAWS\\2018\\Version=18");
        assertEquals(uninstalled.context.getMessage("noVersionDetected"), uninstalled.run());
        assertFalse(selected(uninstalled, "ID_JAWS_INSTALL"));

        final InstallerStandIn unselected = installer("69", "component.ID_JAWS_INSTALL=false");
        unselected.run();
        assertEquals(unselected.context.getMessage("notSelected"), ((javax.swing.JTextArea) unselected.widget).getText());
        assertEquals(true, evaluate("77", "component.ID_JAWS_INSTALL=true"));
        assertEquals(false, evaluate("77", "component.ID_JAWS_INSTALL=false"));
    }

    @Test
    void jawsBrailleTable() throws Exception {
        // Two JAWS folders that do not exist yet, each ending with a separator like the Target
        // values.
        final String first = folder.resolve("jaws2019") + File.separator;
        final String second = folder.resolve("jaws2020") + File.separator;
        // Script 76 copies the table into every folder of JawsPathes, creating the folders, and
        // answers true.
        assertEquals(true, evaluate("76", "array.JawsPathes=" + first + "|" + second));
        // The source table is read relative to the working directory, from its user folder.
        final byte[] table = Files.readAllBytes(Path.of("user", "BFU_U_utf8.jbt"));
        assertArrayEquals(table, Files.readAllBytes(Path.of(first, "BFU_U_utf8.jbt")));
        assertArrayEquals(table, Files.readAllBytes(Path.of(second, "BFU_U_utf8.jbt")));
    }

    @Test
    void brailleFonts() throws Exception {
        // On Windows, script 45 returns install4j's fonts folder unchanged; the macOS run returns
        // /Library/Fonts for the same input.
        assertEquals("C:\\Windows\\Fonts", evaluate("45", "variable.sys.fontsDir=C:\\Windows\\Fonts"));

        // The script names the cache with Windows' separator, which is part of the file name here.
        final File cache = new File(folder.toAbsolutePath() + "\\FNTCACHE.dat");
        // The cache file exists before the run, so its absence afterwards shows that script 81
        // deleted it.
        assertTrue(cache.createNewFile());
        // systemDirectory reaches the script through the FolderInfo stub as the Windows system
        // folder.
        assertEquals(true, evaluate("81", "systemDirectory=" + folder));
        assertFalse(cache.exists());
        // Script 81 also registers four braille fonts under HKLM in the default view, each mapped
        // to its TrueType file name.
        final String fonts = "SOFTWARE\\Microsoft\\Windows NT\\CurrentVersion\\Fonts";
        assertEquals("braille_tbfr2007_b-2.ttf", WinRegistry.getValue(RegistryRoot.HKEY_LOCAL_MACHINE, fonts, "Braille TBFr2007 INS HEA (TrueType)"));
        assertEquals("BrailleTBFr2007INSHEAb_thermo.ttf", WinRegistry.getValue(RegistryRoot.HKEY_LOCAL_MACHINE, fonts, "Braille TBFr2007 INS HEA thermo (TrueType)"));
        assertEquals("LouisLouis.ttf", WinRegistry.getValue(RegistryRoot.HKEY_LOCAL_MACHINE, fonts, "LouisLouis Braille (TrueType)"));
        assertEquals("LouisLouisThermo.ttf", WinRegistry.getValue(RegistryRoot.HKEY_LOCAL_MACHINE, fonts, "LouisLouis Braille Thermo (TrueType)"));

        assertEquals(true, evaluate("82", "component.ID_FONT_INSTALL=true"));
        assertEquals(false, evaluate("82", "component.ID_FONT_INSTALL=false"));
    }

    @Test
    void blindOrSightedSetup() throws Exception {
        // Each answer gets its own installation folder, so the two copied files never mix.
        for (final String answer : new String[] {"ButtonYes", "ButtonNo"}) {
            final Path installation = folder.resolve(answer);
            final InstallerStandIn installer = installer("78", "installationDirectory=" + installation);
            // The watcher starts first, because run() blocks on script 78's question until a
            // button is clicked.
            click(installer.context.getMessage(answer));
            // ButtonYes gives true and copies the aveugle config; ButtonNo gives false and copies
            // the voyant one. Both are copied as nat-gui.conf-initial.
            assertEquals(answer.equals("ButtonYes"), installer.run());
            final String source = answer.equals("ButtonYes") ? "nat-gui.conf-initial-aveugle" : "nat-gui.conf-initial-voyant";
            assertArrayEquals(Files.readAllBytes(Path.of("user", source)), Files.readAllBytes(installation.resolve("nat-gui.conf-initial")));
        }
        assertEquals(true, evaluate("80", "variable.BlindUser=true"));
        assertEquals(false, evaluate("80", "variable.BlindUser=false"));
    }

    /** Clicks, once install4j's question shows, the button that carries the text. */
    private static void click(final String text) {
        // The dialog only appears once run() blocks the test thread, so the search polls from a
        // thread of its own. As a daemon, it cannot keep the JVM alive if no button ever shows.
        final Thread answer = new Thread(() -> {
            while (true) {
                for (final Window window : Window.getWindows()) {
                    // Only showing windows count, because Window.getWindows also lists hidden
                    // ones, which can still hold a button with this text.
                    final AbstractButton button = window.isShowing() ? button(window, text) : null;
                    if (button != null) {
                        // The click runs on the event dispatch thread, as Swing requires, and the
                        // watcher stops after one click.
                        SwingUtilities.invokeLater(button::doClick);
                        return;
                    }
                }
                try {
                    // Retries every 100 ms; an interrupt ends the watcher without a click.
                    Thread.sleep(100);
                } catch (final InterruptedException e) {
                    return;
                }
            }
        });
        answer.setDaemon(true);
        answer.start();
    }

    /**
     * Searches the component tree depth-first and gives the first button whose text equals the
     * given text, or null.
     */
    private static AbstractButton button(final Container container, final String text) {
        for (final Component child : container.getComponents()) {
            if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText())) {
                return (AbstractButton) child;
            }
            // Descends only into containers, and a match found inside a child ends the search
            // before that child's later siblings.
            final AbstractButton button = child instanceof Container ? button((Container) child, text) : null;
            if (button != null) {
                return button;
            }
        }
        return null;
    }

    @Test
    void preferencesRemoval() throws Exception {
        // sys.userHome points at the temporary folder, where prefsDir names the preferences
        // folder.
        final String home = "variable.sys.userHome=" + folder;
        // The component starts hidden, and with no preferences folder, script 49 leaves it hidden.
        final InstallerStandIn absent = installer("49", home, "component.ID_REMOVE_PREFS=false", "hidden.ID_REMOVE_PREFS=true");
        absent.run();
        assertTrue(absent.components.get("ID_REMOVE_PREFS").isHidden());
        // Creating the folder is the only change before the second, otherwise identical run, which
        // shows the component.
        Files.createDirectory(folder.resolve(absent.context.getCompilerVariable("prefsDir")));
        final InstallerStandIn present = installer("49", home, "component.ID_REMOVE_PREFS=false", "hidden.ID_REMOVE_PREFS=true");
        present.run();
        assertFalse(present.components.get("ID_REMOVE_PREFS").isHidden());

        assertEquals(true, evaluate("75", "component.ID_REMOVE_PREFS=true"));
        assertEquals(false, evaluate("75", "component.ID_REMOVE_PREFS=false"));
    }

    @Test
    void updateAndMainComponentScreens() throws Exception {
        assertEquals(true, evaluate("48", "variable.sys.confirmedUpdateInstallation=true"));
        assertEquals(false, evaluate("48"));
        // Scripts 50 and 52 need the main component chosen and no confirmed update.
        for (final String script : new String[] {"50", "52"}) {
            assertEquals(true, evaluate(script, "component.ID_NATBRAILLE_INSTALL=true"));
            assertEquals(false, evaluate(script, "component.ID_NATBRAILLE_INSTALL=true", "variable.sys.confirmedUpdateInstallation=true"));
            assertEquals(false, evaluate(script, "component.ID_NATBRAILLE_INSTALL=false"));
        }
        for (final boolean selected : new boolean[] {true, false}) {
            // For 53, 54 and 85, the checkbox mirrors the selection. Scripts 53 and 54 also
            // disable it when unselected, while 85 keeps it enabled.
            for (final String script : new String[] {"53", "54", "85"}) {
                final InstallerStandIn installer = installer(script, "component.ID_NATBRAILLE_INSTALL=" + selected);
                installer.run();
                final JCheckBox checkBox = (JCheckBox) installer.widget;
                assertEquals(selected, checkBox.isSelected());
                assertEquals(selected || script.equals("85"), checkBox.isEnabled());
            }
            assertEquals(selected, evaluate("86", "component.ID_NATBRAILLE_INSTALL=" + selected));
        }
    }

    @Test
    void shortcutsAndLauncher() throws Exception {
        // Script 71 gives false only when the program group is disabled and the main component is
        // not chosen.
        assertEquals(true, evaluate("71", "component.ID_NATBRAILLE_INSTALL=false"));
        assertEquals(false, evaluate("71", "component.ID_NATBRAILLE_INSTALL=false", "variable.sys.programGroupDisabled=true"));
        assertEquals(true, evaluate("71", "component.ID_NATBRAILLE_INSTALL=true", "variable.sys.programGroupDisabled=true"));
        // Scripts 72, 73, 74 and 79 follow the main component. Scripts 73 and 74 also need their
        // shortcut variable, whose false case is checked below.
        for (final boolean selected : new boolean[] {true, false}) {
            final String main = "component.ID_NATBRAILLE_INSTALL=" + selected;
            assertEquals(selected, evaluate("72", main));
            assertEquals(selected, evaluate("73", main, "variable.createDesktopLinkAction=true"));
            assertEquals(selected, evaluate("74", main, "variable.createQuicklaunchIconAction=true"));
            assertEquals(selected, evaluate("79", main));
        }
        assertEquals(false, evaluate("73", "component.ID_NATBRAILLE_INSTALL=true", "variable.createDesktopLinkAction=false"));
        assertEquals(false, evaluate("74", "component.ID_NATBRAILLE_INSTALL=true", "variable.createQuicklaunchIconAction=false"));
        // Script 84 launches only when asked and only when the installation is not unattended.
        assertEquals(true, evaluate("84", "variable.executeLauncherAction=true"));
        assertEquals(false, evaluate("84", "variable.executeLauncherAction=true", "unattended=true"));
        assertEquals(false, evaluate("84", "variable.executeLauncherAction=false"));
    }

    @Test
    void windowsOnlyFormComponents() throws Exception {
        // These scripts answer true on Windows; OtherPlatformScriptsTest expects false from them
        // elsewhere.
        for (final String script : new String[] {"55", "56", "59", "62", "63", "64", "66", "68", "70"}) {
            assertEquals(true, evaluate(script));
        }
    }
}
