/**
 * Mirrors the install component looked up by ID onto a checkbox. The box is selected and enabled
 * exactly when that component is selected, so deselecting the component both clears the box and
 * prevents the user from ticking it.
 */
public class I4jScript_Internal_54 extends com.install4j.runtime.installer.helper.Script {
    private static final long serialVersionUID = 1L;

    private void eval(final com.install4j.api.context.InstallerContext context, final com.install4j.api.formcomponents.FormComponent component, final com.install4j.api.formcomponents.FormEnvironment environment, final javax.swing.JCheckBox jCheckBox5) throws Exception {
        jCheckBox5.setSelected(context.getInstallationComponentById("ID_NATBRAILLE_INSTALL").isSelected());
        jCheckBox5.setEnabled(context.getInstallationComponentById("ID_NATBRAILLE_INSTALL").isSelected());

    }

    protected Object evaluate(Object[] arguments) throws Exception {
        eval((com.install4j.api.context.InstallerContext) arguments[0], (com.install4j.api.formcomponents.FormComponent) arguments[1], (com.install4j.api.formcomponents.FormEnvironment) arguments[2],
                (javax.swing.JCheckBox) arguments[3]);
        return null;
    }

}
