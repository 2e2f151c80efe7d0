// Stand-in for the IntelliJ platform interface com.intellij.openapi.application.Application: the
// running IDE. Here it gives the application-level components that the host registered.
package com.intellij.openapi.application;

public interface Application {

    <T> T getComponent(Class<T> interfaceClass);
}
