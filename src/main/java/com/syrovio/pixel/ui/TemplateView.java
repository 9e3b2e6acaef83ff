/*
 * Lists what the template page offers its presenter: showing a list of stored templates.
 */
package com.syrovio.pixel.ui;

import com.syrovio.pixel.model.WorksData;
import com.syrovio.pixel.mvp.IUserInterface;

import java.util.List;

public interface TemplateView extends IUserInterface {

  void showTemplates(List<WorksData> templates);
}
