/*
 * Builds the statistics tool-window panel: a toolbar and two tabs, each with a sortable table
 * above a one-row total strip. A refresh scans the whole project into a map from extension to
 * files. The selection action scans only the selected files into the same kind of map. That map
 * then passes through a chain of in-place filters driven by the exclusion flags and lists held in
 * fields, and activateTableModel turns what remains into overview rows, per-file Java rows and
 * their totals. The project from the last scan is kept so that double-clicking a row can open
 * files in the editor.
 */
package com.syderia.idea.plugin.statictic.swing;

import com.intellij.openapi.actionSystem.ActionManager;
import com.intellij.openapi.actionSystem.ActionToolbar;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.DefaultActionGroup;
import com.intellij.openapi.actionSystem.PlatformDataKeys;
import com.intellij.openapi.compiler.CompilerPaths;
import com.intellij.openapi.fileEditor.FileEditorManager;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.module.ModuleManager;
import com.intellij.openapi.module.ModuleUtil;
import com.intellij.openapi.options.ShowSettingsUtil;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.openapi.vfs.newvfs.impl.StubVirtualFile;
import com.intellij.ui.components.JBScrollPane;
import com.intellij.ui.components.JBTabbedPane;
import com.intellij.ui.table.JBTable;
import com.syderia.idea.plugin.statictic.LOCBean;
import com.syderia.idea.plugin.statictic.StatisticProjectComponent;
import com.syderia.idea.plugin.statictic.StatisticUtils;
import com.syderia.idea.plugin.statictic.swing.java.StatisticRowBeanJava;
import com.syderia.idea.plugin.statictic.swing.java.StatisticTableModelJava;
import com.syderia.idea.plugin.statictic.swing.java.renderers.JavaRenderer;
import com.syderia.idea.plugin.statictic.swing.java.renderers.SummaryJavaRenderer;
import com.syderia.idea.plugin.statictic.swing.overview.StatisticBeanValues;
import com.syderia.idea.plugin.statictic.swing.overview.StatisticRowBeanOverview;
import com.syderia.idea.plugin.statictic.swing.overview.StatisticTableModelOverview;
import com.syderia.idea.plugin.statictic.swing.overview.renderers.CountRenderer;
import com.syderia.idea.plugin.statictic.swing.overview.renderers.ExtensionRenderer;
import com.syderia.idea.plugin.statictic.swing.overview.renderers.LineCountRenderer;
import com.syderia.idea.plugin.statictic.swing.overview.renderers.SizeRenderer;
import com.syderia.idea.plugin.statictic.swing.overview.renderers.SummaryOverviewExtensionRenderer;
import com.syderia.idea.plugin.statictic.swing.overview.renderers.SummaryOverviewRenderer;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicScrollBarUI;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

import org.jetbrains.annotations.NotNull;

/**
 * Holds four table models that outlive each scan: every scan refills them, and the tables built in
 * the constructor read from them.
 */
public class StatisticPanel extends JPanel {

    private static final String IDEA9_ARTIFACT_DIRECTORY_NAME = ".idea";
    private static final String GIT_ARTIFACT_DIRECTORY_NAME = ".git";
    private static final String SUBVERSION_ARTIFACT_DIRECTORY_NAME = ".svn";
    /**
     * Matched with startsWith, so every base-directory child whose name begins with a dot, .idea,
     * .git and .svn included, is caught by this one prefix.
     */
    private static final String DOT_ARTIFACT_DIRECTORY_NAME = ".";
    /**
     * Compared against the parent name of each module's production output directory, not searched
     * for anywhere in the tree.
     */
    private static final String MAVEN_TARGET_DIRECTORY_NAME = "target";

    private static final ImageIcon ICON_SETTINGS_BUTTON = new ImageIcon(StatisticPanel.class.getResource("/icons/palette_16.png"));
    private static final ImageIcon ICON_REFRESH_BUTTON = new ImageIcon(StatisticPanel.class.getResource("/icons/reload_16.png"));
    private static final ImageIcon ICON_SELECT_BUTTON = new ImageIcon(StatisticPanel.class.getResource("/icons/zoom_16.png"));

    private static final ImageIcon ICON_OVERVIEW_TAB = new ImageIcon(StatisticPanel.class.getResource("/icons/presentation_b_16.png"));
    private static final ImageIcon ICON_JAVA_TAB = new ImageIcon(StatisticPanel.class.getResource("/icons/sales_16.png"));

    /**
     * Renderer instances are static, so every panel and several columns within one table share
     * them.
     */
    private static final TableCellRenderer RENDERER_COUNT = new CountRenderer();
    private static final TableCellRenderer RENDERER_SIZE = new SizeRenderer();
    private static final TableCellRenderer RENDERER_EXTENSION = new ExtensionRenderer();
    private static final TableCellRenderer RENDERER_LINE_COUNT = new LineCountRenderer();
    private static final TableCellRenderer RENDERER_SUMMARY_JAVA = new SummaryJavaRenderer();
    private static final TableCellRenderer RENDERER_SUMMARY_OVERVIEW = new SummaryOverviewRenderer();
    private static final TableCellRenderer RENDERER_SUMMARY_OVERVIEW_EXTENSION = new SummaryOverviewExtensionRenderer();
    private static final TableCellRenderer RENDERER_JAVA = new JavaRenderer();

