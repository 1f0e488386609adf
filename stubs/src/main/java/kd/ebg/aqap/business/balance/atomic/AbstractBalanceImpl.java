// Stand-in for the gateway platform.
package kd.ebg.aqap.business.balance.atomic;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;

import kd.ebg.aqap.business.balance.bank.BalanceInfo;
import kd.ebg.aqap.common.model.BankAcnt;

public abstract class AbstractBalanceImpl {

    public void setBankAcnt(BalanceInfo info, List<BankAcnt> accounts, String accNo) {
        info.bankAcnt = accounts.stream().filter(account -> account.getAccNo().equals(accNo)).findFirst().orElse(null);
    }

    public void setCurrentBalance(BalanceInfo info, String balance) { info.currentBalance = new BigDecimal(balance); }
    public void setAvailableBalance(BalanceInfo info, String balance) { info.availableBalance = new BigDecimal(balance); }
    public void setBankCurrency(BalanceInfo info, String currency) { info.bankCurrency = currency; }
    public void setBalanceDate(BalanceInfo info, LocalDate date) { info.balanceDate = date; }
}
