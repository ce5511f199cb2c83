/**
 * Syncs a form checkbox with the install component looked up by ID. The box is checked and enabled
 * exactly when that component is selected, so a deselected component leaves it unchecked and
 * locked against user change each time the script runs.
 */
public class I4jScript_Internal_53 extends com.install4j.runtime.installer.helper.Script {
    private static final long serialVersionUID = 1L;

    private void eval(final com.install4j.api.context.InstallerContext context, final com.install4j.api.formcomponents.FormComponent component, final com.install4j.api.formcomponents.FormEnvironment environment, final javax.swing.JCheckBox jCheckBox1) throws Exception {
        jCheckBox1.setSelected(context.getInstallationComponentById("ID_NATBRAILLE_INSTALL").isSelected());
        jCheckBox1.setEnabled(context.getInstallationComponentById("ID_NATBRAILLE_INSTALL").isSelected());

    }

    protected Object evaluate(Object[] arguments) throws Exception {
        eval((com.install4j.api.context.InstallerContext) arguments[0], (com.install4j.api.formcomponents.FormComponent) arguments[1], (com.install4j.api.formcomponents.FormEnvironment) arguments[2],
                (javax.swing.JCheckBox) arguments[3]);
        return null;
    }

}
