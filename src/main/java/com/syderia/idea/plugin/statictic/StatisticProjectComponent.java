/*
 * Holds the statistic settings twice, in its own fields and in the panel: the constructor seeds
 * the panel with the field defaults, and apply copies each field to the panel after reading the
 * form. The form widgets exist only after createComponent, so isModified, apply and reset rely on
 * it having run. Only the open-on-start flag is stored through PropertiesComponent; the other
 * settings start from their defaults in each new component.
 */
package com.syderia.idea.plugin.statictic;

import com.intellij.ide.util.PropertiesComponent;
import com.intellij.openapi.components.ProjectComponent;
import com.intellij.openapi.options.Configurable;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.wm.ToolWindowAnchor;
import com.intellij.openapi.wm.ToolWindowManager;
import com.syderia.idea.plugin.statictic.swing.StatisticPanel;

import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Per-project component (registered in plugin.xml): owns the StatisticPanel, shown in the
 * "Statistic" tool window, and its settings, which it edits as a page of the settings dialog.
 * Every exclusion is on at first; no file type is hidden and no directory excluded.
 */
public class StatisticProjectComponent implements ProjectComponent, Configurable {

	/**
	 * Registered under this ID in projectOpened and looked up by it in
	 * StatisticApplicationComponent, so both must match.
	 */
	public static final String TOOL_WINDOW_ID = "Statistic";
	/**
	 * Project-level PropertiesComponent key of the open-on-start flag, the one persisted setting.
	 */
	private static final String ACTIVATE_WHEN_OPEN_PROJECT_KEY = "com.syderia.idea.plugin.statictic.activateWhenOpenProject";

	private final Project project;
	private final StatisticPanel panel;

	/**
	 * apply replaces these lists with new ones rather than editing them, then passes the new lists
	 * to the panel's setters.
	 */
	private List<String> fileTypes = new ArrayList<String>();
	private boolean excludeCompilerOutputDirectories = true;
	private boolean excludeIdea9ArtifactDirectory = true;
	private boolean excludeGitArtifactDirectory = true;
	private boolean excludeSubversionArtifactDirectory = true;
	private boolean excludeDotArtifactDirectory = true;
	private boolean excludeTargetOutputDirectories = true;
	private List<String> excludedDirectories = new ArrayList<String>();
	private boolean activateWhenOpenProject;

	private JTextField fileTypesField;
	private JCheckBox compilerOutputBox;
	private JCheckBox idea9Box;
	private JCheckBox gitBox;
	private JCheckBox subversionBox;
	private JCheckBox dotBox;
	private JCheckBox targetBox;
	private JTextArea excludedDirectoriesArea;
	private JCheckBox activateBox;

	public StatisticProjectComponent(Project project) {
		this.project = project;
		// Field initialisers have run before this body, so the panel starts with the default
		// settings.
		panel = new StatisticPanel(fileTypes, excludeCompilerOutputDirectories, excludeIdea9ArtifactDirectory, excludeGitArtifactDirectory, excludeSubversionArtifactDirectory, excludeDotArtifactDirectory, excludeTargetOutputDirectories, excludedDirectories);
		// The panel constructor takes no open-on-start argument, so the stored flag, false when
		// none was saved, reaches the panel through its setter.
		activateWhenOpenProject = PropertiesComponent.getInstance(project).getBoolean(ACTIVATE_WHEN_OPEN_PROJECT_KEY, false);
		panel.setActivateWhenOpenProject(activateWhenOpenProject);
	}

	@Override
	public void projectOpened() {
		// Registering here lets showStatistic find the window by TOOL_WINDOW_ID; the panel becomes
		// its content, anchored at the bottom.
		ToolWindowManager.getInstance(project).registerToolWindow(TOOL_WINDOW_ID, panel, ToolWindowAnchor.BOTTOM);
		if (activateWhenOpenProject) {
			panel.activate(project);
		}
	}

	public StatisticPanel getPanel() {
		return panel;
	}

	@Override
	public String getDisplayName() {
		return "Statistic";
	}

	/**
	 * The form: file types to hide (comma separated), the six exclusions, excluded directories
	 * (one path per line) and whether to count when the project opens.
	 */
	@Override
	public JComponent createComponent() {
		// Each call makes fresh, blank widgets that replace the previous ones; they show the
		// settings only once reset copies them in.
		fileTypesField = new JTextField();
		compilerOutputBox = new JCheckBox("Exclude compiler output directories");
		idea9Box = new JCheckBox("Exclude .idea directory");
		gitBox = new JCheckBox("Exclude .git directory");
		subversionBox = new JCheckBox("Exclude .svn directory");
		dotBox = new JCheckBox("Exclude directories starting with a dot");
		targetBox = new JCheckBox("Exclude target directories");
		excludedDirectoriesArea = new JTextArea(5, 40);
		activateBox = new JCheckBox("Refresh when the project opens");

		JLabel fileTypesLabel = new JLabel("File types to hide (comma separated):");
		fileTypesLabel.setLabelFor(fileTypesField);
		JLabel excludedDirectoriesLabel = new JLabel("Excluded directories (one path per line):");
		excludedDirectoriesLabel.setLabelFor(excludedDirectoriesArea);

		JPanel form = new JPanel();
		// PAGE_AXIS stacks the components top to bottom in the order they are added.
		form.setLayout(new BoxLayout(form, BoxLayout.PAGE_AXIS));
		form.add(fileTypesLabel);
		form.add(fileTypesField);
		form.add(compilerOutputBox);
		form.add(idea9Box);
		form.add(gitBox);
		form.add(subversionBox);
		form.add(dotBox);
		form.add(targetBox);
		form.add(excludedDirectoriesLabel);
		form.add(new JScrollPane(excludedDirectoriesArea));
		form.add(activateBox);
		return form;
	}

