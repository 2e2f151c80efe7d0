// Stand-in for the IntelliJ platform interface com.intellij.openapi.wm.ToolWindow: a window of the
// IDE that shows a component.
package com.intellij.openapi.wm;

public interface ToolWindow {

    /** Shows the window, then runs the given runnable if it is not null. */
    void show(Runnable runnable);
}
