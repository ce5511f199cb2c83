/*
 * Returns whether the ID_NATBRAILLE_INSTALL installation component is selected, as a boolean for a
 * form component backed by a JCheckBox. The check box itself is neither read nor changed.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_86 extends Script
{
  private static final long serialVersionUID = 1L;
  
  private boolean eval(InstallerContext context, FormComponent formComponent, FormEnvironment environment, javax.swing.JCheckBox jComponent)
    throws Exception
  {
    return context.getInstallationComponentById("ID_NATBRAILLE_INSTALL").isSelected();
  }
  
  protected Object evaluate(Object[] arg)
    throws Exception
  {
    // The four slots are cast in this fixed order before eval runs.
    return PrimitiveWrapper.wrap(eval((InstallerContext)arg[0], (FormComponent)arg[1], (FormEnvironment)arg[2], (javax.swing.JCheckBox)arg[3]));
  }
}
