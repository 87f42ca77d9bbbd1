/*
 * Abstract presenter for a FileSelectView; subclasses react when the user picks a file.
 */
package app.presenter5;

import java.io.File;

public abstract class FileSelectPresenter extends ViewPresenter<FileSelectView> {

    public abstract void pickFile(File path);
}
