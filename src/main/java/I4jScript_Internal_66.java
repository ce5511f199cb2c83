/*
 * Reports whether the installer is running on Windows, as a boolean for a form component backed by
 * a JTextField. The context, form component, environment and field are passed in but never read.
 */
import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_66 extends Script
{
  private static final long serialVersionUID = 1L;
  
  private boolean eval(InstallerContext context, FormComponent formComponent, FormEnvironment environment, javax.swing.JTextField jTextComponent)
    throws Exception
  {
    return Util.isWindows();
  }
  
  protected Object evaluate(Object[] arg)
    throws Exception
  {
    // Each argument slot is cast to its fixed type before the call.
    return PrimitiveWrapper.wrap(eval((InstallerContext)arg[0], (FormComponent)arg[1], (FormEnvironment)arg[2], (javax.swing.JTextField)arg[3]));
  }
}
