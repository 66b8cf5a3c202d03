/*
 * A read-only model for one entry. All six values have getters only and stay null until the JSON
 * reply sets them; nothing here checks which of the link or the file fields is present.
 */
package com.pelbera.app_data;

/**
 * One entry of the "more" screen: a title and description, and either a web link or a file to
 * download (its type, URL and name).
 */
public class Options extends Base {
    private String title;
    private String description;
    private String link;
    private String file_type;
    private String file_path;
    private String file_name;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getLink() {
        return link;
    }

    public String getFile_type() {
        return file_type;
    }

    public String getFile_path() {
        return file_path;
    }

    public String getFile_name() {
        return file_name;
    }
}
