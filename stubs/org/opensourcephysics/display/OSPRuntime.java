/*
 * Stand-in for the simulation framework that no registry serves (org.opensourcephysics):
 * written from its callers in rainbow2 and the other stand-ins, with only the members that they use.
 */
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

/** Settings of the program's run. */
public class OSPRuntime {
  /** Whether the framework's export tool is loaded; this stand-in has none to load. */
  public static boolean loadExportTool = true;

  /**
   * Sets Swing's look and feel, named as installed (Metal, Nimbus, ...) or by its class, and
   * whether the look and feel decorates the windows.
   */
  public static void setLookAndFeel(boolean decorateWindows, String lookAndFeel) {
    JFrame.setDefaultLookAndFeelDecorated(decorateWindows);
    JDialog.setDefaultLookAndFeelDecorated(decorateWindows);
    String className = lookAndFeel;
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
      if (info.getName().equalsIgnoreCase(lookAndFeel)) {
        className = info.getClassName();
      }
    }
    try {
      UIManager.setLookAndFeel(className);
    } catch (Exception exc) {
      System.err.println("Look and feel not set: " + lookAndFeel + " (" + exc + ")");
    }
  }
}
