/**
 * Picks the fonts directory for the current platform: a compiler variable on macOS, the
 * sys.fontsDir installer variable on Windows, and otherwise the initial literal value, which is
 * returned unchanged.
 */
public class I4jScript_Internal_45 extends com.install4j.runtime.installer.helper.Script {
    private static final long serialVersionUID = 1L;

    private Object eval(final com.install4j.api.context.InstallerContext context, final com.install4j.api.actions.InstallAction action) throws Exception {
        String fontDir = "prout";
        if (com.install4j.api.Util.isMacOS()) {
            fontDir = context.getCompilerVariable("macFontsDir");
        } else if (com.install4j.api.Util.isWindows()) {
            // The cast assumes sys.fontsDir holds a String; a null variable casts without error
            // and is returned as null.
            fontDir = (String) context.getVariable("sys.fontsDir");
        }
        return fontDir;
    }

    protected Object evaluate(Object[] arguments) throws Exception {
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) arguments[0], (com.install4j.api.actions.InstallAction) arguments[1]));
    }

}
