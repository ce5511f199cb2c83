/*
 * Collects version subkeys from two vendor registry keys in the 32-bit view and, on 64-bit
 * Windows, from the same two keys in the 64-bit view. It then reads each version's Target value as
 * its install directory. Results go into a two-row array (row 0 labels, row 1 directories), a
 * comma-separated label string and two installer variables. The related component is selected when
 * at least one directory is found. The label row is returned, or a message string when nothing is
 * found or the platform is not Windows.
 */
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class I4jScript_Internal_47 extends com.install4j.runtime.installer.helper.Script {
    private static final long serialVersionUID = 1L;

    private Object eval(final com.install4j.api.context.InstallerContext context, final com.install4j.api.actions.InstallAction action) throws Exception {
        if (com.install4j.api.Util.isWindows()) {
            final String freedomScientificKeyName = "SOFTWARE\\Freedom Scientific\\JAWS";
            final String runtimeJawsKeyName = "SOFTWARE\\Freedom Scientific\\Runtime JAWS";

            // All four lookups run up front; the 64-bit results are fetched even on 32-bit Windows
            // but are used only when is64BitWindows is true.
            final String[] versionNames32 = com.install4j.api.windows.WinRegistry.getSubKeyNames(com.install4j.api.windows.RegistryRoot.HKEY_LOCAL_MACHINE, freedomScientificKeyName,
                    com.install4j.api.windows.RegistryView.BIT32);
            final String[] runtimeVersionNames32 = com.install4j.api.windows.WinRegistry.getSubKeyNames(com.install4j.api.windows.RegistryRoot.HKEY_LOCAL_MACHINE, runtimeJawsKeyName,
                    com.install4j.api.windows.RegistryView.BIT32);
            final String[] versionNames64 = com.install4j.api.windows.WinRegistry.getSubKeyNames(com.install4j.api.windows.RegistryRoot.HKEY_LOCAL_MACHINE, freedomScientificKeyName,
                    com.install4j.api.windows.RegistryView.BIT64);
            final String[] runtimeVersionNames64 = com.install4j.api.windows.WinRegistry.getSubKeyNames(com.install4j.api.windows.RegistryRoot.HKEY_LOCAL_MACHINE, runtimeJawsKeyName,
                    com.install4j.api.windows.RegistryView.BIT64);
            // The list only fixes the slot count. It adds the same four arrays in the same order
            // and under the same 64-bit test as the loops below, so index never passes the array
            // length.
            final List<String> versionList = new ArrayList<String>();
            if (versionNames32 != null) {
                versionList.addAll(Arrays.asList(versionNames32));
            }
            if (runtimeVersionNames32 != null) {
                versionList.addAll(Arrays.asList(runtimeVersionNames32));
            }
            if (com.install4j.api.Util.is64BitWindows() && (versionNames64 != null)) {
                versionList.addAll(Arrays.asList(versionNames64));
            }
            if (com.install4j.api.Util.is64BitWindows() && (runtimeVersionNames64 != null)) {
                versionList.addAll(Arrays.asList(runtimeVersionNames64));
            }
            final Object[] versionNames = versionList.toArray();
            // Each collected subkey name is printed before any Target value is checked, so entries
            // without a directory still appear in this listing.
            System.out.println("JAWS VERSIONS :");
            for (final Object object : versionNames) {
                System.out.println("jaws version " + object.toString());
            }
            String[][] jawsPathes = new String[0][0];
            String jawsVersions = "";
            // toArray never returns null, so the length test alone decides whether any subkey was
            // found.
            if ((versionNames != null) && (versionNames.length > 0)) {
                jawsPathes = new String[2][versionNames.length];
                int index = 0;
                if (versionNames32 != null) {
                    for (final String jawsVersion : versionNames32) {
                        final String appDir = (String) com.install4j.api.windows.WinRegistry.getValue(com.install4j.api.windows.RegistryRoot.HKEY_LOCAL_MACHINE,
                                "Software\\Freedom Scientific\\JAWS\\" + jawsVersion, "Target", com.install4j.api.windows.RegistryView.BIT32);
                        // A subkey without a non-empty Target leaves both slots at this index
                        // null, yet index still advances; the rows stay aligned but may contain
                        // null gaps.
                        if ((appDir != null) && !appDir.isEmpty()) {
                            jawsPathes[1][index] = appDir;
                            jawsPathes[0][index] = jawsVersion;
                            // Each label is appended with a trailing separator, so versions 17.0
                            // and 2018 give "17.0, 2018, " including the final comma and space.
                            jawsVersions += jawsPathes[0][index] + ", ";
                        }
                        index++;
                    }
                }
                if (runtimeVersionNames32 != null) {
                    for (final String jawsRuntimeVersion : runtimeVersionNames32) {
                        final String appDir = (String) com.install4j.api.windows.WinRegistry.getValue(com.install4j.api.windows.RegistryRoot.HKEY_LOCAL_MACHINE, "Software\\Freedom Scientific\\Runtime JAWS\\"
                                + jawsRuntimeVersion, "Target", com.install4j.api.windows.RegistryView.BIT32);
                        if ((appDir != null) && !appDir.isEmpty()) {
                            jawsPathes[1][index] = appDir;
                            // Runtime entries get an r suffix and the 64-bit loops add " (x64)",
                            // so one subkey name found in several keys gives distinct labels, e.g.
                            // 2018, 2018r and 2018 (x64).
                            jawsPathes[0][index] = jawsRuntimeVersion + "r";
                            jawsVersions += jawsPathes[0][index] + ", ";
                        }
                        index++;
                    }
                }

                /* for 64 bits */
                if (com.install4j.api.Util.is64BitWindows()) {
                    if (versionNames64 != null) {
                        for (final String jawsVersion : versionNames64) {
                            final String appDir = (String) com.install4j.api.windows.WinRegistry.getValue(com.install4j.api.windows.RegistryRoot.HKEY_LOCAL_MACHINE, "Software\\Freedom Scientific\\JAWS\\"
                                    + jawsVersion, "Target", com.install4j.api.windows.RegistryView.BIT64);
                            if ((appDir != null) && !appDir.isEmpty()) {
                                jawsPathes[1][index] = appDir;
                                jawsPathes[0][index] = jawsVersion + " (x64)";
                                jawsVersions += jawsPathes[0][index] + ", ";
                            }
                            index++;
                        }
                    }
                    if (runtimeVersionNames64 != null) {
                        for (final String jawsRuntimeVersion : runtimeVersionNames64) {
                            final String appDir = (String) com.install4j.api.windows.WinRegistry.getValue(com.install4j.api.windows.RegistryRoot.HKEY_LOCAL_MACHINE, "Software\\Freedom Scientific\\Runtime JAWS\\"
                                    + jawsRuntimeVersion, "Target", com.install4j.api.windows.RegistryView.BIT64);
                            if ((appDir != null) && !appDir.isEmpty()) {
                                jawsPathes[1][index] = appDir;
                                jawsPathes[0][index] = jawsRuntimeVersion + "r (x64)";
                                jawsVersions += jawsPathes[0][index] + ", ";
                            }
                            index++;
                        }
                    }
                }
                // The label string stays empty when subkeys existed but none had a Target; this
                // check catches the case that the length test above lets through.
                if (jawsVersions.isEmpty()) {
                    context.getInstallationComponentById("ID_JAWS_INSTALL").setSelected(false);
                    return context.getMessage("noVersionDetected");
                }

                // The directory row is stored with its null gaps, so readers of this variable must
                // expect null entries wherever a subkey had no Target.
                context.setVariable("JawsPathes", jawsPathes[1]);
                context.setVariable("JawsDisplayVersions", jawsVersions);
                context.getInstallationComponentById("ID_JAWS_INSTALL").setSelected(true);
            } else {
                context.getInstallationComponentById("ID_JAWS_INSTALL").setSelected(false);
                return context.getMessage("noVersionDetected");
            }
            return jawsPathes[0];
        } else {
            return context.getMessage("onlyWindows");
        }
    }

    protected Object evaluate(Object[] arguments) throws Exception {
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) arguments[0], (com.install4j.api.actions.InstallAction) arguments[1]));
    }

}
