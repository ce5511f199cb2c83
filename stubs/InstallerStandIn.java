/*
 * Stand-in for the installer that install4j's compiler builds around these scripts. It reads an
 * input file, evaluates one script through install4j's own Script.evaluate(context, bean, args), as
 * the installer does, and prints what the script returned and left behind. Its context answers only
 * the members that the scripts call; any other member throws UnsupportedOperationException.
 */
import com.install4j.api.Util;
import com.install4j.api.context.InstallationComponentSetup;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.windows.RegistryRoot;
import com.install4j.api.windows.RegistryView;
import com.install4j.api.windows.WinRegistry;
import com.install4j.runtime.installer.helper.Script;

import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.TreeMap;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

public class InstallerStandIn {
    /** Answers one call of a proxied install4j interface. */
    private interface Answer {
        Object answer(String member, Object[] arguments) throws Exception;
    }

    public final Map<String, Object> variables = new TreeMap<>();
    public final Map<String, InstallationComponentSetup> components = new TreeMap<>();
    public final Map<String, FormComponent> formComponents = new TreeMap<>();
    public final InstallerContext context;
    public final JComponent widget;
    public final FormComponent component;
    private final Map<String, String> input = new TreeMap<>();
    private final Method eval;

    public InstallerStandIn(final List<String> lines) throws Exception {
        for (final String line : lines) {
            if (!line.isBlank() && !line.startsWith("#")) {
                input.put(line.substring(0, line.indexOf('=')).trim(), line.substring(line.indexOf('=') + 1));
            }
        }
        // install4j reads os.name once; AWT needs the JVM's own name back afterwards.
        final String ownPlatform = System.getProperty("os.name");
        System.setProperty("os.name", input.getOrDefault("os", ownPlatform));
        Util.isWindows();
        System.setProperty("os.name", ownPlatform);
        if (input.containsKey("systemDirectory")) {
            System.setProperty("systemDirectory", input.get("systemDirectory"));
        }
        for (final RegistryView view : RegistryView.values()) {
            for (final String key : keys("", view)) {
                WinRegistry.deleteKey(RegistryRoot.HKEY_LOCAL_MACHINE, key, true, view);
            }
        }
        variables.put("sys.userHome", System.getProperty("user.home"));
        variables.put("sys.fileSeparator", File.separator);
        for (final Map.Entry<String, String> entry : input.entrySet()) {
            final String[] name = entry.getKey().split("\\.", 2);
            final String value = entry.getValue();
            if (name[0].equals("variable")) {
                variables.put(name[1], value);
            } else if (name[0].equals("array")) {
                variables.put(name[1], value.split("\\|"));
            } else if (name[0].equals("component")) {
                components.put(name[1], installationComponent(Boolean.parseBoolean(value), Boolean.parseBoolean(input.get("hidden." + name[1]))));
            } else if (name[0].equals("registry")) {
                final String[] path = name[1].split("\\.", 2);
                final RegistryView view = path[0].equals("32") ? RegistryView.BIT32 : path[0].equals("64") ? RegistryView.BIT64 : RegistryView.DEFAULT;
                final String key = view == RegistryView.DEFAULT ? name[1] : path[1];
                WinRegistry.setValue(RegistryRoot.HKEY_LOCAL_MACHINE, key.substring(0, key.lastIndexOf('\\')), key.substring(key.lastIndexOf('\\') + 1), value, view);
            }
        }
        final Properties messages = resource("messages.properties");
        final Properties compilerVariables = resource("compiler-variables.properties");
        context = proxy(InstallerContext.class, (member, arguments) -> switch (member) {
            case "getMessage" -> found(messages, (String) arguments[0]);
            case "getCompilerVariable" -> found(compilerVariables, (String) arguments[0]);
            case "getVariable" -> variables.get(arguments[0]);
            case "setVariable" -> variables.put((String) arguments[0], arguments[1]);
            case "getBooleanVariable" -> Boolean.parseBoolean(String.valueOf(variables.get(arguments[0])));
            case "getInstallationComponentById" -> components.get(arguments[0]);
            // The installation directory is whatever the input line names, not a folder chosen
            // during installation.
            case "getInstallationDirectory" -> new File(input.get("installationDirectory"));
            case "installFile" -> install((File) arguments[0], (File) arguments[1]);
            case "isUnattended" -> Boolean.parseBoolean(input.get("unattended"));
            default -> throw new UnsupportedOperationException(member);
        });
        eval = Arrays.stream(Class.forName(input.get("script")).getDeclaredMethods()).filter(method -> method.getName().equals("eval")).findFirst().orElseThrow();
        final Class<?> widgetType = Arrays.stream(eval.getParameterTypes()).filter(JComponent.class::isAssignableFrom).findFirst().orElse(JComboBox.class);
        widget = (JComponent) widgetType.getDeclaredConstructor().newInstance();
        if (widget instanceof JComboBox<?> && input.containsKey("items")) {
            @SuppressWarnings("unchecked") final JComboBox<String> comboBox = (JComboBox<String>) widget;
            Arrays.stream(input.get("items").split("\\|")).forEach(comboBox::addItem);
            comboBox.setSelectedIndex(Integer.parseInt(input.getOrDefault("selectedIndex", "0")));
        }
        component = eval.getParameterTypes()[1] == FormComponent.class ? formComponent(widget) : null;
    }

