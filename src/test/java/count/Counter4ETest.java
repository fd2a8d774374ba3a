/*
 * Checks that the first component in a Counter4E frame's content pane paints exactly four labelled
 * countdown lines whose combined seconds match the time left until a fixed calendar deadline, and
 * that the text changes a second later; painting is captured through a DebugGraphics that records
 * strings instead of drawing them.
 */
package count;

import static org.junit.Assert.*;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.swing.DebugGraphics;
import javax.swing.JComponent;
import javax.swing.JFrame;

import org.junit.Test;

public class Counter4ETest
{
  //paints the panel and records the lines it draws
  private static List<String> paint(JComponent panel)
  {
    List<String> lines = new ArrayList<>();
    // The image exists only to supply a real Graphics for DebugGraphics to wrap.
    Graphics g = new BufferedImage(250, 250, BufferedImage.TYPE_INT_RGB).getGraphics();
    panel.paint(new DebugGraphics(g)
    {
      public void drawString(String s, int x, int y)
      {
        lines.add(s);
      }
    });
    return lines;
  }

  @Test
  public void countsDownToDeadlineEverySecond() throws Exception
  {
    Calendar cal = Calendar.getInstance();
    cal.set(2006, 10, 30);
    Counter4E frame = new Counter4E();
    long expected = (cal.getTimeInMillis() - System.currentTimeMillis()) / 1000;
    JComponent panel = (JComponent) frame.getContentPane().getComponent(0);

    List<String> first = paint(panel);
    String[] names = {"Days:", "Hours:", "Minutes:", "Seconds:"};
    long[] n = new long[4];
    for (int i = 0; i < 4; i++)
    {
      assertTrue(first.get(i), first.get(i).startsWith(names[i]));
      n[i] = Long.parseLong(first.get(i).substring(names[i].length()));
    }
    assertEquals(4, first.size());
    // Fields are folded back to seconds, e.g. 1, 2, 3, 4 gives 86400+7200+180+4 = 93784, with two
    // seconds of slack for time passing since expected was taken.
    assertEquals(expected, n[0] * 86400 + n[1] * 3600 + n[2] * 60 + n[3], 2);
    assertTrue(Math.abs(n[1]) < 24 && Math.abs(n[2]) < 60 && Math.abs(n[3]) < 60);

    // Sleeping past one second guarantees the seconds field has ticked before repainting.
    Thread.sleep(1200);
    assertNotEquals(first, paint(panel));
    assertEquals(JFrame.EXIT_ON_CLOSE, frame.getDefaultCloseOperation());
    frame.dispose();
  }
}
