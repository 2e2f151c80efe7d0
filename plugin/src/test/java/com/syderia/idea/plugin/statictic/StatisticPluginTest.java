/*
 * Drives the statistics plug-in end to end against a throwaway project tree. openProject writes
 * nine files, several of them in folders that the default settings skip, opens the tree through
 * IdeHost and keeps the project's StatisticPanel. Each test then fires the menu action, presses
 * panel buttons, edits the settings form through host.settingsEdit or selects files, and reads the
 * panel's table models back as maps keyed by column 0. Expected numbers are counted from the exact
 * text write() produces, so changing one fixture line shifts several assertions at once.
 */
package com.syderia.idea.plugin.statictic;

import com.intellij.openapi.vfs.LocalFileSystem;
import com.intellij.openapi.vfs.VirtualFile;
import com.syderia.idea.plugin.statictic.swing.StatisticPanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;
import javax.swing.text.JTextComponent;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The plug-in as the IDE joins it (plugin.xml, menu action, application component, project
 * component, panel) on a project folder made here.
 */
public class StatisticPluginTest {

    /**
     * Gives each test a fresh directory and deletes it afterwards, so files written by one test
     * never reach another.
     */
    @Rule
    public TemporaryFolder temporaryFolder = new TemporaryFolder();

    private File root;
    private IdeHost host;
    private StatisticPanel panel;
    /**
     * Byte counts returned by write(), kept so that size assertions follow the fixture text
     * instead of fixed numbers.
     */
    private long sizeA, sizeB, sizeC, sizeTxt, sizeIml;

    @Before
    public void openProject() throws Exception {
        // The canonical form resolves links and relative parts, so strings built from root in
        // paths() can match the file paths the panel reports.
        root = temporaryFolder.getRoot().getCanonicalFile();
        // A.java: 9 lines, 1 blank, 5 comment, 3 code ("int x; // two" is code).
        sizeA = write("A.java", "package a;", "", "// one", "/* block", " * inside", " end */", "int x; // two", "/* single */", "}");
        // B.java and C.JAVA both come to 12 bytes and 2 lines: B has one code line and one blank,
        // C has two code lines. The upper-case C.JAVA still lands in the java row.
        sizeB = write("sub/B.java", "class B {}", "");
        sizeC = write("sub/C.JAVA", "class C {", "}");
        sizeTxt = write("notes.txt", "a", "b", "c");
        sizeIml = write("p.iml", "<module/>");
        // Makefile has no extension and never forms a row; the overview has only three rows even
        // with every exclusion cleared.
        write("Makefile", "all:");
        // The .hidden and target folders hold Java files that the default settings leave out; only
        // the second test, after clearing the settings, sees them.
        write(".hidden/D.java", "class D {}");
        write("target/classes/E.java", "class E {}");
        write("target/generated/G.java", "class G {}");
        host = IdeHost.open(root);
        // Taken straight after opening, before any action runs, so the tests compare against the
        // same panel instance that the action later shows.
        panel = host.project.getComponent(StatisticProjectComponent.class).getPanel();
    }

    @Test
    public void menuActionShowsTheStatisticOfTheProject() throws Exception {
        host.fire("StatisticVersionAction");

        // The action shows the very panel held by the project component, not a new one.
        assertSame(panel, host.shownToolWindow);
        Map<String, List<Object>> overview = rows(panel.getModelOverview());
        assertEquals(asList(3, sizeA + sizeB + sizeC, sizeB, sizeA, (sizeA + sizeB + sizeC) / 3, 13, 2, 9, 4), overview.get("java"));
        assertEquals(asList(1, sizeTxt, sizeTxt, sizeTxt, sizeTxt, 3, 3, 3, 3), overview.get("txt"));
        assertEquals(asList(1, sizeIml, sizeIml, sizeIml, sizeIml, 1, 1, 1, 1), overview.get("iml"));
        assertEquals(3, overview.size());
        long size = sizeA + sizeB + sizeC + sizeTxt + sizeIml;
        assertEquals(asList(5, size, sizeTxt, sizeA, size / 5, 17, 1, 9, 3), rows(panel.getModelOverviewSummary()).get("Total:"));

        Map<String, List<Object>> java = rows(panel.getModelJava());
        // Per-file columns give the line count, then the code, comment and blank counts, each
        // followed by its share of the lines as a double; for example A.java has 3 / 9 code.
        assertEquals(asList(9, 3, 3 / 9d, 5, 5 / 9d, 1, 1 / 9d), java.get("A.java"));
        assertEquals(asList(2, 1, 1 / 2d, 0, 0d, 1, 1 / 2d), java.get("B.java"));
        assertEquals(asList(2, 2, 1d, 0, 0d, 0, 0d), java.get("C.JAVA"));
        // Summed over A, B and C: 13 lines, 3 + 1 + 2 = 6 code, 5 comment, and 1 + 1 = 2 blank.
        assertEquals(asList(13, 6, 6 / 13d, 5, 5 / 13d, 2, 2 / 13d), rows(panel.getModelJavaSummary()).get("Total:"));
    }

