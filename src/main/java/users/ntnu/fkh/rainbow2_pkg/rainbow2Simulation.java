/*
 * Connects a rainbow2 model to a new rainbow2View and sets how it runs: 20 frames per second, one
 * step per display, autoplay off and one initial reset. The model is pointed at this simulation
 * and its view before reset runs. drawingFrame is reported as the only window and as the main
 * window. setViewLocale applies translatable texts to that frame and its controls before the base
 * handling.
 */
package users.ntnu.fkh.rainbow2_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;

class rainbow2Simulation extends Simulation {
  /**
   * The under-EJS flag is true only when osp_ejs equals "true"; any exception while reading the
   * property makes it false.
   */
  public rainbow2Simulation(rainbow2 _model,String _title,Frame _frame,URL _codebase,boolean add_simulation_tab) {
    translatorUtil = new TranslatorUtilClass(this);
    videoUtil = new VideoUtilClass();
    try {
      setUnderEjs("true".equals(System.getProperty("osp_ejs")));
    } catch(Exception exc) {
      setUnderEjs(false);
    }
    setCodebase(_codebase);
    setModel(_model);
 // Set here, before the view is built and reset runs, so the model already refers to this
 // simulation during both.
 _model._simulation = this;
    setView(_model._view = new rainbow2View(this,_title,_frame));
    // As an applet, drawingFrame is captured by the launcher instead of standing alone.
    if(_model._isApplet()){
      _model._getApplet().captureWindow(_model,"drawingFrame");
    }

    setFPS(20);
    setStepsPerDisplay(_model._getStepsPerDisplay());
    // Both branches reset once with autoplay off; only the order differs.
    if (add_simulation_tab) {
      setAutoplay(false);
      reset();
    } else {
      reset();
      setAutoplay(false);
    }
  }

  public List<String> getWindowsList() {
    List<String> list = new ArrayList<String>();
    list.add("drawingFrame");
    return list;
  }

  public String getMainWindow() {
    return "drawingFrame";
  }

  /**
   * Each translatable property gets a key and the quoted text. Elements with nothing to translate
   * are only fetched.
   */
  protected void setViewLocale() {
   getView().getElement("drawingFrame")
      .setProperty("title",translateString("View.drawingFrame.title",
                            "\"Frame\""))
      .setProperty("size",translateString("View.drawingFrame.size",
                            "\"731,457\""));
   getView().getElement("drawingPanel");
   getView().getElement("shape_raindrop");
   getView().getElement("segmentSetIncomingRay");
   getView().getElement("segmentSet_1_out");
   getView().getElement("segmentSet_2_out");
   getView().getElement("segmentSet_3_out");
   getView().getElement("segmentSet_reflect_out");
   getView().getElement("segmentSet_1_reflect");
   getView().getElement("segmentSet_2_reflect");
   getView().getElement("segmentSet_3_reflect");
   getView().getElement("shape_dragpoint");
   getView().getElement("panel");
   getView().getElement("buttonsPanel");
   getView().getElement("resetButton")
      .setProperty("image",translateString("View.resetButton.image",
                            "/org/opensourcephysics/resources/controls/images/reset.gif"));
   getView().getElement("buttoninit")
      .setProperty("text",translateString("View.buttoninit.text",
                            "\"init\""));
   getView().getElement("panel3");
   getView().getElement("slider")
      .setProperty("format",translateString("View.slider.format",
                            "\"n=0.0000\""));
   getView().getElement("panel5");
   getView().getElement("checkBox")
      .setProperty("text",translateString("View.checkBox.text",
                            "\"real intensity ratio\""));
   getView().getElement("checkBox2")
      .setProperty("text",translateString("View.checkBox2.text",
                            "\"cross section\""));
   getView().getElement("panel4");
   getView().getElement("panel2");
   getView().getElement("radioButtonred")
      .setProperty("text",translateString("View.radioButtonred.text",
                            "\"red\""));
   getView().getElement("radioButtonred2")
      .setProperty("text",translateString("View.radioButtonred2.text",
                            "\"green\""));
   getView().getElement("radioButtonred3")
      .setProperty("text",translateString("View.radioButtonred3.text",
                            "\"blue\""));
   getView().getElement("bar")
      .setProperty("format",translateString("View.bar.format",
                            "\"n=0.0000\""));
    // Base handling runs last, after the element properties are set.
    super.setViewLocale();
  }
}
