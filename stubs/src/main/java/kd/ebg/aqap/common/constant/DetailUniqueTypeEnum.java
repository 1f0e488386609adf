// Stand-in for the gateway platform.
package kd.ebg.aqap.common.constant;

public enum DetailUniqueTypeEnum {
    STRING("String"), BIGDECIMAL("BigDecimal");

    private final String type;

    DetailUniqueTypeEnum(String type) { this.type = type; }

    public String getType() { return type; }
}
