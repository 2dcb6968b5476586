/*
 * Replacement of the maker's z.ld.utils library (not served by any registry): a file to upload
 * with the name of its form field.
 */
package z.ld.utils.bean;

import java.io.File;

public class InputFile {

    private String name;
    private File file;

    public InputFile(String name, File file) {
        this.name = name;
        this.file = file;
    }

    /** The form field the file is sent under. */
    public String getName() {
        return name;
    }

    public File getFile() {
        return file;
    }
}
