/*
 * Drives PluginManager.main with command-line arguments and checks what it prints, whether it
 * builds a packing problem, and what the Packer window shows. The run helper captures standard
 * output and discards standard error, and find searches a window's component tree. The second test
 * reads the global PackingDataSource.problem and the frames that main leaves showing.
 */
package com.plugin;

import static org.junit.Assert.*;

import com.solsavan.data.PackingDataSource;
import com.solsavan.data.PackingObject;
import com.solsavan.geom.RectObject;
import com.solsavan.ui.tables.PackingObjectTable;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;
import java.util.List;

import org.junit.Test;

public class PluginManagerTest {

    /**
     * Restoring both streams in finally keeps a throwing main from leaving later output
     * redirected; only what main printed to standard output is returned.
     */
    static String run(String[] args) {
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        System.setErr(new PrintStream(new ByteArrayOutputStream()));
        try {
            PluginManager.main(args);
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        return buffer.toString();
    }

    /**
     * Depth first: each child is tested before its own children, and the first match in that order
     * is returned, or null when the tree has none.
     */
    public static Component find(Container parent, Class type) {
        for (int i = 0; i < parent.getComponentCount(); i++) {
            Component c = parent.getComponent(i);
            if (type.isInstance(c)) {
                return c;
            }
            Component inner = c instanceof Container ? find((Container)c, type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    @Test
    public void helpAndBadOptionsRunNoPlugin() throws Exception {
        // Cleared first so the final null check proves that none of these runs built a problem,
        // whatever an earlier test left.
        PackingDataSource.problem = null;
        String help = run(new String[] {"-help"});
        assertTrue(help, help.contains("-cut length width height times"));
        assertTrue(help, help.contains("-object length width height"));
        assertTrue(help, help.contains("-weights dimension volume ratio minMax random"));
        assertTrue(run(new String[] {"cut"}).contains("Invalid option 'cut'."));
        assertTrue(run(new String[] {"-foo"}).contains("Unknown option '-foo'."));
        // Here -object gets only two of its three numbers, and the run must stop without building
        // a problem.
        assertTrue(run(new String[] {"-cut", "600", "400", "300", "1", "-object", "100", "100"})
            .contains("Not enougth arguments for option 'object'"));
        assertNull(PackingDataSource.problem);
        // Started where there is no plugins folder, it still reads its options.
        Process away = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
            System.getProperty("java.class.path"), PluginManager.class.getName(), "-help")
            .directory(new File(System.getProperty("java.io.tmpdir"))).redirectErrorStream(true).start();
        String outside = new String(away.getInputStream().readAllBytes());
        assertTrue(outside, outside.startsWith("Packer v0.04"));
    }

    @Test
    public void packsAndShowsEvenWithAFolderLackingItsPriority() throws Exception {
        // A folder under the working directory's plugins folder whose file names a main class and
        // has no other key, which makes plugin loading fail.
        File broken = new File("plugins/Broken");
        broken.mkdirs();
        String out;
        try {
            FileWriter w = new FileWriter(new File(broken, "plugin.properties"));
            w.write("main=plugins.GUI.GUI\n");
            w.close();
            out = run(new String[] {"-cut", "600", "400", "300", "1", "-object", "100", "100", "100",
                "-weights", "40", "30", "10", "10", "10"});
        } finally {
            // The file is deleted first because File.delete removes a folder only once it is
            // empty.
            new File(broken, "plugin.properties").delete();
            broken.delete();
        }
        assertTrue(out, out.contains("Exception occured while loading plugins: java.lang.NumberFormatException"));
        List objects = PackingDataSource.problem.getObjects();
        // 25 objects from -cut with times 1, plus the one -object box.
        assertEquals(26, objects.size());
        RectObject last = (RectObject)objects.get(25);
        assertEquals(100, last.getDim(0));
        assertNotNull(last.getProperty(PackingObject.OBJECT_COLOR));
        Frame[] frames = Frame.getFrames();
        PackingObjectTable table = null;
        for (int i = 0; i < frames.length; i++) {
            // Hiding the frame once its table is found keeps it off screen after the test; if no
            // such frame shows, table stays null and the row count check throws.
            if (frames[i].isShowing() && "Packer".equals(frames[i].getTitle())) {
                table = (PackingObjectTable)find(frames[i], PackingObjectTable.class);
                frames[i].setVisible(false);
            }
        }
        assertEquals(26, table.getRowCount());
        assertEquals("Color", table.getColumnName(table.getColumnCount() - 1));
    }
}