    @Test
    public void exclusionsComeFromTheSettings() throws Exception {
        host.fire("StatisticVersionAction");
        // The defaults already leave out .hidden and target, so the java row holds just the three
        // visible files.
        assertEquals(paths("A.java", "sub/B.java", "sub/C.JAVA"), javaFiles());

        // The form edit runs when Settings is pressed; Refresh then recounts under the saved
        // settings.
        host.settingsEdit = form -> {
            text(form, "File types to hide").setText("txt, iml");
            // Excluded directories are given as absolute paths. Excluding sub drops B and C, and
            // hiding txt and iml leaves a single overview row.
            text(form, "Excluded directories").setText(root.getPath() + "/sub");
        };
        host.press("Settings");
        host.press("Refresh");
        assertEquals(paths("A.java"), javaFiles());
        assertEquals(1, panel.getModelOverview().getRowCount());

        host.settingsEdit = form -> {
            text(form, "File types to hide").setText("");
            text(form, "Excluded directories").setText("");
            // Unchecking every check box lifts the built-in exclusions, which brings back .hidden
            // and both target folders.
            find(form, c -> c instanceof JCheckBox).forEach(box -> ((JCheckBox) box).setSelected(false));
        };
        host.press("Settings");
        host.press("Refresh");
        assertEquals(paths("A.java", "sub/B.java", "sub/C.JAVA", ".hidden/D.java", "target/classes/E.java", "target/generated/G.java"), javaFiles());
        assertEquals(3, panel.getModelOverview().getRowCount());
    }

    @Test
    public void refreshOnSelectionCountsTheSelectedFilesOnly() throws Exception {
        // With nothing selected the button starts disabled; selecting a file or folder enables it.
        assertFalse(host.buttons.get("Refresh on selection").isEnabled());

        host.select(file("sub"));
        assertTrue(host.buttons.get("Refresh on selection").isEnabled());
        host.press("Refresh on selection");
        // Only sub is counted: two 12-byte files, 2 + 2 = 4 lines, fewest and most 2, and mean 4 /
        // 2 = 2. The txt and iml rows are gone.
        assertEquals(asList(2, sizeB + sizeC, sizeB, sizeC, (sizeB + sizeC) / 2, 4, 2, 2, 2), rows(panel.getModelOverview()).get("java"));
        assertEquals(1, panel.getModelOverview().getRowCount());
        assertEquals(asList("B.java", "C.JAVA"), new ArrayList<>(rows(panel.getModelJava()).keySet()));
        // Summary for B and C: 4 lines, 1 + 2 = 3 code, no comments and one blank.
        assertEquals(asList(4, 3, 3 / 4d, 0, 0d, 1, 1 / 4d), rows(panel.getModelJavaSummary()).get("Total:"));

        // A single selected file works too, and each press replaces the figures from the previous
        // selection.
        host.select(file("notes.txt"));
        host.press("Refresh on selection");
        assertEquals(asList(1, sizeTxt, sizeTxt, sizeTxt, sizeTxt, 3, 3, 3, 3), rows(panel.getModelOverviewSummary()).get("Total:"));

        // The dot-folder exclusion still looks under the base dir, so a selected .hidden counts nothing.
        host.select(file(".hidden"));
        host.press("Refresh on selection");
        assertEquals(0, panel.getModelOverview().getRowCount());
        // An empty count still gives a Total row of zeros, with the sizes as long values.
        assertEquals(asList(0, 0L, 0L, 0L, 0L, 0, 0, 0, 0), rows(panel.getModelOverviewSummary()).get("Total:"));
    }

