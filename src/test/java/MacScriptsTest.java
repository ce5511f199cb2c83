import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

/** The scripts on macOS, in a JVM of their own: install4j fixes the platform once. */
class MacScriptsTest {
    private static Object evaluate(final String script, final String line) throws Exception {
        return new InstallerStandIn(List.of("os=Mac OS X", "script=I4jScript_Internal_" + script, line)).run();
    }

    @Test
    void fontsFolderAndLauncherFollowMacOS() throws Exception {
        assertEquals("/Library/Fonts", evaluate("45", "variable.sys.fontsDir=C:\\Windows\\Fonts"));
        assertEquals(true, evaluate("79", "component.ID_NATBRAILLE_INSTALL=true"));
        assertEquals(false, evaluate("79", "component.ID_NATBRAILLE_INSTALL=false"));
    }
}
