// Stand-in for the IntelliJ platform class com.intellij.openapi.actionSystem.AnActionEvent: what an
// action is fired with. Here the host builds it from a DataContext (the project and the selection)
// and a fresh Presentation.
package com.intellij.openapi.actionSystem;

import com.intellij.openapi.project.Project;

public class AnActionEvent {

    private final DataContext dataContext;
    private final Presentation presentation;

    public AnActionEvent(DataContext dataContext, Presentation presentation) {
        this.dataContext = dataContext;
        this.presentation = presentation;
    }

    /** The platform's CommonDataKeys.PROJECT is named "project". */
    public Project getProject() {
        return (Project) dataContext.getData("project");
    }

    public DataContext getDataContext() {
        return dataContext;
    }

    public Presentation getPresentation() {
        return presentation;
    }
}
