/*
 * Fills the text area with the notSelected message when the ID_JAWS_INSTALL installation component
 * is not selected. When that component is selected, the area keeps whatever text it already had.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_69 extends Script
{
  private static final long serialVersionUID = 1L;
  
  private void eval(InstallerContext context, FormComponent formComponent, FormEnvironment environment, javax.swing.JTextArea jTextComponent)
    throws Exception
  {
    if (!context.getInstallationComponentById("ID_JAWS_INSTALL").isSelected()) {
      jTextComponent.setText(context.getMessage("notSelected"));
    }
  }
  
  protected Object evaluate(Object[] arg)
    throws Exception
  {
    eval((InstallerContext)arg[0], (FormComponent)arg[1], (FormEnvironment)arg[2], (javax.swing.JTextArea)arg[3]);
    // Returns null because the script acts only through its effect on the text area.
    return null;
  }
}
