/*
 * Declares callbacks that deliver class detail lists and user-detail string maps, and signal
 * dismissal.
 */
package app.homework.ui;

import java.util.ArrayList;
import java.util.HashMap;

public interface ClassDialogListener {

    void onClasses(ArrayList<ClassDetail> data);

    void onUserDetails(HashMap<String, String> item);

    void dismiss();
}
