/*
 * Runs each script with no os line, so install4j sees the JVM's own platform, which these tests
 * expect to be neither Windows nor macOS. Every input is the test's lines plus the script class
 * name, and the tests check the answers the scripts give on such a platform.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The scripts on this machine's own platform, neither Windows nor macOS. */
class OtherPlatformScriptsTest {
    private static InstallerStandIn installer(final String script, final String... lines) throws Exception {
        final List<String> input = new ArrayList<>(List.of(lines));
        input.add("script=I4jScript_Internal_" + script);
        return new InstallerStandIn(input);
    }

    @Test
    void detectionsAnswerOnlyWindows() throws Exception {
        for (final String script : new String[] {"44", "46", "47"}) {
            final InstallerStandIn installer = installer(script, "component.ID_DBT_INSTALL=true");
            assertEquals(installer.context.getMessage("onlyWindows"), installer.run());
            // The component entered as selected stays selected, so the detection leaves it alone
            // here.
            assertTrue(installer.components.get("ID_DBT_INSTALL").isSelected());
        }
    }

    @Test
    void windowsAndMacOnlyScriptsGiveWayElsewhere() throws Exception {
        assertEquals("prout", installer("45", "variable.sys.fontsDir=C:\\Windows\\Fonts").run());
        assertEquals(false, installer("79", "component.ID_NATBRAILLE_INSTALL=true").run());
        // On Windows, script 60 gives false for a missing folder while MathType is chosen; here it
        // gives true.
        assertEquals(true, installer("60", "component.ID_MATHTYPE_INSTALL=true", "file=/missing").run());
        for (final String script : new String[] {"55", "56", "59", "62", "63", "64", "66", "67", "68", "70", "77", "80", "82", "83"}) {
            assertEquals(false, installer(script, "variable.BlindUser=true").run(), script);
        }
    }
}
