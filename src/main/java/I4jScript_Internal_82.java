/*
 * Returns true only when the installer runs on Windows and the ID_FONT_INSTALL installation
 * component is selected, giving the run condition for an install action.
 */
import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallationComponentSetup;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_82 extends Script
{
  private static final long serialVersionUID = 1L;
  
  private boolean eval(InstallerContext context, InstallAction action)
    throws Exception
  {
    // The component is looked up before the platform test, so the lookup happens on every
    // platform.
    InstallationComponentSetup comp = context.getInstallationComponentById("ID_FONT_INSTALL");
    if ((Util.isWindows()) && (comp.isSelected())) {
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
