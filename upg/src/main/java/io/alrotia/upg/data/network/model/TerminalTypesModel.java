/*
 * Describes one terminal entry: its type name, node id, display name, terminal id and a card flag.
 * Gson fills it from the capitalised JSON keys, and it is Serializable so it can be passed whole
 * between components.
 */
package io.alrotia.upg.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TerminalTypesModel implements Serializable {


    @Expose
    @SerializedName("TerminalTypeName")
    public String terminalTypeName;
    @Expose
    @SerializedName("NodeId")
    public String nodeId;
    @Expose
    @SerializedName("IsCardEnabled")
    public boolean isCardEnabled;
    @Expose
    @SerializedName("TerminalName")
    public String TerminalName;
    @Expose
    @SerializedName("TerminalId")
    public String terminalId;


    /**
     * Gson reads and writes the isCardEnabled field directly, so this getter and setCardEnabled
     * only serve Java callers.
     */
    public boolean isCardEnabled() {
        return isCardEnabled;
    }

    public void setCardEnabled(boolean cardEnabled) {
        isCardEnabled = cardEnabled;
    }

    public String getTerminalName() {
        return TerminalName;
    }

    public void setTerminalName(String terminalName) {
        TerminalName = terminalName;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }


    public String getTerminalTypeName() {
        return terminalTypeName;
    }

    public void setTerminalTypeName(String terminalTypeName) {
        this.terminalTypeName = terminalTypeName;
    }
}
