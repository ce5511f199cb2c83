/*
 * Decides whether an install action runs. It returns false only when the sys.programGroupDisabled
 * variable is true and the ID_NATBRAILLE_INSTALL component is unselected.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_71 extends Script
{
  private static final long serialVersionUID = 1L;
  
  private boolean eval(InstallerContext context, InstallAction action)
    throws Exception
  {
    // Every other combination gives true. For example, a disabled program group with that
    // component selected still yields true.
    if ((context.getBooleanVariable("sys.programGroupDisabled")) && (!context.getInstallationComponentById("ID_NATBRAILLE_INSTALL").isSelected())) {
      return false;
    }
    return true;
  }
  
  protected Object evaluate(Object[] arg)
    throws Exception
  {
    return PrimitiveWrapper.wrap(eval((InstallerContext)arg[0], (InstallAction)arg[1]));
  }
}
