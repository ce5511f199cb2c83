/**
 * Returns true only when the user has not confirmed an update installation and the install
 * component looked up by ID is selected. An update run or a deselected component both yield false.
 */
public class I4jScript_Internal_50 extends com.install4j.runtime.installer.helper.Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(final com.install4j.api.context.InstallerContext context, final com.install4j.api.screens.InstallerScreen screen) throws Exception {
        if (!context.getBooleanVariable("sys.confirmedUpdateInstallation")
                && context.getInstallationComponentById("ID_NATBRAILLE_INSTALL").isSelected()) {
            return true;
        }
        return false;
    }

    protected Object evaluate(Object[] arguments) throws Exception {
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) arguments[0], (com.install4j.api.screens.InstallerScreen) arguments[1]));
    }

}
