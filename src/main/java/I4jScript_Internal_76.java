/*
 * Copies user/BFU_U_utf8.jbt into every directory listed in the JawsPathes installer variable and
 * prints each attempt with its result. It then returns true no matter how the copies went.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.FileOptions;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.context.OverwriteMode;
import com.install4j.api.context.UninstallMode;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_76 extends Script
{
  private static final long serialVersionUID = 1L;
  
  private boolean eval(InstallerContext context, InstallAction action)
    throws Exception
  {
    String jbtFileName = "BFU_U_utf8.jbt";
    File jbtFile = new File("user", jbtFileName);
    // A null value makes the loop throw NullPointerException, and an empty array copies nothing.
    String[] jawsPathes = (String[])context.getVariable("JawsPathes");
    FileOptions fileOptions = new FileOptions(OverwriteMode.IF_NEWER_OTHERWISE_ASK, UninstallMode.NEVER);
    for (String currentJawsPath : jawsPathes)
    {
      // The target is built by plain concatenation, so each path must end in a separator. For
      // example, "dir/" gives "dir/BFU_U_utf8.jbt", while "dir" gives "dirBFU_U_utf8.jbt". The
      // overwrite mode is IF_NEWER_OTHERWISE_ASK and the uninstall mode is NEVER.
      boolean result = context.installFile(jbtFile, new File(currentJawsPath + jbtFileName), fileOptions);
      System.out.println("*** Copie de " + jbtFile.getName() + " vers " + currentJawsPath + jbtFileName);
      System.out.println("bien passé ? " + result);
    }
    return true;
  }
  
  protected Object evaluate(Object[] arg)
    throws Exception
  {
    return PrimitiveWrapper.wrap(eval((InstallerContext)arg[0], (InstallAction)arg[1]));
  }
}
