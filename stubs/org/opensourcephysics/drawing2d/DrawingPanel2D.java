/*
 * Stand-in for the simulation framework that no registry serves (org.opensourcephysics):
 * written from its callers in rainbow2 and the other stand-ins, with only the members that they use.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * A panel that draws its elements in world coordinates, xmin..xmax by ymin..ymax centred in it;
 * square keeps the units of both axes equal. The user may drag the shapes whose position is enabled.
 */
public class DrawingPanel2D extends JPanel {
  private final List<Element> elements = new ArrayList<>();
  private double xmin = -1;
  private double xmax = 1;
  private double ymin = -1;
  private double ymax = 1;
  private boolean square;
  private ElementShape dragged;

  public DrawingPanel2D() {
    MouseAdapter mouse = new MouseAdapter() {
      public void mousePressed(MouseEvent event) {
        dragged = null;
        for (int i = elements.size() - 1; i >= 0 && dragged == null; i--) {
          Element element = elements.get(i);
          if (element instanceof ElementShape && ((ElementShape) element).grabs(DrawingPanel2D.this, event.getX(), event.getY())) {
            dragged = (ElementShape) element;
          }
        }
      }

      public void mouseDragged(MouseEvent event) {
        if (dragged != null) {
          dragged.moveTo(pixToX(event.getX()), pixToY(event.getY()));
        }
      }

      public void mouseReleased(MouseEvent event) {
        dragged = null;
      }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
  }

  public void addElement(Element element) {
    elements.add(element);
    element.setPanel(this);
    repaint();
  }

  public void setMinimumX(double xmin) {
    this.xmin = xmin;
    repaint();
  }

  public void setMaximumX(double xmax) {
    this.xmax = xmax;
    repaint();
  }

  public void setMinimumY(double ymin) {
    this.ymin = ymin;
    repaint();
  }

  public void setMaximumY(double ymax) {
    this.ymax = ymax;
    repaint();
  }

  public void setSquare(boolean square) {
    this.square = square;
    repaint();
  }

  /** Pixels per world unit along x, or along y. */
  private double unit(boolean alongX) {
    double ux = getWidth() / (xmax - xmin);
    double uy = getHeight() / (ymax - ymin);
    return square ? Math.min(ux, uy) : alongX ? ux : uy;
  }

  public double xToPix(double x) {
    return getWidth() / 2.0 + (x - (xmin + xmax) / 2) * unit(true);
  }

  public double yToPix(double y) {
    return getHeight() / 2.0 - (y - (ymin + ymax) / 2) * unit(false);
  }

  public double pixToX(double px) {
    return (xmin + xmax) / 2 + (px - getWidth() / 2.0) / unit(true);
  }

  public double pixToY(double py) {
    return (ymin + ymax) / 2 - (py - getHeight() / 2.0) / unit(false);
  }

  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g = (Graphics2D) graphics.create();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    for (Element element : elements) {
      element.draw(this, g);
    }
    g.dispose();
  }
}
