/*
 * Stand-in for the simulation framework that no registry serves (org.colos.ejs.library):
 * written from its callers in rainbow2, with only the members that they use.
 */
package org.colos.ejs.library;

import java.net.URL;

import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;

/**
 * Runs a model's life cycle and keeps its view in step with it. Nothing in this program plays the
 * simulation, so it stays paused and the model changes only through the view's controls.
 */
public class Simulation {
  protected TranslatorUtilClass translatorUtil;
  protected VideoUtilClass videoUtil;
  private AbstractModel model;
  private View view;

  /** Where the framework's own files lie: the stand-in takes its resources from the class path. */
  public static void setPathToLibrary(String path) {
  }

  /** Whether the framework's editor runs the simulation: the stand-in has no editor. */
  public void setUnderEjs(boolean underEjs) {
  }

  /** The code base of the model's files: the view looks its images up through ResourceLoader. */
  public void setCodebase(URL codebase) {
  }

  public void setModel(AbstractModel model) {
    this.model = model;
  }

  public AbstractModel getModel() {
    return model;
  }

  public void setView(View view) {
    this.view = view;
  }

  public View getView() {
    return view;
  }

  /** The pace of play: nothing in this program plays the simulation. */
  public void setFPS(int fps) {
  }

  public void setStepsPerDisplay(int steps) {
  }

  public void setAutoplay(boolean autoplay) {
  }

  /** Resets the model, re-applies the view's constants, then initializes. */
  public void reset() {
    model.reset();
    view.reset();
    initialize();
  }

  public void initialize() {
    model.initialize();
    update();
  }

  public void update() {
    model.update();
    view.update();
  }

  /** The stand-in takes no options of its own; it then sets the view's texts for the locale. */
  public void processArguments(String[] args) {
    setViewLocale();
  }

  /** The window that an applet captured comes out in the applet's page: it is laid out and painted. */
  public void initEmersion() {
    LauncherApplet applet = model._getApplet();
    if (applet != null) {
      applet.validate();
      applet.repaint();
    }
  }

  /** No translations ship with this program, so every key gives its default. */
  public String translateString(String key, String defaultValue) {
    return defaultValue;
  }

  /** The view's own texts are set by the subclass; the stand-in has none of its own to translate. */
  protected void setViewLocale() {
  }

  public boolean isPlaying() {
    return false;
  }

  public boolean isPaused() {
    return !isPlaying();
  }
}
