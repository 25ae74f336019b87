/*
 * Starts the program as main does and checks what it first shows: the window, the slider's label
 * and the 25 incoming rays traced at the red index. It then checks the model's own rules: the
 * primary bow angle for red and blue, the colour getColor picks, rounding in dvalue, and turning
 * pages off. Each test builds a new model and disposes every frame afterwards.
 */
package users.ntnu.fkh.rainbow2_pkg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.JFrame;
import javax.swing.border.TitledBorder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The program as main starts it, and the model's rules that its drawing rests on. */
public class Rainbow2Test {
  private rainbow2 model;

  @Before
  public void start() {
    model = new rainbow2(new String[0]);
  }

  @After
  public void close() {
    for (Frame frame : Frame.getFrames()) {
      frame.dispose();
    }
  }

  @Test
  public void theWindowShowsTheRaysTracedAtTheRedIndex() {
    JFrame frame = (JFrame) model._view.drawingFrame;
    assertTrue(frame.isShowing());
    assertEquals("Frame", frame.getTitle());
    assertEquals("n=1.3307", ((TitledBorder) model._view.slider.getBorder()).getTitle());
    assertEquals(25, model._view.segmentSetIncomingRay.getNumberOfElements());
    double[] first = model._view.segmentSetIncomingRay.getSegment(0);
    // The first ray, at height 5/3, meets a drop of radius 5 centred at x = 10 at 10 −
    // 5·cos(asin(1/3)) ≈ 5.286; its other x is the start, −20.
    assertEquals(10 - 5 * Math.cos(Math.asin(1.0 / 3)), first[0], 1e-9);
    assertEquals(5.0 / 3, first[1], 1e-9);
    assertEquals(-20, first[2], 1e-9);
    double[] top = model._view.segmentSetIncomingRay.getSegment(24);
    assertNotNull("the 25th ray meets the drop", top);
    // Heights step by 5/37.5 ≈ 0.1333, so ray 24 sits at 5/3 + 3.2 ≈ 4.867, still below the radius
    // 5.
    assertEquals(5.0 / 3 + 24 * 5 / 37.5, top[1], 1e-9);
  }

  /** The largest angle between a ray that leaves at the second point and the reversed incoming light. */
  private double primaryBow() {
    double largest = 0;
    for (int i = 0; i < model.ni; i++) {
      // Negating dxr2 measures each outgoing ray from the reversed incoming direction; abs folds
      // rays above and below the axis together.
      double angle = Math.toDegrees(Math.atan2(model.dyr2[i], -model.dxr2[i]));
      if (Math.abs(angle) > largest) {
        largest = Math.abs(angle);
      }
    }
    return largest;
  }

  @Test
  public void thePrimaryBowIsNear42DegreesForRedAnd40ForBlue() {
    assertEquals(42.4, primaryBow(), 0.15);
    model.blue = true;
    // _initialize runs the simulation's initialize and then update, so the blue flag yields index
    // 1.3435 and new rays.
    model._initialize();
    assertEquals(1.3435, model.index, 0);
    assertEquals(40.6, primaryBow(), 0.15);
  }

  @Test
  public void getColorIsGreyWhileDraggingThenBlueGreenElseRed() {
    model.red = false;
    model.drag = true;
    model.blue = true;
    assertEquals(new Color(100, 100, 100), model.getColor(1));
    model.drag = false;
    assertEquals(new Color(0, 0, 255), model.getColor(1));
    model.blue = false;
    model.green = true;
    assertEquals(new Color(0, 255, 0), model.getColor(1));
    model.green = false;
    model.real = true;
    assertEquals(new Color(255, 0, 0, 127), model.getColor(0.5));
    // red was set false above, so getColor's fall-through to red sets it back.
    assertTrue(model.red);
  }

  @Test
  public void dvalueRoundsToTwoDecimalsHalfAwayFromZero() {
    // Halves round away from zero: 0.125 → 0.13 and −0.125 → −0.13.
    assertEquals(0.13, model.dvalue(0.125), 0);
    assertEquals(-0.13, model.dvalue(-0.125), 0);
    assertEquals(1.23, model.dvalue(1.2345), 0);
    assertEquals(0, model.dvalue(0), 0);
  }

  @Test
  public void aDisabledPageNoLongerRunsAndAnUnknownPageIsReported() {
    double[] entries = model.x.clone();
    model._setPageEnabled("FixRel Page", false);
    model.yc = 2;
    model.update();
    // With FixRel Page off, moving yc and updating leaves the entry points x as they were.
    assertArrayEquals(entries, model.x, 0);
    model._setPageEnabled("Init Page", false);
    model.b0 = 3;
    model._initialize();
    // With Init Page off, _initialize no longer takes b0 = 3, so b[0] stays at 5/3.
    assertEquals(5.0 / 3, model.b[0], 1e-12);
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // The warning goes to System.out, so the stream is captured with autoflush and restored in
    // finally.
    System.setOut(new PrintStream(printed, true));
    try {
      model._setPageEnabled("Evolution Page", false);
    } finally {
      System.setOut(out);
    }
    assertEquals("_setPageEnabled() warning. Page not found: Evolution Page", printed.toString().trim());
  }
}
