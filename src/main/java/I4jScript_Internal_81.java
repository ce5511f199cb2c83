/*
 * Registers four font files as registry values under HKEY_LOCAL_MACHINE. On Windows XP or later it
 * then deletes FNTCACHE.dat from the system directory if that file exists, and it returns true
 * unless a call throws.
 */
import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.windows.RegistryRoot;
import com.install4j.api.windows.WinFileSystem;
import com.install4j.api.windows.WinRegistry;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_81 extends Script
{
  private static final long serialVersionUID = 1L;
  
  private boolean eval(InstallerContext context, InstallAction action)
    throws Exception
  {
    String regPath;
    // The 9X family gets the key under Windows; every other version gets the key under Windows NT.
    if (Util.isWindows9X()) {
      regPath = "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Fonts";
    } else {
      regPath = "SOFTWARE\\Microsoft\\Windows NT\\CurrentVersion\\Fonts";
    }
    // These are parallel arrays: entry i of nameRegFont becomes the value name and entry i of
    // filesFont its data. For example, "LouisLouis Braille (TrueType)" maps to LouisLouis.ttf.
    String[] filesFont = { "braille_tbfr2007_b-2.ttf", "BrailleTBFr2007INSHEAb_thermo.ttf", "LouisLouis.ttf", "LouisLouisThermo.ttf" };
    String[] nameRegFont = { "Braille TBFr2007 INS HEA (TrueType)", "Braille TBFr2007 INS HEA thermo (TrueType)", "LouisLouis Braille (TrueType)", "LouisLouis Braille Thermo (TrueType)" };
    // The loop is bounded by nameRegFont, so filesFont must be at least as long.
    for (int i = 0; i < nameRegFont.length; i++) {
      WinRegistry.setValue(RegistryRoot.HKEY_LOCAL_MACHINE, regPath, nameRegFont[i], filesFont[i]);
    }
    if (Util.isAtLeastWindowsXP())
    {
      File winRep = WinFileSystem.getSystemDirectory();
      File fontCache = new File(winRep.getAbsoluteFile() + "\\FNTCACHE.dat");
      if (fontCache.exists()) {
        fontCache.delete();
      }
    }
    return true;
  }
  
  protected Object evaluate(Object[] arg)
    throws Exception
  {
    return PrimitiveWrapper.wrap(eval((InstallerContext)arg[0], (InstallAction)arg[1]));
  }
}
