package com.syderia.idea.plugin.statictic;

import com.intellij.ide.util.PropertiesComponent;
import com.intellij.openapi.actionSystem.ActionGroup;
import com.intellij.openapi.actionSystem.ActionManager;
import com.intellij.openapi.actionSystem.ActionToolbar;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.PlatformDataKeys;
import com.intellij.openapi.actionSystem.Presentation;
import com.intellij.openapi.actionSystem.Separator;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.components.ProjectComponent;
import com.intellij.openapi.fileEditor.FileEditorManager;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.module.ModuleManager;
import com.intellij.openapi.options.Configurable;
import com.intellij.openapi.options.ShowSettingsUtil;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.LocalFileSystem;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.openapi.wm.ToolWindow;
import com.intellij.openapi.wm.ToolWindowAnchor;
import com.intellij.openapi.wm.ToolWindowManager;

import java.awt.GraphicsEnvironment;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Plays the IDE's part for the start example and the tests, on the event thread: opens a folder as
 * the project (one module per *.iml file in it), creates what META-INF/plugin.xml registers and
 * answers what the plug-in asks of the IDE: toolbars of buttons that fire their actions with the
 * project and the selection, the tool window (a window when there is a display), the settings
 * dialog, the values kept in the workspace and the editor.
 */
public final class IdeHost {

    final Project project;
    /**
     * Keyed by the id attribute of each action element in plugin.xml.
     */
    final Map<String, AnAction> actions = new HashMap<>();
    /**
     * Keyed by the action's template text; a second button with the same text replaces the first.
     */
    final Map<String, JButton> buttons = new HashMap<>();
    /** The component of the tool window shown last, and its window when there is a display. */
    JComponent shownToolWindow;
    JFrame window;
    /** The files opened in the editor. */
    final List<VirtualFile> opened = new ArrayList<>();
    /** Without a display, the settings dialog lets this edit its form, then presses OK. */
    Consumer<JComponent> settingsEdit;
    /**
     * Empty until select is called, so the first update sees no files.
     */
    private VirtualFile[] selection = new VirtualFile[0];
    /**
     * Keyed by the class asked for; getComponent casts the match and returns null when nothing is
     * stored under that class.
     */
    private final Map<Class<?>, Object> applicationComponents = new HashMap<>();
    private final Map<Class<?>, Object> projectComponents = new HashMap<>();
    private final Map<String, ToolWindow> toolWindows = new HashMap<>();
    /**
     * One entry per toolbar button built, each recomputing that button's enabled state.
     */
    private final List<Runnable> toolbarUpdates = new ArrayList<>();
    /** The values each project folder keeps in its workspace while this JVM runs, so a reopen finds them. */
    private static final Map<String, Map<String, String>> workspaces = new HashMap<>();

