/*
 * Asks a yes/no question in a dialog and, based on the answer, copies one of two configuration
 * files from the relative user folder to nat-gui.conf-initial in the installation directory. It
 * returns whether the first button was chosen.
 */
import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.FileOptions;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.context.OverwriteMode;
import com.install4j.api.context.UninstallMode;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

import javax.swing.JOptionPane;

public class I4jScript_Internal_78 extends Script
{
  private static final long serialVersionUID = 1L;
  
  private Object eval(InstallerContext context, InstallAction action)
    throws Exception
  {
    // The buttons are labelled with the ButtonYes and ButtonNo messages, and index 0 means the
    // first button.
    int result = Util.showOptionDialog("Des non-voyants vont-ils utiliser\ncette installation de NatBraille ?", new String[] { context.getMessage("ButtonYes"), context.getMessage("ButtonNo") }, JOptionPane.QUESTION_MESSAGE);
    String sourcePath = "user";
    String sourceFichier = "";
    // Any result other than 0, including the second button, selects nat-gui.conf-initial-voyant
    // instead.
    if (result == 0) {
      sourceFichier = "nat-gui.conf-initial-aveugle";
    } else {
      sourceFichier = "nat-gui.conf-initial-voyant";
    }
    File nfconfFile = new File(sourcePath, sourceFichier);
    // Both the overwrite mode and the uninstall mode are ALWAYS.
    FileOptions fileOptions = new FileOptions(OverwriteMode.ALWAYS, UninstallMode.ALWAYS);
    String destinationPath = context.getInstallationDirectory().getAbsolutePath() + File.separator;
    boolean installed = context.installFile(nfconfFile, new File(destinationPath + "nat-gui.conf-initial"), fileOptions);
    System.out.println("*** Copie de " + nfconfFile.getName() + " vers " + destinationPath + "nat-gui.conf-initial");
    System.out.println("bien passé ? " + installed);
    // The copy happens whatever was answered. The return value reflects only the dialog answer,
    // not whether installFile succeeded.
    if (result == 0) {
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
