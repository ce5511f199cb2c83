/*
 * Reports whether the installer is running on Windows, as a boolean for a form component backed by
 * a JTextArea. The context, form component, environment and text area are accepted but never read.
 */
import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_63 extends Script
{
  private static final long serialVersionUID = 1L;
  
  private boolean eval(InstallerContext context, FormComponent formComponent, FormEnvironment environment, javax.swing.JTextArea jTextComponent)
    throws Exception
  {
    return Util.isWindows();
  }
  
  protected Object evaluate(Object[] arg)
    throws Exception
  {
    // Slots 0 to 3 must hold these four types in this order, or a cast fails.
    return PrimitiveWrapper.wrap(eval((InstallerContext)arg[0], (FormComponent)arg[1], (FormEnvironment)arg[2], (javax.swing.JTextArea)arg[3]));
  }
}