    static IdeHost open(File folder) throws Exception {
        // One-element arrays let the lambda hand back its result and its error, since it can only
        // capture effectively final locals.
        IdeHost[] host = new IdeHost[1];
        Exception[] error = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                // The exception is caught inside the lambda and rethrown afterwards, so the caller
                // gets the original exception instead of the InvocationTargetException that
                // invokeAndWait would wrap it in.
                host[0] = new IdeHost(folder);
            } catch (Exception e) {
                error[0] = e;
            }
        });
        if (error[0] != null) {
            throw error[0];
        }
        return host[0];
    }

    private IdeHost(File folder) throws Exception {
        VirtualFile baseDir = LocalFileSystem.getInstance().findFileByIoFile(folder);
        // Replaces the global application, so that code asking ApplicationManager for components
        // reaches applicationComponents.
        ApplicationManager.setApplication(new Application() {
            @Override
            public <T> T getComponent(Class<T> interfaceClass) {
                return interfaceClass.cast(applicationComponents.get(interfaceClass));
            }
        });
        project = new Project() {
            @Override
            public VirtualFile getBaseDir() {
                return baseDir;
            }

            @Override
            public <T> T getComponent(Class<T> interfaceClass) {
                return interfaceClass.cast(projectComponents.get(interfaceClass));
            }
        };
        applicationComponents.put(ActionManager.class, new ActionManager() {
            @Override
            public ActionToolbar createActionToolbar(String place, ActionGroup group, boolean horizontal) {
                // Every call on the returned toolbar builds a new JToolBar and registers its
                // buttons and update tasks again.
                return () -> toolbar(group);
            }
        });
        applicationComponents.put(ShowSettingsUtil.class, new ShowSettingsUtil() {
            @Override
            public <T extends Configurable> void showSettingsDialog(Project p, Class<T> configurableClass) {
                // The configurable is looked up as a project component, so its class has to be
                // listed under project-components.
                settingsDialog(p.getComponent(configurableClass));
            }
        });
        List<Module> modules = new ArrayList<>();
        // Only the folder's direct children are scanned: each .iml file there becomes a module
        // that returns that file.
        for (VirtualFile child : baseDir.getChildren()) {
            if ("iml".equals(child.getExtension())) {
                modules.add(() -> child);
            }
        }
        projectComponents.put(ModuleManager.class, new ModuleManager() {
            @Override
            public Module[] getModules() {
                return modules.toArray(new Module[modules.size()]);
            }
        });
        // A second host on the same path shares this map, which is what lets a reopen find the
        // earlier values.
        Map<String, String> workspace = workspaces.computeIfAbsent(baseDir.getPath(), path -> new HashMap<>());
        projectComponents.put(PropertiesComponent.class, new PropertiesComponent() {
            @Override
            public String getValue(String name) {
                return workspace.get(name);
            }

            @Override
            public void setValue(String name, String value) {
                workspace.put(name, value);
            }
        });
        projectComponents.put(FileEditorManager.class, new FileEditorManager() {
            @Override
            public void openFile(VirtualFile file, boolean focusEditor) {
                System.out.println("Editor: " + file.getPath());
                // Records the file so tests can check what was opened.
                opened.add(file);
            }
        });
        projectComponents.put(ToolWindowManager.class, new ToolWindowManager() {
            @Override
            public ToolWindow registerToolWindow(String id, JComponent component, ToolWindowAnchor anchor) {
                // The tool window is a lambda that shows this component and then runs the given
                // runnable; registering the same id again replaces the earlier window.
                toolWindows.put(id, runnable -> showToolWindow(id, component, runnable));
                return toolWindows.get(id);
            }

            @Override
            public ToolWindow getToolWindow(String id) {
                return toolWindows.get(id);
            }
        });

        Document pluginXml = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(IdeHost.class.getResourceAsStream("/META-INF/plugin.xml"));
        for (String name : implementationClasses(pluginXml, "application-components")) {
            // Built with the no-argument constructor and stored under its implementation class, so
            // callers must ask for that exact class.
            applicationComponents.put(Class.forName(name), Class.forName(name).newInstance());
        }
        for (String name : implementationClasses(pluginXml, "project-components")) {
            // Project components need a constructor that takes the Project.
            projectComponents.put(Class.forName(name), Class.forName(name).getConstructor(Project.class).newInstance(project));
        }
        NodeList actionElements = pluginXml.getElementsByTagName("action");
        for (int i = 0; i < actionElements.getLength(); i++) {
            Element element = (Element) actionElements.item(i);
            AnAction action = (AnAction) Class.forName(element.getAttribute("class")).newInstance();
            // The text attribute becomes the template text, which later labels and keys the
            // toolbar buttons.
            action.getTemplatePresentation().setText(element.getAttribute("text"));
            actions.put(element.getAttribute("id"), action);
        }
        // Runs only after every component and action exists, so projectOpened can reach the
        // others; HashMap iteration gives no fixed order between components.
        for (Object component : projectComponents.values()) {
            if (component instanceof ProjectComponent) {
                ((ProjectComponent) component).projectOpened();
            }
        }
    }

    private static List<String> implementationClasses(Document pluginXml, String section) {
        List<String> result = new ArrayList<>();
        // Reads only the first element of the given section name, and collects its
        // implementation-class descendants in document order.
        Element sectionElement = (Element) pluginXml.getElementsByTagName(section).item(0);
        NodeList classes = sectionElement.getElementsByTagName("implementation-class");
        for (int i = 0; i < classes.getLength(); i++) {
            result.add(classes.item(i).getTextContent().trim());
        }
        return result;
    }

    /** The user picks the action from the menu. */
    void fire(String actionId) throws Exception {
        // Goes through perform, so an action that update leaves disabled does nothing.
        SwingUtilities.invokeAndWait(() -> perform(actions.get(actionId)));
    }

    /** The user clicks a toolbar button; a disabled one does nothing. */
    void press(String buttonText) throws Exception {
        SwingUtilities.invokeAndWait(() -> buttons.get(buttonText).doClick(0));
    }

    /** The user selects files or folders in the project view. */
    void select(VirtualFile... files) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            selection = files;
            // Reruns every button's update so enabled states match the new selection.
            toolbarUpdates.forEach(Runnable::run);
        });
    }

    private AnActionEvent event() {
        // Copied into a local so the event keeps the selection it was built with.
        VirtualFile[] files = selection;
        // The data context knows only two keys: "project" and the virtual-file-array key; anything
        // else gets null.
        return new AnActionEvent(dataId -> "project".equals(dataId) ? project
                : PlatformDataKeys.VIRTUAL_FILE_ARRAY.getName().equals(dataId) ? files : null, new Presentation());
    }

    private void perform(AnAction action) {
        AnActionEvent e = event();
        // Calls update before actionPerformed, and skips the action when update disabled it.
        action.update(e);
        if (e.getPresentation().isEnabled()) {
            action.actionPerformed(e);
        }
    }

    private JComponent toolbar(ActionGroup group) {
        JToolBar toolbar = new JToolBar();
        toolbar.setFloatable(false);
        for (AnAction action : group.getChildren(null)) {
            if (action instanceof Separator) {
                toolbar.addSeparator();
                continue;
            }
            Presentation template = action.getTemplatePresentation();
            // The text is shown only when the action asks for text in toolbars; the icon is always
            // passed.
            JButton button = new JButton(action.displayTextInToolbar() ? template.getText() : null, template.getIcon());
            button.setToolTipText(template.getDescription());
            button.addActionListener(click -> perform(action));
            Runnable update = () -> {
                AnActionEvent e = event();
                action.update(e);
                button.setEnabled(e.getPresentation().isEnabled());
            };
            // Runs once right away so that the button starts out with the right enabled state.
            update.run();
            toolbarUpdates.add(update);
            // Keyed by the template text even when the button shows only an icon, so press can
            // still find it by text.
            buttons.put(template.getText(), button);
            toolbar.add(button);
        }
        return toolbar;
    }

    private void showToolWindow(String id, JComponent component, Runnable runnable) {
        // Recorded with or without a display, so headless tests can inspect the component.
        shownToolWindow = component;
        if (!GraphicsEnvironment.isHeadless()) {
            // The frame is built once, around the first component shown; later calls only make it
            // visible again.
            if (window == null) {
                window = new JFrame(id);
                window.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
                window.add(component);
                window.setSize(1200, 480);
            }
            window.setVisible(true);
        }
        // The runnable may be null; when given, it runs after the window is shown.
        if (runnable != null) {
            runnable.run();
        }
    }

    private void settingsDialog(Configurable configurable) {
        JComponent form = configurable.createComponent();
        // reset loads the stored values into the freshly created form before anyone edits it.
        configurable.reset();
        boolean ok;
        if (GraphicsEnvironment.isHeadless()) {
            // Headless runs need settingsEdit set beforehand; the edit counts as pressing OK.
            settingsEdit.accept(form);
            ok = true;
        } else {
            ok = JOptionPane.showConfirmDialog(window, form, configurable.getDisplayName(), JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE) == JOptionPane.OK_OPTION;
        }
        // apply runs only when OK was chosen and the form reports a change.
        if (ok && configurable.isModified()) {
            configurable.apply();
        }
    }
}
