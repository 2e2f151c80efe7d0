// Stand-in for the IntelliJ platform class com.intellij.ui.table.JBTable: the IDE's table, here a
// plain JTable.
package com.intellij.ui.table;

import javax.swing.JTable;

public class JBTable extends JTable {
}