    /**
     * Minimum pixel widths for the extension column of both overview tables and the name column of
     * both Java tables.
     */
    private static final int EXTENSION_MIN_WIDTH = 200;
    private static final int NAME_MIN_WIDTH = 300;

    private boolean activateWhenOpenProject;
    /**
     * Set by activate and by the selection action, read by the double-click handlers; it stays
     * null until the first scan.
     */
    private Project project;
    /**
     * Row models for the two main tables; each scan replaces their contents through
     * activateTableModel.
     */
    private final StatisticTableModelOverview modelOverview = new StatisticTableModelOverview();
    private final StatisticTableModelJava modelJava = new StatisticTableModelJava();

    /**
     * Each summary model receives the single Total: row that activateTableModel builds.
     */
    private final StatisticTableModelOverview modelOverviewSummary = new StatisticTableModelOverview();
    private final StatisticTableModelJava modelJavaSummary = new StatisticTableModelJava();

    /**
     * Extensions whose map entries filterByFileTypes drops; the field is final, so the setter
     * clears and refills it instead of replacing it.
     */
    private final List<String> fileTypes = new ArrayList<String>();
    /**
     * Absolute directory paths to skip; the constructor and setter keep the caller's list object
     * itself, so later edits to that list reach the next scan.
     */
    private List<String> excludedDirectories = new ArrayList<String>();
    /**
     * Each flag below switches on one extra filter pass in activate and in the selection action;
     * they are read at scan time, so a change takes effect from the next refresh.
     */
    private boolean excludeCompilerOutputDirectories;
    private boolean excludeIdea9ArtifactDirectory;
    private boolean excludeGitArtifactDirectory;
    private boolean excludeSubversionArtifactDirectory;
    private boolean excludeDotArtifactDirectory;
    private boolean excludeTargetOutputDirectories;

    /**
     * Lays out the toolbar at the top and the tab pane in the center, then stores the settings;
     * nothing here scans, so the tables start empty until a toolbar action or activate runs.
     */
    public StatisticPanel(List<String> fileTypes, boolean excludeCompilerOutputDirectories, boolean excludeIdea9ArtifactDirectory, boolean excludeGitArtifactDirectory, boolean excludeSubversionArtifactDirectory, boolean excludeDotArtifactDirectory, boolean excludeTargetOutputDirectories, List<String> excludedDirectories) {
        super();
        setLayout(new BorderLayout());
        add(createToolBar(), BorderLayout.PAGE_START);

        JPanel panelOverview = new JPanel();
        panelOverview.setLayout(new BorderLayout());
        panelOverview.add(createOverviewTable(), BorderLayout.CENTER);
        panelOverview.add(createOverviewTableSummary(), BorderLayout.SOUTH);

        JPanel panelJava = new JPanel();
        panelJava.setLayout(new BorderLayout());
        panelJava.add(createJavaTable(), BorderLayout.CENTER);
        panelJava.add(createJavaTableSummary(), BorderLayout.SOUTH);

        JBTabbedPane jTabbedPane = new JBTabbedPane();
        jTabbedPane.addTab("Overview", ICON_OVERVIEW_TAB, panelOverview);
        jTabbedPane.addTab("Java", ICON_JAVA_TAB, panelJava);

        add(jTabbedPane, BorderLayout.CENTER);

        // Copies the elements into the panel's own final list, so the caller's list is not shared.
        this.fileTypes.addAll(fileTypes);
        this.excludeCompilerOutputDirectories = excludeCompilerOutputDirectories;
        this.excludeIdea9ArtifactDirectory = excludeIdea9ArtifactDirectory;
        this.excludeGitArtifactDirectory = excludeGitArtifactDirectory;
        this.excludeSubversionArtifactDirectory = excludeSubversionArtifactDirectory;
        this.excludeDotArtifactDirectory = excludeDotArtifactDirectory;
        this.excludeTargetOutputDirectories = excludeTargetOutputDirectories;
        this.excludedDirectories = excludedDirectories;
    }

