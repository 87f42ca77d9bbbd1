/*
 * View that receives a list of message headers and has loading, empty and error states.
 */
package views;

import java.util.List;

import app.message.model.MessageHeader;

import app.schedule.dialog.DataView;

public interface MessagesView extends DataView<List<MessageHeader>> {
  void showLoading();

  void showEmpty();

  void showError();
}
