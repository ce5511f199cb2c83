/*
 * Unhides the related install component when a preferences directory exists under the user's home
 * folder.
 */
import java.io.File;

public class I4jScript_Internal_49 extends com.install4j.runtime.installer.helper.Script {
    private static final long serialVersionUID = 1L;

    private void eval(final com.install4j.api.context.InstallerContext context, final com.install4j.api.screens.InstallerScreen screen) throws Exception {
        // The path is joined by plain concatenation of home, separator and the prefsDir compiler
        // variable, so prefsDir is read as relative to home.
        final File prefsDir = new File((String) context.getVariable("sys.userHome") + (String) context.getVariable("sys.fileSeparator") + context.getCompilerVariable("prefsDir"));
        // Nothing hides the component when the directory is absent; its configured visibility then
        // stays as it was.
        if (prefsDir.exists()) {
            context.getInstallationComponentById("ID_REMOVE_PREFS").setHidden(false);
        }

    }

    protected Object evaluate(Object[] arguments) throws Exception {
        eval((com.install4j.api.context.InstallerContext) arguments[0], (com.install4j.api.screens.InstallerScreen) arguments[1]);
        return null;
    }

}
