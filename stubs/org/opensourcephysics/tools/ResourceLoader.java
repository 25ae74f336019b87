/*
 * Stand-in for the simulation framework that no registry serves (org.opensourcephysics):
 * written from its callers in rainbow2 and the other stand-ins, with only the members that they use.
 */
package org.opensourcephysics.tools;

import java.awt.MediaTracker;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;

/** Finds resources by name: on the class path, as files or as URLs, as given or under a search path. */
public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<>();

  public static void addSearchPath(String path) {
    if (path != null && !searchPaths.contains(path)) {
      searchPaths.add(path);
    }
  }

  /** The image of that name, or null where none is found. */
  public static ImageIcon getIcon(String name) {
    List<String> names = new ArrayList<>();
    names.add(name);
    for (String path : searchPaths) {
      names.add(path + (path.endsWith("/") ? "" : "/") + (name.startsWith("/") ? name.substring(1) : name));
    }
    for (String candidate : names) {
      URL url = locate(candidate);
      if (url != null) {
        ImageIcon icon = new ImageIcon(url);
        if (icon.getImageLoadStatus() == MediaTracker.COMPLETE) {
          return icon;
        }
      }
    }
    return null;
  }

  private static URL locate(String name) {
    URL url = ResourceLoader.class.getResource(name.startsWith("/") ? name : "/" + name);
    try {
      if (url == null && new File(name).isFile()) {
        url = new File(name).toURI().toURL();
      }
      return url != null || !name.contains(":") ? url : new URL(name);
    } catch (MalformedURLException exc) {
      return null;
    }
  }
}
