/*
 * Returns whether the ID_REMOVE_PREFS installation component is selected, as the run condition for
 * an install action. Nothing else is checked.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_75 extends Script
{
  private static final long serialVersionUID = 1L;
  
  private boolean eval(InstallerContext context, InstallAction action)
    throws Exception
  {
    return context.getInstallationComponentById("ID_REMOVE_PREFS").isSelected();
  }
  
  protected Object evaluate(Object[] arg)
    throws Exception
  {
    // The boolean is wrapped so that evaluate can return it as an Object.
    return PrimitiveWrapper.wrap(eval((InstallerContext)arg[0], (InstallAction)arg[1]));
  }
}
