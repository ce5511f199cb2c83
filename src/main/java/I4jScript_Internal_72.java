/*
 * Lets an install action run exactly when the ID_NATBRAILLE_INSTALL installation component is
 * selected. The action argument is not consulted.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_72 extends Script
{
  private static final long serialVersionUID = 1L;
  
  private boolean eval(InstallerContext context, InstallAction action)
    throws Exception
  {
    return context.getInstallationComponentById("ID_NATBRAILLE_INSTALL").isSelected();
  }
  
  protected Object evaluate(Object[] arg)
    throws Exception
  {
    // Slot 0 must be an InstallerContext and slot 1 an InstallAction, or a cast fails.
    return PrimitiveWrapper.wrap(eval((InstallerContext)arg[0], (InstallAction)arg[1]));
  }
}
