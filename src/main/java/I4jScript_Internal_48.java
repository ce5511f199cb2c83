/**
 * Returns the installer's sys.confirmedUpdateInstallation flag as a boolean; evaluate passes it
 * through PrimitiveWrapper.wrap and adds no other logic.
 */
public class I4jScript_Internal_48 extends com.install4j.runtime.installer.helper.Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(final com.install4j.api.context.InstallerContext context, final com.install4j.api.actions.InstallAction action) throws Exception {
        return context.getBooleanVariable("sys.confirmedUpdateInstallation");
    }

    protected Object evaluate(Object[] arguments) throws Exception {
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) arguments[0], (com.install4j.api.actions.InstallAction) arguments[1]));
    }

}
