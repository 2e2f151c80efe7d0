/*
 * Menu action that looks up the application-level StatisticApplicationComponent on every
 * invocation and passes the triggering event to its showStatistic method, so the action holds no
 * component reference.
 */
package com.syderia.idea.plugin.statictic;

import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;

public class StatisticVersionAction extends AnAction{
	
	@Override
    public void actionPerformed(final AnActionEvent e) {
    	Application application = ApplicationManager.getApplication();
		StatisticApplicationComponent statisticApplicationComponent = application.getComponent(StatisticApplicationComponent.class);
		statisticApplicationComponent.showStatistic(e);
    }
}
