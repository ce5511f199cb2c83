/*
 * Gives an install action a run condition that is true only when the createQuicklaunchIconAction
 * variable is true and the ID_NATBRAILLE_INSTALL installation component is selected.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_74 extends Script
{
  private static final long serialVersionUID = 1L;
  
  private boolean eval(InstallerContext context, InstallAction action)
    throws Exception
  {
    // When the variable is false, short-circuit evaluation skips the component lookup entirely.
    if ((context.getBooleanVariable("createQuicklaunchIconAction")) && (context.getInstallationComponentById("ID_NATBRAILLE_INSTALL").isSelected())) {
      return true;
    }
    return false;
  }
  
  protected Object evaluate(Object[] arg)
    throws Exception
  {
    return PrimitiveWrapper.wrap(eval((InstallerContext)arg[0], (InstallAction)arg[1]));
  }
}
