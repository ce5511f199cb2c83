/*
 * Returns true only when the installer runs on Windows and the ID_DBT_INSTALL installation
 * component is selected, for a form component backed by a JTextArea.
 */
import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_67 extends Script
{
  private static final long serialVersionUID = 1L;
  
  private boolean eval(InstallerContext context, FormComponent formComponent, FormEnvironment environment, javax.swing.JTextArea jTextComponent)
    throws Exception
  {
    // The Windows check comes first, so on other platforms short-circuit evaluation skips the
    // component lookup.
    if ((Util.isWindows()) && (context.getInstallationComponentById("ID_DBT_INSTALL").isSelected())) {
      return true;
    }
    return false;
  }
  
  protected Object evaluate(Object[] arg)
    throws Exception
  {
    return PrimitiveWrapper.wrap(eval((InstallerContext)arg[0], (FormComponent)arg[1], (FormEnvironment)arg[2], (javax.swing.JTextArea)arg[3]));
  }
}
