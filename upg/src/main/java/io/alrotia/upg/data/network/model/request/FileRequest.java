/*
 * Pairs file content with a file name for a JSON body. The only constructor takes both values, and
 * the setters let either be replaced later. The content is a String, so binary data has to be
 * turned into text before it is passed in.
 */
package io.alrotia.upg.data.network.model.request;

import com.google.gson.annotations.SerializedName;

public class FileRequest {

    @SerializedName("FileContent")
    private String FileContent;
    @SerializedName("FileName")
    private String FileName;

    public FileRequest(String fileContent, String fileName) {
        FileContent = fileContent;
        FileName = fileName;
    }

    public String getFileContent() {
        return FileContent;
    }

    public void setFileContent(String FileContent) {
        this.FileContent = FileContent;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String FileName) {
        this.FileName = FileName;
    }
}
