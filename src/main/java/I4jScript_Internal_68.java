/*
 * Yields true when the installer runs on Windows and false elsewhere, for a form component backed
 * by a JSeparator. None of the four arguments is read.
 */
import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_68 extends Script
{
  private static final long serialVersionUID = 1L;
  
  private boolean eval(InstallerContext context, FormComponent formComponent, FormEnvironment environment, javax.swing.JSeparator jComponent)
    throws Exception
  {
    return Util.isWindows();
  }
  
  protected Object evaluate(Object[] arg)
    throws Exception
  {
    // Slots 0 to 3 must hold these types in this order, or a cast throws.
    return PrimitiveWrapper.wrap(eval((InstallerContext)arg[0], (FormComponent)arg[1], (FormEnvironment)arg[2], (javax.swing.JSeparator)arg[3]));
  }
}
