/**
 * Reads a single registry value from the 32-bit view that names the most recent installed version,
 * and returns it as a string on Windows. When the value is missing or empty, the related install
 * component is deselected and the noVersionDetected message is returned. On other platforms the
 * onlyWindows message is returned and the component is not touched.
 */
public class I4jScript_Internal_46 extends com.install4j.runtime.installer.helper.Script {
    private static final long serialVersionUID = 1L;

    private Object eval(final com.install4j.api.context.InstallerContext context, final com.install4j.api.actions.InstallAction action) throws Exception {
        if (com.install4j.api.Util.isWindows()) {
            String version = "";

            /* get last version */
            final String dbtPathName = "LatestDBT";
            final String lastVersion = (String) com.install4j.api.windows.WinRegistry.getValue(com.install4j.api.windows.RegistryRoot.HKEY_LOCAL_MACHINE, "SOFTWARE\\Duxbury Systems, Inc.",
                    dbtPathName, com.install4j.api.windows.RegistryView.BIT32);

            if ((lastVersion != null) && !lastVersion.isEmpty()) {
                version = lastVersion;
            } else {
                // Only this branch changes the component's selection; when a version is found, its
                // selection stays as it was.
                context.getInstallationComponentById("ID_DBT_INSTALL").setSelected(false);
                return context.getMessage("noVersionDetected");
            }
            return version;
        } else {
            return context.getMessage("onlyWindows");
        }
    }

    protected Object evaluate(Object[] arguments) throws Exception {
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) arguments[0], (com.install4j.api.actions.InstallAction) arguments[1]));
    }

}
