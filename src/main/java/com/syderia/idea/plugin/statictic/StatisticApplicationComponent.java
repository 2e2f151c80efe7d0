package com.syderia.idea.plugin.statictic;

import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.wm.ToolWindowManager;

/**
 * Application-wide component (registered in plugin.xml) that does the statistic work for the
 * menu action: it shows the tool window of the event's project and counts that project.
 */
public class StatisticApplicationComponent {

	public void showStatistic(AnActionEvent e) {
		Project project = e.getProject();
		StatisticProjectComponent projectComponent = project.getComponent(StatisticProjectComponent.class);
		ToolWindowManager.getInstance(project).getToolWindow(StatisticProjectComponent.TOOL_WINDOW_ID).show(null);
		projectComponent.getPanel().activate(project);
	}
}
