// Stand-in for the IntelliJ platform class com.intellij.openapi.wm.ToolWindowAnchor: the side of
// the IDE window where a tool window sits.
package com.intellij.openapi.wm;

public final class ToolWindowAnchor {

    public static final ToolWindowAnchor BOTTOM = new ToolWindowAnchor();

    private ToolWindowAnchor() {
    }
}
