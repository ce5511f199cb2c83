/*
 * Computes whether the installer runs on Windows with the ID_DBT_INSTALL installation component
 * selected, and returns that as the run condition of an install action.
 */
import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_83 extends Script
{
  private static final long serialVersionUID = 1L;
  
  private boolean eval(InstallerContext context, InstallAction action)
    throws Exception
  {
    boolean result;
    // Off Windows, short-circuit evaluation skips the component lookup and result is false.
    if ((Util.isWindows()) && (context.getInstallationComponentById("ID_DBT_INSTALL").isSelected())) {
      result = true;
    } else {
      result = false;
    }
    return result;
  }
  
  protected Object evaluate(Object[] arg)
    throws Exception
  {
    return PrimitiveWrapper.wrap(eval((InstallerContext)arg[0], (InstallAction)arg[1]));
  }
}
