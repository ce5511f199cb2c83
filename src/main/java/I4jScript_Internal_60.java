/**
 * Validates a chosen file, returning true if it exists, if the related install component is not
 * selected, or if not running on Windows. It therefore fails only on Windows with the component
 * selected and a missing file, e.g. a typed directory that doesn't exist.
 */
public class I4jScript_Internal_60 extends com.install4j.runtime.installer.helper.Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(final com.install4j.api.context.InstallerContext context, final com.install4j.api.formcomponents.FormComponent component, final java.io.File file, final com.install4j.api.formcomponents.FormEnvironment environment) throws Exception {
        if (file.exists() ||
                !context.getInstallationComponentById("ID_MATHTYPE_INSTALL").isSelected() ||
                !com.install4j.api.Util.isWindows()) {
            return true;
        } else {
            return false;
        }
    }

    protected Object evaluate(Object[] arguments) throws Exception {
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) arguments[0], (com.install4j.api.formcomponents.FormComponent) arguments[1], (java.io.File) arguments[2],
                (com.install4j.api.formcomponents.FormEnvironment) arguments[3]));
    }

}
