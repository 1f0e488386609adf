// Stand-in for the gateway platform.
package kd.ebg.aqap.common.framework.properties;

public class PropertyConfigItem {
}
