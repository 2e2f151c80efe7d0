package com.syderia.idea.plugin.statictic;

import com.syderia.idea.plugin.statictic.swing.StatisticPanel;

import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

/**
 * The start: plays the IDE's part and no more. Opens a folder as the project, creates what
 * plugin.xml registers, picks StatisticVersionAction from the menu, which shows the panel in a
 * window; then prints the figures and writes a PNG of the window.
 * Arguments: the folder (default .) and the PNG file (default statistic.png).
 */
public class StatisticPluginExample {

    public static void main(String[] args) throws Exception {
        File folder = new File(args.length > 0 ? args[0] : ".");
        File png = new File(args.length > 1 ? args[1] : "statistic.png");
        IdeHost host = IdeHost.open(folder);
        host.fire("StatisticVersionAction");
        SwingUtilities.invokeAndWait(() -> {
            StatisticPanel panel = host.project.getComponent(StatisticProjectComponent.class).getPanel();
            System.out.println("Project: " + host.project.getBaseDir().getPath());
            print("Overview", panel.getModelOverview());
            print("", panel.getModelOverviewSummary());
            print("Java", panel.getModelJavaSummary());
            Container window = host.window.getContentPane();
            BufferedImage image = new BufferedImage(window.getWidth(), window.getHeight(), BufferedImage.TYPE_INT_RGB);
            Graphics2D graphics = image.createGraphics();
            window.paint(graphics);
            graphics.dispose();
            try {
                ImageIO.write(image, "png", png);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.out.println("Screenshot: " + png.getAbsolutePath());
        });
        System.exit(0);
    }

    /** One line per row, each column as wide as its name; with a title, the names first. */
    private static void print(String title, TableModel model) {
        StringBuilder text = new StringBuilder(title.isEmpty() ? "" : title + "\n");
        for (int row = title.isEmpty() ? 0 : -1; row < model.getRowCount(); row++) {
            for (int column = 0; column < model.getColumnCount(); column++) {
                String name = model.getColumnName(column).trim();
                Object value = row < 0 ? name : model.getValueAt(row, column);
                String cell = value instanceof Double ? String.format("%.1f %%", (Double) value * 100) : String.valueOf(value);
                text.append(String.format("%" + (column == 0 ? "-" : "") + Math.max(name.length() + 2, 12) + "s", cell));
            }
            text.append(row + 1 < model.getRowCount() ? "\n" : "");
        }
        System.out.println(text);
    }
}