    @Test
    public void doubleClickAfterRefreshOnSelectionOpensTheFile() throws Exception {
        host.select(file("sub"));
        host.press("Refresh on selection");
        // Picks, from the panel's nested components, the table that shows getModelJava.
        JTable table = (JTable) find(panel, c -> c instanceof JTable && ((JTable) c).getModel() == panel.getModelJava()).get(0);
        // A click count of 2 at point (0, 0) is a double click on the first row, which after
        // counting sub is B.java. Dispatching on the event thread keeps to Swing's threading rule.
        SwingUtilities.invokeAndWait(() -> table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 2, false)));
        // The host records each file the plug-in asks to open.
        assertEquals(asList(file("sub/B.java")), host.opened);
    }

    @Test
    public void anExcludedDirectoryKeepsSiblingsThatShareItsName() throws Exception {
        // subway begins with the same letters as the excluded sub, so this checks that exclusion
        // matches the whole folder rather than a text prefix.
        write("subway/F.java", "class F {}");
        host.settingsEdit = form -> text(form, "Excluded directories").setText(root.getPath() + "/sub");
        host.press("Settings");
        host.press("Refresh");
        assertEquals(paths("A.java", "subway/F.java"), javaFiles());
    }

    @Test
    public void refreshWhenTheProjectOpensHoldsOnReopen() throws Exception {
        // Only the check box whose text starts with Refresh is set.
        host.settingsEdit = form -> find(form, c -> c instanceof JCheckBox && ((JCheckBox) c).getText().startsWith("Refresh")).forEach(box -> ((JCheckBox) box).setSelected(true));
        host.press("Settings");
        // A second IdeHost on the same folder shows filled tables without any action being fired,
        // so the saved choice outlives the first host.
        panel = IdeHost.open(root).project.getComponent(StatisticProjectComponent.class).getPanel();
        assertEquals(3, panel.getModelOverview().getRowCount());
    }

    private long write(String path, String... lines) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        // Lines are joined with \n and end with one more, so write(p, "a", "b") yields 4 bytes;
        // the returned count is the exact size of the file.
        byte[] bytes = (String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8);
        Files.write(file.toPath(), bytes);
        return bytes.length;
    }

    private VirtualFile file(String path) {
        // Looked up through the IntelliJ local file system; selection and the opened list both
        // hold this kind of object.
        return LocalFileSystem.getInstance().findFileByIoFile(new File(root, path));
    }

    private Set<String> paths(String... paths) {
        Set<String> result = new HashSet<>();
        for (String path : paths) {
            // Joined with / to match VirtualFile.getPath, which uses forward slashes.
            result.add(root.getPath() + "/" + path);
        }
        return result;
    }

    /** The paths behind the overview's java row, through the hidden column -1. */
    @SuppressWarnings("unchecked")
    private Set<String> javaFiles() {
        TableModel model = panel.getModelOverview();
        Set<String> result = new HashSet<>();
        for (int row = 0; row < model.getRowCount(); row++) {
            if (model.getValueAt(row, 0).equals("java")) {
                // The map's keys are the counted files; its LOCBean values are not read here.
                for (VirtualFile file : ((Map<VirtualFile, LOCBean>) model.getValueAt(row, -1)).keySet()) {
                    result.add(file.getPath());
                }
            }
        }
        return result;
    }

    /** Column 0 to the other columns, for each row. */
    private static Map<String, List<Object>> rows(TableModel model) {
        // TreeMap keeps the keys sorted, so keySet lists file names in string order; a repeated
        // column-0 value keeps only the last row.
        Map<String, List<Object>> result = new TreeMap<>();
        for (int row = 0; row < model.getRowCount(); row++) {
            List<Object> values = new ArrayList<>();
            // Column 0 becomes the key, so each list starts at column 1.
            for (int column = 1; column < model.getColumnCount(); column++) {
                values.add(model.getValueAt(row, column));
            }
            result.put((String) model.getValueAt(row, 0), values);
        }
        return result;
    }

    private static JTextComponent text(JComponent form, String label) {
        // Takes the first label whose text starts with the given words and returns the field it
        // labels; with no match, get(0) throws.
        JLabel found = (JLabel) find(form, c -> c instanceof JLabel && ((JLabel) c).getText().startsWith(label)).get(0);
        return (JTextComponent) found.getLabelFor();
    }

    private static List<Component> find(Container container, Predicate<Component> test) {
        List<Component> result = new ArrayList<>();
        // Walks depth-first in child order; a matching container is added before any of its own
        // matches.
        for (Component child : container.getComponents()) {
            if (test.test(child)) {
                result.add(child);
            }
            if (child instanceof Container) {
                result.addAll(find((Container) child, test));
            }
        }
        return result;
    }
}
