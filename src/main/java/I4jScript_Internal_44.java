/**
 * Scans the 32-bit registry view under HKEY_LOCAL_MACHINE for one subkey per installed version and
 * resolves a directory for each. It returns the display labels as a String array, or a message
 * string when no key is found or the platform is not Windows. The matching directories are stored
 * in an installer variable as a parallel array, so label i and directory i describe the same
 * version. The related install component is selected or deselected to match. evaluate casts the
 * two positional arguments and passes the result through PrimitiveWrapper.wrap.
 */
public class I4jScript_Internal_44 extends com.install4j.runtime.installer.helper.Script {
    private static final long serialVersionUID = 1L;

    private Object eval(final com.install4j.api.context.InstallerContext context, final com.install4j.api.actions.InstallAction action) throws Exception {
        if (com.install4j.api.Util.isWindows()) {
            String[] path = new String[0];
            String[][] pathes = new String[0][0];
            // A null result takes the else branch, which deselects the component and returns the
            // noVersionDetected message instead of an array.
            final String[] dsmtnames = com.install4j.api.windows.WinRegistry.getSubKeyNames(com.install4j.api.windows.RegistryRoot.HKEY_LOCAL_MACHINE,
                    "Software\\Design Science", com.install4j.api.windows.RegistryView.BIT32);
            if (dsmtnames != null) {
                final String dsmtPathName = "TranslatorDir";
                // Row 0 holds labels and row 1 holds directories, both sized to the subkey count,
                // so every version gets a slot.
                pathes = new String[2][dsmtnames.length];
                int index = 0;
                for (final String mathtypeVersion : dsmtnames) {
                    String appDir = (String) com.install4j.api.windows.WinRegistry.getValue(com.install4j.api.windows.RegistryRoot.HKEY_LOCAL_MACHINE,
                            "Software\\Design Science\\" + mathtypeVersion + "\\Config", dsmtPathName, com.install4j.api.windows.RegistryView.BIT32);
                    // The Config value is tried first; only when it is missing or empty does the
                    // code fall back to the Directories value with a Translators subfolder
                    // appended.
                    if ((appDir == null) || appDir.isEmpty()) {
                        final String mathtypeRootPathName = "ProgDir";
                        final String mathtypeRootPath = (String) com.install4j.api.windows.WinRegistry.getValue(com.install4j.api.windows.RegistryRoot.HKEY_LOCAL_MACHINE,
                                "Software\\Design Science\\" + mathtypeVersion + "\\Directories", mathtypeRootPathName, com.install4j.api.windows.RegistryView.BIT32);
                        appDir = (mathtypeRootPath != null) ? mathtypeRootPath + "\\Translators" : null;
                    }
                    // replaceFirst removes only the first occurrence of the literal DSMT, so a
                    // subkey named DSMT7 yields a label ending in " 7".
                    pathes[0][index] = "Mathtype " + mathtypeVersion.replaceFirst("DSMT", "");
                    if ((appDir != null) && !appDir.isEmpty()) {
                        pathes[1][index] = appDir;
                    } else {
                        // A version whose directory can't be resolved still gets an entry holding
                        // the detectionProblem message in place of a path, which keeps both rows
                        // aligned.
                        pathes[1][index] = context.getMessage("detectionProblem");
                    }
                    index++;
                }
                path = pathes[0];
                context.setVariable("MathTypePathes", pathes[1]);
                context.getInstallationComponentById("ID_MATHTYPE_INSTALL").setSelected(true);
            } else {
                context.getInstallationComponentById("ID_MATHTYPE_INSTALL").setSelected(false);
                return context.getMessage("noVersionDetected");
            }
            return path;
        } else {
            return context.getMessage("onlyWindows");
        }
    }

    protected Object evaluate(Object[] arguments) throws Exception {
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) arguments[0], (com.install4j.api.actions.InstallAction) arguments[1]));
    }

}
