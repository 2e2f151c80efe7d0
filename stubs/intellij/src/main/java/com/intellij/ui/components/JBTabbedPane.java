// Stand-in for the IntelliJ platform class com.intellij.ui.components.JBTabbedPane: the IDE's
// tabbed pane, here a plain JTabbedPane.
package com.intellij.ui.components;

import javax.swing.JTabbedPane;

public class JBTabbedPane extends JTabbedPane {
}
