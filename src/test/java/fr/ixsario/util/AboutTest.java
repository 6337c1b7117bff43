package fr.ixsario.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JEditorPane;
import javax.swing.JLabel;

import org.junit.Test;

public class AboutTest {

    static <T> List<T> find(Container container, Class<T> type, List<T> found) {
        for (Component c : container.getComponents()) {
            if (type.isInstance(c))
                found.add(type.cast(c));
            if (c instanceof Container)
                find((Container) c, type, found);
        }
        return found;
    }

    static String texts(About about) {
        StringBuilder s = new StringBuilder();
        for (JLabel label : find(about.getContentPane(), JLabel.class, new ArrayList<JLabel>()))
            s.append('[').append(label.getText()).append(']');
        return s.toString();
    }

    @Test
    public void settersChangeWhatTheFrameShows() throws Exception {
        About about = new About();
        about.setVisible(true);
        try {
            assertEquals("[][][][Example Lab Software]", texts(about));
            assertEquals("About", about.getTitle());
            ImageIcon logo = new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB));
            about.setApplicationName("Beamline");
            about.setJingle("Sees everything");
            about.setCopyright("Lab 2026");
            about.setAboutTitle("About Beamline");
            about.setLogo(logo);
            assertEquals("[][Beamline][Sees everything][Lab 2026]", texts(about));
            assertEquals("About Beamline", about.getTitle());
            assertSame(logo, find(about.getContentPane(), JLabel.class, new ArrayList<JLabel>()).get(0).getIcon());

            about.setApplicationName(null);
            about.setJingle(null);
            about.setCopyright(null);
            about.setAboutTitle(null);
            about.setLogo(null);
            assertEquals("[][][][Example Lab Software]", texts(about));
            assertEquals("About", about.getTitle());
            assertNull(find(about.getContentPane(), JLabel.class, new ArrayList<JLabel>()).get(0).getIcon());

            File page = File.createTempFile("about", ".html");
            page.deleteOnExit();
            FileWriter writer = new FileWriter(page);
            writer.write("<html><body>Thanks to the whole team</body></html>");
            writer.close();
            about.setAboutHtmlUrl(page.toURI().toURL());
            JEditorPane pane = find(about.getContentPane(), JEditorPane.class, new ArrayList<JEditorPane>()).get(0);
            for (int i = 0; i < 100 && !pane.getText().contains("Thanks"); i++)
                Thread.sleep(50);
            assertTrue(pane.getText().contains("Thanks to the whole team"));
        } finally {
            about.dispose();
        }
    }
}