	@Override
	public boolean isModified() {
		// Compares the parsed form with the stored lists, so stray spaces or empty entries do not
		// count: "a, ,b" parses to [a, b] and matches. Order still counts.
		return !split(fileTypesField.getText(), ",").equals(fileTypes)
				|| compilerOutputBox.isSelected() != excludeCompilerOutputDirectories
				|| idea9Box.isSelected() != excludeIdea9ArtifactDirectory
				|| gitBox.isSelected() != excludeGitArtifactDirectory
				|| subversionBox.isSelected() != excludeSubversionArtifactDirectory
				|| dotBox.isSelected() != excludeDotArtifactDirectory
				|| targetBox.isSelected() != excludeTargetOutputDirectories
				|| !split(excludedDirectoriesArea.getText(), "\n").equals(excludedDirectories)
				|| activateBox.isSelected() != activateWhenOpenProject;
	}

	/**
	 * Takes the form into the settings and hands them to the panel; the next refresh uses them.
	 */
	@Override
	public void apply() {
		// Uses the same split as isModified, so right after apply the form reads as unmodified.
		fileTypes = split(fileTypesField.getText(), ",");
		excludeCompilerOutputDirectories = compilerOutputBox.isSelected();
		excludeIdea9ArtifactDirectory = idea9Box.isSelected();
		excludeGitArtifactDirectory = gitBox.isSelected();
		excludeSubversionArtifactDirectory = subversionBox.isSelected();
		excludeDotArtifactDirectory = dotBox.isSelected();
		excludeTargetOutputDirectories = targetBox.isSelected();
		excludedDirectories = split(excludedDirectoriesArea.getText(), "\n");
		activateWhenOpenProject = activateBox.isSelected();
		// Stored as the text true or false, which getBoolean reads back in the constructor.
		PropertiesComponent.getInstance(project).setValue(ACTIVATE_WHEN_OPEN_PROJECT_KEY, String.valueOf(activateWhenOpenProject));

		// The panel gets each setting only through its setter here, so a setting left out keeps
		// its older value in the panel.
		panel.setFileTypes(fileTypes);
		panel.setExcludeCompilerOutputDirectories(excludeCompilerOutputDirectories);
		panel.setExcludeIdea9ArtifactDirectory(excludeIdea9ArtifactDirectory);
		panel.setExcludeGitArtifactDirectory(excludeGitArtifactDirectory);
		panel.setExcludeSubversionArtifactDirectory(excludeSubversionArtifactDirectory);
		panel.setExcludeDotArtifactDirectory(excludeDotArtifactDirectory);
		panel.setExcludeTargetOutputDirectories(excludeTargetOutputDirectories);
		panel.setExcludedDirectories(excludedDirectories);
		panel.setActivateWhenOpenProject(activateWhenOpenProject);
	}

	@Override
	public void reset() {
		// Joined with a comma and a space; split trims the space again, so [a, b] becomes "a, b"
		// and reset leaves isModified false.
		fileTypesField.setText(String.join(", ", fileTypes));
		compilerOutputBox.setSelected(excludeCompilerOutputDirectories);
		idea9Box.setSelected(excludeIdea9ArtifactDirectory);
		gitBox.setSelected(excludeGitArtifactDirectory);
		subversionBox.setSelected(excludeSubversionArtifactDirectory);
		dotBox.setSelected(excludeDotArtifactDirectory);
		targetBox.setSelected(excludeTargetOutputDirectories);
		excludedDirectoriesArea.setText(String.join("\n", excludedDirectories));
		activateBox.setSelected(activateWhenOpenProject);
	}

	/**
	 * The trimmed, non-empty parts of the text.
	 */
	private static List<String> split(String text, String separator) {
		List<String> result = new ArrayList<String>();
		// String.split takes a regular expression, and "," and "\n" match themselves; an empty
		// text gives one empty part, dropped here, so the result is an empty list.
		for (String part : text.split(separator)) {
			if (part.trim().length() > 0) {
				result.add(part.trim());
			}
		}
		return result;
	}
}
