// Stand-in for the gateway platform.
package kd.ebg.egf.common.model.bank.login;

public class BankLoginConfig {
    public final String key;
    public final String name;

    public BankLoginConfig(String key, String name) {
        this.key = key;
        this.name = name;
    }
}
