/**
 * Returns true only on Windows and false on any other platform. evaluate casts the context, form
 * component, environment and JCheckBox arguments in that order, so a caller passing them
 * differently gets a ClassCastException.
 */
public class I4jScript_Internal_55 extends com.install4j.runtime.installer.helper.Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(final com.install4j.api.context.InstallerContext context, final com.install4j.api.formcomponents.FormComponent component, final com.install4j.api.formcomponents.FormEnvironment environment, final javax.swing.JCheckBox jCheckBox6) throws Exception {
        return com.install4j.api.Util.isWindows();
    }

    protected Object evaluate(Object[] arguments) throws Exception {
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) arguments[0], (com.install4j.api.formcomponents.FormComponent) arguments[1], (com.install4j.api.formcomponents.FormEnvironment) arguments[2],
                (javax.swing.JCheckBox) arguments[3]));
    }

}
