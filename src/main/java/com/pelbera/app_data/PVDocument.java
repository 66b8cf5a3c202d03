/*
 * A single row model for the documents list. A folder row carries folder_id and folder_name and
 * lists its files in data, while a file row carries its original name and URL.
 */
package com.pelbera.app_data;

import com.pelbera.app_data.collections.ExCollection;

/**
 * An order resource: a file (original name and URL) or a folder (folder id and name) whose files
 * are listed in data. folder_id is null for a file outside any folder.
 */
public class PVDocument extends Base {
    private int id;
    private String original_file_name;
    private String file_path;
    private String folder_id;
    private String folder_name;
    private ExCollection<PVDocument> data;

    public int getId() {
        return id;
    }

    public String getOriginal_file_name() {
        return original_file_name;
    }

    public String getFile_path() {
        return file_path;
    }

    public String getFolder_id() {
        return folder_id;
    }

    public String getFolder_name() {
        return folder_name;
    }

    /**
     * Nothing in this class creates the list, so it stays null unless the reply sets it.
     */
    public ExCollection<PVDocument> getData() {
        return data;
    }
}
