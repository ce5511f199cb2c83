/**
 * Handles a combo-box choice on Windows by copying the matching entry of the directory array
 * stored by the registry scan into a text field and into another installer variable. It assumes
 * combo position i matches array entry i. The field is editable only when the entry holds the
 * detectionProblem message, so a resolved path stays read-only.
 */
public class I4jScript_Internal_57 extends com.install4j.runtime.installer.helper.Script {
    private static final long serialVersionUID = 1L;

    private void eval(final com.install4j.api.context.InstallerContext context, final com.install4j.api.formcomponents.FormComponent component, final com.install4j.api.formcomponents.FormEnvironment environment, final java.lang.Object value) throws Exception {
        final com.install4j.api.formcomponents.FormComponent mathtypeEdit = environment.getFormComponentById("ID_MATHTYPE_FOLDER");
        if (com.install4j.api.Util.isWindows()) {
            final javax.swing.JComboBox comboBox = (javax.swing.JComboBox) component.getConfigurationObject();
            final String[] pathes = (String[]) context.getVariable("MathTypePathes");
            final int index = comboBox.getSelectedIndex();
            final javax.swing.JTextField field = (javax.swing.JTextField) mathtypeEdit.getConfigurationObject();
            // A selection past the end of the array, e.g. index 2 when two paths were detected,
            // shows the mustChooseDirectory message and leaves the recorded path variable
            // unchanged.
            if (index < pathes.length) {
                field.setText(pathes[index]);
                mathtypeEdit.setEnabled(pathes[index].equalsIgnoreCase(context.getMessage("detectionProblem")));
                context.setVariable("MathTypePath", pathes[index]);
            } else {
                field.setText(context.getMessage("mustChooseDirectory"));
                mathtypeEdit.setEnabled(true);
            }
        }

    }

    protected Object evaluate(Object[] arguments) throws Exception {
        eval((com.install4j.api.context.InstallerContext) arguments[0], (com.install4j.api.formcomponents.FormComponent) arguments[1], (com.install4j.api.formcomponents.FormEnvironment) arguments[2], arguments[3]);
        return null;
    }

}
