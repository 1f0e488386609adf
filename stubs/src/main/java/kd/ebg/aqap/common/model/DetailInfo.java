// Stand-in for the gateway platform.
package kd.ebg.aqap.common.model;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;

public class DetailInfo {
    public String accNo;
    public BigDecimal debitAmount;
    public BigDecimal creditAmount;
    public String currency;
    public LocalDateTime transTime;
    public LocalDate transDate;
    public String oppAccNo;
    public String oppAccName;
    public String oppBankName;
    public String explanation;
    public String jsonMap;
    public String bankDetailNo;

    public void setAccNo(String accNo) { this.accNo = accNo; }
    public void setDebitAmount(BigDecimal debitAmount) { this.debitAmount = debitAmount; }
    public void setCreditAmount(BigDecimal creditAmount) { this.creditAmount = creditAmount; }
    public void setCurrency(String currency) { this.currency = currency; }
    public void setTransTime(LocalDateTime transTime) { this.transTime = transTime; }
    public void setTransDate(LocalDate transDate) { this.transDate = transDate; }
    public void setOppAccNo(String oppAccNo) { this.oppAccNo = oppAccNo; }
    public void setOppAccName(String oppAccName) { this.oppAccName = oppAccName; }
    public void setOppBankName(String oppBankName) { this.oppBankName = oppBankName; }
    public void setExplanation(String explanation) { this.explanation = explanation; }
    public void setJsonMap(String jsonMap) { this.jsonMap = jsonMap; }
    public void setBankDetailNo(String bankDetailNo) { this.bankDetailNo = bankDetailNo; }
}
