// Stand-in for the gateway platform.
package kd.ebg.aqap.common.framework.bank.meta.template;

import java.util.List;

public abstract class FBEMetaDataTemplate {
    public String exchangeProtocol;
    public int timeOut;
    public String charSet;
    public String bankName;
    public String bankVersionID;
    public String bankShortName;
    public String bankVersionName;
    public String description;
    public List<String> keyNames;

    public abstract void baseConfigInit();

    public abstract void metaDataInit();

    public void setExchangeProtocol(String exchangeProtocol) { this.exchangeProtocol = exchangeProtocol; }
    public void setTimeOut(int timeOut) { this.timeOut = timeOut; }
    public void setCharSet(String charSet) { this.charSet = charSet; }
    public void setBankName(String bankName) { this.bankName = bankName; }
    public void setBankVersionID(String bankVersionID) { this.bankVersionID = bankVersionID; }
    public void setBankShortName(String bankShortName) { this.bankShortName = bankShortName; }
    public void setBankVersionName(String bankVersionName) { this.bankVersionName = bankVersionName; }
    public void setDescription(String description) { this.description = description; }
    public void setKeyNames(List<String> keyNames) { this.keyNames = keyNames; }
}