    /** Evaluates the input's script with the arguments that its eval method declares. */
    public Object run() throws Exception {
        final FormEnvironment environment = proxy(FormEnvironment.class, (member, arguments) -> switch (member) {
            // Any ID gets a form component, made as a JTextField on first request and kept for
            // later calls, instead of the component of that ID on the screen's form.
            case "getFormComponentById" -> formComponents.computeIfAbsent((String) arguments[0], id -> formComponent(new JTextField()));
            default -> throw new UnsupportedOperationException(member);
        });
        final Class<?>[] types = eval.getParameterTypes();
        final List<Object> arguments = new ArrayList<>();
        for (final Class<?> type : Arrays.asList(types).subList(2, types.length)) {
            if (type == FormEnvironment.class) {
                arguments.add(environment);
            } else if (type == File.class) {
                arguments.add(new File(input.get("file")));
            } else if (type == Object.class) {
                arguments.add(((JComboBox<?>) widget).getSelectedItem());
            } else {
                arguments.add(widget);
            }
        }
        final Script script = (Script) eval.getDeclaringClass().getDeclaredConstructor().newInstance();
        return script.evaluate(context, component, arguments.toArray());
    }

    public static void main(final String[] args) throws Exception {
        final InstallerStandIn installer = new InstallerStandIn(Files.readAllLines(Path.of(args[0])));
        print("result", installer.run());
        installer.variables.forEach((name, value) -> print("variable." + name, value));
        installer.components.forEach((id, setup) -> System.out.println("component." + id + "=" + setup.isSelected() + " hidden=" + setup.isHidden()));
        if (installer.component != null) {
            System.out.println("form component: " + describe(installer.widget));
        }
        installer.formComponents.forEach((id, formComponent) -> System.out.println("form component " + id + ": " + describe((JComponent) formComponent.getConfigurationObject())));
        if (Util.isWindows()) {
            for (final RegistryView view : RegistryView.values()) {
                printRegistry(view == RegistryView.DEFAULT ? "registry." : "registry." + view.name().substring(3) + ".", "", view);
            }
        }
        System.exit(0);
    }

    private static String[] keys(final String key, final RegistryView view) {
        final String[] names = WinRegistry.getSubKeyNames(RegistryRoot.HKEY_LOCAL_MACHINE, key, view);
        return names == null ? new String[0] : names;
    }

    private static void printRegistry(final String prefix, final String key, final RegistryView view) {
        final String[] names = WinRegistry.getValueNames(RegistryRoot.HKEY_LOCAL_MACHINE, key, view);
        for (final String name : names == null ? new String[0] : names) {
            System.out.println(prefix + key + "\\" + name + "=" + WinRegistry.getValue(RegistryRoot.HKEY_LOCAL_MACHINE, key, name, view));
        }
        for (final String subKey : keys(key, view)) {
            printRegistry(prefix, key.isEmpty() ? subKey : key + "\\" + subKey, view);
        }
    }

    private static void print(final String name, final Object value) {
        if (value instanceof Object[]) {
            final Object[] elements = (Object[]) value;
            for (int index = 0; index < elements.length; index++) {
                System.out.println(name + "[" + index + "]=" + elements[index]);
            }
        } else {
            System.out.println(name + "=" + value);
        }
    }

    private static String describe(final JComponent widget) {
        String state = "enabled=" + widget.isEnabled();
        if (widget instanceof AbstractButton) {
            state += " selected=" + ((AbstractButton) widget).isSelected();
        }
        if (widget instanceof JComboBox<?>) {
            state += " selectedIndex=" + ((JComboBox<?>) widget).getSelectedIndex();
        }
        if (widget instanceof JTextComponent) {
            state += " text=" + ((JTextComponent) widget).getText();
        }
        return state;
    }

    private static Properties resource(final String name) throws Exception {
        final Properties properties = new Properties();
        properties.load(new InputStreamReader(InstallerStandIn.class.getResourceAsStream("/" + name), StandardCharsets.UTF_8));
        return properties;
    }

    private static String found(final Properties properties, final String key) {
        if (!properties.containsKey(key)) {
            throw new MissingResourceException(key, "", key);
        }
        return properties.getProperty(key);
    }

    /**
     * The copy always replaces an existing file and is not registered for uninstallation, unlike
     * install4j's installFile; a source that is not a regular file gives false.
     */
    private static boolean install(final File source, final File destination) throws Exception {
        if (!source.isFile()) {
            return false;
        }
        Files.createDirectories(destination.getAbsoluteFile().getParentFile().toPath());
        Files.copy(source.toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return true;
    }

    /**
     * Each component answers only its selected and hidden flags. Any other
     * InstallationComponentSetup member throws UnsupportedOperationException, where install4j's
     * own components answer it.
     */
    private static InstallationComponentSetup installationComponent(final boolean selected, final boolean hidden) {
        final boolean[] state = {selected, hidden};
        return proxy(InstallationComponentSetup.class, (member, arguments) -> switch (member) {
            case "isSelected" -> state[0];
            case "setSelected" -> state[0] = (Boolean) arguments[0];
            case "isHidden" -> state[1];
            case "setHidden" -> state[1] = (Boolean) arguments[0];
            default -> throw new UnsupportedOperationException(member);
        });
    }

    /**
     * Only getConfigurationObject, setEnabled and isEnabled work, and the configuration object is
     * the given widget itself; any other FormComponent member throws.
     */
    private static FormComponent formComponent(final JComponent widget) {
        return proxy(FormComponent.class, (member, arguments) -> switch (member) {
            case "getConfigurationObject" -> widget;
            case "setEnabled" -> {
                widget.setEnabled((Boolean) arguments[0]);
                yield null;
            }
            case "isEnabled" -> widget.isEnabled();
            default -> throw new UnsupportedOperationException(member);
        });
    }

    private static <T> T proxy(final Class<T> type, final Answer answer) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (proxy, method, arguments) -> answer.answer(method.getName(), arguments == null ? new Object[0] : arguments)));
    }
}