    /**
     * Builds the per-extension table; the sorter stays installed, so the headers remain clickable
     * for re-sorting after the initial order.
     */
    private JBScrollPane createOverviewTable() {

        final JBTable table = new JBTable();
        table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        table.setModel(modelOverview);

        TableRowSorter<TableModel> rowSorter = new TableRowSorter<TableModel>(modelOverview);
        ArrayList<RowSorter.SortKey> sortKeyArrayList = new ArrayList<RowSorter.SortKey>();

        // set default sort column to Extension
        sortKeyArrayList.add(new RowSorter.SortKey(StatisticTableModelOverview.COLUMN_EXTENSION, SortOrder.ASCENDING));
        rowSorter.setSortKeys(sortKeyArrayList);
        rowSorter.sort();

        table.setRowSorter(rowSorter);

        table.getColumnModel().getColumn(StatisticTableModelOverview.COLUMN_EXTENSION).setMinWidth(EXTENSION_MIN_WIDTH);
        table.getColumnModel().getColumn(StatisticTableModelOverview.COLUMN_EXTENSION).setCellRenderer(RENDERER_EXTENSION);
        table.getColumnModel().getColumn(StatisticTableModelOverview.COLUMN_COUNT).setCellRenderer(RENDERER_COUNT);
        table.getColumnModel().getColumn(StatisticTableModelOverview.COLUMN_SIZE_TOTAL).setCellRenderer(RENDERER_SIZE);
        table.getColumnModel().getColumn(StatisticTableModelOverview.COLUMN_SIZE_MIN).setCellRenderer(RENDERER_SIZE);
        table.getColumnModel().getColumn(StatisticTableModelOverview.COLUMN_SIZE_AVG).setCellRenderer(RENDERER_SIZE);
        table.getColumnModel().getColumn(StatisticTableModelOverview.COLUMN_SIZE_MAX).setCellRenderer(RENDERER_SIZE);
        table.getColumnModel().getColumn(StatisticTableModelOverview.COLUMN_LINES_TOTAL).setCellRenderer(RENDERER_LINE_COUNT);
        table.getColumnModel().getColumn(StatisticTableModelOverview.COLUMN_LINES_AVG).setCellRenderer(RENDERER_LINE_COUNT);
        table.getColumnModel().getColumn(StatisticTableModelOverview.COLUMN_LINES_MIN).setCellRenderer(RENDERER_LINE_COUNT);
        table.getColumnModel().getColumn(StatisticTableModelOverview.COLUMN_LINES_MAX).setCellRenderer(RENDERER_LINE_COUNT);

        // Double-clicking a row offers the files behind that row in a choice dialog and opens the
        // one picked.
        table.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2) {
                    int column = table.getColumnModel().getColumnIndexAtX(e.getX());
                    // The row comes from the y offset and the fixed row height: with a row height
                    // of 20, a click at y = 45 gives row 2. The check below ignores clicks in the
                    // empty area under the last row.
                    int row = e.getY() / table.getRowHeight();
                    if (column < modelOverview.getColumnCount() && row < modelOverview.getRowCount()) {
                        // Read through the table rather than the model, so the row index is mapped
                        // through the sorter and the entry matches the row the user sees.
                        Map<VirtualFile, LOCBean> filesMap = (Map<VirtualFile, LOCBean>) table.getValueAt(row, StatisticTableModelOverview.COLUMN_FILES);
                        Set<VirtualFile> files = filesMap.keySet();
                        // The map keys become the dialog choices with the first one preselected,
                        // or no preselection when the set is empty; cancelling returns null and
                        // nothing is opened.
                        Object response = JOptionPane.showInputDialog(table, "Which file you would like to open?",
                                "Select a File", JOptionPane.QUESTION_MESSAGE, null, files.toArray(), files.toArray().length > 0 ? files.toArray()[0] : null);
                        if (response != null) {
                            // Opens the file in an editor and moves focus to it, using the project
                            // stored by the last scan.
                            FileEditorManager.getInstance(project).openFile((VirtualFile) response, true);
                        }
                    }
                }
            }
        });
        // The vertical bar is always shown and the horizontal never, so AUTO_RESIZE_ALL_COLUMNS
        // squeezes every column into the visible width.
        return new JBScrollPane(table, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    }

    /**
     * Builds the one-row total strip under the overview table: same columns and minimum width, but
     * no header, no sorter and the summary renderers.
     */
    private JBScrollPane createOverviewTableSummary() {

        final JBTable table = new MyNoHeaderTable();
        table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        table.setModel(modelOverviewSummary);

        table.getColumnModel().getColumn(StatisticTableModelOverview.COLUMN_EXTENSION).setMinWidth(EXTENSION_MIN_WIDTH);
        table.getColumnModel().getColumn(StatisticTableModelOverview.COLUMN_EXTENSION).setCellRenderer(RENDERER_SUMMARY_OVERVIEW_EXTENSION);
        table.getColumnModel().getColumn(StatisticTableModelOverview.COLUMN_COUNT).setCellRenderer(RENDERER_SUMMARY_OVERVIEW);
        table.getColumnModel().getColumn(StatisticTableModelOverview.COLUMN_SIZE_TOTAL).setCellRenderer(RENDERER_SUMMARY_OVERVIEW);
        table.getColumnModel().getColumn(StatisticTableModelOverview.COLUMN_SIZE_MIN).setCellRenderer(RENDERER_SUMMARY_OVERVIEW);
        table.getColumnModel().getColumn(StatisticTableModelOverview.COLUMN_SIZE_AVG).setCellRenderer(RENDERER_SUMMARY_OVERVIEW);
        table.getColumnModel().getColumn(StatisticTableModelOverview.COLUMN_SIZE_MAX).setCellRenderer(RENDERER_SUMMARY_OVERVIEW);
        table.getColumnModel().getColumn(StatisticTableModelOverview.COLUMN_LINES_TOTAL).setCellRenderer(RENDERER_SUMMARY_OVERVIEW);
        table.getColumnModel().getColumn(StatisticTableModelOverview.COLUMN_LINES_AVG).setCellRenderer(RENDERER_SUMMARY_OVERVIEW);
        table.getColumnModel().getColumn(StatisticTableModelOverview.COLUMN_LINES_MIN).setCellRenderer(RENDERER_SUMMARY_OVERVIEW);
        table.getColumnModel().getColumn(StatisticTableModelOverview.COLUMN_LINES_MAX).setCellRenderer(RENDERER_SUMMARY_OVERVIEW);

        // The vertical bar is always present, but it gets zero-size arrow buttons from
        // EmptyScrollBarUI.
        JBScrollPane scrollPane = new JBScrollPane(table);
        scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        JScrollBar jScrollBar = new JScrollBar();
        jScrollBar.setUI(new EmptyScrollBarUI());
        scrollPane.setVerticalScrollBar(jScrollBar);
        // Height is one row plus 5 pixels; the width of 0 has no effect because BorderLayout
        // stretches the SOUTH component across the panel's full width.
        scrollPane.setPreferredSize(new Dimension(0, table.getRowHeight() + 5));
        return scrollPane;
    }

    /**
     * Builds the per-file Java table with one shared renderer for the listed columns and a sorter
     * that keeps headers clickable.
     */
    private JBScrollPane createJavaTable() {

        final JBTable table = new JBTable();
        table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        table.setModel(modelJava);

        TableRowSorter<TableModel> rowSorter = new TableRowSorter<TableModel>(modelJava);
        ArrayList<RowSorter.SortKey> sortKeyArrayList = new ArrayList<RowSorter.SortKey>();

        // set default sort column to Name
        sortKeyArrayList.add(new RowSorter.SortKey(StatisticTableModelJava.COLUMN_NAME, SortOrder.ASCENDING));
        rowSorter.setSortKeys(sortKeyArrayList);
        rowSorter.sort();

        table.setRowSorter(rowSorter);

        table.getColumnModel().getColumn(StatisticTableModelJava.COLUMN_NAME).setMinWidth(NAME_MIN_WIDTH);
        table.getColumnModel().getColumn(StatisticTableModelJava.COLUMN_BLANK_P).setCellRenderer(RENDERER_JAVA);
        table.getColumnModel().getColumn(StatisticTableModelJava.COLUMN_COMMENT_P).setCellRenderer(RENDERER_JAVA);
        table.getColumnModel().getColumn(StatisticTableModelJava.COLUMN_SOURCE_P).setCellRenderer(RENDERER_JAVA);
        table.getColumnModel().getColumn(StatisticTableModelJava.COLUMN_BLANK).setCellRenderer(RENDERER_JAVA);
        table.getColumnModel().getColumn(StatisticTableModelJava.COLUMN_COMMENT).setCellRenderer(RENDERER_JAVA);
        table.getColumnModel().getColumn(StatisticTableModelJava.COLUMN_NAME).setCellRenderer(RENDERER_JAVA);
        table.getColumnModel().getColumn(StatisticTableModelJava.COLUMN_SOURCE).setCellRenderer(RENDERER_JAVA);
        table.getColumnModel().getColumn(StatisticTableModelJava.COLUMN_TOTAL).setCellRenderer(RENDERER_JAVA);

        table.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2) {
                    int column = table.getColumnModel().getColumnIndexAtX(e.getX());
                    // Same row arithmetic as the overview table, but the file stored in the row is
                    // opened directly, and a null file is skipped.
                    int row = e.getY() / table.getRowHeight();
                    if (column < modelJava.getColumnCount() && row < modelJava.getRowCount()) {
                        VirtualFile file = (VirtualFile) table.getValueAt(row, StatisticTableModelJava.COLUMN_FILE);
                        if (file != null) {
                            FileEditorManager.getInstance(project).openFile(file, true);
                        }
                    }
                }
            }
        });

        return new JBScrollPane(table, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    }


    /**
     * Total strip for the Java tab, set up like the overview strip but with the Java columns and
     * the Java summary renderer.
     */
    private JBScrollPane createJavaTableSummary() {

        final JBTable table = new MyNoHeaderTable();
        table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        table.setModel(modelJavaSummary);

        table.getColumnModel().getColumn(StatisticTableModelJava.COLUMN_NAME).setMinWidth(NAME_MIN_WIDTH);
        table.getColumnModel().getColumn(StatisticTableModelJava.COLUMN_BLANK_P).setCellRenderer(RENDERER_SUMMARY_JAVA);
        table.getColumnModel().getColumn(StatisticTableModelJava.COLUMN_COMMENT_P).setCellRenderer(RENDERER_SUMMARY_JAVA);
        table.getColumnModel().getColumn(StatisticTableModelJava.COLUMN_SOURCE_P).setCellRenderer(RENDERER_SUMMARY_JAVA);
        table.getColumnModel().getColumn(StatisticTableModelJava.COLUMN_BLANK).setCellRenderer(RENDERER_SUMMARY_JAVA);
        table.getColumnModel().getColumn(StatisticTableModelJava.COLUMN_COMMENT).setCellRenderer(RENDERER_SUMMARY_JAVA);
        table.getColumnModel().getColumn(StatisticTableModelJava.COLUMN_NAME).setCellRenderer(RENDERER_SUMMARY_JAVA);
        table.getColumnModel().getColumn(StatisticTableModelJava.COLUMN_SOURCE).setCellRenderer(RENDERER_SUMMARY_JAVA);
        table.getColumnModel().getColumn(StatisticTableModelJava.COLUMN_TOTAL).setCellRenderer(RENDERER_SUMMARY_JAVA);

        JBScrollPane scrollPane = new JBScrollPane(table);
        scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        JScrollBar jScrollBar = new JScrollBar();
        jScrollBar.setUI(new EmptyScrollBarUI());
        scrollPane.setVerticalScrollBar(jScrollBar);
        scrollPane.setPreferredSize(new Dimension(0, table.getRowHeight() + 5));
        return scrollPane;
    }

    /**
     * Builds a horizontal toolbar with three actions that show their text: full refresh, refresh
     * on selection, and settings.
     */
    JComponent createToolBar() {

        // Rescans the whole project of the event through activate, which also stores that project
        // for the double-click handlers.
        final AnAction actionRefresh = new AnAction("Refresh", "Gets statistic!", ICON_REFRESH_BUTTON) {
            public void actionPerformed(final AnActionEvent e) {
                activate(e.getProject());
            }

            @Override
            public boolean displayTextInToolbar() {
                return true;
            }
        };

        // Scans only what is selected. It repeats activate's filter chain, but it builds the map
        // from the selection and finds compiler output through the modules of the selected files.
        final AnAction actionSelect = new AnAction("Refresh on selection", "Set scope to Project/Module/Package/Directory/File...", ICON_SELECT_BUTTON) {
            public void actionPerformed(final AnActionEvent e) {
                project = e.getProject();
                // The selected files taken from the data context; update keeps this action
                // disabled when this value is null or empty.
                VirtualFile[] files = (VirtualFile[]) e.getDataContext().getData(PlatformDataKeys.VIRTUAL_FILE_ARRAY.getName());
                Map<String, Set<VirtualFile>> map = StatisticUtils.getVirtualFiles(files);
                // The filters run in this fixed order, and each one edits and returns the same
                // map.
                map = filterByFileTypes(map);
                map = filterExcludedDirectories(map, convert(excludedDirectories));
                if (excludeCompilerOutputDirectories) {
                    // Only the production and test output folders of modules that own a selected
                    // file are excluded.
                    Set<VirtualFile> outputDirectories = getOutputDirectories(e.getProject(), files);
                    map = filterExcludedDirectories(map, outputDirectories);
                }
                if (excludeIdea9ArtifactDirectory) {
                    // Still looked up among the children of the project base directory, not under
                    // the selected folders.
                    Set<VirtualFile> artifactDirectory = getArtifactDirectory(e.getProject(), files, IDEA9_ARTIFACT_DIRECTORY_NAME);
                    map = filterExcludedDirectories(map, artifactDirectory);
                }
                if (excludeGitArtifactDirectory) {
                    Set<VirtualFile> artifactDirectory = getArtifactDirectory(e.getProject(), files, GIT_ARTIFACT_DIRECTORY_NAME);
                    map = filterExcludedDirectories(map, artifactDirectory);
                }
                if (excludeSubversionArtifactDirectory) {
                    Set<VirtualFile> artifactDirectory = getArtifactDirectory(e.getProject(), files, SUBVERSION_ARTIFACT_DIRECTORY_NAME);
                    map = filterExcludedDirectories(map, artifactDirectory);
                }
                if (excludeDotArtifactDirectory) {
                    Set<VirtualFile> artifactDirectory = getArtifactDirectoryStartsWith(e.getProject(), files, DOT_ARTIFACT_DIRECTORY_NAME);
                    map = filterExcludedDirectories(map, artifactDirectory);
                }
                if (excludeTargetOutputDirectories) {
                    Set<VirtualFile> targetDirectories = getTargetDirectories(e.getProject(), files);
                    map = filterExcludedDirectories(map, targetDirectories);
                }
                // Replaces the contents of all four models with the filtered result.
                activateTableModel(map);
            }

            @Override
            public boolean displayTextInToolbar() {
                return true;
            }

            @Override
            public void update(final AnActionEvent e) {
                super.update(e);
                VirtualFile[] files = (VirtualFile[]) e.getDataContext().getData(PlatformDataKeys.VIRTUAL_FILE_ARRAY.getName());
                boolean enabled = e.getProject() != null && files != null && files.length > 0;
                e.getPresentation().setEnabled(enabled);
            }

        };

        final AnAction actionSettings = new AnAction("Settings", "Configure statistic...", ICON_SETTINGS_BUTTON) {
            public void actionPerformed(final AnActionEvent e) {
                // Opens the settings page registered for StatisticProjectComponent.
                ShowSettingsUtil.getInstance().showSettingsDialog(e.getProject(), StatisticProjectComponent.class);
            }

            @Override
            public boolean displayTextInToolbar() {
                return true;
            }
        };

        // The toolbar keeps a reference to this group, so the actions added below after the
        // toolbar is created still appear in it.
        final DefaultActionGroup group = new DefaultActionGroup("Group", false);
        final ActionToolbar actionToolbar = ActionManager.getInstance().createActionToolbar("horizontal", group, true);

        group.add(actionRefresh);
        group.addSeparator();
        group.add(actionSelect);
        group.addSeparator();
        group.add(actionSettings);

        return actionToolbar.getComponent();
    }

    /**
     * The getters return the live models; activateTableModel also reaches them through these
     * getters.
     */
    public StatisticTableModelOverview getModelOverview() {
        return modelOverview;
    }

    public StatisticTableModelOverview getModelOverviewSummary() {
        return modelOverviewSummary;
    }

    public StatisticTableModelJava getModelJava() {
        return modelJava;
    }

    public StatisticTableModelJava getModelJavaSummary() {
        return modelJavaSummary;
    }

    /**
     * Clears and refills the final list rather than swapping it, so the panel keeps its own copy.
     */
    public void setFileTypes(List<String> fileTypes) {
        this.fileTypes.clear();
        this.fileTypes.addAll(fileTypes);
    }

    public void setExcludeCompilerOutputDirectories(boolean excludeCompilerOutputDirectories) {
        this.excludeCompilerOutputDirectories = excludeCompilerOutputDirectories;
    }

    public void setExcludeIdea9ArtifactDirectory(boolean excludeIdea9ArtifactDirectory) {
        this.excludeIdea9ArtifactDirectory = excludeIdea9ArtifactDirectory;
    }

    public void setExcludeGitArtifactDirectory(boolean excludeGitArtifactDirectory) {
        this.excludeGitArtifactDirectory = excludeGitArtifactDirectory;
    }

    public void setExcludeSubversionArtifactDirectory(boolean excludeSubversionArtifactDirectory) {
        this.excludeSubversionArtifactDirectory = excludeSubversionArtifactDirectory;
    }

    public void setExcludeDotArtifactDirectory(boolean excludeDotArtifactDirectory) {
        this.excludeDotArtifactDirectory = excludeDotArtifactDirectory;
    }

    public void setExcludeTargetOutputDirectories(boolean excludeTargetOutputDirectories) {
        this.excludeTargetOutputDirectories = excludeTargetOutputDirectories;
    }

    public void setActivateWhenOpenProject(boolean activateWhenOpenProject) {
        this.activateWhenOpenProject = activateWhenOpenProject;
    }

    /**
     * Keeps the given list object itself, as the constructor does.
     */
    public void setExcludedDirectories(List<String> excludedDirectories) {
        this.excludedDirectories = excludedDirectories;
    }

    /**
     * This and the selection action set the project field. The double-click handlers use that field
     * to open files, so they work with whatever project the last refresh stored.
     */
    public void activate(Project project) {
        this.project = project;
        // Map from extension to every file of the project, as returned by StatisticUtils; the
        // filters below edit it in place.
        Map<String, Set<VirtualFile>> map = StatisticUtils.getVirtualFiles(project);
        map = filterByFileTypes(map);
        // User-listed paths are wrapped as path-only files so that the same directory filter can
        // handle them.
        map = filterExcludedDirectories(map, convert(excludedDirectories));
        if (excludeCompilerOutputDirectories) {
            // Production and test output folders of every module in the project.
            Set<VirtualFile> outputDirectories = getOutputDirectories(project);
            map = filterExcludedDirectories(map, outputDirectories);
        }
        if (excludeIdea9ArtifactDirectory) {
            Set<VirtualFile> artifactDirectory = getArtifactDirectory(project, IDEA9_ARTIFACT_DIRECTORY_NAME);
            map = filterExcludedDirectories(map, artifactDirectory);
        }
        if (excludeGitArtifactDirectory) {
            Set<VirtualFile> artifactDirectory = getArtifactDirectory(project, GIT_ARTIFACT_DIRECTORY_NAME);
            map = filterExcludedDirectories(map, artifactDirectory);
        }
        if (excludeSubversionArtifactDirectory) {
            Set<VirtualFile> artifactDirectory = getArtifactDirectory(project, SUBVERSION_ARTIFACT_DIRECTORY_NAME);
            map = filterExcludedDirectories(map, artifactDirectory);
        }
        if (excludeDotArtifactDirectory) {
            // Every base-directory child whose name starts with a dot.
            Set<VirtualFile> artifactDirectory = getArtifactDirectoryStartsWith(project, DOT_ARTIFACT_DIRECTORY_NAME);
            map = filterExcludedDirectories(map, artifactDirectory);
        }
        if (excludeTargetOutputDirectories) {
            Set<VirtualFile> targetDirectories = getTargetDirectories(project);
            map = filterExcludedDirectories(map, targetDirectories);
        }
        activateTableModel(map);
    }

    /**
     * Wraps each path string in an anonymous StubVirtualFile that only answers getPath.
     * filterExcludedDirectories reads nothing else from excluded entries, so these wrappers need
     * no real file behind them.
     */
    private Set<VirtualFile> convert(List<String> filesPath) {
        Set<VirtualFile> result = new HashSet<VirtualFile>();
        for (final String filePath : filesPath) {
            result.add(new StubVirtualFile() {
                @Override
                @NotNull
                public String getPath() {
                    return filePath;
                }
            });
        }
        return result;
    }

    /**
     * Drops every extension key listed in fileTypes, together with its files, by removing through
     * the key-set iterator, which edits the map itself. For example, with fileTypes [class] and
     * keys java and class, only java is left. An empty fileTypes list leaves the map unchanged.
     */
    private Map<String, Set<VirtualFile>> filterByFileTypes(Map<String, Set<VirtualFile>> map) {
        for (Iterator<String> iterator = map.keySet().iterator(); iterator.hasNext(); ) {
            String fileType = iterator.next();
            if (fileTypes.contains(fileType)) {
                iterator.remove();
            }
        }
        return map;
    }

    /**
     * Collects production and test output folders for the modules that own the selected files. A
     * null project, or files outside any module, add nothing, so nothing is excluded for them.
     */
    private Set<VirtualFile> getOutputDirectories(Project project, VirtualFile[] files) {
        Set<VirtualFile> outputDirectories = new HashSet<VirtualFile>();
        if (project != null) {
            for (VirtualFile file : files) {
                Module module = ModuleUtil.findModuleForFile(file, project);
                if (module != null) {
                    outputDirectories.addAll(getModuleOutputPaths(module));
                }
            }
        }
        return outputDirectories;
    }

    /**
     * Same collection for every module of the project; here the project must not be null.
     */
    private Set<VirtualFile> getOutputDirectories(Project project) {
        Set<VirtualFile> outputDirectories = new HashSet<VirtualFile>();
        for (int i = 0; i < ModuleManager.getInstance(project).getModules().length; i++) {
            Module module = ModuleManager.getInstance(project).getModules()[i];
            outputDirectories.addAll(getModuleOutputPaths(module));
        }
        return outputDirectories;
    }

    /**
     * Returns an empty set for a null project, otherwise the result of the base-directory lookup
     * below.
     */
    private Set<VirtualFile> getArtifactDirectory(Project project, VirtualFile[] files, String artifactName) {
        Set<VirtualFile> virtualFiles = new HashSet<VirtualFile>();
        if (project != null) {
            virtualFiles.addAll(getArtifactDirectory(project, artifactName));
        }
        return virtualFiles;
    }

    /**
     * Looks only at direct children of the project base directory and returns as soon as one is
     * named exactly artifactName, so the set holds at most one entry; a folder with that name
     * deeper in the tree is not found. A missing base directory gives an empty set.
     */
    private Set<VirtualFile> getArtifactDirectory(Project project, String artifactName) {
        Set<VirtualFile> virtualFiles = new HashSet<VirtualFile>();
        VirtualFile baseDir = project.getBaseDir();
        if (baseDir != null) {
            for (VirtualFile file : baseDir.getChildren()) {
                if (file.getName().equals(artifactName)) {
                    virtualFiles.add(file);
                    return virtualFiles;
                }
            }
        }
        return virtualFiles;
    }

    /**
     * Returns an empty set for a null project, otherwise the prefix lookup below.
     */
    private Set<VirtualFile> getArtifactDirectoryStartsWith(Project project, VirtualFile[] files, String artifactName) {
        Set<VirtualFile> virtualFiles = new HashSet<VirtualFile>();
        if (project != null) {
            virtualFiles.addAll(getArtifactDirectoryStartsWith(project, artifactName));
        }
        return virtualFiles;
    }

    /**
     * Like getArtifactDirectory, but it matches by prefix and does not stop at the first match, so
     * with the "." prefix it collects every dot-named child, files as well as folders, such as
     * .idea and .gitignore alike.
     */
    private Set<VirtualFile> getArtifactDirectoryStartsWith(Project project, String artifactName) {
        Set<VirtualFile> virtualFiles = new HashSet<VirtualFile>();
        VirtualFile baseDir = project.getBaseDir();
        if (baseDir != null) {
            for (VirtualFile file : baseDir.getChildren()) {
                if (file.getName().startsWith(artifactName)) {
                    virtualFiles.add(file);
                }
            }
        }
        return virtualFiles;
    }

    /**
     * Returns an empty set for a null project, otherwise the project-wide target lookup.
     */
    private Set<VirtualFile> getTargetDirectories(Project project, VirtualFile[] files) {
        Set<VirtualFile> targetDirectories = new HashSet<VirtualFile>();
        if (project != null) {
            targetDirectories.addAll(getTargetDirectories(project));
        }
        return targetDirectories;
    }

    /**
     * For each module it takes the production output directory, and if that directory's parent is
     * named target, it excludes the parent. For example, output /p/m/target/classes excludes all
     * of /p/m/target, and with it target/test-classes. Modules with no output directory are
     * skipped.
     */
    private Set<VirtualFile> getTargetDirectories(Project project) {
        Set<VirtualFile> targetDirectories = new HashSet<VirtualFile>();
        for (int i = 0; i < ModuleManager.getInstance(project).getModules().length; i++) {
            VirtualFile outputDirectory = CompilerPaths.getModuleOutputDirectory(ModuleManager.getInstance(project).getModules()[i], false);
            if (outputDirectory != null && outputDirectory.getParent().getName().equals(MAVEN_TARGET_DIRECTORY_NAME)) {
                targetDirectories.add(outputDirectory.getParent());
            }
        }
        return targetDirectories;
    }

    /**
     * Returns the production and test output folders of one module and skips any that are not set,
     * so the result has between zero and two entries.
     */
    private Set<VirtualFile> getModuleOutputPaths(Module module) {
        Set<VirtualFile> outputDirectories = new HashSet<VirtualFile>();
        VirtualFile outputDirectory = CompilerPaths.getModuleOutputDirectory(module, false);
        VirtualFile outputDirectoryTest = CompilerPaths.getModuleOutputDirectory(module, true);
        if (outputDirectory != null) {
            outputDirectories.add(outputDirectory);
        }
        if (outputDirectoryTest != null) {
            outputDirectories.add(outputDirectoryTest);
        }
        return outputDirectories;
    }

    /**
     * Changes the given map and its sets in place and returns the same map, so both must be
     * mutable. The test compares whole path segments: an excluded "/p/out" removes
     * "/p/out/A.class". An extension whose set becomes empty is dropped from the map, so no empty
     * rows reach the tables.
     */
    private Map<String, Set<VirtualFile>> filterExcludedDirectories(Map<String, Set<VirtualFile>> allFilesWithExtension, Set<VirtualFile> excludedDirectories) {
        for (Iterator<String> iterator = allFilesWithExtension.keySet().iterator(); iterator.hasNext(); ) {
            String extension = iterator.next();
            // This is the map's own set, not a copy, so the removals below change the map's
            // contents directly.
            Set<VirtualFile> filesWithSameExtension = allFilesWithExtension.get(extension);
            for (Iterator<VirtualFile> virtualFileIterator = filesWithSameExtension.iterator(); virtualFileIterator.hasNext(); ) {
                VirtualFile fileSameExtension = virtualFileIterator.next();
                for (VirtualFile excludedDirectory : excludedDirectories) {
                    // The first matching excluded directory removes the file; the break stops a
                    // second remove on the same element, which the iterator would reject with
                    // IllegalStateException.
                    if (isUnderDirectory(fileSameExtension.getPath(), excludedDirectory.getPath())) {
                        virtualFileIterator.remove();
                        break;
                    }
                }
            }
            if (filesWithSameExtension.isEmpty()) {
                iterator.remove();
            }
        }
        return allFilesWithExtension;
    }

    /**
     * True when the path is the directory itself or lies below it. Appending the slash matters:
     * directory /p/out matches /p/out/A.class but not /p/output/A.class, and a directory that
     * already ends in / is used unchanged.
     */
    private static boolean isUnderDirectory(String path, String directory) {
        return path.equals(directory) || path.startsWith(directory.endsWith("/") ? directory : directory + "/");
    }

    /**
     * Turns the filtered map into rows. The overview gets one bean per entry from
     * processVirtualFiles plus a running total, and the Java tab gets one row per Java file plus
     * its own total.
     */
    private void activateTableModel(Map<String, Set<VirtualFile>> map) {
        Set<StatisticRowBeanOverview> beanSet = StatisticUtils.processVirtualFiles(map);

        getModelOverview().deactivate();
        // A zero-filled starting bean that every overview bean is folded into; its own files map
        // starts empty.
        StatisticRowBeanOverview summaryBean = new StatisticRowBeanOverview(new HashMap<VirtualFile, LOCBean>(), "Total:", 0, new StatisticBeanValues<Long>(0L, 0L, 0L, 0L, 0d), new StatisticBeanValues<Integer>(0, 0, 0, 0, 0d));
        for (Iterator<StatisticRowBeanOverview> iterator = beanSet.iterator(); iterator.hasNext(); ) {
            StatisticRowBeanOverview bean = iterator.next();
            getModelOverview().addRow(bean);
            summaryBean.addStatisticRowBean(bean);
        }
        // The summary model is deactivated and then given its single total row.
        getModelOverviewSummary().deactivate();
        getModelOverviewSummary().addRow(summaryBean);

        // Total row for the Java tab; it has no file and all counts start at zero.
        StatisticRowBeanJava javaBean = new StatisticRowBeanJava(null, "Total:", 0, 0, 0, 0);
        getModelJava().deactivate();
        for (Iterator<StatisticRowBeanOverview> iterator = beanSet.iterator(); iterator.hasNext(); ) {
            StatisticRowBeanOverview bean = iterator.next();
            // Only the bean whose extension is exactly java feeds the Java tab, and the loop stops
            // after it. If no such bean exists, the tab gets no rows and an all-zero total.
            if (!bean.getExtension().equals("java")) {
                continue;
            }
            for (Iterator<Map.Entry<VirtualFile, LOCBean>> iter = bean.getFiles().entrySet().iterator(); iter.hasNext(); ) {
                Map.Entry<VirtualFile, LOCBean> entry = iter.next();
                // Each file's row takes its presentable name and the total, blank, comment and
                // code counts from its LOCBean, and the same LOCBean is added to the tab's total.
                getModelJava().addRow(new StatisticRowBeanJava(entry.getKey(), entry.getKey().getPresentableName(), entry.getValue().getTotal(), entry.getValue().getBlank(), entry.getValue().getComment(), entry.getValue().getCode()));
                javaBean.addLOC(entry.getValue());
            }
            break;
        }
        getModelJavaSummary().deactivate();
        getModelJavaSummary().addRow(javaBean);

    }

    public void disposeComponent() {
    }

    /**
     * Table for the summary strips that never installs a header. It overrides the JTable hook that
     * would put the header into the enclosing scroll pane and keeps only the scroll mode and
     * border setup.
     */
    private class MyNoHeaderTable extends JBTable {
        @Override
        protected void configureEnclosingScrollPane() {
            Container p = getParent();
            if (p instanceof JViewport) {
                Container gp = p.getParent();
                if (gp instanceof JBScrollPane) {
                    JBScrollPane scrollPane = (JBScrollPane) gp;
                    JViewport viewport = scrollPane.getViewport();
                    // Acts only when this table is the view inside the viewport of a JBScrollPane.
                    if ((viewport != null) && (viewport.getView() == this)) {
                        scrollPane.getViewport().setScrollMode(JViewport.BACKINGSTORE_SCROLL_MODE);
                        scrollPane.setBorder(UIManager.getBorder("Table.scrollPaneBorder"));
                    }
                }
            }
        }
    }

    /**
     * Scroll bar UI whose arrow buttons have zero preferred size, so the always-shown bar in the
     * summary strips shows no arrows.
     */
    class EmptyScrollBarUI extends BasicScrollBarUI {

        @Override
        protected JButton createIncreaseButton(int orientation) {
            JButton button = new JButton();
            button.setPreferredSize(new Dimension(0, 0));
            return button;
        }

        @Override
        protected JButton createDecreaseButton(int orientation) {
            JButton button = new JButton();
            button.setPreferredSize(new Dimension(0, 0));
            return button;
        }
    }
}
