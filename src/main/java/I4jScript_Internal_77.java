/*
 * Returns true only when the installer runs on Windows and the ID_JAWS_INSTALL installation
 * component is selected, as the run condition of an install action.
 */
import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_77 extends Script
{
  private static final long serialVersionUID = 1L;
  
  private boolean eval(InstallerContext context, InstallAction action)
    throws Exception
  {
    // Off Windows, short-circuit evaluation skips the component lookup.
    if ((Util.isWindows()) && (context.getInstallationComponentById("ID_JAWS_INSTALL").isSelected())) {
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
