/*
 * Enables the form component only when the ID_DBT_INSTALL installation component is selected and
 * the installer runs on Windows. On Windows with that component unselected, it also fills the text
 * field with the notSelected message.
 */
import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_65 extends Script
{
  private static final long serialVersionUID = 1L;
  
  private void eval(InstallerContext context, FormComponent formComponent, FormEnvironment environment, javax.swing.JTextField jTextComponent)
    throws Exception
  {
    boolean enableCompImpressionBraille = (context.getInstallationComponentById("ID_DBT_INSTALL").isSelected()) && (Util.isWindows());
    formComponent.setEnabled(enableCompImpressionBraille);
    // Off Windows the component is disabled, but the field text is left untouched.
    if ((!enableCompImpressionBraille) && (Util.isWindows())) {
      jTextComponent.setText(context.getMessage("notSelected"));
    }
  }
  
  protected Object evaluate(Object[] arg)
    throws Exception
  {
    eval((InstallerContext)arg[0], (FormComponent)arg[1], (FormEnvironment)arg[2], (javax.swing.JTextField)arg[3]);
    return null;
  }
}
