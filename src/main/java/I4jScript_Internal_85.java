/*
 * Sets the check box's selected state to match whether the ID_NATBRAILLE_INSTALL installation
 * component is selected, replacing any state the box had before.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_85 extends Script
{
  private static final long serialVersionUID = 1L;
  
  private void eval(InstallerContext context, FormComponent formComponent, FormEnvironment environment, javax.swing.JCheckBox jComponent)
    throws Exception
  {
    jComponent.setSelected(context.getInstallationComponentById("ID_NATBRAILLE_INSTALL").isSelected());
  }
  
  protected Object evaluate(Object[] arg)
    throws Exception
  {
    eval((InstallerContext)arg[0], (FormComponent)arg[1], (FormEnvironment)arg[2], (javax.swing.JCheckBox)arg[3]);
    // Returns null because the work is the side effect on the check box.
    return null;
  }
}
