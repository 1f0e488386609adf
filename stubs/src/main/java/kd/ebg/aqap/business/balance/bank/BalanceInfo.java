// Stand-in for the gateway platform.
package kd.ebg.aqap.business.balance.bank;

import java.math.BigDecimal;
import java.time.LocalDate;

import kd.ebg.aqap.common.model.BankAcnt;

public class BalanceInfo {
    public BankAcnt bankAcnt;
    public BigDecimal currentBalance;
    public BigDecimal availableBalance;
    public String bankCurrency;
    public LocalDate balanceDate;
}
