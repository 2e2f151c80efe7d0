// Stand-in for the IntelliJ platform class com.intellij.openapi.application.ApplicationManager:
// gives the running Application, which the host sets when it starts.
package com.intellij.openapi.application;

public class ApplicationManager {

    private static Application application;

    public static Application getApplication() {
        return application;
    }

    public static void setApplication(Application application) {
        ApplicationManager.application = application;
    }
}
