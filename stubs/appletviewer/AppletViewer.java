/*
 * Stand-in for an applet viewer, the host that loaded applets and that the JDK no longer has:
 * it does the host's part for one applet and no more.
 */
package appletviewer;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

import javax.swing.JFrame;

/** Runs the applet named on the command line in a window; closing the window ends it. */
public class AppletViewer {
  public static void main(String[] args) throws ReflectiveOperationException {
    open(args[0]);
  }

  /**
   * Creates the applet of that class with the folder of its built classes as code base, puts it in
   * a window, and calls init() and start(); closing the window calls stop() and destroy().
   */
  public static Applet open(String className) throws ReflectiveOperationException {
    Applet applet = (Applet) Class.forName(className).getDeclaredConstructor().newInstance();
    URL codeBase = applet.getClass().getProtectionDomain().getCodeSource().getLocation();
    JFrame window = new JFrame(className);
    applet.setStub(new AppletStub() {
      public boolean isActive() {
        return true;
      }

      public URL getDocumentBase() {
        return codeBase;
      }

      public URL getCodeBase() {
        return codeBase;
      }

      public String getParameter(String name) {
        return null;
      }

      public AppletContext getAppletContext() {
        return null;
      }

      public void appletResize(int width, int height) {
        window.setSize(width, height);
      }
    });
    window.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    window.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        applet.stop();
        applet.destroy();
        window.dispose();
        System.exit(0);
      }
    });
    window.add(applet);
    window.setSize(731, 457);
    window.setVisible(true);
    applet.init();
    applet.start();
    return applet;
  }
}
