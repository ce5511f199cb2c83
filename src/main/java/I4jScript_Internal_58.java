/**
 * Enables this form component only on Windows while the related install component is selected. On
 * other platforms, or with the component deselected, it is disabled, so its state follows the
 * install choice whenever the script runs.
 */
public class I4jScript_Internal_58 extends com.install4j.runtime.installer.helper.Script {
    private static final long serialVersionUID = 1L;

    private void eval(final com.install4j.api.context.InstallerContext context, final com.install4j.api.formcomponents.FormComponent component, final com.install4j.api.formcomponents.FormEnvironment environment, final javax.swing.JComboBox jcomboBox) throws Exception {
        component.setEnabled(com.install4j.api.Util.isWindows() && context.getInstallationComponentById("ID_MATHTYPE_INSTALL").isSelected());

    }

    protected Object evaluate(Object[] arguments) throws Exception {
        eval((com.install4j.api.context.InstallerContext) arguments[0], (com.install4j.api.formcomponents.FormComponent) arguments[1], (com.install4j.api.formcomponents.FormEnvironment) arguments[2],
                (javax.swing.JComboBox) arguments[3]);
        return null;
    }

}
