/*
 * Returns true only when the installer runs on Windows or macOS and the ID_NATBRAILLE_INSTALL
 * installation component is selected, serving as an install action's run condition.
 */
import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_79 extends Script
{
  private static final long serialVersionUID = 1L;
  
  private boolean eval(InstallerContext context, InstallAction action)
    throws Exception
  {
    // Any other platform returns false before the component is looked up.
    if (!(Util.isWindows()) && !(Util.isMacOS())) {
      return false;
    }
    if (!context.getInstallationComponentById("ID_NATBRAILLE_INSTALL").isSelected()) {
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
