// Stand-in for the IntelliJ platform interface com.intellij.openapi.actionSystem.DataContext: the
// data an action sees, by key name. Here the host answers "project" and "virtualFileArray".
package com.intellij.openapi.actionSystem;

public interface DataContext {

    Object getData(String dataId);
}
